/*
 * Feeds a RecyclerView for one cinema's detail screen from a list of typed rows. Each DataType
 * carries a view-type constant and an entity object; onCreateViewHolder inflates the layout for
 * that type, and onBindViewHolder dispatches to the matching init method, which casts the entity
 * and fills the row. Callers replace the rows through setLeftData or setRightData, which also
 * store the shared state the rows read: the tab flag, the chart series, the request date and
 * region, and whether the ring shows. Chart rows turn the series into Data points and load them
 * into a line chart, and clicks on tabs and filters go to the OnActionClickListener.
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
import com.priberia.assistant.entity.data.MovieCinemasDetailEntity;
import com.priberia.assistant.entity.data.MovieCinemasRankingDetailEntity;
import com.priberia.assistant.entity.data.MovieCinemasRankingEntity;
import com.priberia.assistant.entity.data.MovieRankEntity;
import com.priberia.assistant.util.DatesUtils;
import com.priberia.assistant.util.NumUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the base RecyclerView.ViewHolder type because rows of five different holder classes share
 * one list. Each init method checks the holder's class before casting.
 */
public class CinemaDetailRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Rows in display order, where the index equals the adapter position. Both setters replace it
     * by reference rather than copying it, so later edits to the caller's list appear only after a
     * notify call.
     */
    private List<DataType> dataList = new ArrayList<>();
    /**
     * Series for the chart row, one point per entry in list order. Only setLeftData replaces it.
     */
    private List<BoxofficeRevenueEntity.BoxofficeRevenueInfo> chartDataList = new ArrayList<>();
    private Context context;
    /**
     * True selects the today tab in the header; false selects the other tab.
     */
    private boolean isRight;
    /**
     * May be null; every click handler checks it before calling.
     */
    OnActionClickListener onActionClickListener;
    private String requestRegion;
    /**
     * The request date in request-string form, converted for display by DatesUtils in the chart
     * and circle rows.
     */
    String requestSingleDate;
    /**
     * Shows or hides the ring block in the circle row. It starts true, and only setRightData
     * changes it.
     */
    private boolean haveCircle = true;

    /**
     * Values expected in DataType.type; each one picks both the layout to inflate and the init
     * method to run.
     */
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_ITEM = 1;
    public static final int VIEW_TYPE_CHART = 2;
    public static final int VIEW_TYPE_CIRCLE = 3;
    public static final int VIEW_TYPE_RANK_ITEM = 4;

    public CinemaDetailRecyclerAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setOnActionClickListener(OnActionClickListener onActionClickListener) {
        this.onActionClickListener = onActionClickListener;
    }

    /**
     * Replaces every row and redraws the whole list. requestRegion and haveCircle keep whatever an
     * earlier setRightData left in them.
     */
    public void setLeftData(List<DataType> dataList, boolean isRight, List<BoxofficeRevenueEntity.BoxofficeRevenueInfo> chartDataList, String requestDetailDate) {
        this.dataList = dataList;
        this.isRight = isRight;
        this.chartDataList = chartDataList;
        this.requestSingleDate = requestDetailDate;
        notifyDataSetChanged();
    }

    /**
     * Ranking-side counterpart of setLeftData. chartDataList is left unchanged, so a chart row
     * shown later still draws the last series passed to setLeftData.
     */
    public void setRightData(List<DataType> dataTypes, boolean isRight, String requestDetailDate, String requestRegion, boolean haveCircle) {
        this.dataList = dataTypes;
        this.isRight = isRight;
        this.requestSingleDate = requestDetailDate;
        this.requestRegion = requestRegion;
        this.haveCircle = haveCircle;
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
                // 票房走势列表信息
                viewHolder = new ItemViewHolder(inflater.inflate(R.layout.data_box_office_trend_item, parent, false));
                break;
            case VIEW_TYPE_CHART:
                // 图表+票房走势+票房明细（今天视图）
                viewHolder = new ChartViewHolder(inflater.inflate(R.layout.cinema_detail_chart, parent, false));
                break;
            case VIEW_TYPE_CIRCLE:
                // 公司排名环形图+城市筛选+日期筛选
                viewHolder = new CircleViewHolder(inflater.inflate(R.layout.cinema_detail_rank_circle, parent, false));
                break;
            case VIEW_TYPE_RANK_ITEM:
                // 票房排行条目
                viewHolder = new DataItemViewHolder(inflater.inflate(R.layout.cinema_box_office_item, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the row's stored type rather than on the holder class. Each init method
        // still checks the holder class and does nothing on a mismatch.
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
     * 初始化票房排行条目
     *
     * @param holder
     * @param position
     */
    @SuppressWarnings("all")
    private void initRankItem(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataItemViewHolder) {
            // The cast holds only if rows of type VIEW_TYPE_RANK_ITEM carry a MovieCinemaRankItem;
            // any other object throws ClassCastException.
            MovieCinemasRankingEntity.MovieCinemaRankItem item = (MovieCinemasRankingEntity.MovieCinemaRankItem) dataList.get(position).data;
            // TextUtils.isEmpty treats null and empty names alike, and both get the placeholder
            // text.
            if (TextUtils.isEmpty(item.cinema_info.name)) {
                ((DataItemViewHolder) holder).textName.setText("无名");
            } else {
                ((DataItemViewHolder) holder).textName.setText(item.cinema_info.name);
            }
            ((DataItemViewHolder) holder).textRank.setText(String.valueOf(position - 1));
            ((DataItemViewHolder) holder).textBoxOfficeNum.setText(NumUtils.getDisplayBoxOfficeRevenue(item.total_revenue));
            ((DataItemViewHolder) holder).textPeopleNum.setText(NumUtils.getDisplayBoxOfficeRevenue(item.total_audience));
            ((DataItemViewHolder) holder).textMovieTimes.setText(NumUtils.getDisplayBoxOfficeRevenue(item.round));
        }
    }

    /**
     * 初始化环形图+城市筛选+日期筛选
     *
     * @param holder
     * @param position
     */
    @SuppressWarnings("all")
    private void initCircle(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CircleViewHolder) {
            // Circle rows carry a MovieCinemasRankingDetailEntity, the same type that chart rows
            // carry.
            MovieCinemasRankingDetailEntity entity = (MovieCinemasRankingDetailEntity) dataList.get(position).data;
            // Hiding uses GONE, so the ring block also gives up its space in the layout.
            if (haveCircle) {
                ((CircleViewHolder) holder).linearCircleWrapper.setVisibility(View.VISIBLE);
            } else {
                ((CircleViewHolder) holder).linearCircleWrapper.setVisibility(View.GONE);
            }
            ((CircleViewHolder) holder).textCinemaPercentDetail.setText("排名第" + entity.data.ranking + "名");
            ((CircleViewHolder) holder).textCinemaPercent.setText(entity.data.percent + "%");
            ((CircleViewHolder) holder).donutProgressCinema.setMax(100);
            ((CircleViewHolder) holder).donutProgressCinema.setProgress(Integer.valueOf(entity.data.percent));
            ((CircleViewHolder) holder).textDateSelect.setText(DatesUtils.requestDateStrToDisplayDateStrWithChinese(requestSingleDate));
            ((CircleViewHolder) holder).textRegionSelect.setText(requestRegion);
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
     * 初始化图表+票房走势+票房明细（今天视图）
     *
     * @param holder
     * @param position
     */
    @SuppressWarnings("all")
    private void initChart(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChartViewHolder) {
            // The summary figures come from this row's entity, while the plotted series comes from
            // the shared chartDataList.
            MovieCinemasRankingDetailEntity entity = (MovieCinemasRankingDetailEntity) dataList.get(position).data;
            ((ChartViewHolder) holder).textRankTitle.setText(entity.data.sheng_info.name);
            ((ChartViewHolder) holder).textRankNum.setText(entity.data.ranking);

            ((ChartViewHolder) holder).textBoxOfficeNum.setText(NumUtils.getDisplayBoxOfficeRevenue(entity.data.total_revenue));
            ((ChartViewHolder) holder).textSeeMovieNum.setText(entity.data.total_audience);
            ((ChartViewHolder) holder).textAverageNum.setText(entity.data.propotion);

            // Each chart entry becomes a Data point whose x is its list index, so x runs from 0 to
            // size-1, and the label text is carried along for the axis formatter.
            List<Data> data = new ArrayList<>();
            // max starts at 0, so the y-axis top is never below 0, even for an empty list.
            long max = 0;
            long min = 0;
            for (int i = 0; i < chartDataList.size(); i++) {
                // The label is built from show_value, formatted according to show_type.
                String x = DatesUtils.requestDateStrToDisplayShortDateStr(chartDataList.get(i).show_value, chartDataList.get(i).show_type);
                // The cast to long drops any fraction; for example, 2.75 becomes 2.
                long y = (long) NumUtils.getPointTwoOfString(chartDataList.get(i).total_revenue, "1000000");
                data.add(new Data(i, y, x));
                // Keeps the largest y value. For example, values 3, 8 and 5 leave max at 8, which
                // later sets the y-axis height.
                if (y > max) {
                    max = y;
                }
                if (min < y) {
                    min = y;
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
            // Called last, so the chart is built from the fully collected points. This resolves to
            // the LineChart overload below.
            initChart(((ChartViewHolder) holder).chartLine, data, max, min);
        }
    }

    /**
     * 初始化票房趋势列表信息
     *
     * @param holder
     * @param position
     */
    @SuppressWarnings("all")
    private void initItem(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            // Rows of VIEW_TYPE_ITEM must carry a MovieRankItem. The row reuses the trend layout,
            // putting the movie title in the date field and hiding the weekday.
            MovieRankEntity.MovieRankItem info = (MovieRankEntity.MovieRankItem) dataList.get(position).data;
            ((ItemViewHolder) holder).textDate.setText(info.movie_info.title);
            ((ItemViewHolder) holder).textMovieTimes.setText(info.round);
            ((ItemViewHolder) holder).textDateWeek.setVisibility(View.GONE);
            ((ItemViewHolder) holder).textBoxOfficeNum.setText(NumUtils.getDisplayBoxOfficeRevenue(info.total_revenue));
            ((ItemViewHolder) holder).textPeopleNum.setText(NumUtils.getDisplayBoxOfficeRevenue(info.total_audience));
        }
    }

    /**
     * The count follows dataList directly, so it always matches the list last passed to a setter.
     */
    @Override
    public int getItemCount() {
        return dataList.size();
    }


    /**
     * The type is read straight from the row with no range check; onCreateViewHolder handles only
     * the five constants.
     */
    @Override
    public int getItemViewType(int position) {
        return dataList.get(position).type;
    }


    /**
     * Holder for trend rows. ButterKnife.bind fills the annotated fields from the row view and
     * throws if an id is missing.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_date)
        TextView textDate;
        @BindView(R.id.text_date_week)
        TextView textDateWeek;
        @BindView(R.id.text_box_office_num)
        TextView textBoxOfficeNum;
        @BindView(R.id.text_people_num)
        TextView textPeopleNum;
        @BindView(R.id.text_movie_times)
        TextView textMovieTimes;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 初始化头部信息
     *
     * @param holder
     * @param position
     */
    @SuppressWarnings("all")
    private void initHeader(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            DataType header = dataList.get(position);
            // Header rows must carry a MovieCinemasDetailEntity. The tab selection mirrors
            // isRight, and the counts line joins halls and seats into one string.
            MovieCinemasDetailEntity entity = (MovieCinemasDetailEntity) header.data;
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
            ((HeaderViewHolder) holder).relativeTabYesterdayWrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onActionClickListener != null) {
                        onActionClickListener.onTabClick(false);
                    }
                }
            });
            ((HeaderViewHolder) holder).textCompanyName.setText(entity.data.name);
            ((HeaderViewHolder) holder).textCompanyLocation.setText(entity.data.address);
            ((HeaderViewHolder) holder).textCounts.setText("影厅数量：" + entity.data.halls + "   座位：" + entity.data.seats);

            if (dataList.size() > 0) {
            }


            List<Data> data = new ArrayList<>();
        }
    }

    /**
     * Holder for the header row, covering the two tab wrappers together with their labels and line
     * views.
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

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 点击事件回调接口
     */
    public interface OnActionClickListener {
        /**
         * isToday is true for a tap on the today tab wrapper and false for the other one.
         */
        void onTabClick(boolean isToday);

        /**
         * Fired from the chart row's today-date selector.
         */
        void onBoxOfficeDateSelect();

        /**
         * Fired from the date filter in the circle row.
         */
        void onRankDateSelect();

        /**
         * Fired from the region text in the circle row.
         */
        void onRegionSelect();

        /**
         * Fired from the trend-date selector in the chart row.
         */
        void onTrendDateSelect();
    }

    /**
     * Holder for the chart row, which holds the summary figures, two date selectors and the line
     * chart.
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
     * Configures the axes, marker and legend, then loads the points. It runs on every bind, so all
     * settings are applied again to a recycled chart. The marker gets the same Data list so it can
     * show the entry under a touch.
     */
    private void initChart(LineChart chartLine, final List<Data> data, long max, long min) {
        chartLine.setDrawGridBackground(false);
        chartLine.getDescription().setEnabled(false);
        // enable touch gestures
        chartLine.setTouchEnabled(true);
        //启动拖动手势
        chartLine.setDragEnabled(true);
        //禁用缩放手势
        chartLine.setScaleEnabled(false);
        // 如果禁用双指缩放兴趣，则可以单独启用x轴和y轴缩放
        chartLine.setPinchZoom(true);
        //显示标识
        CinemaChartMarkerView mv = new CinemaChartMarkerView(data, context, R.layout.custom_marker_view);
        // The marker needs the chart reference to position itself against it.
        mv.setChartView(chartLine);
        chartLine.setMarker(mv); // Set the marker to the chart
        // 获取X轴
        XAxis xAxis = chartLine.getXAxis();
        // 设置x轴位置，可以在顶部或底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 禁用虚线
        xAxis.disableAxisLineDashedLine();
        xAxis.disableGridDashedLine();
        xAxis.setDrawGridLines(false);
        // 设置标签最小值
        xAxis.setAxisMinimum(0f);
        // The x range spans index 0 to the last index; for example, seven points give 0 to 6, and
        // an empty list gives a maximum of -1.
        xAxis.setAxisMaximum(data.size() - 1);
        xAxis.setXOffset(1f);
        //设置刻度间距
        xAxis.setGranularity(1);
        xAxis.setGranularityEnabled(true);
        // 获取左侧y轴,并设置数据
        YAxis leftAxis = chartLine.getAxisLeft();
        // The y axis tops out 20% above the largest value, which leaves room above the peak; for
        // example, a max of 500 gives 600.
        leftAxis.removeAllLimitLines();
        // 设置Y轴数据最大值
        leftAxis.setAxisMaximum(max * 1.2f);
        //设置Y轴最小值为零，从零开始显示
        leftAxis.setAxisMinimum(0f);
        // Granularity 20 keeps y labels at least 20 units apart.
        leftAxis.setGranularity(20);
        leftAxis.setGranularityEnabled(true);
        // Dashes of 10 with gaps of 10 draw the horizontal grid as a dashed line.
        leftAxis.enableGridDashedLine(10f, 10f, 0);
        //取消底部0的间隔线
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawLimitLinesBehindData(true);
        // 获取右侧Y轴
        YAxis rightAxis = chartLine.getAxisRight();
        // 右侧Y轴启用,并设置数据
        rightAxis.setDrawLabels(false);
        // The right axis copies the left range and grid but hides its labels, so its grid lines
        // fall on the left axis's lines.
        rightAxis.setAxisMaximum(max * 1.2f);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setGranularity(20);
        rightAxis.setGranularityEnabled(true);
        rightAxis.enableGridDashedLine(10f, 10f, 0);
        rightAxis.setDrawZeroLine(false);

        chartLine.getAxisRight().setEnabled(true);
        //设置X轴标签方法
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis value is truncated to an index, and an index past the end shows "0".
                // The labels come from the Data list built for this chart.
                return data.size() > (int) value ? data.get((int) value).xAxisValue : "0";
            }
        });
        // Data is loaded only after the axes are configured, and the legend is styled afterwards.
        setChartData(data, chartLine);
        // 获取提示条目（标注哪些数据对应的颜色）对象
        Legend l = chartLine.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        // 设置图表的位置，这里选择下方
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
    }

    /**
     * Converts the points to chart entries, then either refreshes the chart's existing first data
     * set or builds a new styled one.
     */
    private void setChartData(List<Data> datas, LineChart chartLine) {
        ArrayList<Entry> values = new ArrayList<>();
        //转化数据
        for (Data data : datas) {
            // Each Entry takes the index as x and the revenue as y.
            values.add(new Entry(data.xValue, data.yValue));
        }
        // create a dataset and give it a type
        if (chartLine.getData() != null &&
                chartLine.getData().getDataSetCount() > 0) {
            //如果已经有数据集可以进行实时修改
            LineDataSet set1 = (LineDataSet) chartLine.getData().getDataSetByIndex(0);
            //修改数据值，使图表显示最新的数据。
            set1.setValues(values);
            //通知更新数据源
            chartLine.getData().notifyDataChanged();
            // The data object recalculates its bounds first, then the chart picks them up. Styling
            // from the first build stays as it was, and only the values change.
            chartLine.notifyDataSetChanged();
        } else {
            // 设置数据集名称
            LineDataSet set1 = new LineDataSet(values, "票房");
            //设置显示虚线
            set1.enableDashedLine(10f, 0f, 0f);
            // A gap length of 0 makes the line and the highlight line draw solid.
            set1.enableDashedHighlightLine(10f, 0f, 0f);
            // 设置数据的颜色
            set1.setColor(Color.parseColor("#3897F0"));
            set1.setCircleColor(Color.parseColor("#3897F0"));
            set1.setLineWidth(1f);
            set1.setCircleRadius(0f);
            // Point values and circles are turned off, so only the filled line shows.
            set1.setDrawValues(false);
            set1.setValueTextSize(9f);
            set1.setDrawCircles(false);
            set1.setDrawCircleHole(false);
            // 设置请求填充线（是否把折线和X轴包围的空间填充颜色）
            set1.setDrawFilled(true);
            //设置标注线的宽度
            set1.setFormLineWidth(1f);
            //设置标注的大小
            set1.setFormSize(10);
            // 设置填充颜色
            set1.setFillColor(Color.parseColor("#773897F0"));
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            //添加数据集
            dataSets.add(set1);
            // The single data set is wrapped into LineData; more series would need to be added to
            // dataSets first.
            LineData data = new LineData(dataSets);
            // 把数据设置图表里面
            chartLine.setData(data);
        }
    }

    /**
     * One plotted point: the index on x, the revenue on y, and the label for that index. As an
     * inner class, each instance also holds a reference to the adapter.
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
     * Plain class that binds the circle-row views except the wrapper. It does not extend
     * RecyclerView.ViewHolder, so onCreateViewHolder cannot return it.
     */
    static class ViewHolder {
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the circle row; linearCircleWrapper groups the ring block that haveCircle shows
     * or hides.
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
        LinearLayout linearCircleWrapper;

        CircleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for a cinema ranking row; textRank is filled from the adapter position.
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

        DataItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One list row. type must be a VIEW_TYPE constant and data the entity that the matching init
     * method casts to; for example, type 0 goes with a MovieCinemasDetailEntity.
     */
    public static class DataType {
        public int type;
        public Object data;
    }
}
