/*
 * Feeds a RecyclerView that compares two revenue sums, the report and zhuanzi fields, first as
 * totals and then per cinema. Adapter position 0 is always a header built from the latest response
 * given to setData, and every later position shows one entry of revenue_list. The item count is
 * therefore the list size plus one, so the header appears even when the list is empty. Every row
 * uses one layout, and binding shows either its chart part or its item part. Revenue strings are
 * divided by 1000000 and rounded half-up to two places, and the header's date and version rows
 * report clicks through StatisticDayListener.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.entity.statistic.MovieCompareBoxofficeEntity;
import com.priberia.assistant.util.NumUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class StatisticContrastMovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 时间选中周期
     */
    private String chartDate = "";
    private Context mContext;
    private final LayoutInflater inflater;
    /**
     * Accumulates rows across pages and is cleared only when setData receives page 1.
     */
    private List<MovieCompareBoxofficeEntity.MovieCompareBoxofficeItemRevenueList> revenue_list = new ArrayList<>();
    /**
     * Gives thousands grouping and exactly two decimals, so 1234.5 is shown as "1,234.50" and 0 as
     * "0.00".
     */
    private NumberFormat numberFormat = new DecimalFormat("#,###,##0.00");
    private String versionName = "排次版本号";

    public StatisticContrastMovieAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setChartDate(String chartDate) {
        this.chartDate = chartDate;
    }

    /**
     * The latest response. The header reads its totals, date range and version codes, while item
     * rows read only the accumulated revenue_list.
     */
    private MovieCompareBoxofficeEntity entity;

    /**
     * Any page other than 1 appends to the current rows, so pages must arrive in order. The header
     * always reflects the entity from the last call, and the whole list is refreshed either way.
     */
    public void setData(MovieCompareBoxofficeEntity entity, int page) {
        this.entity = entity;
        if (page == 1) {
            revenue_list.clear();
        }
        revenue_list.addAll(entity.result.revenue_list);
        notifyDataSetChanged();
    }

    /**
     * requestFormat parses the compact yyyyMMdd strings of the response, and format prints the
     * parsed dates back with dashes. Both are used only by initHead.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat requestFormat = new SimpleDateFormat("yyyyMMdd");

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StatisticContrastMovieViewHolder(inflater.inflate(R.layout.item_statistic_contrast_movie, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Item rows shift by one, so adapter position 1 reads revenue_list index 0.
        if (position == 0) {
            try {
                initHead((StatisticContrastMovieViewHolder) holder);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            initItem((StatisticContrastMovieViewHolder) holder, position - 1);
        }
    }

    private void initItem(StatisticContrastMovieViewHolder holder, int position) {
        // The parity is taken on the list index. List indexes 0, 2 and 4 (adapter positions 1, 3
        // and 5) get one background, and odd indexes get the other.
        if (position % 2 != 0) {
            holder.itemLL.setBackgroundColor(Color.parseColor("#f9fafc"));
        } else {
            holder.itemLL.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // Holders are recycled between the header and item rows, so both visibilities are set on
        // every bind.
        holder.chartLL.setVisibility(View.GONE);
        holder.itemLL.setVisibility(View.VISIBLE);
        MovieCompareBoxofficeEntity.MovieCompareBoxofficeItemRevenueList item = revenue_list.get(position);
        // Unlike the header totals, these sums are not defaulted to "0", so each must be a numeric
        // string that BigDecimal accepts.
        BigDecimal reportSumRevenue = new BigDecimal(item.report_sum_revenue);
        BigDecimal zhuanziSumRevenue = new BigDecimal(item.zhuanzi_sum_revenue);

        holder.contrastDateTV.setText(item.cinema_name);

        // For example, report_sum_revenue "123456789" divided by 1000000 is 123.456789, which
        // rounds half-up to 123.46 and is shown as "123.46".
        holder.contrastTjTV.setText(numberFormat.format(reportSumRevenue.divide(new BigDecimal(1000000), 2, BigDecimal.ROUND_HALF_UP).doubleValue()));

        holder.contrastZzTV.setText(numberFormat.format(zhuanziSumRevenue.divide(new BigDecimal(1000000), 2, BigDecimal.ROUND_HALF_UP).doubleValue()));
        // The difference is taken on the exact sums and rounded once. For example, 5000000 minus
        // 7500000 gives -2500000, so differ is -2.5 and gets the negative color below.
        double differ = reportSumRevenue.subtract(zhuanziSumRevenue).divide(new BigDecimal(1000000), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
        holder.contrastCeTV.setText(numberFormat.format(differ));
        if (differ >= 0) {
            holder.contrastCeTV.setTextColor(Color.parseColor("#61cbb4"));
        } else {
            holder.contrastCeTV.setTextColor(Color.parseColor("#c61a2a"));
        }
    }

    private void initHead(StatisticContrastMovieViewHolder holder) throws ParseException {
        holder.chartLL.setVisibility(View.VISIBLE);
        holder.itemLL.setVisibility(View.GONE);
        // The listener is read at click time, so it may be set after binding. With no listener
        // set, the click does nothing.
        holder.selectDateRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null) {
                    selectListener.selectDate();
                }
            }
        });
        holder.dateTV.setText(chartDate);
        holder.versionTV.setText(versionName);
        if (entity != null) {
            // A chartDate of two characters or fewer, including the default "", is replaced by the
            // response's range. yyyyMMdd values are shown as yyyy-MM-dd~yyyy-MM-dd.
            if (chartDate.length() <= 2) {
                holder.dateTV.setText(String.format("%s~%s", format.format(requestFormat.parse(entity.result.first_date)), format.format(requestFormat.parse(entity.result.last_date))));
            }
            String report_total_revenue = entity.result.report_total_revenue;
            // Empty or missing totals count as zero, so the BigDecimal parse and the difference
            // below still work.
            if (TextUtils.isEmpty(report_total_revenue)) {
                report_total_revenue = "0";
            }
            BigDecimal reportTotalRevenue = new BigDecimal(report_total_revenue);
            String zhuanzi_total_revenue = entity.result.zhuanzi_total_revenue;
            if (TextUtils.isEmpty(zhuanzi_total_revenue)) {
                zhuanzi_total_revenue = "0";
            }
            BigDecimal zhuanziTotalRevenue = new BigDecimal(zhuanzi_total_revenue);
            // These two totals are formatted by NumUtils with the same 1000000 divisor, while the
            // difference below goes through numberFormat.
            holder.chartTjTV.setText(NumUtils.getPoint2doubleOfString(report_total_revenue, "1000000"));
            holder.chartZzTV.setText(NumUtils.getPoint2doubleOfString(zhuanzi_total_revenue, "1000000"));

            double differ = reportTotalRevenue.subtract(zhuanziTotalRevenue).divide(new BigDecimal(1000000), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
            holder.chartCeTV.setText(numberFormat.format(differ));
            if (differ >= 0) {
                holder.chartCeTV.setTextColor(Color.parseColor("#61cbb4"));
            } else {
                holder.chartCeTV.setTextColor(Color.parseColor("#c61a2a"));
            }
            // The codes travel on the view tag, so the click handler reads the list stored by the
            // most recent bind.
            holder.selectVersionRL.setTag(entity.result.moviecodes);
            holder.selectVersionRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectListener != null) {
                        @SuppressWarnings("ConstantConditions") List<MovieCompareBoxofficeEntity.MovieCompareBoxofficeItemMoviecodes> moviecodes = (List<MovieCompareBoxofficeEntity.MovieCompareBoxofficeItemMoviecodes>) v.getTag();
                        // An empty list triggers nothing, so selectVersion only ever receives a
                        // non-empty list.
                        if (moviecodes.size() > 0) {
                            selectListener.selectVersion(moviecodes);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return revenue_list.size() + 1;
    }

    private StatisticDayListener selectListener;

    public void setSelectListener(StatisticDayListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Callbacks for the header's two selectors. Each is invoked only while selectListener is
     * non-null.
     */
    interface StatisticDayListener {
        void selectVersion(List<MovieCompareBoxofficeEntity.MovieCompareBoxofficeItemMoviecodes> moviecodes);

        void selectDate();
    }

    /**
     * Holds the views for both the header part and the item part of the shared layout.
     * ButterKnife.bind fills the annotated fields when the holder is constructed.
     */
    class StatisticContrastMovieViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_item_statistic_day_chart)
        LinearLayout chartLL;
        @BindView(R.id.ll_item_statistic_day_item)
        LinearLayout itemLL;
        @BindView(R.id.rl_item_statistic_day_chart_date)
        RelativeLayout selectDateRL;
        @BindView(R.id.rl_item_statistic_day_chart_version)
        RelativeLayout selectVersionRL;
        @BindView(R.id.tv_statistic_contrast_movie_version)
        TextView versionTV;
        @BindView(R.id.tv_item_statistic_day_chart_date)
        TextView dateTV;
        @BindView(R.id.tv_item_statistic_day_chart_tj)
        TextView chartTjTV;
        @BindView(R.id.tv_item_statistic_day_chart_zz)
        TextView chartZzTV;
        @BindView(R.id.tv_item_statistic_day_chart_ce)
        TextView chartCeTV;

        @BindView(R.id.tv_item_statistic_contrast_date)
        TextView contrastDateTV;
        @BindView(R.id.tv_item_statistic_contrast_tj)
        TextView contrastTjTV;
        @BindView(R.id.tv_item_statistic_contrast_zz)
        TextView contrastZzTV;
        @BindView(R.id.tv_item_statistic_contrast_ce)
        TextView contrastCeTV;

        public StatisticContrastMovieViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
