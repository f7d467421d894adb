/*
 * Feeds a RecyclerView with one summary header row followed by one row per daily revenue entry;
 * each row shows two revenue figures and their difference. A caller pushes pages of data through
 * setData and sets the header's date and version labels through setChartDate and setVersionName.
 * Clicks on the header's date and version areas go back through StatisticDayListener. Every row
 * uses the same layout, and binding toggles which half is visible, so a recycled holder can switch
 * between header and daily row.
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
import com.priberia.assistant.entity.statistic.DaysCompareBoxofficeEntity;
import com.priberia.assistant.util.NumUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StatisticContrastDayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private final LayoutInflater inflater;
    /**
     * format is the yyyy-MM-dd display form, requestFormat is the compact yyyyMMdd form the
     * entity's dates arrive in, and itemFormat adds the weekday name for daily rows.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat requestFormat = new SimpleDateFormat("yyyyMMdd");
    private SimpleDateFormat itemFormat = new SimpleDateFormat("yyyy-MM-dd EE");
    /**
     * Groups thousands and always keeps two decimals, so 1234.5 prints as "1,234.50" and -2.5 as
     * "-2.50".
     */
    private NumberFormat numberFormat = new DecimalFormat("###,###,###,##0.00");

    private DaysCompareBoxofficeEntity entity;
    /**
     * Header date label; it starts as today in yyyy-MM-dd and is replaced through setChartDate.
     */
    private String chartDate = "";
    private String versionName = "排次版本号";

    /**
     * Accumulates rows across pages, while entity keeps only the latest response, whose totals
     * feed the header.
     */
    private List<DaysCompareBoxofficeEntity.DaysCompareBoxofficeItemRevenueList> revenue_list = new ArrayList<>();


    public StatisticContrastDayAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        chartDate = format.format(new Date());
    }


    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    interface StatisticDayListener {
        void selectDate();

        void selectVersion(List<DaysCompareBoxofficeEntity.DaysCompareBoxofficeItemMoviecodes> moviecodes);
    }

    private StatisticDayListener selectListener;

    public void setSelectListener(StatisticDayListener listener) {
        selectListener = listener;
    }


    public void setChartDate(String date) {
        chartDate = date;
    }

    /**
     * Page 1 replaces the rows and any later page appends to them, so pages must arrive in order.
     * entity.result.revenue_list must be non-null. notifyDataSetChanged also rebinds the header,
     * which then picks up the new totals.
     */
    public void setData(DaysCompareBoxofficeEntity entity, int page) {
        this.entity = entity;
        if (page == 1) {
            revenue_list.clear();
        }
        revenue_list.addAll(entity.result.revenue_list);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StatisticContrastDayViewHolder(inflater.inflate(R.layout.item_statistic_contrast, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        try {
            // position 0 is the summary header, the rest are daily rows
            if (position == 0) {
                initHead((StatisticContrastDayViewHolder) viewHolder);
            } else {
                initItem((StatisticContrastDayViewHolder) viewHolder, position - 1);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * position is the index into revenue_list, one less than the adapter position. Index 0 gets
     * #ffffff, index 1 gets #f9fafc, and the colors keep alternating from there.
     */
    private void initItem(StatisticContrastDayViewHolder holder, int position) throws ParseException {

        if (position % 2 != 0) {
            holder.itemLL.setBackgroundColor(Color.parseColor("#f9fafc"));
        } else {
            holder.itemLL.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // The header half is hidden and the row half shown because this holder may last have been
        // bound as the header.
        holder.chartLL.setVisibility(View.GONE);
        holder.itemLL.setVisibility(View.VISIBLE);

        DaysCompareBoxofficeEntity.DaysCompareBoxofficeItemRevenueList item = revenue_list.get(position);

        // showdate arrives as yyyyMMdd. Reformatting it with the weekday pattern and splitting on
        // the space yields the date and the weekday, which are shown on two lines.
        String[] showDate = itemFormat.format(requestFormat.parse(item.showdate)).split(" ");
        holder.contrastDateTV.setText(String.format("%s\n%s", showDate[0], showDate[1]));

        BigDecimal reportSumRevenue = new BigDecimal(item.report_sum_revenue);
        BigDecimal zhuanziSumRevenue = new BigDecimal(item.zhuanzi_sum_revenue);

        // Raw revenue is divided by 1,000,000 and rounded half-up to two places before formatting,
        // so 123456789 becomes "123.46".
        holder.contrastTjTV.setText(numberFormat.format(reportSumRevenue.divide(new BigDecimal(1000000), 2, BigDecimal.ROUND_HALF_UP).doubleValue()));
        holder.contrastZzTV.setText(numberFormat.format(zhuanziSumRevenue.divide(new BigDecimal(1000000), 2, BigDecimal.ROUND_HALF_UP).doubleValue()));

        // The difference is taken on the raw values before scaling, so it is rounded only once.
        // For example, report_sum_revenue 5000000 and zhuanzi_sum_revenue 7500000 give -2.50.
        double differ = reportSumRevenue.subtract(zhuanziSumRevenue).divide(new BigDecimal(1000000), 2, BigDecimal.ROUND_HALF_UP).doubleValue();

        holder.contrastCeTV.setText(numberFormat.format(differ));
        // Zero and positive differences get one color and negative ones the other; the header
        // follows the same rule.
        if (differ >= 0) {
            holder.contrastCeTV.setTextColor(Color.parseColor("#61cbb4"));
        } else {
            holder.contrastCeTV.setTextColor(Color.parseColor("#c61a2a"));
        }
    }

    /**
     * The date click listener is attached before the null check, so the date picker can be opened
     * before any data has loaded.
     */
    private void initHead(StatisticContrastDayViewHolder holder) throws ParseException {

        holder.chartLL.setVisibility(View.VISIBLE);
        holder.itemLL.setVisibility(View.GONE);

        holder.dateTV.setText(chartDate);
        holder.versionTV.setText(versionName);

        holder.selectDateRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null) {
                    selectListener.selectDate();
                }
            }
        });
        if (entity == null) {
            return;
        }

        // A label of two characters or fewer carries no range. One example is the "~" the fragment
        // builds from empty start and end times. In that case the header shows the response's
        // first_date~last_date, both converted to yyyy-MM-dd.
        if (chartDate.length() <= 2) {
            holder.dateTV.setText(String.format("%s~%s", format.format(requestFormat.parse(entity.result.first_date)),format.format(requestFormat.parse(entity.result.last_date))));
        }
        // Null or empty totals count as zero, so the BigDecimal parsing below always gets a
        // number.
        String report_total_revenue = entity.result.report_total_revenue;
        if (TextUtils.isEmpty(report_total_revenue)) {
            report_total_revenue = "0";
        }
        String zhuanzi_total_revenue = entity.result.zhuanzi_total_revenue;
        if (TextUtils.isEmpty(zhuanzi_total_revenue)) {
            zhuanzi_total_revenue = "0";
        }
        BigDecimal reportTotalRevenue = new BigDecimal(report_total_revenue);
        BigDecimal zhuanziTotalRevenue = new BigDecimal(zhuanzi_total_revenue);

        // Both totals go through NumUtils with the same 1000000 divisor the rows use, while the
        // difference below is computed directly with BigDecimal.
        holder.chartTjTV.setText(NumUtils.getPoint2doubleOfString(report_total_revenue, "1000000"));
        holder.chartZzTV.setText(NumUtils.getPoint2doubleOfString(zhuanzi_total_revenue, "1000000"));

        double differ = reportTotalRevenue.subtract(zhuanziTotalRevenue).divide(new BigDecimal(1000000), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
        holder.chartCeTV.setText(numberFormat.format(differ));
        if (differ >= 0) {
            holder.chartCeTV.setTextColor(Color.parseColor("#61cbb4"));
        } else {
            holder.chartCeTV.setTextColor(Color.parseColor("#c61a2a"));
        }

        // The code list travels on the view's tag and the click handler reads it back from there.
        // An empty list makes the click do nothing.
        holder.selectVersionRL.setTag(entity.result.moviecodes);
        holder.selectVersionRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null) {
                    List<DaysCompareBoxofficeEntity.DaysCompareBoxofficeItemMoviecodes> moviecodes = (List<DaysCompareBoxofficeEntity.DaysCompareBoxofficeItemMoviecodes>) v.getTag();
                    if (moviecodes.size() > 0) {
                        selectListener.selectVersion(moviecodes);
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The extra slot is the header, so the count is at least 1 and the header shows even with
        // no rows.
        return revenue_list.size() + 1;
    }

    /**
     * One holder type serves both header and daily rows; ButterKnife fills the annotated fields
     * from itemView in the constructor.
     */
    class StatisticContrastDayViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_item_statistic_day_chart)
        LinearLayout chartLL;
        @BindView(R.id.ll_item_statistic_day_item)
        LinearLayout itemLL;
        @BindView(R.id.rl_item_statistic_day_chart_date)
        RelativeLayout selectDateRL;
        @BindView(R.id.rl_item_statistic_day_chart_version)
        RelativeLayout selectVersionRL;
        @BindView(R.id.tv_item_statistic_day_chart_version)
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

        public StatisticContrastDayViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
