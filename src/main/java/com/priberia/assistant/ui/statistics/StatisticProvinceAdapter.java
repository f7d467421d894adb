/*
 * Fills a RecyclerView whose position 0 is a header and whose other positions are one row per
 * province revenue entry. The header shows the chosen date range, the version label and the total
 * revenue, and holds the two filter buttons. The host pushes state in through setData,
 * setChartDate and setVersionName, and receives the header's date and version taps through the
 * listener. onBindViewHolder draws the header and the rows from the fields these setters fill.
 * setData appends pages, so page 1 must come first to reset the list.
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
import com.priberia.assistant.entity.statistic.ProvinceReportBoxofficeEntity;
import com.priberia.assistant.util.NumUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StatisticProvinceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private final LayoutInflater inflater;
    /**
     * Text for the header's date view. It starts as today in yyyy-MM-dd form and is replaced by
     * whatever the host passes to setChartDate.
     */
    private String chartDate = "";
    /**
     * format is the display form; requestFormat is the compact form in which the server reports
     * first_date and last_date. initHead converts from the second to the first.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat requestFormat = new SimpleDateFormat("yyyyMMdd");
    /**
     * Rows from all pages loaded so far; list index i is drawn at adapter position i + 1.
     */
    private List<ProvinceReportBoxofficeEntity.ProvinceReportBoxofficeItemRevenueList> revenue_list = new ArrayList<>();
    /**
     * Two decimals with grouping, e.g. 1234.5 becomes "1,234.50".
     */
    private NumberFormat numberFormat = new DecimalFormat("#,###,##0.00");
    /**
     * The last page received. The header reads its totals, date range and movie codes from it, and
     * skips them while it is null.
     */
    private ProvinceReportBoxofficeEntity entity;
    private String versionName = "排次版本号";

    public StatisticProvinceAdapter(Context mContext) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        chartDate = format.format(new Date());
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setChartDate(String date) {
        chartDate = date;
    }

    /**
     * Page 1 clears earlier rows before appending, and any other page number appends after them.
     * The latest entity replaces the previous one for the header, and the whole list is redrawn.
     */
    public void setData(ProvinceReportBoxofficeEntity entity, int page) {
        if (page == 1) {
            revenue_list.clear();
        }
        revenue_list.addAll(entity.result.revenue_list);
        this.entity = entity;
        notifyDataSetChanged();
    }

    private StatisticDayListener selectListener;

    public void setSelectListener(StatisticDayListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StatisticProvinceViewHolder(inflater.inflate(R.layout.item_statistics_province, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 0 is the header; other positions shift down by one to index revenue_list.
        if (position == 0) {
            try {
                initHead((StatisticProvinceViewHolder) holder);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            initItem((StatisticProvinceViewHolder) holder, position - 1);
        }
    }

    private void initItem(StatisticProvinceViewHolder holder, int position) {
        // Alternating background by data index: index 0 is white, index 1 gets the #f9fafc tint,
        // and so on.
        if (position % 2 != 0) {
            holder.itemLL.setBackgroundColor(Color.parseColor("#f9fafc"));
        } else {
            holder.itemLL.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // Header and row share one layout, so each bind must hide one part and show the other.
        // Otherwise a recycled header view would keep its chart part visible.
        holder.chartLL.setVisibility(View.GONE);
        holder.itemLL.setVisibility(View.VISIBLE);
        final ProvinceReportBoxofficeEntity.ProvinceReportBoxofficeItemRevenueList item = revenue_list.get(position);
        BigDecimal sRevenue = new BigDecimal(item.sum_revenue);
        BigDecimal sAudience = new BigDecimal(item.sum_audience);
        BigDecimal sShows = new BigDecimal(item.sum_shows);
        holder.numTV.setText(String.valueOf(position + 1));
        holder.provinceTV.setText(item.province_name);
        if (sAudience.intValue() == 0) {
            holder.moneyTV.setText("0");
        } else {
            // Revenue is divided by 1,000,000 and rounded half up to two places, e.g. 1234567890
            // gives 1234.57, shown as "1,234.57".
            holder.moneyTV.setText(numberFormat.format(sRevenue.divide(new BigDecimal(1000000), 2, BigDecimal.ROUND_HALF_UP).doubleValue()));
        }
        if (sRevenue.intValue() == 0) {
            holder.peopleTV.setText("0");
        } else {
            // Audience and shows are divided by 10,000 the same way, e.g. 56789 gives 5.68.
            holder.peopleTV.setText(numberFormat.format(sAudience.divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP).doubleValue()));
        }
        if (sShows.intValue() == 0) {
            holder.showsTV.setText("0");
        } else {
            holder.showsTV.setText(numberFormat.format(sShows.divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP).doubleValue()));
        }
    }

    /**
     * A server date in another form throws ParseException, which onBindViewHolder catches; the
     * total and the version click are then left unset.
     */
    private void initHead(StatisticProvinceViewHolder holder) throws ParseException {
        holder.chartLL.setVisibility(View.VISIBLE);
        holder.itemLL.setVisibility(View.GONE);
        holder.selectDateRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectListener.selectDate();
            }
        });
        // Set before the entity check, so the header shows the chosen date and version even before
        // any page has arrived.
        holder.dateTV.setText(chartDate);
        holder.versionTV.setText(versionName);
        if (entity != null) {
            // When no dates were chosen, chartDate is "~" (length 1), built from two empty strings.
            // In that case the header shows the range the server reports instead.
            if (chartDate.length() <= 2) {
                holder.dateTV.setText(String.format("%s~%s",
                        format.format(requestFormat.parse(entity.result.first_date)),
                        format.format(requestFormat.parse(entity.result.last_date))));
            }
            // total_revenue goes to NumUtils together with "1000000", the same factor the rows
            // divide revenue by.
            holder.totalMoneyTV.setText(NumUtils.getPoint2doubleOfString(String.valueOf(entity.result.total_revenue), "1000000"));
            // The movie codes ride on the view's tag, so the click reads the list of the entity
            // bound at that moment. A missing or empty list makes the tap do nothing.
            holder.selectVersionRL.setTag(entity.result.moviecodes);
            holder.selectVersionRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectListener != null) {
                        List<ProvinceReportBoxofficeEntity.ProvinceReportBoxofficeItemMoviecodes> moviecodes = (List<ProvinceReportBoxofficeEntity.ProvinceReportBoxofficeItemMoviecodes>) view.getTag();
                        if (moviecodes != null && moviecodes.size() > 0) {
                            selectListener.selectVersion(moviecodes);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the header, so even an empty list shows it.
        return revenue_list.size() + 1;
    }

    class StatisticProvinceViewHolder extends RecyclerView.ViewHolder {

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
        @BindView(R.id.tv_statistic_province_num)
        TextView numTV;
        @BindView(R.id.tv_statistic_province_citiy)
        TextView provinceTV;
        @BindView(R.id.tv_statistic_province_money)
        TextView moneyTV;
        @BindView(R.id.tv_statistic_province_shows)
        TextView showsTV;
        @BindView(R.id.tv_statistic_province_people)
        TextView peopleTV;
        @BindView(R.id.tv_item_statistic_day_chart_money)
        TextView totalMoneyTV;

        public StatisticProvinceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Header callbacks: selectDate fires when the date area is tapped, and selectVersion fires
     * with a non-empty code list when the version area is tapped.
     */
    interface StatisticDayListener {

        void selectDate();

        void selectVersion(List<ProvinceReportBoxofficeEntity.ProvinceReportBoxofficeItemMoviecodes> moviecodes);
    }
}
