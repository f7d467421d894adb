/*
 * Adapter for a paged per-cinema revenue list whose position 0 is a header row. The header shows
 * the chosen date range, the report total and the current version label, and it forwards date and
 * version taps to the StatisticDayListener set by the host. Each later position shows one
 * accumulated revenue entry. setData appends or replaces entries by page and keeps the latest
 * response for the header, while setChartDate and setVersionName only change text that appears on
 * the next bind.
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
import com.priberia.assistant.entity.statistic.MovieReportBoxofficeEntity;
import com.priberia.assistant.util.NumUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StatisticMovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as today's date in yyyy-MM-dd form; a value of two characters or fewer makes the
     * header show the server's first and last dates instead.
     */
    private String chartDate = "";
    /**
     * Rows from every page loaded since the last page 1, in arrival order.
     */
    private List<MovieReportBoxofficeEntity.MovieReportBoxofficeItemRevenueList> revenue_list = new ArrayList<>();
    private final LayoutInflater inflater;
    private Context mContext;
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat requestFormat = new SimpleDateFormat("yyyyMMdd");
    /**
     * Only the latest response is kept; the header reads its dates, total and version list from
     * it, and it stays null until the first setData.
     */
    private MovieReportBoxofficeEntity entity;
    private NumberFormat numberFormat = new DecimalFormat("#,###,##0.00");

    private StatisticDayListener selectListener;
    private String versionName = "排次版本号";

    public StatisticMovieAdapter(Context context) {
        mContext = context;
        this.inflater = LayoutInflater.from(context);
        chartDate = format.format(new Date());
    }

    /**
     * Neither setter refreshes the list; the new text shows when the header is next bound, for
     * example after setData.
     */
    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setChartDate(String chartDate) {
        this.chartDate = chartDate;
    }

    public void setData(MovieReportBoxofficeEntity entity, int page) {
        // Page 1 replaces the rows and later pages append to them, so the caller must pass the
        // page it requested.
        if (page == 1) {
            revenue_list.clear();
        }
        revenue_list.addAll(entity.result.revenue_list);
        this.entity = entity;
        notifyDataSetChanged();
    }

    interface StatisticDayListener {
        void selectDate();

        void selectVersion(List<MovieReportBoxofficeEntity.MovieReportBoxofficeItemMoviecodes> moviecodes);
    }

    public void setSelectListener(StatisticDayListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and data rows share one layout, and binding toggles which part is visible.
        return new StatisticMovieViewHolder(inflater.inflate(R.layout.item_statistics_movie, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 0 is the header, so data row n sits at adapter position n + 1.
        if (position == 0) {
            try {
                initHead((StatisticMovieViewHolder) holder);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            initItem((StatisticMovieViewHolder) holder, position - 1);
        }
    }

    /**
     * position here is the data index, not the adapter position. Odd indices get the tinted
     * background, and the rank shown is index + 1.
     */
    private void initItem(StatisticMovieViewHolder holder, int position) {
        if (position % 2 != 0) {
            holder.itemLL.setBackgroundColor(Color.parseColor("#f9fafc"));
        } else {
            holder.itemLL.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        holder.chartLL.setVisibility(View.GONE);
        holder.itemLL.setVisibility(View.VISIBLE);
        MovieReportBoxofficeEntity.MovieReportBoxofficeItemRevenueList item = revenue_list.get(position);
        BigDecimal sumRevenue = new BigDecimal(item.sum_revenue);
        BigDecimal sumAudience = new BigDecimal(item.sum_audience);
        BigDecimal sumShows = new BigDecimal(item.sum_shows);
        holder.numTV.setText(String.valueOf(position + 1));
        holder.nameTV.setText(item.cinema_name);
        holder.showsTV.setText(item.sum_shows);
        holder.moneyTV.setText(NumUtils.getPoint2doubleOfString(item.sum_revenue, "1000000"));
        // If the product of revenue, audience and shows is zero, the price reads "0"; this also
        // keeps the division below from running with zero audience.
        if (sumRevenue.multiply(sumAudience).multiply(sumShows).intValue() == 0) {
            holder.priceTV.setText("0");
        } else {
            // Revenue per audience in yuan, rounded half-up once to 2 places. E.g. revenue
            // 150000 and audience 100 give 15.00.
            holder.priceTV.setText(
                    numberFormat.format(
                            sumRevenue.divide(sumAudience.multiply(new BigDecimal(100)), 2, BigDecimal.ROUND_HALF_UP)
                                    .doubleValue()));
        }
    }

    private void initHead(StatisticMovieViewHolder holder) throws ParseException {
        holder.chartLL.setVisibility(View.VISIBLE);
        holder.itemLL.setVisibility(View.GONE);
        holder.selectDateRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // selectListener must be set before the header is tapped.
                selectListener.selectDate();
            }
        });
        holder.dateTV.setText(chartDate);
        holder.versionTV.setText(versionName);
        if (entity != null) {
            // An empty range leaves chartDate as "~" (length 1), so the server's yyyyMMdd
            // first_date and last_date are reformatted and shown instead.
            if (chartDate.length() <= 2) {
                holder.dateTV.setText(String.format("%s~%s",
                        format.format(requestFormat.parse(entity.result.first_date)),
                        format.format(requestFormat.parse(entity.result.last_date))));
            }
            holder.totalMoneyTV.setText(NumUtils.getPoint2doubleOfString(String.valueOf(entity.result.total_revenue),"1000000"));

            // The version list of the response bound with this header is stored on the view and
            // read back on click; a null or empty list opens nothing.
            holder.selectVersionRL.setTag(entity.result.moviecodes);
            holder.selectVersionRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<MovieReportBoxofficeEntity.MovieReportBoxofficeItemMoviecodes> moviecodes = (List<MovieReportBoxofficeEntity.MovieReportBoxofficeItemMoviecodes>) view.getTag();
                    if (moviecodes != null && moviecodes.size() > 0) {
                        selectListener.selectVersion(moviecodes);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One more than the row count, so the header shows even with no data.
        return revenue_list.size() + 1;
    }

    /**
     * Holds the views of both row kinds: the header views live in the chart part of
     * item_statistics_movie and the rest in its item part.
     */
    class StatisticMovieViewHolder extends RecyclerView.ViewHolder {
        //头部数据
        @BindView(R.id.tv_item_statistic_city_chart_date)
        TextView dateTV;
        @BindView(R.id.tv_item_statistic_day_chart_money)
        TextView totalMoneyTV;
        @BindView(R.id.tv_item_statistic_city_chart_version)
        TextView versionTV;

        @BindView(R.id.ll_item_statistic_city_item)
        LinearLayout itemLL;
        @BindView(R.id.rl_item_statistic_city_chart_date)
        RelativeLayout selectDateRL;
        @BindView(R.id.rl_item_statistic_city_chart_version)
        RelativeLayout selectVersionRL;

        @BindView(R.id.tv_statistic_movie_num)
        TextView numTV;
        @BindView(R.id.tv_statistic_movie_name)
        TextView nameTV;
        @BindView(R.id.tv_statistic_movie_money)
        TextView moneyTV;
        @BindView(R.id.tv_statistic_movie_shows)
        TextView showsTV;
        @BindView(R.id.tv_statistic_movie_price)
        TextView priceTV;

        @BindView(R.id.ll_item_statistic_city_chart)
        LinearLayout chartLL;

        public StatisticMovieViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
