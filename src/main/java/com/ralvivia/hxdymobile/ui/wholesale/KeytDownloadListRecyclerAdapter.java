/*
 * Shows a list of key-download records as numbered rows with alternating backgrounds and a
 * coloured download-state label. Callers pass pages of records to setData, and the records pile up
 * in one internal list. RecyclerView then calls onCreateViewHolder and onBindViewHolder, and
 * fillData reads the list by position. A tap on any row calls the single ItemOnClickListener,
 * which gets no argument telling which row was tapped.
 */
package com.ralvivia.hxdymobile.ui.wholesale;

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
import com.ralvivia.hxdymobile.entity.wholesale.KeysDownloadDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class KeytDownloadListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * The adapter owns this list: setData copies entries into it rather than keeping the caller's
     * list, so the caller's later changes do not show.
     */
    private List<KeysDownloadDetailEntity.KeysDownloadData> data = new ArrayList<>();
    private LayoutInflater inflater;

    private ItemOnClickListener onClickListener;

    public KeytDownloadListRecyclerAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Page 1 replaces the list; any other page number appends to it. For example, page 1 with 20
     * items and then page 2 with 20 gives 40 rows. The whole list is redrawn each time.
     */
    public void setData(List<KeysDownloadDetailEntity.KeysDownloadData> data, int page) {
        if (page == 1) {
            this.data.clear();
        }
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnClickListener(ItemOnClickListener listener) {
        this.onClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new KeytDownloadViewHolder(inflater.inflate(R.layout.item_keyt_download, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        fillData((KeytDownloadViewHolder) holder, position);
    }

    private void fillData(KeytDownloadViewHolder holder, int position) {
        KeysDownloadDetailEntity.KeysDownloadData item = data.get(position);

        // Odd positions get the shaded background and even ones white, so row 0 is white and row 1
        // is shaded. Both branches set a colour because recycled holders keep the previous row's
        // background.
        if (position % 2 != 0) {
            holder.itemLL.setBackgroundColor(Color.parseColor("#f3f4f8"));
        } else {
            holder.itemLL.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // Numbers count from 1 by list position, so position 0 shows "1". They are not an id from
        // the record.
        holder.numTV.setText(String.valueOf(position + 1));
        holder.nameTV.setText(item.name);
        // A null download_count shows a separate grey label. The string "0" shows another grey
        // label, and any other value, including an empty string, shows the green label.
        if (item.download_count == null) {
            holder.stateTV.setText("未下载密钥");
            holder.stateTV.setTextColor(Color.parseColor("#939393"));
        } else {
            if ("0".equals(item.download_count)) {
                holder.stateTV.setText("未下载");
                holder.stateTV.setTextColor(Color.parseColor("#939393"));
            } else {
                holder.stateTV.setText("已下载");
                holder.stateTV.setTextColor(Color.parseColor("#61cbb4"));
            }
        }

        // A new listener is set on each bind, replacing the one from the holder's previous row. A
        // listener set after binding is still seen, because the field is read at click time.
        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onClick();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class KeytDownloadViewHolder extends RecyclerView.ViewHolder {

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
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The callback carries no row position or record.
     */
    interface ItemOnClickListener {
        void onClick();
    }
}
