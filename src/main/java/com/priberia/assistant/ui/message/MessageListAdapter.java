/*
 * Turns message rows into one list item layout and forwards taps to a listener. setData either
 * replaces the row list (page 1) or appends to it, then redraws everything. fillData writes a
 * row's title, description and send time and picks the title colour and icon from read_status. It
 * stores the row in the item view's tag, so a tap reports that row's link and message id. Taps are
 * dropped while no listener is set.
 */
package com.priberia.assistant.ui.message;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.entity.message.MessageListEntity;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows gathered across pages in the order they were appended; getItemCount and fillData index
     * into it.
     */
    private List<MessageListEntity.MessageListEntityItemData> result = new ArrayList<>();
    private Context mContext;
    private ItemOnClickListener onClickListener;
    private final LayoutInflater inflater;

    public MessageListAdapter(Context context) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnClickListener(ItemOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageDetailViewHolder(inflater.inflate(R.layout.item_message_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MessageDetailViewHolder.
        fillData((MessageListAdapter.MessageDetailViewHolder) holder, position);
    }

    private void fillData(MessageListAdapter.MessageDetailViewHolder holder, final int position) {
        MessageListEntity.MessageListEntityItemData item = result.get(position);

        holder.titleTV.setText(item.title);
        holder.displayTV.setText(item.description);
        holder.timeTV.setText(item.send_time);
        // the tag carries the bound item, whose link and message id are passed on tap
        holder.itemView.setTag(item);
        // A new listener is attached on every bind, replacing the one set for the row's previous
        // item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickListener != null) {
                    // The link and message id are read from the item in the tag. Reading from the
                    // view's tag gives the values of the item last bound to this row.
                    MessageListEntity.MessageListEntityItemData tagged = (MessageListEntity.MessageListEntityItemData) v.getTag();
                    onClickListener.onClick(tagged.link, tagged.msg_id);
                }
            }
        });
        // read_status 1 gets the dark title and the ic_message_list_no icon. Any other value, 0
        // included, gets the grey title and the ic_message_list_yes_ icon.
        if (item.read_status!=1){
            holder.titleTV.setTextColor(Color.parseColor("#939393"));
            holder.imageIV.setImageResource(R.mipmap.ic_message_list_yes_);
        }else {
            holder.titleTV.setTextColor(Color.parseColor("#333333"));
            holder.imageIV.setImageResource(R.mipmap.ic_message_list_no);
        }
    }

    @Override
    public int getItemCount() {
        return result.size();
    }

    public void setData(List<MessageListEntity.MessageListEntityItemData> result, int page) {
        // Page 1 replaces the list. Any other page number appends without checking for rows
        // already present, so loading the same page twice lists its rows twice.
        if (page == 1) {
            this.result.clear();
        }
        this.result.addAll(result);
        // Redraws every row rather than only the inserted range.
        notifyDataSetChanged();
    }

    class MessageDetailViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_message_detail_time)
        TextView timeTV;
        @BindView(R.id.tv_message_detail_title)
        TextView titleTV;
        @BindView(R.id.tv_message_detail_display)
        TextView displayTV;
        @BindView(R.id.iv_message_detail_image)
        ImageView imageIV;
        public MessageDetailViewHolder(View itemView) {
            super(itemView);
            // Fills the four bound fields from the inflated row, which must happen before fillData
            // uses them.
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Implemented by the activity, which ignores taps whose link is empty.
     */
    interface ItemOnClickListener {
        void onClick(String link,String msgId);
}
}
