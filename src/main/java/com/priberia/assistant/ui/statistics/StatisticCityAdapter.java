/*
 * Feeds a RecyclerView with one header item followed by one row per city revenue entry. The header
 * at position 0 shows the chart date, version name and total revenue, and forwards taps on its
 * date and version areas to a StatisticDayListener. Every later position shows one entry of
 * revenue_list, shifted by one. setData merges pages into revenue_list, keeps the newest entity
 * for the header and redraws everything, and both item kinds share one layout and holder, toggling
 * which half is visible.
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
import com.priberia.assistant.entity.statistic.CityReportBoxofficeEntity;
import com.priberia.assistant.util.NumUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StatisticCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater inflater;
    private Context mContext;
    /**
     * Starts as today's date in yyyy-MM-dd; a value of two characters or fewer makes the header
     * show the reply's first~last date range instead.
     */
    private String chartDate = "";
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Format of the reply's first_date and last_date, which initHead parses and re-shows through
     * format.
     */
    private SimpleDateFormat requestFormat = new SimpleDateFormat("yyyyMMdd");
    private CityReportBoxofficeEntity entity;
    /**
     * Rows from all loaded pages; setData clears it only for page 1.
     */
    private List<CityReportBoxofficeEntity.CityReportBoxofficeItemRevenueList> revenue_list = new ArrayList<>();
    /**
     * Two decimals with grouping, so 1234.5 is shown as 1,234.50.
     */
    private NumberFormat numberFormat =  new DecimalFormat("###,###,##0.00");
    private String versionName = "排次版本号";


    public void setVersionName(String versionName){
        this.versionName = versionName;
    }

    public void setChartDate(String chartDate) {
        this.chartDate = chartDate;
    }

    public StatisticCityAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        chartDate  = format.format(new Date());

    }

    public void setData(CityReportBoxofficeEntity entity,int page) {

        // Page 1 replaces the rows and any other page number appends, so pages must arrive in
        // order starting at 1.
        if (page==1){
            this.revenue_list.clear();
        }
        this.revenue_list.addAll( entity.result.revenue_list);
        // Only the latest entity is kept, and the header reads its totals and dates.
        this.entity = entity;
        notifyDataSetChanged();
    }

    interface StatisticDayListener{
        void selectDate();
        void selectVersion(List<CityReportBoxofficeEntity.CityReportBoxofficeItemMoviecodes> moviecodes);
    }
    private StatisticDayListener selectListener;
    public void setSelectListener(StatisticDayListener selectListener){
        this.selectListener = selectListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StatisticCityViewHolder(inflater.inflate(R.layout.item_statistics_city, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Adapter position 0 is the header, so a row's data index is position - 1.
        if (position == 0) {
            try {
                initHead((StatisticCityViewHolder) holder, position);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            initItem((StatisticCityViewHolder) holder, position-1);
        }
    }

    private void initItem(StatisticCityViewHolder holder, int position) {
        // Rows alternate by data index: even indexes get a white background and odd ones a tinted
        // one.
        if (position % 2 != 0) {
            holder.itemLL.setBackgroundColor(Color.parseColor("#f9fafc"));
        } else {
            holder.itemLL.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        holder.chartLL.setVisibility(View.GONE);
        holder.itemLL.setVisibility(View.VISIBLE);
        CityReportBoxofficeEntity.CityReportBoxofficeItemRevenueList item = revenue_list.get(position);
        holder.numTV.setText(String.valueOf(position+1));
        holder.cityTV.setText(item.city_name);
        // new BigDecimal throws NumberFormatException if any of these strings is not numeric.
        BigDecimal sumRevenue= new BigDecimal(item.sum_revenue);
        BigDecimal sumAudience =new BigDecimal(item.sum_audience);
        BigDecimal sumShows = new BigDecimal(item.sum_shows);

        // Only the exact string 0 bypasses NumUtils; values such as 0.00 go through it.
        if (item.sum_revenue.equals("0")){
            holder.moneyTV.setText("0");
        }else{
            holder.moneyTV.setText(NumUtils.getPoint2doubleOfString(item.sum_revenue, "1000000"));
        }
        // intValue truncates, so any revenue below 1 counts as zero and shows 0 as the price.
        if (sumRevenue.intValue()==0){
            holder.priceTV.setText("0");
        }else{
            // Average price is revenue / (audience * 100) rounded once to 2 places. For
            // example, 350000 / (100 * 100) = 35.00.
            double priceDouble = sumRevenue.divide(sumAudience.multiply(new BigDecimal(100)),2,BigDecimal.ROUND_HALF_UP).doubleValue();
            holder.priceTV.setText(numberFormat.format(priceDouble));
        }
        if (sumAudience.intValue() == 0) {
            holder.peopleTV.setText("0");
        } else {
            // A zero audience shows 0 directly; otherwise sum_audience and sum_shows are passed to
            // NumUtils.
            holder.peopleTV.setText(NumUtils.getPoint2doubleOfString(item.sum_audience, item.sum_shows));
        }
    }

    private void initHead(StatisticCityViewHolder holder, int position) throws ParseException {
        holder.chartLL.setVisibility(View.VISIBLE);
        holder.itemLL.setVisibility(View.GONE);
        // Set before the entity check so the header shows the chosen date even before data
        // arrives.
        holder.chartDateTV.setText(chartDate);
        holder.versionTV.setText(versionName);

        holder.selectDateRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectListener!=null){
                    selectListener.selectDate();
                }
            }
        });

        // Without data the header shows only date and version, and the version area gets no click
        // listener.
        if (entity != null) {
            if (chartDate.length() <= 2) {
                // first_date and last_date in yyyyMMdd become yyyy-MM-dd~yyyy-MM-dd; a parse
                // failure throws to onBindViewHolder, leaving the total and version listener
                // unset.
                holder.chartDateTV.setText(String.format("%s~%s", format.format(requestFormat.parse(entity.result.first_date)),
                        format.format(requestFormat.parse(entity.result.last_date))));
            }
            holder.totalMoneyTV.setText(NumUtils.getPoint2doubleOfString(String.valueOf(entity.result.total_revenue), "1000000"));

            // The codes travel on the view tag, so the listener reads those of the latest bind
            // instead of a captured value.
            holder.selectVersionRL.setTag(entity.result.moviecodes);
            holder.selectVersionRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(selectListener!=null){

                        List<CityReportBoxofficeEntity.CityReportBoxofficeItemMoviecodes> moviecodes = (List<CityReportBoxofficeEntity.CityReportBoxofficeItemMoviecodes>) v.getTag();
                        // A null or empty list sends no callback.
                        if (moviecodes!=null && moviecodes.size() >0) {
                            selectListener.selectVersion(moviecodes);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One header plus one row per entry, so an empty list still shows the header.
        return 1 + revenue_list.size();
    }

    /**
     * Serves both the header and the rows; initHead and initItem show one of chartLL and itemLL
     * and hide the other.
     */
    class StatisticCityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item_statistic_city_chart)
        LinearLayout chartLL;
        @BindView(R.id.ll_item_statistic_city_item)
        LinearLayout itemLL;
        @BindView(R.id.rl_item_statistic_city_chart_date)
        RelativeLayout selectDateRL;
        @BindView(R.id.rl_item_statistic_city_chart_version)
        RelativeLayout selectVersionRL;
        @BindView(R.id.tv_item_statistic_city_chart_version)
        TextView versionTV;
        @BindView(R.id.tv_item_statistic_city_chart_date)
        TextView chartDateTV;
        @BindView(R.id.tv_item_statistics_city_num)
        TextView numTV;
        @BindView(R.id.tv_item_statistics_city_city)
        TextView cityTV;
        @BindView(R.id.tv_item_statistics_city_money)
        TextView moneyTV;
        @BindView(R.id.tv_item_statistics_city_people)
        TextView peopleTV;
        @BindView(R.id.tv_item_statistics_city_price)
        TextView priceTV;
        @BindView(R.id.tv_item_statistic_day_chart_money)
        TextView totalMoneyTV;

        public StatisticCityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
