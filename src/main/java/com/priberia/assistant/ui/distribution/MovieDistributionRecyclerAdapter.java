/*
 * Shows a distribution dashboard as one list: row 0 is a header with three percentage donuts,
 * revenue totals and a line chart, and each later row is one day's revenue entry. setHeaderData
 * stores the two data entities and triggers a full rebind. onBindViewHolder then routes the header
 * to initHeader, which fills the donuts and totals from the detail entity and builds chart points
 * from the box office list. It routes every other row to initItem, which reads list entry position
 * minus one. initChart sets up axes, marker and legend and passes the points to setChartData,
 * which refills the chart's first data set or creates a styled one. Taps on the header's date area
 * go to the optional OnHeaderAction.
 */
package com.priberia.assistant.ui.distribution;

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

import com.github.lzyzsd.circleprogress.DonutProgress;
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
import com.priberia.assistant.entity.distribution.DistributionBoxofficeEntity;
import com.priberia.assistant.entity.distribution.DistributionDetailEntity;
import com.priberia.assistant.util.DatesUtils;
import com.priberia.assistant.util.NumUtils;

import java.util.ArrayList;
import java.util.List;

public class MovieDistributionRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Supplies both the daily rows and the chart points. getItemCount dereferences it, so
     * setHeaderData must run before a RecyclerView lays out this adapter.
     */
    private DistributionBoxofficeEntity dataHead;
    /**
     * Feeds only the header: the three percentages and the total and zhuanzi revenue figures.
     */
    private DistributionDetailEntity detail;
    /**
     * Only position 0 is a header; every other position is an item (see getItemViewType).
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    public interface OnHeaderAction {
        void onVersionSelect();
    }

    /**
     * May stay null; the header click handler checks it before calling.
     */
    OnHeaderAction onHeaderAction;

    public void setOnHeaderAction(OnHeaderAction onHeaderAction) {
        this.onHeaderAction = onHeaderAction;
    }

    public MovieDistributionRecyclerAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Replaces both sources together and rebinds every row, since the header content and the row
     * count depend on them.
     */
    public void setHeaderData(DistributionBoxofficeEntity data, DistributionDetailEntity detailEntity) {
        this.dataHead = data;
        this.detail = detailEntity;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than the two constants would return null; getItemViewType only ever
        // yields these two.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                viewHolder = new HeaderViewHolder(inflater.inflate(R.layout.movie_distribution_header, parent, false));
                break;
            case VIEW_TYPE_ITEM:
                viewHolder = new ItemViewHolder(inflater.inflate(R.layout.data_box_office_trend_item, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the view type of the position, and each init method also checks the
        // holder's class before casting it.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_HEADER:
                initHeader(holder);
                break;
            case VIEW_TYPE_ITEM:
                initItem(holder, position);
                break;
        }
    }

    private void initItem(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            // The header occupies position 0, so the list index is position minus one: position 1
            // shows entry 0, and the last position, equal to the list size, shows the last entry.
            DistributionBoxofficeEntity.MovieBoxofficeRevenue item = dataHead.data.list.get(position - 1);
            ((ItemViewHolder) holder).textDate.setText(item.showdate);
            ((ItemViewHolder) holder).textDateWeek.setText(DatesUtils.getWeekDay(item.showdate));
            ((ItemViewHolder) holder).textBoxOfficeNum.setText(NumUtils.getDisplayBoxOfficeRevenue(item.total_revenue));
            ((ItemViewHolder) holder).textBoxOfficeNum.setTextColor(context.getResources().getColor(R.color.colorPrimaryButtonBlue));
            ((ItemViewHolder) holder).textMovieTimes.setText(NumUtils.getDisplayBoxOfficeRevenue(item.zhuanzi_revenue));
            ((ItemViewHolder) holder).textMovieTimes.setTextColor(context.getResources().getColor(R.color.colorPrimaryTextLight79828F));
            // getOffsetString yields display text and a color resource id joined by a colon. The
            // part before the colon is shown, and the part after is parsed as the id whose color
            // is applied. The string must therefore contain a colon followed by a number, or the
            // split or the parse fails.
            String result = NumUtils.getOffsetString(item.total_revenue, item.zhuanzi_revenue);
            ((ItemViewHolder) holder).textPeopleNum.setText(result.split(":")[0]);
            ((ItemViewHolder) holder).textPeopleNum.setTextColor(context.getResources().getColor(Integer.valueOf(result.split(":")[1])));
        }
    }

    @Override
    public int getItemCount() {
        // One header plus one row per list entry; an empty list still yields a count of 1 for the
        // header alone.
        return dataHead.data.list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header, every positive position an item.
        return position > 0 ? VIEW_TYPE_ITEM : VIEW_TYPE_HEADER;
    }

    private void initHeader(RecyclerView.ViewHolder holder) {
        // Hides the three detail texts, then gives each donut a 0 to 100 range. Its progress is
        // the percentage string parsed as a float and truncated, so "45.7" fills 45 on the ring
        // while the text reads 45.7%. The offset figure is the computed offset of total and
        // zhuanzi revenue, turned back into a string so it gets the same display formatting.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).textCinemaPercentDetail.setVisibility(View.GONE);
            ((HeaderViewHolder) holder).textStoragePercentDetail.setVisibility(View.GONE);
            ((HeaderViewHolder) holder).textKeyPercentDetail.setVisibility(View.GONE);
            ((HeaderViewHolder) holder).donutProgressCinema.setMax(100);
            ((HeaderViewHolder) holder).donutProgressCinema.setProgress(Float.valueOf(detail.data.percent.ying_yuan_fu_gai).intValue());
            ((HeaderViewHolder) holder).textCinemaPercent.setText(detail.data.percent.ying_yuan_fu_gai + "%");
            ((HeaderViewHolder) holder).textCinemaPercentDetail.setText("");

            ((HeaderViewHolder) holder).donutProgressStorage.setMax(100);
            ((HeaderViewHolder) holder).donutProgressStorage.setProgress(Float.valueOf(detail.data.percent.ying_pan_tou_di).intValue());
            ((HeaderViewHolder) holder).textStoragePercent.setText(detail.data.percent.ying_pan_tou_di + "%");
            ((HeaderViewHolder) holder).textStoragePercentDetail.setText("");

            ((HeaderViewHolder) holder).donutProgressKey.setMax(100);
            ((HeaderViewHolder) holder).donutProgressKey.setProgress(Float.valueOf(detail.data.percent.mi_yao_xia_zai).intValue());
            ((HeaderViewHolder) holder).textKeyPercent.setText(detail.data.percent.mi_yao_xia_zai + "%");
            ((HeaderViewHolder) holder).textKeyPercentDetail.setText("");

            ((HeaderViewHolder) holder).textBoxOfficeOver.setText(NumUtils.getDisplayBoxOfficeRevenue(detail.data.total_revenue) + "万");
            ((HeaderViewHolder) holder).textBoxOfficePro.setText(NumUtils.getDisplayBoxOfficeRevenue(detail.data.zhuanzi_revenue) + "万");
            ((HeaderViewHolder) holder).textBoxOfficeOffset.setText(NumUtils.getDisplayBoxOfficeRevenue(String.valueOf(NumUtils.getOffsetOfString(detail.data.total_revenue, detail.data.zhuanzi_revenue))));

            //Init Chart View
            DistributionBoxofficeEntity entity = dataHead;
            // Each point's x is its 0-based place in the list and its y is total_revenue parsed as
            // a long. Long.valueOf throws on a blank or decimal revenue. The label is the
            // month-day form of showdate.
            List<Data> data = new ArrayList<Data>();
            long max = 0, min = 0;
            // Loops from 1 to size and reads index i - 1, so each point's x starts at 0 and equals
            // its list index, which the axis label formatter relies on.
            for (int i = 1; i <= entity.data.list.size(); i++) {
                String x = entity.data.list.get(i - 1).showdate;
                long y = Long.valueOf(entity.data.list.get(i - 1).total_revenue);
                data.add(new Data(i - 1, y, DatesUtils.getMonthDayStringNormal(x)));
                // max ends as the largest revenue and stays 0 if no value is positive; it sets the
                // top of both y axes.
                if (y > max) {
                    max = y;
                }
                if (min < y) {
                    min = y;
                }
            }
            // Chart setup runs again on every header bind, with freshly built points.
            initChart(((HeaderViewHolder) holder).chartLine, data, max, min);
            ((HeaderViewHolder) holder).linearDateClickWrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a registered listener, taps on the date area do nothing.
                    if (onHeaderAction != null) {
                        onHeaderAction.onVersionSelect();
                    }
                }
            });
        }
    }

    /**
     * Sets the chart up for dragging without scaling, attaches a marker built from the same points
     * and fixes both axis ranges. It loads the data only after that.
     */
    private void initChart(LineChart chartLine, List<Data> data, long max, long min) {
        chartLine.setDrawGridBackground(false);
        chartLine.getDescription().setEnabled(false);
        // enable touch gestures
        chartLine.setTouchEnabled(true);
        // enable dragging, disable scaling
        chartLine.setDragEnabled(true);
        chartLine.setScaleEnabled(false);
        chartLine.setPinchZoom(true);
        // The marker receives the same point list the chart is drawn from.
        DistributionChartMarkerView mv = new DistributionChartMarkerView(data, context, R.layout.custom_marker_view);
        mv.setChartView(chartLine); // For bounds control
        chartLine.setMarker(mv);

        XAxis xAxis = chartLine.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.disableAxisLineDashedLine();
        xAxis.disableGridDashedLine();
        xAxis.setDrawGridLines(false);
        xAxis.setAxisMinimum(0f);
        // The x range spans exactly the point indices, 0 through size minus 1; with seven days the
        // axis runs from 0 to 6.
        xAxis.setAxisMaximum(data.size() - 1);
        xAxis.setGranularityEnabled(true);

        YAxis leftAxis = chartLine.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        // Leaves 20 percent headroom above the highest point: a maximum of 500 gives an axis top
        // of 600. The right axis uses the same range, so the two dashed grids coincide.
        leftAxis.setAxisMaximum(max * 1.2f);
        leftAxis.setAxisMinimum(0f);
        // Grid steps on the value axis are at least 20 units apart.
        leftAxis.setGranularity(20f);
        leftAxis.setGranularityEnabled(true);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawLimitLinesBehindData(true);
        YAxis rightAxis = chartLine.getAxisRight();
        // The right axis draws grid lines but no labels.
        rightAxis.setDrawLabels(false);
        rightAxis.setAxisMaximum(max * 1.2f);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setGranularity(20f);
        rightAxis.setGranularityEnabled(true);
        rightAxis.enableGridDashedLine(10f, 10f, 0f);
        rightAxis.setDrawZeroLine(false);
        chartLine.getAxisRight().setEnabled(true);

        // Labels are found by casting the axis value to an index into data. The axis range above
        // keeps values within 0 through size minus 1, and granularity keeps labels on whole
        // indices.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return data.get((int) value).xAxisValue;
            }
        });
        // Data is loaded after the formatter and axis limits are in place.
        setChartData(data, chartLine);

        Legend l = chartLine.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
    }

    /**
     * One chart point: x is the list index, y is the day's revenue, and xAxisValue is the
     * month-day label the axis formatter shows under it.
     */
    public class Data {
        public float xValue;
        public float yValue;
        public String xAxisValue;

        public Data(float x, float y, String xAxisValue) {
            this.xAxisValue = xAxisValue;
            this.yValue = y;
            this.xValue = x;
        }
    }

    /**
     * Holder for the header row; ButterKnife.bind in the constructor fills the annotated fields.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.donut_progress_cinema)
        DonutProgress donutProgressCinema;
        @BindView(R.id.text_cinema_percent)
        TextView textCinemaPercent;
        @BindView(R.id.text_cinema_percent_detail)
        TextView textCinemaPercentDetail;
        @BindView(R.id.donut_progress_storage)
        DonutProgress donutProgressStorage;
        @BindView(R.id.text_storage_percent)
        TextView textStoragePercent;
        @BindView(R.id.text_storage_percent_detail)
        TextView textStoragePercentDetail;
        @BindView(R.id.donut_progress_key)
        DonutProgress donutProgressKey;
        @BindView(R.id.text_key_percent)
        TextView textKeyPercent;
        @BindView(R.id.text_key_percent_detail)
        TextView textKeyPercentDetail;
        @BindView(R.id.text_box_office_over)
        TextView textBoxOfficeOver;
        @BindView(R.id.text_box_office_pro)
        TextView textBoxOfficePro;
        @BindView(R.id.text_box_office_offset)
        TextView textBoxOfficeOffset;
        @BindView(R.id.text_date_selected)
        TextView textDateSelected;
        @BindView(R.id.linear_date_click_wrapper)
        LinearLayout linearDateClickWrapper;
        @BindView(R.id.chart_line)
        LineChart chartLine;

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for a daily row, bound the same way.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_box_office_num)
        TextView textBoxOfficeNum;
        @BindView(R.id.text_movie_times)
        TextView textMovieTimes;
        @BindView(R.id.text_people_num)
        TextView textPeopleNum;
        @BindView(R.id.text_date)
        TextView textDate;
        @BindView(R.id.text_date_week)
        TextView textDateWeek;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Turns points into chart entries. It swaps them into the chart's existing first data set,
     * keeping that set's styling, or on first use creates a styled set and installs it.
     */
    private void setChartData(List<Data> datas, LineChart chartLine) {

        ArrayList<Entry> values = new ArrayList<>();
        for (Data data : datas) {
            values.add(new Entry(data.xValue, data.yValue));
        }

        LineDataSet set1;

        // When the chart already holds data it is updated in place. Both notify calls run so the
        // data recomputes its value bounds and the chart its axes.
        if (chartLine.getData() != null &&
                chartLine.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) chartLine.getData().getDataSetByIndex(0);
            set1.setValues(values);
            chartLine.getData().notifyDataChanged();
            chartLine.notifyDataSetChanged();
        } else {
            // Styled as a thin line without circles or value labels, filled underneath; a dash
            // length paired with zero space draws the line solid.
            set1 = new LineDataSet(values, "票房(万)");
            set1.enableDashedLine(10f, 0f, 0f);
            set1.enableDashedHighlightLine(10f, 0f, 0f);
            set1.setColor(Color.parseColor("#3897F0"));
            set1.setCircleColor(Color.parseColor("#3897F0"));
            set1.setLineWidth(1f);
            set1.setCircleRadius(0f);
            set1.setDrawValues(false);
            set1.setDrawCircleHole(false);
            set1.setDrawCircles(false);
            set1.setValueTextSize(9f);
            set1.setDrawFilled(true);
            set1.setFormLineWidth(1f);
            set1.setFormSize(10f);
            // The fill uses the line's color with an alpha prefix, so the area under the line is
            // translucent.
            set1.setFillColor(Color.parseColor("#773897F0"));

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            LineData data = new LineData(dataSets);
            chartLine.setData(data);
        }
    }

}
