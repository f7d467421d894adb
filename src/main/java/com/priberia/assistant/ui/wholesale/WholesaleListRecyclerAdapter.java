/*
 * Holds the project-statistics rows and draws each one as a list item with two donut progress
 * rings. The fragment feeds it pages through setData and registers a click listener.
 * onCreateViewHolder inflates the row layout, and onBindViewHolder passes to fillData, which turns
 * the key and delivery counts into whole percentages and wires the row click. The result list is
 * the only data state: a page-1 call clears it, and any other page number appends to it.
 */
package com.priberia.assistant.ui.wholesale;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.entity.wholesale.ProjectStatisticsEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class WholesaleListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Starts empty, so getItemCount returns 0 until the first setData call.
     */
    private List<ProjectStatisticsEntity.ProjectStatisticsItemData> result = new ArrayList<>();
    private ItemOnClickListener onClickListener;

    public WholesaleListRecyclerAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * For example, setData(list of 10, 1) followed by setData(list of 10, 2) leaves 20 rows, while
     * a second page-1 call resets to that call's rows.
     */
    public void setData(List<ProjectStatisticsEntity.ProjectStatisticsItemData> result, int page) {
        if (page == 1) {
            this.result.clear();
        }
        this.result.addAll(result);
        // Redraws every visible row, because a page-1 call can replace rows at all positions.
        notifyDataSetChanged();
    }

    public void setOnClickListener(ItemOnClickListener listener) {
        onClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_wholesale_list, parent, false);
        return new WholesaleListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        fillData((WholesaleListViewHolder) holder, position);
    }

    private void fillData(WholesaleListViewHolder holder, int position) {
        ProjectStatisticsEntity.ProjectStatisticsItemData item = result.get(position);
        // BigDecimal gives exact division with explicit rounding for the percentages below.
        BigDecimal sumSendOut = new BigDecimal(item.delivery.sum_send_out);
        BigDecimal sumArrived = new BigDecimal(item.delivery.sum_arrived);
        BigDecimal keyCount = new BigDecimal(item.keys.cinema_count);
        BigDecimal keyDownload = new BigDecimal(item.keys.download_cinema_count);

        int temp;
        // Both rings use a 0–100 scale, so the progress is the whole percentage computed below.
        holder.gyDP.setMax(100);
        // Zero downloads shows N/A and an empty ring, but the raw ratio such as 0/12 is still
        // printed.
        if (keyDownload.intValue() == 0) {
            holder.gyDP.setProgress(0);
            holder.gyCountTV.setText("N/A");
            holder.gyTotalTV.setText(String.format("%s/%s", keyDownload, keyCount));
        } else {
            // The ratio is cut to two decimals, rounding down, then multiplied by 100: 7/9 =
            // 0.777… becomes 0.77, then 77.00, then 77.
            temp = keyDownload.divide(keyCount, 2, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(100)).intValue();
            holder.gyDP.setProgress(temp);
            holder.gyCountTV.setText(temp + "%");
            holder.gyTotalTV.setText(String.format("%s/%s", keyDownload, keyCount));
        }

        // Nothing sent out means no ratio can be computed, so N/A is shown instead of dividing by
        // zero.
        if (sumSendOut.intValue() == 0) {
            holder.ypDP.setMax(100);
            holder.ypDP.setProgress(0);
            holder.ypCountTV.setText("N/A");
            holder.ypTotalTV.setText(String.format("%s/%s", sumArrived, sumSendOut));
        } else {
            // The same rounding applies: 5 arrived of 8 sent gives 0.625, cut to 0.62, so 62%.
            temp = sumArrived.divide(sumSendOut, 2, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(100)).intValue();
            holder.ypDP.setMax(100);
            holder.ypDP.setProgress(temp);
            holder.ypCountTV.setText(temp + "%");
            holder.ypTotalTV.setText(String.format("%s/%s", sumArrived, sumSendOut));
        }

        holder.titleTV.setText(item.name);
        // A null release date is replaced by placeholder text rather than leaving the text view
        // empty.
        holder.timeTV.setText(item.release_date == null ? "无上映时间" : item.release_date);

        // The item goes in the view's tag, and the click handler reads it back from the view, so
        // the click reports the row's current data even after the holder is reused.
        holder.itemLL.setTag(item);
        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks do nothing until setOnClickListener has been called.
                if (onClickListener != null) {
                    ProjectStatisticsEntity.ProjectStatisticsItemData item = (ProjectStatisticsEntity.ProjectStatisticsItemData) view.getTag();
                    onClickListener.onClick(item.project_id, item.name);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return result.size();
    }

    /**
     * Binds its nine views in the constructor, so the fields are ready before fillData first uses
     * the holder.
     */
    static class WholesaleListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_wholesale_list_item)
        LinearLayout itemLL;

        @BindView(R.id.dp_wholesale_list_gy)
        DonutProgress gyDP;

        @BindView(R.id.tv_wholesale_list_gy_count)
        TextView gyCountTV;

        @BindView(R.id.tv_wholesale_list_gy_total)
        TextView gyTotalTV;

        @BindView(R.id.dp_wholesale_list_yp)
        DonutProgress ypDP;

        @BindView(R.id.tv_wholesale_list_yp_count)
        TextView ypCountTV;

        @BindView(R.id.tv_wholesale_list_yp_total)
        TextView ypTotalTV;

        @BindView(R.id.tv_wholesale_list_title)
        TextView titleTV;

        @BindView(R.id.tv_wholesale_list_time)
        TextView timeTV;

        public WholesaleListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the tapped row's project id and name.
     */
    interface ItemOnClickListener {
        public void onClick(String project_id, String name);
    }
}
