/*
 * Shows one card per movie in a RecyclerView, with a name, a release date and a total revenue,
 * followed by one sub-row per summary entry. setData swaps in a list and redraws every row. When a
 * row is bound, fillData fills the header views and calls fillItemData once for each summary
 * entry, which inflates and appends a sub-row. A click on a card passes the movie's pid, stored as
 * a view tag, to the listener set by the hosting screen.
 */
package com.priberia.assistant.ui.statistics;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ConvertUtils;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.entity.statistic.MovieBoxofficeSummaryEntity;
import com.priberia.assistant.util.NumUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 统计票房的adapter
 */

public class StatisticsDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater inflater;
    private Context mContext;
    /**
     * Starts empty, so getItemCount is 0 until setData is called; after that it holds the caller's
     * own list object.
     */
    private List<MovieBoxofficeSummaryEntity.MovieBoxofficeSummaryData> data = new ArrayList<>();
    private NumberFormat numberFormat = new DecimalFormat("###,###,###,##0.00");
    private ItemOnClickListener onClickListener;

    public StatisticsDataAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    public void setOnClickListener(ItemOnClickListener listener) {
        this.onClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StatisticsDataViewHolder(inflater.inflate(R.layout.item_statistics_data, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        fillData((StatisticsDataViewHolder)holder, position);
    }

    /**
     * Holders are recycled, so the sub-rows of the previous movie are removed first; without this,
     * sub-rows from earlier bindings would pile up under the new card.
     */
    private void fillData(StatisticsDataViewHolder holder, final int position) {
        holder.contentLL.removeAllViews();

        final MovieBoxofficeSummaryEntity.MovieBoxofficeSummaryData item = data.get(position);

        holder.nameTV.setText(item.name);
        // A missing or empty release date still shows the label, only with nothing after it.
        if (TextUtils.isEmpty(item.release_date)) {
            holder.timeTV.setText(String.format("上映日期:"));
        } else {
            holder.timeTV.setText(String.format("上映日期:%s", item.release_date));
        }
        holder.moneyTV.setText(NumUtils.getPoint2doubleOfString(String.valueOf(item.total_revenue), "1000000"));

        // A null or empty summary list leaves the content area empty, with just the header shown.
        if (item.summary != null && item.summary.size() > 0) {
            for (int i = 0; i < item.summary.size(); i++) {
                fillItemData(holder, item, i);
            }
        }

        // The pid is stored on the view and read back in onClick, so the click handler does not
        // depend on the position it was created for. setOnClickListener must be called before any
        // card is clicked, because the listener field is used without a null check.
        holder.dataLL.setTag(item.pid);
        holder.dataLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String pid = (String) view.getTag();
                onClickListener.onClick(pid);
            }
        });
    }

    /**
     * Builds a single sub-row from summary entry i of the given movie and appends it to the
     * holder's content area.
     */
    private void fillItemData(StatisticsDataViewHolder holder, MovieBoxofficeSummaryEntity.MovieBoxofficeSummaryData data, int i) {
        MovieBoxofficeSummaryEntity.MovieBoxofficeSummary item = data.summary.get(i);

        // Inflating without a parent drops the layout params from the XML, which is why they are
        // set by hand further down.
        View view = inflater.inflate(R.layout.item_item_statistics_data, null);
        LinearLayout itemLL = view.findViewById(R.id.ll_item_item_statistics_data);
        TextView numTV = view.findViewById(R.id.tv_statistics_data_number);
        TextView versionTV = view.findViewById(R.id.tv_statistics_data_version);
        TextView countTV = view.findViewById(R.id.tv_statistics_data_count);
        TextView peopleTV = view.findViewById(R.id.tv_statistics_data_people);
        TextView ticketTV = view.findViewById(R.id.tv_statistics_data_ticket);

        numTV.setText(item.moviecode);
        versionTV.setText(item.edition_name);
        countTV.setText(NumUtils.getPoint2doubleOfString(String.valueOf(item.sum_shows), "1000000"));
        peopleTV.setText(NumUtils.getPoint2doubleOfString(String.valueOf(item.sum_audience), "1000000"));
        ticketTV.setText(NumUtils.getPoint2doubleOfString(String.valueOf(item.sum_revenue), "1000000"));
        // Sub-rows alternate in colour: index 0 is white, index 1 is #f9fafc, index 2 is white
        // again, and so on.
        if (i % 2 != 0) {
            itemLL.setBackgroundColor(Color.parseColor("#f9fafc"));
        } else {
            itemLL.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // Fixed height of 40dp, converted to pixels for the current screen density, and full
        // parent width.
        itemLL.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(mContext, 40f)));

        holder.contentLL.addView(view);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Stores the reference rather than a copy, so later changes the caller makes to this list show
     * up on the next redraw.
     */
    public void setData(List<MovieBoxofficeSummaryEntity.MovieBoxofficeSummaryData> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Holds the header views of one card. ButterKnife fills the fields in the constructor, so they
     * are set before onBindViewHolder uses them.
     */
    class StatisticsDataViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_item_statistics_data)
        LinearLayout dataLL;
        @BindView(R.id.tv_statistics_data_name)
        TextView nameTV;
        @BindView(R.id.tv_statistics_data_time)
        TextView timeTV;
        @BindView(R.id.ll_item_statistics_data_content)
        LinearLayout contentLL;
        @BindView(R.id.tv_statistics_data_money)
        TextView moneyTV;

        public StatisticsDataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(StatisticsDataViewHolder.this, itemView);
        }
    }

    /**
     * Gets the pid of the card that was clicked.
     */
    interface ItemOnClickListener {
        void onClick(String pid);
    }

}
