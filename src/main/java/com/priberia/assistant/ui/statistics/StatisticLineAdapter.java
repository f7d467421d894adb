/*
 * Fills a RecyclerView with a line box office report: adapter position 0 is a header with date,
 * version label and total revenue, and every later position is one revenue_list entry with rank,
 * chain name, revenue and its percentage shares. setData appends each page of results, resetting
 * on page 1, and keeps the latest entity, whose totals every row divides by. getItemCount adds one
 * for the header, so onBindViewHolder shifts row positions down by one before indexing the list.
 * Taps on the header's date and version areas are passed to a StatisticDayListener set by the
 * owner.
 */
package com.priberia.assistant.ui.statistics;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.entity.statistic.LineReportBoxofficeEntity;
import com.priberia.assistant.util.NumUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StatisticLineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater inflater;
    /**
     * Receives the header taps; it is set only through setSelectListener.
     */
    private StatisticDayListener selectListener;
    private Context mContext;
    /**
     * Latest page passed to setData; its result totals are shared by every row and by the header.
     */
    private LineReportBoxofficeEntity entity;
    /**
     * Header date text; the constructor sets it to today's date in yyyy-MM-dd form.
     */
    private String chartDate = "";
    private List<LineReportBoxofficeEntity.LineReportBoxofficeItemRevenueList> revenue_list = new ArrayList<LineReportBoxofficeEntity.LineReportBoxofficeItemRevenueList>();

    /**
     * requestFormat parses the entity's yyyyMMdd first and last dates, and format renders dates as
     * yyyy-MM-dd.
     */
    private SimpleDateFormat requestFormat = new SimpleDateFormat("yyyyMMdd");
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Groups thousands and keeps at most two decimals, so 25.0 prints as "25" and 1234.56 as
     * "1,234.56".
     */
    private NumberFormat numberFormat = new DecimalFormat("#,###,###.##");

    private String versionName = "排次版本号";

    public StatisticLineAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);

        chartDate = format.format(new Date());
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setChartDate(String chartDate) {
        this.chartDate = chartDate;
    }

    /**
     * Page 1 replaces the rows; any other page appends to them, and the totals come from whichever
     * page arrived last.
     */
    public void setData(LineReportBoxofficeEntity data, int page) {
        if (page == 1)
            revenue_list.clear();
        revenue_list.addAll(data.result.revenue_list);
        this.entity = data;
        // A full refresh also redraws the header, which reads the new entity.
        notifyDataSetChanged();
    }

    public void setSelectListener(StatisticDayListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and rows share one layout, so initHead and initItem each switch chartLL and
        // itemLL visibility, because a recycled holder may have shown the other kind.
        return new StatisticLineViewHolder(inflater.inflate(R.layout.item_statistics_line, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A date parse failure is only logged. The header then keeps chartDate as its date text and
        // skips the total and the version click setup.
        if (position == 0) {
            try {
                initHead((StatisticLineViewHolder) holder);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // Subtracting one turns the adapter position into a revenue_list index, since position
            // 0 is the header.
            initItem((StatisticLineViewHolder) holder, position - 1);
        }
    }

    private void initItem(StatisticLineViewHolder holder, int position) {
        // Stripes the rows: odd list indexes get a grey tint and even ones white, so the first row
        // is white.
        if (position % 2 != 0) {
            holder.itemLL.setBackgroundColor(Color.parseColor("#f9fafc"));
        } else {
            holder.itemLL.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        holder.chartLL.setVisibility(View.GONE);
        holder.itemLL.setVisibility(View.VISIBLE);
        LineReportBoxofficeEntity.LineReportBoxofficeItemRevenueList item = revenue_list.get(position);
        BigDecimal sumRevenue = new BigDecimal(item.sum_revenue);
        new BigDecimal(item.sum_audience);
        BigDecimal sumShows = new BigDecimal(item.sum_shows);
        BigDecimal sumTRevenue = new BigDecimal(entity.result.total_revenue);
        BigDecimal sumTShows = new BigDecimal(entity.result.total_shows);

        // The rank is the list index plus one, so the first row shows 1.
        holder.numTV.setText(String.valueOf(position + 1));
        holder.nameTV.setText(item.chain_name);

        // A revenue of exactly the string "0" is shown as-is; any other value is formatted by
        // NumUtils with the argument "1000000".
        if (item.sum_revenue.equals("0")) {
            holder.moneyTV.setText("0");
        } else {
            holder.moneyTV.setText(NumUtils.getPoint2doubleOfString(item.sum_revenue, "1000000"));
        }

        // intValue truncates, so a revenue below 1 also shows "0%". Otherwise the share is divided
        // to 4 decimals half-up, then scaled to a percent: 250 of 1000 gives 0.2500, then 25.0000,
        // then 25.00, printed as "25%". setScale(2) needs no rounding mode because multiplying a
        // 4-decimal value by 100 leaves two trailing zeros.
        if (sumRevenue.intValue() == 0) {
            holder.moneybTV.setText("0%");
        } else {
            holder.moneybTV.setText(numberFormat.format((sumRevenue.divide(sumTRevenue, 4, BigDecimal.ROUND_HALF_UP)).multiply(new BigDecimal(100)).setScale(2).doubleValue()) + "%");
        }
        // Shows share uses the same truncation check and percent steps, divided by the entity's
        // total_shows.
        if (sumShows.intValue() == 0) {
            holder.showsbTV.setText("0%");
        } else {
            holder.showsbTV.setText(numberFormat.format((sumShows.divide(sumTShows, 4, BigDecimal.ROUND_HALF_UP)).multiply(new BigDecimal(100)).setScale(2).doubleValue()) + "%");
        }
    }

    private void initHead(final StatisticLineViewHolder holder) throws ParseException {
        holder.chartLL.setVisibility(View.VISIBLE);
        holder.itemLL.setVisibility(View.GONE);

        holder.selectDateRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectListener.selectDate();
            }
        });
        // Date and version text are set before the entity check, so they show even before any data
        // arrives.
        holder.dateTV.setText(chartDate);
        holder.versionTV.setText(versionName);

        if (entity != null) {
            // A chartDate of two characters or fewer is not shown. The header shows the entity's
            // first_date~last_date range instead, converted from yyyyMMdd.
            if (chartDate.length() <= 2) {
                holder.dateTV.setText(String.format("%s~%s", format.format(requestFormat.parse(entity.result.first_date)), format.format(requestFormat.parse(entity.result.last_date))));
            }
            // Uses the same "1000000" argument as the row revenue, so the header total and the
            // rows are formatted alike.
            holder.totalMoneyTV.setText(NumUtils.getPoint2doubleOfString(String.valueOf(entity.result.total_revenue), "1000000"));

            // The movie code list travels on the view's tag and is read at tap time; each bind
            // resets the tag, so a recycled header uses the latest entity's list.
            holder.selectVersionRL.setTag(entity.result.moviecodes);
            holder.selectVersionRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectListener == null) {
                        return;
                    }
                    List<LineReportBoxofficeEntity.LineReportBoxofficeItemMoviecodes> list = (List<LineReportBoxofficeEntity.LineReportBoxofficeItemMoviecodes>) v.getTag();
                    // A null or empty list makes the tap do nothing.
                    if (list != null && list.size() > 0) {
                        selectListener.selectVersion(list);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // With no rows the count is 1, so the header is still shown.
        return revenue_list.size() + 1;
    }

    /**
     * One holder type serves both header and rows; ButterKnife fills the annotated fields from
     * itemView when it is built.
     */
    class StatisticLineViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item_statistic_city_item)
        LinearLayout itemLL;
        @BindView(R.id.rl_item_statistic_city_chart_date)
        RelativeLayout selectDateRL;
        @BindView(R.id.rl_item_statistic_city_chart_version)
        RelativeLayout selectVersionRL;
        @BindView(R.id.ll_item_statistic_city_chart)
        LinearLayout chartLL;
        @BindView(R.id.tv_item_statistic_city_chart_date)
        TextView dateTV;
        @BindView(R.id.tv_item_statistic_city_chart_version)
        TextView versionTV;
        @BindView(R.id.tv_item_statistic_city_chart_shows_b)
        TextView showsbTV;
        @BindView(R.id.tv_item_statistic_city_chart_num)
        TextView numTV;
        @BindView(R.id.tv_item_statistic_city_chart_name)
        TextView nameTV;
        @BindView(R.id.tv_item_statistic_city_chart_money)
        TextView moneyTV;
        @BindView(R.id.tv_item_statistic_city_chart_money_b)
        TextView moneybTV;
        @BindView(R.id.tv_item_statistic_day_chart_money)
        TextView totalMoneyTV;


        public StatisticLineViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the owner of the adapter: selectDate is called on a date area tap, and
     * selectVersion only with a non-empty movie code list.
     */
    interface StatisticDayListener {
        void selectDate();

        void selectVersion(List<LineReportBoxofficeEntity.LineReportBoxofficeItemMoviecodes> list);
    }
}
