/*
 * Fills a RecyclerView with one header row and then one row per day of box office revenue.
 * Position 0 shows a line chart, the date and version selectors and a total amount; every later
 * position shows one day's revenue, shows and audience. Both kinds of row inflate the same layout
 * and switch between them by toggling chartLL and itemLL visibility. setData builds revenue_list
 * up page by page and keeps the latest entity, which the header reads for its date range, axis
 * range, granularity and total. Taps on the date and version selectors go to the
 * StatisticDayListener, which must be set before the header is tapped.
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

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.entity.statistic.DaysReportBoxofficeEntity;
import com.priberia.assistant.ui.data.DataBoxOfficeTrendRecyclerAdapter;
import com.priberia.assistant.ui.data.DataTrendChartMarkerView;
import com.priberia.assistant.util.NumUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StatisticDayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Today's date as "yyyy-MM-dd" until setChartDate replaces it. initHead shows the data's
     * first~last range only when this is two characters or fewer.
     */
    private String chartDate = "";
    /**
     * Used as the Context for the chart's marker view.
     */
    private Context mContext;

    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat itemFormat = new SimpleDateFormat("yyyy-MM-dd EE");

    //记录数据
    private List<DaysReportBoxofficeEntity.DaysReportBoxofficeItemRevenueList> revenue_list = new ArrayList<>();
    private List<Long> y = new ArrayList<>();
    private List<String> x = new ArrayList<>();
    private final List<DataBoxOfficeTrendRecyclerAdapter.Data> data = new ArrayList<>();

    private SimpleDateFormat requestFormat = new SimpleDateFormat("yyyyMMdd");
    private SimpleDateFormat xFormat = new SimpleDateFormat("MM-dd");
    private DaysReportBoxofficeEntity entity;
    private NumberFormat numberFormat = new DecimalFormat("#,###,###.##");
    /**
     * Shown in the header's version field until setVersionText replaces it.
     */
    private String versionName = "版本排次号";

    private StatisticDayListener selectListener;


    public StatisticDayAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        // The default value is ten characters long, so the header shows this date rather than the
        // data's first~last range until setChartDate gives it a shorter value.
        chartDate = format.format(new Date());
    }

    public void setVersionText (String text) {
        versionName = text;
    }


    //设置数据，第一页时清空已有数据
    public void setData(DaysReportBoxofficeEntity entity, int page) {
        // Page 1 starts over; any other page number appends to what earlier pages loaded.
        if (page == 1) {
            revenue_list.clear();
            y.clear();
            x.clear();
        }
        // An empty page adds no rows, but the entity is still replaced below, so the header shows
        // the newest response either way.
        if (entity.result.revenue_list.size() > 0) {
            revenue_list.addAll(entity.result.revenue_list);
            y.addAll(entity.result.y);
            x.addAll(entity.result.x);
        }
        this.entity = entity;
        notifyDataSetChanged();
    }

    //设置图表日期
    public void setChartDate(String date) {
        chartDate = date;
    }

    public void setSelectListener(StatisticDayListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StatisticDayViewHolder(inflater.inflate(R.layout.item_statistics_day, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            if (position == 0) {
                // The cast holds because onCreateViewHolder only ever creates
                // StatisticDayViewHolder.
                initHead((StatisticDayViewHolder) holder);
            } else {
                // Subtracting one skips the header: adapter position 1 becomes day index 0.
                initItem((StatisticDayViewHolder) holder, position - 1);
            }
        } catch (ParseException e) {
            // A date that fails to parse is only logged, so the row keeps whatever it already
            // showed past the failing step.
            e.printStackTrace();
        }
    }

    /**
     * 初始化正常item
     *
     * @param holder
     */
    private void initItem(StatisticDayViewHolder holder, int position) throws ParseException {
        //设置item背景
        if (position % 2 != 0) {
            // Odd day indexes (adapter positions 2, 4, …) get the tinted background, which stripes
            // the list.
            holder.itemLL.setBackgroundColor(Color.parseColor("#f9fafc"));
        } else {
            holder.itemLL.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        //隐藏图表
        holder.chartLL.setVisibility(View.GONE);
        holder.itemLL.setVisibility(View.VISIBLE);
        // Rows read the list in reverse: with 3 entries, day index 0 shows revenue_list[2], so the
        // last entry loaded appears first.
        DaysReportBoxofficeEntity.DaysReportBoxofficeItemRevenueList item =
                revenue_list.get(revenue_list.size() - 1 - position);

        // showdate arrives as yyyyMMdd. It is reformatted as "date weekday", split at the space,
        // and shown as the date above the weekday.
        String[] showDate = itemFormat.format(requestFormat.parse(item.showdate)).split(" ");
        holder.dateTV.setText(String.format("%s\n%s", showDate[0], showDate[1]));
        // An exact "0" bypasses NumUtils. Any other value goes through getPoint2doubleOfString
        // with the "1000000" argument. Each sum string must be non-null, because equals is called
        // on it.
        if (item.sum_revenue.equals("0")) {
            holder.moneyTV.setText("0");
        } else{
            holder.moneyTV.setText(NumUtils.getPoint2doubleOfString(item.sum_revenue,"1000000"));
        }
        if (item.sum_shows.equals("0")) {
            holder.showsTV.setText("0");
        } else{
            holder.showsTV.setText(NumUtils.getPoint2doubleOfString(item.sum_shows,"1000000"));
        }
        if (item.sum_audience.equals("0")) {
            holder.peopleTV.setText("0");
        } else{
            holder.peopleTV.setText(NumUtils.getPoint2doubleOfString(item.sum_audience,"1000000"));
        }
    }

    /**
     * 初始化头部
     *
     * @param holder
     */
    private void initHead(StatisticDayViewHolder holder) throws ParseException {
        //显示图表
        holder.chartLL.setVisibility(View.VISIBLE);
        holder.itemLL.setVisibility(View.GONE);

        holder.selectDateRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throws if setSelectListener was never called, because selectListener is used
                // without a null check.
                selectListener.selectDate();
            }
        });

        //设置版本名
        holder.chartVersionTV.setText(versionName);

        //设置图表数据
        float maxValue = 0;
        float minValue = 0;

        // Chart points use revenue_list in stored order, with x as the list index, y as the
        // sum_revenue scaled through NumUtils, and an MM-dd label. The chart's order is therefore
        // the reverse of the day rows.
        List<DataBoxOfficeTrendRecyclerAdapter.Data> data = new ArrayList<>();
        for (int i = 0; i < revenue_list.size(); i++) {
            float temp = NumUtils.getPointTwoOfString(String.valueOf(revenue_list.get(i).sum_revenue),"1000000");
            data.add(new DataBoxOfficeTrendRecyclerAdapter.Data(i, temp,
                    xFormat.format(requestFormat.parse(revenue_list.get(i).showdate))));
        }

        //日期
        holder.chartDateTV.setText(chartDate);
        //初始化图表数据
        if (entity != null && entity.result.revenue_list.size() > 0) {
            //未设置具体日期时显示数据的起止日期
            if (chartDate.length() <= 2) {
                // Only a chartDate of two characters or fewer, such as an empty string from
                // setChartDate, is replaced by the response's first_date~last_date, each converted
                // from yyyyMMdd to yyyy-MM-dd.
                holder.chartDateTV.setText(String.format("%s~%s",
                        format.format(requestFormat.parse(entity.result.first_date)),
                        format.format(requestFormat.parse(entity.result.last_date))));
            }

            //修改最大值，最小值
            for (int i = 0; i < entity.result.y.size(); i++) {
                float temp = NumUtils.getPointTwoOfString(String.valueOf(entity.result.y.get(i)),"1000000");
                if (temp > maxValue) {
                    maxValue = temp;
                }

                if (minValue > temp) {
                    minValue = temp;
                }
            }

            if (data.size() > 0) {
                float granularity = 0;
                // The step is the difference between the first two y values, for example 500 − 200
                // = 300 before scaling. With fewer than two values it stays 0 and is then scaled
                // like the data.
                if (entity.result.y.size() > 1) {
                    granularity = entity.result.y.get(1) - entity.result.y.get(0);
                }
                initChart(holder.chartLineLC, data, maxValue, minValue,
                           NumUtils.getPointTwoOfString(String.valueOf(granularity),"1000000"));
            }

            //金额
            holder.chartMoneyTV.setText(NumUtils.getPoint2doubleOfString
                    (String.valueOf(entity.result.total_revenue), "1000000"));
            // Stores the movie codes on the view so that the click listener below reads the list
            // bound with this header. When there is no data, the view keeps whatever tag it
            // already had.
            holder.selectVersionRL.setTag(entity.result.moviecodes);
            holder.chartLineLC.setVisibility(View.VISIBLE);
        }

        holder.selectVersionRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<DaysReportBoxofficeEntity.DaysReportBoxofficeItemMoviecodes> moviecodes =
                        (List<DaysReportBoxofficeEntity.DaysReportBoxofficeItemMoviecodes>) v.getTag();
                // A null or empty list is not passed on to the listener.
                if (moviecodes != null && moviecodes.size() > 0) {
                    selectListener.selectVersion(moviecodes);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The extra slot is the header, so the list always has at least one row, even before any
        // data arrives.
        return revenue_list.size() + 1;
    }

    //数据选择接口
    interface StatisticDayListener {
        void selectDate();

        void selectVersion(List<DaysReportBoxofficeEntity.DaysReportBoxofficeItemMoviecodes> moviecodes);
    }


    /***************            以下方法为加载图表   *****************/
    private void initChart(LineChart chartLine, List<DataBoxOfficeTrendRecyclerAdapter.Data> data,
                           float maxValue, float minValue, float granularity) {

        //是否在图表内画出阴影背景
        chartLine.setDrawGridBackground(false);
        //是否画出描述
        chartLine.getDescription().setEnabled(false);
        //设置是否可以触摸,如为false,不能对图表进行任何触摸操作
        chartLine.setTouchEnabled(true);
        //设置是否可以通过拖拽来平移图表
        chartLine.setDragEnabled(true);
        //设置是否可以通过捏合手势来缩放图表
        chartLine.setScaleEnabled(false);

        // if disabled, scaling can be done on x- and y-axis separately
        //如果禁用,扩展可以在x轴和y轴分别完成
        chartLine.setPinchZoom(true);

        //为图表设置每个数据点被单击时弹出的View(MarkerView)
        DataTrendChartMarkerView mv = new DataTrendChartMarkerView(data, mContext, R.layout.custom_marker_view);
        //绑定图表
        mv.setChartView(chartLine);
        // The marker view gets the same point list as the chart, so it can look up each tapped
        // point's label.
        chartLine.setMarker(mv);
        //x轴
        XAxis xAxis = chartLine.getXAxis();
        //x轴标签位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.disableAxisLineDashedLine();
        xAxis.disableGridDashedLine();
        xAxis.setDrawGridLines(false);
        //设置x轴最小值
        xAxis.setAxisMinimum(0);
        //设置x轴最大值
        int xMax = 0;
        // A single point would give an axis from 0 to 0, so the maximum is widened to 1. With n ≥
        // 2 points the axis runs from 0 to n−1; for example, 5 points span 0–4.
        if (data.size() == 0) {
            xMax = 0;
        } else if (data.size() == 1) {
            xMax = 1;
        } else {
            xMax = data.size() - 1;
        }
        xAxis.setAxisMaximum(xMax);
        //x轴标签偏移
        xAxis.setXOffset(1f);
        //x轴坐标粒度
        xAxis.setGranularity(1f);
        //启用粒度
        xAxis.setGranularityEnabled(true);

        //左y轴

        YAxis leftAxis = chartLine.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines

        //设置y轴最大值，可以根据所有数据最大计算
        leftAxis.setAxisMaximum(maxValue * 1.2f);
        //设置y轴最小值
        leftAxis.setAxisMinimum(0f);
        //设置固定显示坐标粒度
        leftAxis.setGranularity(granularity);
        //设置是否根据粒度标记数据点的位置
        leftAxis.setGranularityEnabled(true);

        //设置虚线

        leftAxis.enableGridDashedLine(10f, 10f, 0f);


        leftAxis.setDrawZeroLine(false);


        leftAxis.setDrawLimitLinesBehindData(true);

        //右y轴

        YAxis rightAxis = chartLine.getAxisRight();
        //不绘制右y轴标签
        rightAxis.setDrawLabels(false);
        //设置y轴最大值，可以根据所有数据最大计算
        rightAxis.setAxisMaximum(maxValue);

        //设置y轴最小值
        rightAxis.setAxisMinimum(0f);
        //设置坐标固定粒度
        rightAxis.setGranularity(granularity);
        //设置是否根据粒度来标记数据点
        rightAxis.setGranularityEnabled(true);


        //设置虚线
        rightAxis.enableGridDashedLine(10f, 10f, 0f);

        //是否将0画出来（零轴）
        rightAxis.setDrawZeroLine(false);


        //显示右y轴
        chartLine.getAxisRight().setEnabled(true);

        //自定义x轴数据显示
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Truncates the axis value to an index and returns that point's MM-dd label. For
                // example, 2.0 gives data[2]'s label, while an index of data.size() or more gives
                // "0".
                return data.size() > Math.abs((int) value) ? data.get((int) value).xAxisValue : "0";
            }
        });

        setChartData(data, chartLine);

        //图例，绑定数据后才能看到效果
        Legend l = chartLine.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
    }

    private void setChartData(List<DataBoxOfficeTrendRecyclerAdapter.Data> data, LineChart chartLine) {

        ArrayList<Entry> values = new ArrayList<Entry>();

        for (DataBoxOfficeTrendRecyclerAdapter.Data data1 : data) {
            values.add(new Entry(data1.xValue, data1.yValue));
        }

        // A header that is bound again already has a data set. In that case only its values are
        // replaced, which keeps the styling applied in the else branch.
        if (chartLine.getData() != null &&
                chartLine.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chartLine.getData().getDataSetByIndex(0);
            set1.setValues(values);

            // Both notifications are needed: the data recomputes its bounds, and the chart then
            // recomputes its axes from them.
            chartLine.getData().notifyDataChanged();
            chartLine.notifyDataSetChanged();

        } else {


            LineDataSet set1;

            set1 = new LineDataSet(values, "票房");


            //设置线条虚线样式
            set1.enableDashedLine(10f, 0f, 0f);

            set1.enableDashedHighlightLine(10f, 0f, 0f);
            //设置线颜色，rgb值
            set1.setColor(Color.parseColor("#3897F0"));
            //设置圆点颜色
            set1.setCircleColor(Color.parseColor("#3897F0"));
            //设置线宽度
            set1.setLineWidth(1f);
            //设置圆点半径
            set1.setCircleRadius(1f);
            //不绘制数据值
            set1.setDrawValues(false);
            //设置圆点中心是否有颜色,设置圆点空心
            set1.setDrawCircleHole(false);
            //设置圆点能否显示
            set1.setDrawCircles(false);

            set1.setValueTextSize(9f);

            set1.setDrawFilled(true);
            set1.setFormLineWidth(1f);
            set1.setFormSize(10.f);


            //填色
            set1.setFillColor(Color.parseColor("#773897F0"));
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            LineData data1 = new LineData(dataSets);

            // set data
            chartLine.setData(data1);
        }


    }


    class StatisticDayViewHolder extends RecyclerView.ViewHolder {
        //图表相关控件
        @BindView(R.id.ll_item_statistic_day_chart)
        LinearLayout chartLL;
        @BindView(R.id.ll_item_statistic_day_item)
        LinearLayout itemLL;
        @BindView(R.id.rl_item_statistic_day_chart_date)
        RelativeLayout selectDateRL;
        @BindView(R.id.rl_item_statistic_day_chart_version)
        RelativeLayout selectVersionRL;
        @BindView(R.id.tv_item_statistic_day_chart_date)
        TextView chartDateTV;
        @BindView(R.id.tv_item_statistic_day_chart_version)
        TextView chartVersionTV;
        @BindView(R.id.lc_item_statistic_day_chart_line)
        LineChart chartLineLC;

        //item相关控件
        @BindView(R.id.tv_item_statistics_day_date)
        TextView dateTV;
        @BindView(R.id.tv_item_statistics_day_money)
        TextView moneyTV;
        @BindView(R.id.tv_item_statistics_day_shows)
        TextView showsTV;
        @BindView(R.id.tv_item_statistics_day_people)
        TextView peopleTV;


        @BindView(R.id.tv_item_statistic_day_chart_money)
        TextView chartMoneyTV;

        public StatisticDayViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
