/*
 * Shows delivery summary rows in a RecyclerView and reports a tapped row's disk ids to a listener.
 * setData replaces the list and refreshes the view. onBindViewHolder passes each row to fillData,
 * which stripes the background, stores the ids as the row's tag, and fills counts, an arrival
 * percentage and a comma-joined version label. The owner registers an ItemOnClickListener through
 * setOnClickListener.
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
import com.priberia.assistant.core.Common;
import com.priberia.assistant.entity.wholesale.DeliveryInfoEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DiskinfoListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<DeliveryInfoEntity.DeliveryInfoItem> result = new ArrayList<>();

    public DiskinfoListRecyclerAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * The given list is used as is and is not copied into result.
     */
    public void setData(List<DeliveryInfoEntity.DeliveryInfoItem> datas) {
        result = datas;
        this.notifyDataSetChanged();
    }

    /**
     * Set in the constructor from mContext and used for every new row.
     */
    private LayoutInflater inflater;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DiskinfoListViewHolder(inflater.inflate(R.layout.item_diskinfo_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        fillData((DiskinfoListViewHolder) holder, position);
    }

    private void fillData(DiskinfoListViewHolder holder, int position) {
        if (position % 2 != 0) {
            holder.itemLL.setBackgroundColor(Color.parseColor("#f3f4f8"));
        } else {
            holder.itemLL.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        DeliveryInfoEntity.DeliveryInfoItem item = result.get(position);
        // The ids ride on the view tag so the click handler reads the current item's ids, even
        // after the holder is rebound to another position.
        holder.itemLL.setTag(item.disk_ids);
        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener registered the tap does nothing.
                if(onClickListener != null) {
                    List<Long> ids = (List<Long>) view.getTag();
                    onClickListener.onClick(ids);
                }
            }
        });
        BigDecimal arrivedCount = new BigDecimal(item.arrived_count);
        BigDecimal diskCount = new BigDecimal(item.disk_count);
        BigDecimal cinemaCount = new BigDecimal(item.cinema_count);
        holder.cinemaCountTV.setText(cinemaCount.toString());
        holder.diskCountTV.setText(diskCount.toString());
        // A zero disk count shows 0% and skips the division, which would otherwise throw.
        if (diskCount.intValue() == 0) {
            holder.downloadTV.setText("0%");
        } else {
            // The ratio is cut to two decimals before scaling: 2 arrived of 3 gives 0.66, then 66,
            // shown as 66%.
            int temp = arrivedCount.divide(diskCount, 2, BigDecimal.ROUND_DOWN)
                    .multiply(new BigDecimal(100)).intValue();
            holder.downloadTV.setText(temp + "%");
        }

        StringBuffer sb = new StringBuffer();
        // Each attribute value is mapped through Common.OPTIONS_DISKIMAGE_ATTR_TYPE and the
        // results are joined with commas, so two values give "x,y"; an empty list leaves the label
        // blank.
        for (int i = 0; i < item.diskimage_attr.size(); i++) {
            String version = Common.OPTIONS_DISKIMAGE_ATTR_TYPE.get(item.diskimage_attr.get(i));
            if(i == 0) {
                sb.append(version);
            }else {
                sb.append(String.format(",%s", version));
            }
        }
        holder.versionTV.setText(sb.toString());
    }

    @Override
    public int getItemCount() {
        return result.size();
    }

    static class DiskinfoListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_disk_info_list_item)
        LinearLayout itemLL;
        @BindView(R.id.tv_item_diskinfo_list_version)
        TextView versionTV;
        @BindView(R.id.tv_item_diskinfo_list_cinema_count)
        TextView cinemaCountTV;
        @BindView(R.id.tv_item_diskinfo_list_disk_count)
        TextView diskCountTV;
        @BindView(R.id.tv_item_diskinfo_list_disk_dwonload)
        TextView downloadTV;

        public DiskinfoListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private ItemOnClickListener onClickListener;
    public void setOnClickListener(ItemOnClickListener listener) {
        onClickListener = listener;
    }

    /**
     * Receives the disk ids of the tapped row.
     */
    interface ItemOnClickListener {
        void onClick(List<Long> ids);
    }
}
