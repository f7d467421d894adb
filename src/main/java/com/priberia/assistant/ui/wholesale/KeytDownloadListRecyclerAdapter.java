/*
 * Renders key download rows in a RecyclerView from a list the adapter owns. setData either
 * replaces or extends that list depending on the page number, then refreshes the whole view.
 * fillData draws each row with a running number, a name, a download state and an alternating
 * background. Row taps are forwarded to an optional ItemOnClickListener.
 */
package com.priberia.assistant.ui.wholesale;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.entity.wholesale.KeysDownloadDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class KeytDownloadListRecyclerAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mContext ;
    private LayoutInflater inflater ;

    private ItemOnClickListener onClickListener ;

    /**
     * The adapter owns this list. setData copies the given elements into it rather than keeping
     * the caller's list.
     */
    private List<KeysDownloadDetailEntity.KeysDownloadData> data = new ArrayList<>();



    public KeytDownloadListRecyclerAdapter(Context context){
        this.mContext = context ;
        inflater = LayoutInflater.from(context);
    }




    public void setData(List<KeysDownloadDetailEntity.KeysDownloadData> list,int page){
        // Page 1 replaces the rows and any other page appends them. For example, 20 rows plus a
        // page 2 of 20 gives 40 rows.
        if(page == 1){
            this.data.clear();
        }
        this.data.addAll(list);
        notifyDataSetChanged();
    }


    public void setOnClickListener(ItemOnClickListener onClickListener){
        this.onClickListener = onClickListener ;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new KeytDownloadViewHolder(inflater.inflate(R.layout.item_keyt_download,parent,false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        fillData((KeytDownloadViewHolder)holder,position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    private void fillData(KeytDownloadViewHolder holder,int position){

        KeysDownloadDetailEntity.KeysDownloadData item = data.get(position);

        // Odd positions get the tinted background and even ones white, so rows alternate across
        // page boundaries too.
        if(position % 2 != 0){
            holder.itemLL.setBackgroundColor(Color.parseColor("#f3f4f8"));
        }else{
            holder.itemLL.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // The number shown is the 1-based position in the combined list, so the first row of page
        // 2 with 20 rows per page shows 21.
        holder.numTV.setText(String.valueOf( position + 1));
        holder.nameTV.setText(item.name);

        // Only a download_count of exactly 0 shows the first state; any other count shows the
        // second.
        if(item.download_count == 0){
            holder.stateTV.setText("未下载");
            holder.stateTV.setTextColor(Color.parseColor("#939393"));

        }else{
            holder.stateTV.setText("已下载");
            holder.stateTV.setTextColor(Color.parseColor("#61cbb4"));
        }



        // onClickListener is read when the row is tapped, so a listener set after binding still
        // applies. The callback takes no arguments and does not identify the row.
        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickListener != null){
                    onClickListener.onClick();
                }
            }
        });
    }


    static class KeytDownloadViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.ll_keyt_download_item)
        LinearLayout itemLL;
        @BindView(R.id.tv_item_keyt_download_num)
        TextView numTV;
        @BindView(R.id.tv_item_keyt_download_name)
        TextView nameTV;
        @BindView(R.id.tv_item_keyt_download_state)
        TextView stateTV;




        public KeytDownloadViewHolder(View itemView) {
            super(itemView);
            // The constructor binds the four fields from the row view, so they are ready before
            // fillData uses them.
            ButterKnife.bind(this,itemView);


        }
    }


    interface ItemOnClickListener{
        void onClick();
    }
}
