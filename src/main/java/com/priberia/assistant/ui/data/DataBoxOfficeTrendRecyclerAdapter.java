/*
 * Feeds a RecyclerView with one header row followed by one row per box office revenue record.
 * setHeaderData replaces the shared record list and triggers a full rebind; getItemViewType marks
 * position 0 as the header and every later position as an item, and onBindViewHolder routes to
 * initHeader or initItem. The header shows the covered date range, draws all records as a filled
 * line chart through initChart and setChartData, and forwards taps on its date area to the
 * registered OnActionClickListener. Item rows read the record at position minus one and format its
 * date, rounds, revenue and audience.
 */
package com.priberia.assistant.ui.data;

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
import com.priberia.assistant.entity.data.BoxofficeRevenueEntity;
import com.priberia.assistant.util.DatesUtils;
import com.priberia.assistant.util.NumUtils;

import java.util.ArrayList;
import java.util.List;

public class DataBoxOfficeTrendRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    private LayoutInflater inflater;
    /**
     * Starts empty, so before setHeaderData is called getItemCount returns 1 and only the header
     * is shown.
     */
    private List<BoxofficeRevenueEntity.BoxofficeRevenueInfo> dataList = new ArrayList<>();
    private Context context;

    public DataBoxOfficeTrendRecyclerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setOnActionClickListener(OnActionClickListener onActionClickListener) {
        this.onActionClickListener = onActionClickListener;
    }

    /**
     * Stays null until setOnActionClickListener is called; the header click handler checks for
     * null, so taps do nothing until then.
     */
    OnActionClickListener onActionClickListener;

    /**
     * Keeps a reference to the caller's list, so later changes to that list appear on the next
     * bind; notifyDataSetChanged redraws the header and items together.
     */
    public void setHeaderData(List<BoxofficeRevenueEntity.BoxofficeRevenueInfo> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                viewHolder = new HeaderViewHolder(inflater.inflate(R.layout.data_box_office_trend_header, parent, false));
                break;

            case VIEW_TYPE_ITEM:
                viewHolder = new ItemViewHolder(inflater.inflate(R.layout.data_box_office_trend_item, parent, false));
                break;

            default:
                break;
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_HEADER:
                initHeader(holder);
                break;

            case VIEW_TYPE_ITEM:
                initItem(holder, position);
                break;

            default:
                break;
        }
    }

    private void initItem(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            // Position 0 is the header, so row p shows record p - 1; with three records, position
            // 3 reads index 2.
            BoxofficeRevenueEntity.BoxofficeRevenueInfo info = dataList.get(position - 1);
            ((ItemViewHolder)holder).textDate.setText(DatesUtils.requestDateStrToDisplayDateStr(info.show_value,info.show_type));
            ((ItemViewHolder)holder).textMovieTimes.setText(info.round);
            // Only daily records get a weekday label; other types set the view to GONE so a
            // recycled row that showed a weekday before does not keep stale text or space.
            if(info.show_type.equals("show_day")){
                ((ItemViewHolder)holder).textDateWeek.setVisibility(View.VISIBLE);
                ((ItemViewHolder)holder).textDateWeek.setText(DatesUtils.getRequestWeekDay(info.show_value));
            }else{
                ((ItemViewHolder)holder).textDateWeek.setVisibility(View.GONE);
            }
            ((ItemViewHolder)holder).textBoxOfficeNum.setText(NumUtils.getDisplayBoxOfficeRevenue(info.total_revenue));
            ((ItemViewHolder)holder).textPeopleNum.setText(NumUtils.getDisplayBoxOfficeRevenue(info.total_audience));
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty list still yields one row.
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position > 0 ? VIEW_TYPE_ITEM : VIEW_TYPE_HEADER;
    }



    private void initHeader(RecyclerView.ViewHolder holder) {
        if (holder instanceof HeaderViewHolder) {
            // The range label is set only when there is at least one record; otherwise the
            // TextView keeps whatever text it had.
            if(dataList.size() > 0) {
                // Joins the display dates of the first and last record after a type-specific
                // prefix; the type is read from the first record only, and an unrecognised type
                // sets the label to an empty string.
                String dateStr = "";
                if (dataList.get(0).show_type.equals("show_day")) {
                    dateStr = "日票房" + DatesUtils.requestDateStrToDisplayDateStr(dataList.get(0).show_value, dataList.get(0).show_type)
                            + "至" + DatesUtils.requestDateStrToDisplayDateStr(dataList.get(dataList.size() - 1).show_value, dataList.get(dataList.size() - 1).show_type);
                } else if (dataList.get(0).show_type.equals("show_month")) {
                    dateStr = "月票房" + DatesUtils.requestDateStrToDisplayDateStr(dataList.get(0).show_value, dataList.get(0).show_type)
                            + "至" + DatesUtils.requestDateStrToDisplayDateStr(dataList.get(dataList.size() - 1).show_value, dataList.get(dataList.size() - 1).show_type);
                } else if (dataList.get(0).show_type.equals("show_week")) {
                    dateStr = "周票房" + DatesUtils.requestDateStrToDisplayDateStr(dataList.get(0).show_value, dataList.get(0).show_type)
                            + "至" + DatesUtils.requestDateStrToDisplayDateStr(dataList.get(dataList.size() - 1).show_value, dataList.get(dataList.size() - 1).show_type);
                } else if (dataList.get(0).show_type.equals("show_year")) {
                    dateStr = "年票房" + DatesUtils.requestDateStrToDisplayDateStr(dataList.get(0).show_value, dataList.get(0).show_type)
                            + "至" + DatesUtils.requestDateStrToDisplayDateStr(dataList.get(dataList.size() - 1).show_value, dataList.get(dataList.size() - 1).show_type);
                }
                ((HeaderViewHolder) holder).textDateSelected.setText(dateStr);
            }

            List<Data> data = new ArrayList<>();
            long max = 0;
            long min = 0;
            for(int i = 0; i < dataList.size(); i++){
                // Each point uses its list index as x, so x runs from 0 to size - 1 and matches
                // the index the axis formatter and marker look up; the short date string becomes
                // its label.
                String x = DatesUtils.requestDateStrToDisplayShortDateStr(dataList.get(i).show_value, dataList.get(i).show_type);
                // The converted revenue is cast to long, dropping any fraction before it becomes
                // the y value and the candidate for the axis maximum.
                long y = (long)NumUtils.getPointTwoOfString(dataList.get(i).total_revenue, "1000000");
                data.add(new Data(i, y, x));
                if(y > max){
                    max = y;
                }
                if(min < y){
                    min = y;
                }
            }

            initChart(((HeaderViewHolder) holder).chartLine, data, max, min);

            ((HeaderViewHolder) holder).linearDateClickWrapper.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View view) {
                    // A new listener is attached on every header bind; the null check lets the
                    // header work before any OnActionClickListener is registered.
                    if(onActionClickListener != null){
                        onActionClickListener.onDateSelectClick();
                    }
                }
            });
        }
    }

    /**
     * Runs on every header bind and ends by loading the points; the marker and the x value
     * formatter hold the same data list, so their lookups stay aligned with the entry x indices.
     */
    private void initChart(LineChart chartLine, final List<Data> data, long max, long min) {
        chartLine.setDrawGridBackground(false);
        chartLine.getDescription().setEnabled(false);
        chartLine.setTouchEnabled(true);
        chartLine.setDragEnabled(true);
        chartLine.setScaleEnabled(false);
        chartLine.setPinchZoom(true);

        DataTrendChartMarkerView mv = new DataTrendChartMarkerView(data, context, R.layout.custom_marker_view);
        mv.setChartView(chartLine);
        chartLine.setMarker(mv);
        XAxis xAxis = chartLine.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.disableAxisLineDashedLine();
        xAxis.disableGridDashedLine();
        xAxis.setDrawGridLines(false);
        xAxis.setAxisMinimum(0);
        // Pins the x range to exactly the first and last index, with a granularity of 1 so labels
        // fall only on whole indices that map to records.
        xAxis.setAxisMaximum(data.size() - 1);
        xAxis.setXOffset(1f);
        xAxis.setGranularity(1);
        xAxis.setGranularityEnabled(true);

        YAxis leftAxis = chartLine.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines
        // Leaves 20% headroom above the highest point: with a max of 50 the axis tops out at 60.
        // Both axes use the same bounds and granularity so their dashed grid lines coincide.
        leftAxis.setAxisMaximum(max * 1.2f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setGranularity(20);
        leftAxis.setGranularityEnabled(true);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawLimitLinesBehindData(true);

        YAxis rightAxis = chartLine.getAxisRight();
        // The right axis keeps its grid but hides its labels, so values are labelled only on the
        // left.
        rightAxis.setDrawLabels(false);
        rightAxis.setAxisMaximum(max * 1.2f);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setGranularity(20);
        rightAxis.setGranularityEnabled(true);
        rightAxis.enableGridDashedLine(10f, 10f, 0f);
        rightAxis.setDrawZeroLine(false);
        chartLine.getAxisRight().setEnabled(true);

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axisBase) {
                // Truncates the axis value to an index; an index at or beyond the list size falls
                // back to the label "0".
                return data.size() > (int)value ? data.get((int)value).xAxisValue : "0";
            }
        });

        setChartData(data, chartLine);

        Legend l = chartLine.getLegend();
        // modify the legend ...
        l.setForm(Legend.LegendForm.LINE);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
    }

    private void setChartData(List<Data> datas, LineChart chartLine) {
        ArrayList<Entry> values = new ArrayList<>();

        for (Data data : datas) {
            values.add(new Entry(data.xValue, data.yValue));
        }

        LineDataSet set1;

        // When the holder is rebound its chart already has a dataset, so the first set receives
        // the new values and both the data and the chart are notified to recalculate; styling is
        // applied only when the set is first created.
        if (chartLine.getData() != null &&
                chartLine.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) chartLine.getData().getDataSetByIndex(0);
            set1.setValues(values);
            chartLine.getData().notifyDataChanged();
            chartLine.notifyDataSetChanged();
        } else {
            // create a dataset
            set1 = new LineDataSet(values, "票房");

            // A dash length of 10 with zero spacing draws a continuous line.
            set1.enableDashedLine(10f, 0, 0f);
            set1.enableDashedHighlightLine(10f, 0, 0f);
            set1.setColor(Color.parseColor("#3897F0"));
            set1.setCircleColor(Color.parseColor("#3897F0"));
            set1.setLineWidth(1f);
            set1.setCircleRadius(0f);
            set1.setDrawValues(false);
            set1.setDrawCircleHole(false);
            // Points are drawn without circles or value text, leaving only the line and the fill
            // below it.
            set1.setDrawCircles(false);
            set1.setValueTextSize(9f);
            set1.setDrawFilled(true);
            set1.setFormLineWidth(1f);
            set1.setFormSize(10.f);
            // The fill uses the line colour with an added alpha byte in front, so the area under
            // the line is a translucent version of it.
            set1.setFillColor(Color.parseColor("#773897F0"));

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            LineData data = new LineData(dataSets);

            // set data
            chartLine.setData(data);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_date_selected)
        TextView textDateSelected;
        @BindView(R.id.linear_date_click_wrapper)
        LinearLayout linearDateClickWrapper;
        @BindView(R.id.chart_line)
        LineChart chartLine;

        HeaderViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the matching ViewBinding class, so they are
            // usable as soon as the constructor returns.
            ButterKnife.bind(this, view);
        }
    }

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
     * One chart point: xValue is the record's index, yValue the truncated revenue, and xAxisValue
     * the short date label shown on the x axis and looked up by index.
     */
    public static class Data{
        public String xAxisValue;
        public float yValue;
        public float xValue;

        public Data(float xValue, float value, String xAxisValue){
            this.xAxisValue = xAxisValue;
            this.yValue = value;
            this.xValue = xValue;
        }
    }

    /**
     * Callbacks from the list to its host; within this adapter only onDateSelectClick is invoked,
     * from the header's date area.
     */
    public interface OnActionClickListener{

        void onDateSelectClick();

        void onItemClick();
    }
}
