/*
 * Fills a RecyclerView on a company detail screen from a list of DataType rows, each holding a
 * view type constant and an untyped payload. getItemViewType reads a row's type,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder sends the row
 * to an init method that casts the payload and fills the views. setLeftData and setRightData
 * replace the row list and the shared fields read during binding (tab flag, chart series, request
 * date, region name), then refresh every row. Clicks are passed to an OnActionClickListener, and
 * chart rows are drawn with MPAndroidChart through the second initChart and setChartData.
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
import com.priberia.assistant.entity.data.CompanyRankingDetailEntity;
import com.priberia.assistant.entity.data.MovieCinemasRankingEntity;
import com.priberia.assistant.entity.data.MovieRankEntity;
import com.priberia.assistant.util.DatesUtils;
import com.priberia.assistant.util.NumUtils;

import java.util.ArrayList;
import java.util.List;

public class CompanyDetailRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Values stored in DataType.type. Both onCreateViewHolder and onBindViewHolder switch on these
     * five constants, so a row type outside 0 to 4 gets no holder and no binding.
     */
    public static final int VIEW_TYPE_CIRCLE = 3;
    public static final int VIEW_TYPE_ITEM = 1;
    public static final int VIEW_TYPE_CHART = 2;
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_RANK_ITEM = 4;
    /**
     * Starts empty, so getItemCount is 0 before any setter runs. Both setters replace it with the
     * caller's list by reference. Changing that list afterwards without a notify call leaves the
     * RecyclerView out of step with it.
     */
    private List<DataType> dataList = new ArrayList<>();
    /**
     * Only setLeftData assigns this list. initChart reads it to build one chart point per entry,
     * so setRightData keeps whatever series was set before.
     */
    private List<BoxofficeRevenueEntity.BoxofficeRevenueInfo> chartDataList = new ArrayList<>();
    /**
     * Chooses the selected header tab. When true the today tab wrapper is selected, otherwise the
     * yesterday one.
     */
    private boolean isRight;
    /**
     * Assigned only by setRightData and shown in the circle row's region text. Before that call it
     * is null.
     */
    private String regionName;
    private Context context;

    private LayoutInflater inflater;
    /**
     * May be null. Every click handler checks it when the click happens rather than at bind time,
     * so setting it after binding still takes effect.
     */
    OnActionClickListener onActionClickListener;
    /**
     * Request-format date that DatesUtils converts to display text in the chart and circle rows.
     */
    String requestSingleDate;

    /**
     * The inflater is cached for onCreateViewHolder. The context is kept for building the chart
     * marker view.
     */
    public CompanyDetailRecyclerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setOnActionClickListener(OnActionClickListener onActionClickListener) {
        this.onActionClickListener = onActionClickListener;
    }

    /**
     * Replaces the rows, tab flag, chart series and date in one step, then rebinds everything.
     * regionName is left as it was.
     */
    public void setLeftData(List<DataType> dataList, boolean isRight, List<BoxofficeRevenueEntity.BoxofficeRevenueInfo> list, String requestDetailDate) {
        this.dataList = dataList;
        this.isRight = isRight;
        this.chartDataList = list;
        this.requestSingleDate = requestDetailDate;


        // The whole list may have changed, so a full refresh is needed. A narrower notify call
        // could leave stale rows on screen.
        notifyDataSetChanged();
    }

    /**
     * Replaces the rows, tab flag, date and region, but not chartDataList, then refreshes all
     * rows.
     */
    public void setRightData(List<DataType> dataTypes, boolean isRight, final String requestDetailDate, String regionName) {
        this.dataList = dataTypes;
        this.isRight = isRight;
        this.requestSingleDate = requestDetailDate;
        this.regionName = regionName;


        notifyDataSetChanged();
    }

    /**
     * Maps each type constant to its layout and holder class. Inflating with attachToRoot false
     * lets the parent supply layout params while RecyclerView does the attaching. An unknown type
     * leaves holder null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case VIEW_TYPE_HEADER:
                holder = new HeaderViewHolder(inflater.inflate(R.layout.cinema_detail_head, parent, false));
                break;
            case VIEW_TYPE_ITEM:
                holder = new ItemViewHolder(inflater.inflate(R.layout.data_box_office_trend_item, parent, false));
                break;
            case VIEW_TYPE_CHART:
                holder = new ChartViewHolder(inflater.inflate(R.layout.cinema_detail_chart, parent, false));
                break;

            case VIEW_TYPE_CIRCLE:
                holder = new CircleViewHolder(inflater.inflate(R.layout.cinema_detail_rank_circle, parent, false));
                break;

            case VIEW_TYPE_RANK_ITEM:
                holder = new DataItemViewHolder(inflater.inflate(R.layout.cinema_box_office_item, parent, false));
                break;


        }
        return holder;
    }

    /**
     * Dispatches on the row's stored type, not on the holder's class. Each init method then checks
     * the holder's class with instanceof, and skips binding silently if it does not match.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)) {
            case VIEW_TYPE_HEADER:

                initHeader(holder, position);

                break;
            case VIEW_TYPE_ITEM:

                initItem(holder, position);

                break;

            case VIEW_TYPE_CHART:

                initChart(holder,position);

                break;

            case VIEW_TYPE_CIRCLE:

                initCircle(holder,position);

                break;

            case VIEW_TYPE_RANK_ITEM:

                initRankItem(holder, position);

                break;
        }

    }

    /**
     * The payload must be a MovieCinemasRankingEntity.MovieCinemaRankItem, or the cast throws
     * ClassCastException. The rank shown is position minus one, so position 2 shows 1. This
     * assumes two rows come before the first ranked cinema.
     */
    private void initRankItem(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataItemViewHolder) {
            final MovieCinemasRankingEntity.MovieCinemaRankItem item = (MovieCinemasRankingEntity.MovieCinemaRankItem) dataList.get(position).data;
            // TextUtils.isEmpty is true for both null and "", so either case shows the placeholder
            // name instead of a blank.
            if (TextUtils.isEmpty(item.cinema_info.name)) {
                ((DataItemViewHolder) holder).textName.setText("无名");
            } else {
                ((DataItemViewHolder) holder).textName.setText(item.cinema_info.name);
            }
            ((DataItemViewHolder) holder).textRank.setText(String.valueOf(position - 1));

            ((DataItemViewHolder) holder).textBoxOfficeNum.setText(NumUtils.getDisplayBoxOfficeRevenue(item.total_revenue));
            ((DataItemViewHolder) holder).textPeopleNum.setText(NumUtils.getDisplayBoxOfficeRevenue(item.total_audience));
            ((DataItemViewHolder) holder).textMovieTimes.setText(NumUtils.getDisplayBoxOfficeRevenue(item.round));

            // The listener is reset on every bind. It captures this bind's final item, so a
            // recycled row reports the cinema it currently shows.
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
     * Expects a CompanyRankingDetailEntity. The donut's max is fixed at 100 and progress comes
     * from Integer.valueOf(percent): "35" gives 35 of 100, while a non-integer string such as
     * "35.5" throws NumberFormatException. The wrapper is hidden after its views are filled. The
     * region and date views report taps through onRegionSelect and onRankDateSelect.
     */
    private void initCircle(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof CircleViewHolder) {

            CompanyRankingDetailEntity entity = (CompanyRankingDetailEntity) dataList.get(position).data;
            ((CircleViewHolder) holder).textCinemaPercentDetail.setText("排名第" + entity.data.ranking+"名");
            ((CircleViewHolder) holder).textCinemaPercent.setText(entity.data.percent + "%");
            ((CircleViewHolder) holder).donutProgressCinema.setMax(100);
            ((CircleViewHolder) holder).donutProgressCinema.setProgress(Integer.valueOf(entity.data.percent));

            ((CircleViewHolder) holder).textDateSelect.setText(DatesUtils.requestDateStrToDisplayDateStrWithChinese(requestSingleDate));
            ((CircleViewHolder) holder).textRegionSelect.setText(regionName);

            ((CircleViewHolder) holder).circleWrapper.setVisibility(View.GONE);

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
     * Fills the summary texts from a CompanyRankingDetailEntity. It then turns chartDataList into
     * Data points and hands them to the chart setup, together with the largest value found.
     */
    private void initChart(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChartViewHolder) {


            CompanyRankingDetailEntity entity = (CompanyRankingDetailEntity) dataList.get(position).data;
            ((ChartViewHolder) holder).textRankTitle.setText("地区排名");
            ((ChartViewHolder) holder).textRankNum.setText(entity.data.ranking);
            ((ChartViewHolder) holder).textBoxOfficeNum.setText(NumUtils.getDisplayBoxOfficeRevenue(entity.data.total_revenue));
            ((ChartViewHolder) holder).textSeeMovieNum.setText(entity.data.total_audience);
            ((ChartViewHolder) holder).textAverageNum.setText(entity.data.propotion);


            final List<Data> data = new ArrayList<>();
            // Starting at 0 means an empty or all-negative series leaves maxLeft at 0, which
            // collapses the y axis range to 0.
            long maxLeft = 0;
            long minLeft = 0;
            // Entry j becomes point (j, value). Its label comes from show_value formatted
            // according to show_type. Three entries therefore give x values 0, 1 and 2.
            for (int j = 0; j < chartDataList.size(); j++) {
                String str = DatesUtils.requestDateStrToDisplayShortDateStr(chartDataList.get(j).show_value, chartDataList.get(j).show_type);
                // The cast to long drops any fractional part of the NumUtils result before it is
                // used as a y value.
                long leftValue = (long) NumUtils.getPointTwoOfString(chartDataList.get(j).total_revenue, "1000000");
                data.add(new Data(j, leftValue, str));

                if (leftValue > maxLeft) {
                    maxLeft = leftValue;
                }

                if (minLeft < leftValue) {
                    minLeft = leftValue;
                }

            }

            ((ChartViewHolder) holder).linearDateTrendClickWrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onActionClickListener != null) {
                        onActionClickListener.onTrendDateSelect();
                    }
                }
            });

            ((ChartViewHolder) holder).textDateTodaySelected.setText(DatesUtils.requestDateStrToDisplayDateStrWithChinese(requestSingleDate));
            ((ChartViewHolder) holder).textBoxOfficeWrapperTitle.setText("票房明细（" + DatesUtils.requestDateStrToDisplayDateStrWithChinese(requestSingleDate) + "）");


            ((ChartViewHolder) holder).linearDateTodayClickWrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onActionClickListener != null) {
                        onActionClickListener.onBoxOfficeDateSelect();
                    }
                }
            });


            // Calls the overload that takes the LineChart. maxLeft sets the top of both y axes.
            initChart(((ChartViewHolder) holder).chartLine, data, maxLeft, minLeft);

        }
    }

    /**
     * The payload must be a MovieRankEntity.MovieRankItem. The movie title goes into the text view
     * named for a date, and the week text is hidden because this row has no weekday.
     */
    private void initItem(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            MovieRankEntity.MovieRankItem movieItem = (MovieRankEntity.MovieRankItem) dataList.get(position).data;
            ((ItemViewHolder) holder).textDate.setText(movieItem.movie_info.title);
            ((ItemViewHolder) holder).textMovieTimes.setText(movieItem.round);
            ((ItemViewHolder) holder).textDateWeek.setVisibility(View.GONE);

            ((ItemViewHolder) holder).textBoxOfficeNum.setText(NumUtils.getDisplayBoxOfficeRevenue(movieItem.total_revenue));
            ((ItemViewHolder) holder).textPeopleNum.setText(NumUtils.getDisplayBoxOfficeRevenue(movieItem.total_audience));
        }
    }

    /**
     * One RecyclerView position per DataType, headers and charts included.
     */
    @Override
    public int getItemCount() {


        return dataList.size();
    }

    /**
     * The type comes straight from the row, so positions are valid only within dataList.
     */
    @Override
    public int getItemViewType(int position) {
        return dataList.get(position).type;
    }

    /**
     * Expects a CompanyRankingDetailEntity. Tab selection follows isRight. Tapping the today
     * wrapper reports true to onTabClick and the yesterday wrapper reports false, and the caller
     * is expected to reload through a setter.
     */
    private void initHeader(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            DataType dataType = dataList.get(position);
            final CompanyRankingDetailEntity entity = (CompanyRankingDetailEntity) dataType.data;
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
            ((HeaderViewHolder) holder).textCompanyName.setText(entity.data.company_name);

            ((HeaderViewHolder) holder).textCompanyLocation.setText(entity.data.address);
            ((HeaderViewHolder) holder).textCounts.setText("旗下影院：" + entity.data.cinema_count);


            if (dataList.size() > 0) {

            }


            List<Data> data = new ArrayList<>();
        }
    }

    /**
     * Header views filled by ButterKnife.bind in the constructor. The field names and ids must
     * match those used by its binding class.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_company_name)
        TextView textCompanyName;
        @BindView(R.id.text_counts)
        TextView textCounts;
        @BindView(R.id.text_company_location)
        TextView textCompanyLocation;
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

        /**
         * Binding in the constructor makes every field usable before onBindViewHolder first runs.
         */
        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Trend or movie row views. textDateWeek is hidden when the row is bound through initItem.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_box_office_num)
        TextView textBoxOfficeNum;
        @BindView(R.id.text_movie_times)
        TextView textMovieTimes;
        @BindView(R.id.text_people_num)
        TextView textPeopleNum;
        @BindView(R.id.text_date_week)
        TextView textDateWeek;
        @BindView(R.id.text_date)
        TextView textDate;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of the chart row. The LineChart inside is kept across recycling, which setChartData
     * relies on.
     */
    static class ChartViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_box_office_wrapper_title)
        TextView textBoxOfficeWrapperTitle;
        @BindView(R.id.text_rank_title)
        TextView textRankTitle;

        @BindView(R.id.text_rank_num)
        TextView textRankNum;

        @BindView(R.id.text_box_office_title)
        TextView textBoxOfficeTitle;
        @BindView(R.id.text_box_office_num)
        TextView textBoxOfficeNum;

        @BindView(R.id.text_see_movie_title)
        TextView textSeeMovieTitle;

        @BindView(R.id.text_see_movie_num)
        TextView textSeeMovieNum;

        @BindView(R.id.text_average_title)
        TextView textAverageTitle;

        @BindView(R.id.text_average_num)
        TextView textAverageNum;

        @BindView(R.id.text_date_trend_selected)
        TextView textDateTrendSelected;

        @BindView(R.id.linear_date_trend_click_wrapper)
        LinearLayout linearDateTrendClickWrapper;

        @BindView(R.id.chart_line)
        LineChart chartLine;

        @BindView(R.id.text_date_today_selected)
        TextView textDateTodaySelected;

        @BindView(R.id.linear_date_today_click_wrapper)
        LinearLayout linearDateTodayClickWrapper;

        ChartViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of the circle row, which shows the regional share and rank.
     */
    static class CircleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_region_select)
        TextView textRegionSelect;
        @BindView(R.id.text_date_select)
        TextView textDateSelect;
        @BindView(R.id.relative_date_select)
        RelativeLayout relativeDateSelect;
        @BindView(R.id.donut_progress_cinema)
        DonutProgress donutProgressCinema;
        @BindView(R.id.text_cinema_percent)
        TextView textCinemaPercent;
        @BindView(R.id.text_cinema_percent_detail)
        TextView textCinemaPercentDetail;
        @BindView(R.id.linear_circle_wrapper)
        LinearLayout circleWrapper;

        CircleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of one ranked cinema row, bound by initRankItem.
     */
    static class DataItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_rank)
        TextView textRank;
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.text_movie_times)
        TextView textMovieTimes;
        @BindView(R.id.text_people_num)
        TextView textPeopleNum;
        @BindView(R.id.text_box_office_num)
        TextView textBoxOfficeNum;

        DataItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Reapplies axis, marker and legend settings on every bind, then loads the points. Touch stays
     * on so taps can highlight a point and show the marker, while dragging and scaling are off.
     */
    private void initChart(LineChart lineChart, List<Data> data, long maxLeft, long minLeft) {
        lineChart.setDrawGridBackground(false);
        lineChart.getDescription().setEnabled(false);

        // enable touch gestures
        lineChart.setTouchEnabled(true);

        // disable scaling and dragging
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);

        // if disabled, scaling can be done on x- and y-axis separately
        lineChart.setPinchZoom(true);

        // The marker gets the same Data list as the chart, so it can look up the label of a
        // highlighted point.
        CompanyChartMarkerView mv = new CompanyChartMarkerView(data,context, R.layout.custom_marker_view);
        mv.setChartView(lineChart); // For bounds control
        lineChart.setMarker(mv); // Set the marker to the chart

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.disableAxisLineDashedLine();
        xAxis.disableGridDashedLine();


        xAxis.setDrawGridLines(false);
        xAxis.setAxisMinimum(0f);
        // The x range covers indices 0 to size minus 1. For example, 7 points give 0 to 6.
        xAxis.setAxisMaximum(data.size() - 1);
        xAxis.setXOffset(1);
        // A granularity of 1 keeps x labels on whole indices, which the value formatter needs to
        // pick a list entry.
        xAxis.setGranularity(1);

        xAxis.setGranularityEnabled(true);


        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        // Adds 20 percent headroom: a largest value of 50 sets the axis top to 60.
        leftAxis.setAxisMaximum(maxLeft * 1.2f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setGranularity(20);
        leftAxis.setGranularityEnabled(true);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);

        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawLimitLinesBehindData(true);

        // The right axis copies the left axis range and grid but hides its labels, so gridlines
        // line up on both sides.
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setDrawLabels(false);
        rightAxis.setAxisMaximum(maxLeft * 1.2f);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setGranularity(20);
        rightAxis.setGranularityEnabled(true);
        rightAxis.enableGridDashedLine(10f, 10f, 0f);
        rightAxis.setDrawZeroLine(false);

        lineChart.getAxisRight().setEnabled(true);

        // Truncates the axis value to an int index and returns that point's label. An index at or
        // beyond the list size returns "0".
        xAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String str = "0";
                if (data.size() > (int) value) {
                    str = data.get((int) value).xAxisValue;
                }
                return str;
            }
        });

        // add data
        setChartData(data, lineChart);


        Legend l = lineChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
    }

    /**
     * Builds one Entry per Data point from its x and y values.
     */
    private void setChartData(List<Data> datas, LineChart chartLine) {


        ArrayList<Entry> originData = new ArrayList<>();

        for (Data data : datas) {
            originData.add(new Entry(data.xValue, data.yValue));
        }


        LineDataSet set1;

        // A recycled row's LineChart still holds its earlier LineData. In that case the first data
        // set is reused and only its values are swapped, so styling from the first creation stays
        // in place.
        if (chartLine.getData() != null &&
                chartLine.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) chartLine.getData().getDataSetByIndex(0);
            set1.setValues(originData);
            // Both the data object and the chart must be told, so cached ranges are recalculated
            // before the redraw.
            chartLine.getData().notifyDataChanged();
            chartLine.notifyDataSetChanged();
        } else {

            // Runs only when the chart has no data yet. It creates the single styled set used from
            // then on.
            set1 = new LineDataSet(originData, "票房");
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
            // Same RGB as the line plus an alpha byte, so the area under the curve is drawn
            // translucent.
            set1.setFillColor(Color.parseColor("#773897F0"));

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            LineData data = new LineData(dataSets);
            chartLine.setData(data);
        }


    }

    /**
     * One chart point: x is the list index, y is the value, and xAxisValue is the label the axis
     * formatter and marker show. As a non-static inner class, each instance holds a reference to
     * the adapter.
     */
    public class Data {
        public float xValue;
        public float yValue;
        public String xAxisValue;

        public Data(float xValue, float yValue, String xAxisValue) {
            this.xAxisValue = xAxisValue;
            this.yValue = yValue;
            this.xValue = xValue;
        }
    }

    /**
     * Callbacks for user actions in the rows. onTabClick receives true for the today tab and false
     * for the yesterday tab.
     */
    public interface OnActionClickListener {
        void onTabClick(boolean isToday);

        void onRegionSelect();

        void onCinemaClick(MovieCinemasRankingEntity.CinemaInfo cinemaInfo);

        void onRankDateSelect();

        void onTrendDateSelect();

        void onBoxOfficeDateSelect();
    }

    /**
     * One row. type must be one of the VIEW_TYPE constants, and data must be the entity class that
     * type's init method casts to.
     */
    public static class DataType{
        public int type;
        public Object data;
    }

}
