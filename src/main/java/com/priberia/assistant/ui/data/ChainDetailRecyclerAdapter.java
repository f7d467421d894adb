/*
 * Shows a chain's detail screen as one RecyclerView whose rows come from a list of DataType pairs.
 * The type picks the layout and holder, and the data object is cast to the entity that type
 * expects. Callers load rows through setLeftData or setRightData, which also set shared state
 * (selected tab, requested date, chart points, region name) that several row kinds read while
 * binding. onBindViewHolder dispatches by type to one init method per row kind. The chart row's
 * Data points pass through the initChart overload and setChartData into an MPAndroidChart line,
 * and taps go to an OnActionClickListener when one is set.
 */
package com.priberia.assistant.ui.data;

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
import com.priberia.assistant.entity.data.BoxofficeRevenueEntity;
import com.priberia.assistant.entity.data.ChainRankingDetailEntity;
import com.priberia.assistant.entity.data.MovieCinemasRankingEntity;
import com.priberia.assistant.entity.data.MovieRankEntity;
import com.priberia.assistant.util.DatesUtils;
import com.priberia.assistant.util.NumUtils;

import java.util.ArrayList;
import java.util.List;

public class ChainDetailRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row kinds stored in DataType.type. onCreateViewHolder and onBindViewHolder switch on exactly
     * these five values, so any other number yields a null holder.
     */
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_ITEM = 1;
    public static final int VIEW_TYPE_CHART = 2;
    public static final int VIEW_TYPE_CIRCLE = 3;
    public static final int VIEW_TYPE_RANK_ITEM = 4;

    private LayoutInflater inflater;
    private List<DataType> dataList = new ArrayList<>();
    private Context context;
    /**
     * Selects the header tab: true selects the today wrapper, false selects the yesterday wrapper.
     */
    private boolean isRight;

    /**
     * Revenue points for the line chart. Only setLeftData replaces this list, so setRightData
     * leaves the previous list in place for any chart row it still contains.
     */
    private List<BoxofficeRevenueEntity.BoxofficeRevenueInfo> chartDataList = new ArrayList<>();
    OnActionClickListener onActionClickListener;
    /**
     * A date in request format, shown after DatesUtils conversion in the circle and chart rows.
     */
    String requestSingleDate;
    /**
     * Text for the region picker in the circle row. Only setRightData sets it, so it stays null
     * until that is called.
     */
    private String regionName;

    public ChainDetailRecyclerAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setOnActionClickListener(OnActionClickListener onActionClickListener) {
        this.onActionClickListener = onActionClickListener;
    }

    /**
     * Swaps in the caller's list itself (it is assigned, not copied) and redraws every row.
     * dataList must not be null, because getItemCount calls size on it.
     */
    public void setLeftData(List<DataType> dataList, boolean isRight, List<BoxofficeRevenueEntity.BoxofficeRevenueInfo> chartDataList, String requestDetailDate) {
        this.dataList = dataList;
        this.isRight = isRight;
        this.chartDataList = chartDataList;
        requestSingleDate = requestDetailDate;
        notifyDataSetChanged();
    }
    /**
     * Works like setLeftData but also stores the region name, and it leaves chartDataList
     * unchanged.
     */
    public void setRightData(List<DataType> dataList, boolean isRight, String requestDetailDate, String regionName) {
        this.dataList = dataList;
        this.isRight = isRight;
        this.requestSingleDate = requestDetailDate;
        this.regionName = regionName;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                viewHolder = new HeaderViewHolder(inflater.inflate(R.layout.cinema_detail_head, parent, false));
                break;
            case VIEW_TYPE_ITEM:
                viewHolder = new ItemViewHolder(inflater.inflate(R.layout.data_box_office_trend_item, parent, false));
                break;
            case VIEW_TYPE_CHART:
                viewHolder = new ChartViewHolder(inflater.inflate(R.layout.cinema_detail_chart, parent, false));
                break;
            case VIEW_TYPE_CIRCLE:
                viewHolder = new CircleViewHolder(inflater.inflate(R.layout.cinema_detail_rank_circle, parent, false));
                break;
            case VIEW_TYPE_RANK_ITEM:
                viewHolder = new DataItemViewHolder(inflater.inflate(R.layout.cinema_box_office_item, parent, false));
                break;
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the row's stored type, not on the holder's class. Each init method then
        // checks the holder class with instanceof and does nothing on a mismatch.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_HEADER:
                initHeader(holder, position);
                break;
            case VIEW_TYPE_ITEM:
                initItem(holder, position);
                break;
            case VIEW_TYPE_CHART:
                initChart(holder, position);
                break;
            case VIEW_TYPE_CIRCLE:
                initCircle(holder, position);
                break;
            case VIEW_TYPE_RANK_ITEM:
                initRankItem(holder, position);
                break;
        }
    }

    /**
     * Fills a cinema ranking row from a MovieCinemaRankItem. The rank label is position minus 1:
     * position 2 shows 1 and position 3 shows 2, so the first ranked cinema must sit at position 2
     * to be labelled 1. Revenue, audience and rounds all go through the same NumUtils display
     * call, and an empty cinema name falls back to a fixed placeholder label.
     */
    private void initRankItem(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataItemViewHolder) {
            // The cast follows the row type. A VIEW_TYPE_RANK_ITEM row must carry a
            // MovieCinemaRankItem, or this throws ClassCastException. The item is final so that
            // the click listener below can capture it.
            final MovieCinemasRankingEntity.MovieCinemaRankItem item = (MovieCinemasRankingEntity.MovieCinemaRankItem) dataList.get(position).data;
            (((DataItemViewHolder) holder).textName).setText(
                    TextUtils.isEmpty(item.cinema_info.name) ? "无名" : item.cinema_info.name);
            ((DataItemViewHolder) holder).textRank.setText(String.valueOf(position - 1));
            ((DataItemViewHolder) holder).textBoxOfficeNum.setText(NumUtils.getDisplayBoxOfficeRevenue(item.total_revenue));
            ((DataItemViewHolder) holder).textPeopleNum.setText(NumUtils.getDisplayBoxOfficeRevenue(item.total_audience));
            (((DataItemViewHolder) holder).textMovieTimes).setText(NumUtils.getDisplayBoxOfficeRevenue(item.round));
            // Each bind installs a new listener that replaces the earlier one, so a recycled row
            // always reports the cinema it now shows. The listener field is read at click time, so
            // it may be set after binding.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onActionClickListener != null) {
                        onActionClickListener.onCinemaClick(item.cinema_info);
                    }
                }
            });
        }
    }

    /**
     * Fills the circle row from a ChainRankingDetailEntity: the rank text, the percent text, and a
     * donut with a max of 100 whose progress is the percent as an integer (a percent of 35 gives
     * progress 35 of 100). The date label converts requestSingleDate, and the region label shows
     * regionName. circleWrapper is set to GONE on every bind, whatever the data holds.
     */
    private void initCircle(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CircleViewHolder) {
            final ChainRankingDetailEntity entity = (ChainRankingDetailEntity) dataList.get(position).data;
            (((CircleViewHolder) holder).textCinemaPercentDetail).setText("排名第" + entity.data.ranking + "名");
            (((CircleViewHolder) holder).textCinemaPercent).setText(entity.data.percent + "%");
            (((CircleViewHolder) holder).donutProgressCinema).setMax(100);
            (((CircleViewHolder) holder).donutProgressCinema).setProgress(Integer.valueOf(entity.data.percent).intValue());
            (((CircleViewHolder) holder).textDateSelect).setText(DatesUtils.requestDateStrToDisplayDateStrWithChinese(requestSingleDate));
            (((CircleViewHolder) holder).textRegionSelect).setText(regionName);
            (((CircleViewHolder) holder).circleWrapper).setVisibility(View.GONE);
            ((CircleViewHolder) holder).textRegionSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onActionClickListener != null) {
                        onActionClickListener.onRegionSelect();
                    }
                }
            });
            ((CircleViewHolder) holder).relativeDateSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onActionClickListener != null) {
                        onActionClickListener.onRankDateSelect();
                    }
                }
            });

        }
    }

    /**
     * Fills the chart row. Rank, revenue, audience and proportion come from the
     * ChainRankingDetailEntity at this position, but the line itself is built from chartDataList,
     * not from the row's data.
     */
    private void initChart(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChartViewHolder) {
            ChainRankingDetailEntity entity = (ChainRankingDetailEntity) dataList.get(position).data;
            (((ChartViewHolder) holder).textRankTitle).setText("地区排名");
            (((ChartViewHolder) holder).textRankNum).setText(entity.data.ranking);
            (((ChartViewHolder) holder).textBoxOfficeNum).setText(NumUtils.getDisplayBoxOfficeRevenue(entity.data.total_revenue));
            (((ChartViewHolder) holder).textSeeMovieNum).setText(entity.data.total_audience);
            (((ChartViewHolder) holder).textAverageNum).setText(entity.data.propotion);
            // One Data point per chartDataList entry. Its x is the list index, so points sit at 0,
            // 1, 2 and so on, and the axis formatter maps each index back to its label.
            List<Data> data = new ArrayList<>();
            long maxValue = 0;
            long minValue = 0;
            // Example: three entries give points at x 0, 1 and 2, each with its short date label
            // and its NumUtils revenue value cast to long.
            for (int i = 0; i < chartDataList.size(); i++) {

                String xAxisValue = DatesUtils.requestDateStrToDisplayShortDateStr(chartDataList.get(i).show_value, chartDataList.get(i).show_type);
                // The long cast drops any fraction toward zero, so 12.87 becomes 12.
                long yValue = (long) NumUtils.getPointTwoOfString(chartDataList.get(i).total_revenue, "1000000");
                data.add(new Data(i, yValue, xAxisValue));
                // maxValue starts at 0, so it never goes below 0. It becomes the basis for the y
                // axis ceiling.
                if (yValue > maxValue) maxValue = yValue;
                if (minValue < yValue) minValue = yValue;
            }

            ((ChartViewHolder) holder).linearDateTrendClickWrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onActionClickListener != null) {
                        onActionClickListener.onTrendDateSelect();
                    }
                }
            });
            (((ChartViewHolder) holder).textDateTodaySelected).setText(DatesUtils.requestDateStrToDisplayDateStrWithChinese(requestSingleDate));
            (((ChartViewHolder) holder).textBoxOfficeWrapperTitle).setText("票房明细（" + DatesUtils.requestDateStrToDisplayDateStrWithChinese(requestSingleDate) + "）");
            ((ChartViewHolder) holder).linearDateTodayClickWrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onActionClickListener != null) {
                        onActionClickListener.onBoxOfficeDateSelect();
                    }
                }
            });

            // Hands the holder's chart and the collected points to the overload that sets up axes,
            // marker and data.
            initChart((((ChartViewHolder) holder).chartLine), data, maxValue, minValue);

        }
    }

    /**
     * Fills a movie row from a MovieRankItem, reusing the trend-item layout. The movie title goes
     * into the date field, and the weekday label is hidden.
     */
    private void initItem(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            MovieRankEntity.MovieRankItem info = (MovieRankEntity.MovieRankItem) dataList.get(position).data;
            (((ItemViewHolder) holder).textDate).setText(info.movie_info.title);
            (((ItemViewHolder) holder).textMovieTimes).setText(info.round);
            (((ItemViewHolder) holder).textDateWeek).setVisibility(View.GONE);
            (((ItemViewHolder) holder).textBoxOfficeNum).setText(NumUtils.getDisplayBoxOfficeRevenue(info.total_revenue));
            (((ItemViewHolder) holder).textPeopleNum).setText(NumUtils.getDisplayBoxOfficeRevenue(info.total_audience));
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes straight from the DataType, so each position maps to exactly one list
        // entry.
        return dataList.get(position).type;
    }

    /**
     * Fills the header with chain name, address and cinema count, and selects one tab from
     * isRight. Each tab is wired to onTabClick: true for the today wrapper, false for the
     * yesterday wrapper.
     */
    private void initHeader(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            DataType dataType = dataList.get(position);
            final ChainRankingDetailEntity entity = (ChainRankingDetailEntity) dataType.data;
            ((HeaderViewHolder) holder).relativeTabTodayWrapper.setSelected(isRight);
            ((HeaderViewHolder) holder).relativeTabYesterdayWrapper.setSelected(!isRight);
            ((HeaderViewHolder) holder).relativeTabTodayWrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onActionClickListener != null) {
                        onActionClickListener.onTabClick(true);
                    }
                }
            });
            ((HeaderViewHolder) holder).textTabItemToday.setText("下属影院");
            ((HeaderViewHolder) holder).relativeTabYesterdayWrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onActionClickListener != null) {
                        onActionClickListener.onTabClick(false);
                    }
                }
            });
            (((HeaderViewHolder) holder).textCompanyName).setText(entity.data.chain_name);
            (((HeaderViewHolder) holder).textCompanyLocation).setText(entity.data.address);
            (((HeaderViewHolder) holder).textCounts).setText("旗下影院：" + entity.data.cinema_count);
            if (dataList.size() > 0) {

            }
            new ArrayList<>();

        }
    }


    /**
     * Configures the line chart for the given points. Touch and drag are on and scaling is off,
     * and a marker is built from the same list. The x axis sits at the bottom and spans index 0 to
     * size minus 1. The left and right y axes both run from 0 to 1.2 times max, and only the left
     * one is labelled. The points are then loaded through setChartData, and the legend is styled.
     */
    private void initChart(LineChart lineChart, final List<Data> dataList, long max, long min) {
        lineChart.setDrawGridBackground(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(true);
        // The marker gets the point list so it can describe the selected entry. setChartView lets
        // it keep itself inside the chart's bounds.
        ChainChartMarkerView mv = new ChainChartMarkerView(dataList, context, R.layout.custom_marker_view);
        mv.setChartView(lineChart); // For bounds control
        lineChart.setMarker(mv); // Set the marker to the chart
        // x axis
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.disableAxisLineDashedLine();
        xAxis.disableGridDashedLine();
        xAxis.setDrawGridLines(false);
        xAxis.setAxisMinimum(0f);
        // With granularity 1, labels fall only on whole indices. For 7 points the axis runs from 0
        // to 6.
        xAxis.setAxisMaximum(dataList.size() - 1);
        xAxis.setXOffset(1f);
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);

        //left line
        YAxis yAxis = lineChart.getAxisLeft();
        yAxis.removeAllLimitLines();
        // Leaves 20 percent headroom above the highest point: a max of 50 gives a top of 60, and a
        // max of 0 gives a top of 0.
        yAxis.setAxisMaximum(max * 1.2f);
        yAxis.setAxisMinimum(0);
        // Labels are at least 20 units apart, so a top of 60 allows labels at 0, 20, 40 and 60.
        yAxis.setGranularity(20);//分段
        yAxis.setGranularityEnabled(true);
        yAxis.enableGridDashedLine(10f, 10f, 0f);
        yAxis.setDrawZeroLine(false);
        yAxis.setDrawLimitLinesBehindData(true);
        //right line
        YAxis rightYAxis = lineChart.getAxisRight();
        // The right axis mirrors the left one's range and dashed grid so both sides line up, but
        // it hides its labels.
        rightYAxis.setDrawLabels(false);
        rightYAxis.setAxisMaximum(max * 1.2f);
        rightYAxis.setAxisMinimum(0);
        rightYAxis.setGranularity(20);//分段
        rightYAxis.setGranularityEnabled(true);
        rightYAxis.enableGridDashedLine(10f, 10f, 0f);
        rightYAxis.setDrawZeroLine(false);
        lineChart.getAxisRight().setEnabled(true);
        // Maps an x value to its point's label by index. A value of 3.0 returns the fourth point's
        // label, and any index past the end returns the fixed text 0 instead of throwing.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axis) {
                return dataList.size() > (int) v ? dataList.get((int) v).xAxisValue : "0";
            }
        });
        setChartData(dataList, lineChart);
        Legend l = lineChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);


    }

    /**
     * Turns the points into chart entries. If the chart already has a data set, as a recycled
     * chart does, the first set gets its values swapped and earlier styling is kept. A fresh chart
     * gets a new styled set.
     */
    private void setChartData(List<Data> dataList, LineChart lineChart) {
        ArrayList<Entry> values = new ArrayList<>();
        for (Data data : dataList) {
            values.add(new Entry(data.xValue, data.yValue));
        }
        LineDataSet set1;
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            // Both notifications are needed: the data recalculates its min and max, and the chart
            // recalculates its axes before redrawing.
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            set1 = new LineDataSet(values, "票房");

            // A zero space length makes the dash pattern draw as a solid line.
            set1.enableDashedLine(10f, 0f, 0f);
            set1.enableDashedHighlightLine(10f, 0f, 0f);
            set1.setColor(Color.parseColor("#3897F0"));
            set1.setCircleColor(Color.parseColor("#3897F0"));
            set1.setLineWidth(1f);
            set1.setCircleRadius(0f);
            set1.setDrawValues(false);
            set1.setDrawCircleHole(false);
            // Circles are off, so no point markers are drawn; the line and its filled area carry
            // the shape.
            set1.setDrawCircles(false);
            set1.setValueTextSize(9f);
            set1.setDrawFilled(true);
            set1.setFormLineWidth(1f);
            set1.setFormSize(10f);
            // The fill uses the line colour with alpha 0x77, about 47 percent opacity.
            set1.setFillColor(Color.parseColor("#773897F0"));

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            LineData data = new LineData(dataSets);


            // set data
            lineChart.setData(data);
        }
    }

    /**
     * One row. type is one of the VIEW_TYPE constants, and data is the object the matching init
     * method casts it to: a ChainRankingDetailEntity for header, chart and circle rows.
     */
    public static class DataType {
        public int type;
        public Object data;
    }


    /**
     * Callbacks for taps. Every call site checks for a null listener first, so with no listener
     * set, taps do nothing.
     */
    public interface OnActionClickListener {
        void onTabClick(boolean isToday);

        void onTrendDateSelect();

        void onBoxOfficeDateSelect();

        void onCinemaClick(MovieCinemasRankingEntity.CinemaInfo cinemaInfo);

        void onRegionSelect();

        void onRankDateSelect();
    }


    /**
     * One chart point. xValue is its index in the list, yValue the revenue, and xAxisValue the
     * label the formatter shows under that index. The class is non-static, so each instance holds
     * a reference to the adapter.
     */
    public class Data {
        public float yValue;
        public float xValue;
        public String xAxisValue;
        public Data(float x, float y, String xAxisValue) {
            this.xAxisValue = xAxisValue;
            this.yValue = y;
            this.xValue = x;
        }
    }

    /**
     * Each holder binds its annotated fields in its constructor through ButterKnife.bind, which
     * runs the matching _ViewBinding class. A missing view therefore fails when the holder is
     * created, not when it is bound.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_tab_item_yesterday)
        TextView textTabItemYesterday;
        @BindView(R.id.view_line_yesterday)
        View viewLineYesterday;
        @BindView(R.id.relative_tab_yesterday_wrapper)
        RelativeLayout relativeTabYesterdayWrapper;
        @BindView(R.id.text_tab_item_today)
        TextView textTabItemToday;
        @BindView(R.id.view_line_today)
        View viewLineToday;
        @BindView(R.id.relative_tab_today_wrapper)
        RelativeLayout relativeTabTodayWrapper;
        @BindView(R.id.text_company_location)
        TextView textCompanyLocation;
        @BindView(R.id.text_counts)
        TextView textCounts;
        @BindView(R.id.text_company_name)
        TextView textCompanyName;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the stats labels, the two date pickers and the LineChart, which initChart configures
     * on every bind.
     */
    static class ChartViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_rank_title)
        TextView textRankTitle;
        @BindView(R.id.text_average_title)
        TextView textAverageTitle;
        @BindView(R.id.text_average_num)
        TextView textAverageNum;
        @BindView(R.id.text_see_movie_num)
        TextView textSeeMovieNum;
        @BindView(R.id.text_see_movie_title)
        TextView textSeeMovieTitle;
        @BindView(R.id.text_box_office_num)
        TextView textBoxOfficeNum;
        @BindView(R.id.text_box_office_title)
        TextView textBoxOfficeTitle;
        @BindView(R.id.text_rank_num)
        TextView textRankNum;
        @BindView(R.id.chart_line)
        LineChart chartLine;
        @BindView(R.id.linear_date_trend_click_wrapper)
        LinearLayout linearDateTrendClickWrapper;
        @BindView(R.id.text_date_trend_selected)
        TextView textDateTrendSelected;
        @BindView(R.id.text_date_today_selected)
        TextView textDateTodaySelected;
        @BindView(R.id.linear_date_today_click_wrapper)
        LinearLayout linearDateTodayClickWrapper;
        @BindView(R.id.text_box_office_wrapper_title)
        TextView textBoxOfficeWrapperTitle;

        ChartViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class CircleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_region_select)
        TextView textRegionSelect;
        @BindView(R.id.text_date_select)
        TextView textDateSelect;
        @BindView(R.id.donut_progress_cinema)
        DonutProgress donutProgressCinema;
        @BindView(R.id.text_cinema_percent)
        TextView textCinemaPercent;
        @BindView(R.id.text_cinema_percent_detail)
        TextView textCinemaPercentDetail;
        @BindView(R.id.linear_circle_wrapper)
        LinearLayout circleWrapper;
        @BindView(R.id.relative_date_select)
        RelativeLayout relativeDateSelect;

        CircleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the cinema ranking row. initRankItem replaces its click listener on each bind.
     */
    static class DataItemViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.text_box_office_num)
        TextView textBoxOfficeNum;
        @BindView(R.id.text_people_num)
        TextView textPeopleNum;
        @BindView(R.id.text_movie_times)
        TextView textMovieTimes;
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.text_rank)
        TextView textRank;


        DataItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_date_week)
        TextView textDateWeek;
        @BindView(R.id.text_movie_times)
        TextView textMovieTimes;
        @BindView(R.id.text_box_office_num)
        TextView textBoxOfficeNum;
        @BindView(R.id.text_people_num)
        TextView textPeopleNum;
        @BindView(R.id.text_date)
        TextView textDate;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
