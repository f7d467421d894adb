/*
 * Shows one cinema's box-office figures as a revenue line chart over a chosen range and a paged
 * two-part table of daily rows, both filled by CinemaApiCall.boxofficeCinemaTrend. Dates are kept
 * as yyyy-MM-dd strings in fields: endTime is shared by both requests, startChartTime and dateType
 * shape the chart request, and startTime opens a ten-day table window. Startup runs initView, then
 * initData, initDate and loadData, in that order. The date picker's result rebuilds the range and
 * reloads both views. Pull-to-refresh restores the default range, and load-more walks the table
 * window back in ten-day steps.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;
import com.ralvivia.hxdymobile.api.call.CinemaApiCall;
import com.priberia.assistant.http.MyCallback;
import com.priberia.assistant.ui.data.DataBoxOfficeTrendRecyclerAdapter;
import com.priberia.assistant.ui.data.DataTrendChartMarkerView;
import com.priberia.assistant.widget.BaseActivity;
import com.priberia.assistant.widget.MyListView;
import com.priberia.assistant.widget.SyncHorizontalScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as its own listener for clicks, refresh and load-more, chart gestures and row taps, so
 * every callback reads and writes the same date and paging fields.
 */
public class TicketDataActivity extends BaseActivity implements
        View.OnClickListener, OnRefreshListener, OnLoadMoreListener,
        OnChartGestureListener, AdapterView.OnItemClickListener {
    @BindView(R.id.iv_title_back)
    ImageView backIV;
    @BindView(R.id.tv_title_title)
    TextView titleTV;
    @BindView(R.id.tv_ticket_data_date)
    TextView dateTV;
    @BindView(R.id.tv_ticket_data_up_date)
    TextView upDateTV;
    @BindView(R.id.iv_ticket_data_date)
    ImageView dateIV;
    /**
     * This header scroller and the right-hand content scroller are linked to each other in
     * initView, so scrolling one column block also scrolls the header.
     */
    @BindView(R.id.sv_lr_title)
    SyncHorizontalScrollView lrTitleSV;
    @BindView(R.id.sv_lr_right_content)
    SyncHorizontalScrollView lrRightContentSV;
    @BindView(R.id.tv_ticket_data_money)
    TextView moneyTV;
    /**
     * The left and right lists show the same rows. Both adapters get the same JSON array in
     * loadTicketData, and a tap on either list opens the same day.
     */
    @BindView(R.id.lv_lr_left_listview)
    MyListView lrLeftLV;
    @BindView(R.id.lv_lr_right_listview)
    MyListView lrRightLV;
    /**
     * Each adapter receives the current page number along with the rows, so it can tell a first
     * page from a later one.
     */
    private TicketDataLeftAdapter leftAdapter;
    private TicketDataRightAdapter rightAdapter;
    @BindView(R.id.lc_ticket_data_chart_line)
    LineChart lineLC;
    @BindView(R.id.rl_refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * format holds the yyyy-MM-dd form that every date field uses and that the API calls are
     * given. formatResult parses the compact yyyyMMdd strings from the picker and the server.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat formatResult = new SimpleDateFormat("yyyyMMdd");
    /**
     * ymResult parses and prints year-month values for the monthly picker mode. mdFormat shortens
     * a day to MM-dd for chart axis labels.
     */
    private SimpleDateFormat ymResult = new SimpleDateFormat("yyyyMM");
    private SimpleDateFormat mdFormat = new SimpleDateFormat("MM-dd");
    /**
     * startTime and endTime bound the table request. endTime is also the upper bound of the chart
     * request, so changing it affects both.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Lower bound of the chart request. It is independent of the table's ten-day window and may
     * lie weeks, months or years earlier.
     */
    private String startChartTime = "";
    /**
     * Chart granularity sent to the API: "d" day, "w" week, "m" month or "y" year.
     */
    private String dateType;
    /**
     * Table page counter. It resets to 1 whenever the range changes and goes up by one for each
     * load-more step.
     */
    private int page = 1;
    /**
     * Set when a table request returns an empty array. It stops further load-more requests until a
     * refresh or a new range clears it.
     */
    private boolean isNoMore = false;
    private String cinemaCode;
    /**
     * Yesterday's date, shown as the point the data is up to. Only initDate sets it.
     */
    private String upDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_data);
        // Views must be bound before initView registers listeners and adapters on them, and before
        // initData writes dates into dateTV.
        ButterKnife.bind(this);
        initView();
        // If the default dates fail to parse, the exception is only printed, and no data request
        // is made.
        try {
            initData();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void initData() throws ParseException {
        // Extra supplied by the starting Intent. It is sent unchanged with every API call and
        // every detail-screen Intent.
        cinemaCode = getIntent().getStringExtra("cinemaCode");
        // All date formatters are pinned to GMT+08, so parsing and formatting agree on the day.
        format.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        formatResult.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        ymResult.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        mdFormat.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        initDate();
        loadData();
    }

    /**
     * Sets the default ranges. The table covers today and the ten days before it, and the chart
     * covers today back to thirty days before. The chart type is reset to "m", and both labels are
     * refreshed. onRefresh also calls this, so a refresh drops any range the user picked.
     */
    private void initDate() throws ParseException {
        // Formatting and re-parsing drops the time of day, so the calendar arithmetic below starts
        // from midnight of today in GMT+08.
        Date date = format.parse(format.format(new Date()));
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08"));
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        endTime = format.format(calendar.getTime());//结束时间：当前日期
        // The two steps go back 1 and then 29 more days. If endTime is day N, upDate is day N-1
        // and startChartTime is day N-30.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        upDate = format.format(calendar.getTime());
        calendar.add(Calendar.DAY_OF_MONTH, -29);
        startChartTime = format.format(calendar.getTime());
        // Must run after endTime is set, because it derives startTime from it. That is why the
        // label below shows the ten-day table window rather than the chart range.
        selectDataByDate(endTime);
        dateTV.setText(String.format("%s~%s", startTime, endTime));
        upDateTV.setText(String.format("数据更新至：%s", upDate));
        dateType = "m";//图表默认一个月
    }

    private void initView() {
        titleTV.setText("票房数据");
        dateIV.setOnClickListener(this);
        dateTV.setOnClickListener(this);
        backIV.setOnClickListener(this);
        // The scroll link is set in both directions, so a drag in either view moves the other.
        lrTitleSV.setScrollView(lrRightContentSV);
        lrRightContentSV.setScrollView(lrTitleSV);
        rightAdapter = new TicketDataRightAdapter(this);
        leftAdapter = new TicketDataLeftAdapter(this);
        lrRightLV.setAdapter(rightAdapter);
        lrLeftLV.setAdapter(leftAdapter);
        // The same layout serves pull-to-refresh (onRefresh) and bottom load-more (onLoadMore).
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        lrLeftLV.setOnItemClickListener(this);
        lrRightLV.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Text and icon both open the range picker; the back arrow closes the screen.
        switch (v.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.tv_ticket_data_date:
            case R.id.iv_ticket_data_date:
                selectDate();
                break;
        }
    }

    private void selectDate() {
        Intent intent = new Intent(this, TicketDateSelectActivity.class);
        intent.putExtra(TicketDateSelectActivity.SELECT_MODE, TicketDateSelectActivity.SELECT_MODE_MULTI);
        // The picker opens in multi mode. onActivityResult later reads the mode it returns to
        // choose between the multi and single branches.
        startActivityForResult(intent, 2000);
    }

    /**
     * Turns the picker's reply into startChartTime, endTime and dateType, then restarts table
     * paging and reloads the chart and table. The request code is not checked, so any result that
     * carries data goes through this path. The display text's leading word picks the branch, and
     * each branch reads dateResult in its own layout.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            try {
                String mode = data.getStringExtra(TicketDateSelectActivity.SELECT_MODE);
                String dateResult = data.getStringExtra(TicketDateSelectActivity.DATE_SELECT_RESULT);
                String displayResult = data.getStringExtra(TicketDateSelectActivity.DATE_SELECT_DISPLAY);
                // In multi mode the display string's prefix (custom, day, week, month or year)
                // decides how dateResult is split. When the display text is empty, the custom
                // branch is used.
                if (mode.equals(TicketDateSelectActivity.SELECT_MODE_MULTI)) {
                    if (displayResult.indexOf("自定义") == 0 || TextUtils.isEmpty(displayResult)) {//自定义
                        // Custom range: two yyyyMMdd values joined by "x", first value the start
                        // and second the end. The swap below fixes a range picked backwards.
                        String[] date = dateResult.split("x");
                        startChartTime = format.format(formatResult.parse(date[0]));
                        endTime = format.format(formatResult.parse(date[1]));
                        dateType = "d";//图表按照日显示
                        //data start（选择时间顺序颠倒处理）
                        if (format.parse(startChartTime).getTime() > format.parse(endTime).getTime()) {
                            String temp = startChartTime;
                            startChartTime = endTime;
                            endTime = temp;
                        }
                        //data end
                        dateTV.setText(String.format("%s~%s", startChartTime, endTime));
                    }
                    if (displayResult.indexOf("按日") == 0) {//按日计算
                        // Day mode: dateResult is one yyyyMMdd value, so start and end are the
                        // same day. The swap check can never fire here, and the second setText
                        // replaces the first with a "day~day" label.
                        startChartTime = format.format(formatResult.parse(dateResult));
                        endTime = format.format(formatResult.parse(dateResult));
                        dateTV.setText(String.format("%s", startChartTime));
                        dateType = "d";//图表按照日显示
                        //data start（选择时间顺序颠倒处理）
                        if (format.parse(startChartTime).getTime() > format.parse(endTime).getTime()) {
                            String temp = startChartTime;
                            startChartTime = endTime;
                            endTime = temp;
                        }
                        //data end
                        dateTV.setText(String.format("%s~%s", startChartTime, endTime));
                    }
                    if (displayResult.indexOf("按周") == 0) {//按周计算
                        // Week mode: dateResult is split on "&". endTime joins part 0 and part 2
                        // with "-", and startChartTime joins the text after "x" in part 4 with
                        // part 6. Both must then parse as yyyy-MM-dd for the order check. The
                        // label uses parts 0, 1, 4 and 5 as year and week numbers.
                        String[] weekDate = dateResult.split("&");
                        startChartTime = String.format("%s-%s", weekDate[4].split("x")[1], weekDate[6]);
                        endTime = String.format("%s-%s", weekDate[0], weekDate[2]);
                        dateType = "w";//图表按照周显示
                        //data start（选择时间顺序颠倒处理）
                        if (format.parse(startChartTime).getTime() > format.parse(endTime).getTime()) {
                            String temp = startChartTime;
                            startChartTime = endTime;
                            endTime = temp;
                        }
                        //data end
                        dateTV.setText(String.format("%s年第%s周~%s年第%s周", weekDate[4].split("x")[1], weekDate[5], weekDate[0], weekDate[1]));
                    }
                    if (displayResult.indexOf("按月") == 0) {//按月计算
                        // Month mode: the second "x" part is the start month and the first is the
                        // end month, the reverse of the custom layout.
                        String[] monthDate = dateResult.split("x");
                        startChartTime = format.format(formatResult.parse(monthDate[1] + "01"));
                        // 结束时间取结束月份的最后一天
                        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08"));
                        // End date: take the 1st of the end month, add one month, then go back one
                        // day. This lands on the last day of that month, whether it has 28, 29, 30
                        // or 31 days.
                        calendar.setTime(ymResult.parse(monthDate[0]));
                        calendar.add(Calendar.MONTH, 1);
                        calendar.add(Calendar.DAY_OF_MONTH, -1);
                        endTime = format.format(calendar.getTime());
                        dateType = "m";//图表按照月显示
                        //data start（选择时间顺序颠倒处理）
                        if (format.parse(startChartTime).getTime() > format.parse(endTime).getTime()) {
                            String temp = startChartTime;
                            startChartTime = endTime;
                            endTime = temp;
                        }
                        //data end
                        dateTV.setText(String.format("%s~%s", ymResult.format(formatResult.parse(monthDate[1] + "01"))
                                , ymResult.format(formatResult.parse(monthDate[0] + "01"))));
                    }
                    if (displayResult.indexOf("按年") == 0) {//按年计算
                        // Year mode: again the second part is the start year and the first is the
                        // end year. They become the 1st of January and the 31st of December.
                        String[] date = dateResult.split("x");
                        startChartTime = format.format(formatResult.parse(date[1] + "0101"));
                        endTime = format.format(formatResult.parse(date[0] + "1231"));
                        dateType = "y";//图表按照年显示
                        //data start（选择时间顺序颠倒处理）
                        if (format.parse(startChartTime).getTime() > format.parse(endTime).getTime()) {
                            String temp = startChartTime;
                            startChartTime = endTime;
                            endTime = temp;
                        }
                        //data end
                        dateTV.setText(String.format("%s~%s", date[1], date[0]));
                    }
                    // Each multi-mode branch falls through to here. Paging restarts, and the table
                    // window becomes the ten days up to the new endTime. The chart uses the chosen
                    // startChartTime.
                    page = 1;
                    isNoMore = false;
                    selectDataByDate(endTime);
                    loadData();
                } else {//单选
                    // Single mode expects a start and an end as yyyyMMdd joined by "x". Unlike
                    // multi mode, it does not swap a reversed pair.
                    startChartTime = format.format(formatResult.parse(dateResult.split("x")[0]));
                    endTime = format.format(formatResult.parse(dateResult.split("x")[1]));
                    dateTV.setText(String.format("%s~%s", startChartTime, endTime));
                    dateType = "d";//图表按照日显示
                    page = 1;
                    isNoMore = false;
                    selectDataByDate(endTime);
                    loadData();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Sets only startTime, to ten days before the given date, with the same GMT+08 calendar as
     * initDate. The parameter hides the endTime field, and the field is left unchanged. If the
     * date is day N, startTime becomes day N-10.
     */
    private void selectDataByDate(String endTime) throws ParseException {
        Date endDate = format.parse(endTime);
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08"));
        calendar.setTime(endDate);
        calendar.add(Calendar.DAY_OF_MONTH, -10);
        startTime = format.format(calendar.getTime());
    }

    /**
     * Both requests are asynchronous and may finish in either order. Only the table callback hides
     * the loading animation and ends the refresh and load-more states.
     */
    private void loadData() {
        showLoadingAnim();
        loadChartData();
        loadTicketData();
    }

    private void loadTicketData() {
        // The table always asks for daily rows ("d"), whatever the chart granularity is, over the
        // current ten-day window.
        CinemaApiCall.boxofficeCinemaTrend(cinemaCode, startTime, endTime, "d").enqueue(new MyCallback<JsonObject>() {
            @Override
            public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonElement element = response.body().get("result");
                if (element != null && !element.isJsonNull()) {
                    JsonArray result = element.getAsJsonArray();
                    // The adapters receive the current page, so load-more calls hand them older
                    // rows with a higher page number.
                    leftAdapter.setData(result, page);
                    rightAdapter.setData(result, page);
                    // An empty page marks the end. A non-empty page keeps load-more enabled, even
                    // if it held fewer rows than the window could.
                    isNoMore = result.size() == 0;
                }
                // The spinner and both refresh states are cleared in success, failure and error
                // alike, so the layout never stays stuck in a loading state.
                hideLoadingAnim();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onMyFailure(Call<JsonObject> call, String msg) {
                hideLoadingAnim();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onMyError(Call<JsonObject> call, Throwable t) {
                hideLoadingAnim();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    private void loadChartData() {
        // Uses the chart-specific start and dateType, so the server returns one row per day, week,
        // month or year of the chosen range.
        CinemaApiCall.boxofficeCinemaTrend(cinemaCode, startChartTime, endTime, dateType)
                .enqueue(new MyCallback<JsonObject>() {
                    @Override
                    public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        try {
                            JsonElement element = response.body().get("result");
                            if (element != null && !element.isJsonNull()) {
                                JsonArray result = element.getAsJsonArray();
                                // The chart is hidden while it is rebuilt. zoomOut clears any
                                // pinch zoom left from the previous data before the chart is shown
                                // again.
                                lineLC.setVisibility(View.GONE);
                                fillChartLine(result);
                                lineLC.zoomOut();
                                lineLC.setVisibility(View.VISIBLE);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    // A failed or errored chart request leaves the chart showing its previous data
                    // and the total unchanged.
                    @Override
                    public void onMyFailure(Call<JsonObject> call, String msg) {

                    }

                    @Override
                    public void onMyError(Call<JsonObject> call, Throwable t) {
                    }
                });
    }

    /**
     * Turns each result row into a chart point indexed by its position. It sums the scaled revenue
     * into the total label and passes the max, min and step on to initChart. A missing revenue
     * counts as 0, and a row with no date field is labelled "0".
     */
    private void fillChartLine(JsonArray result) throws ParseException {
        lineLC.setOnChartGestureListener(this);
        float max = 0, min = 0, granularity = 0;
        List<DataBoxOfficeTrendRecyclerAdapter.Data> data = new ArrayList<>();
        BigDecimal revenue = new BigDecimal(0);
        for (int i = 0; i < result.size(); i++) {
            JsonElement element = result.get(i);
            JsonObject item = element.getAsJsonObject();
            JsonElement sum_revenue_element = item.get("sum_revenue");
            JsonElement show_month_element = item.get("show_month");
            JsonElement show_year_element = item.get("show_year");
            JsonElement show_day_element = item.get("show_day");
            JsonElement show_week_element = item.get("show_week");
            BigDecimal sum_revenue = new BigDecimal(0);
            String date = "0";
            if (sum_revenue_element != null && !sum_revenue_element.isJsonNull()) {
                sum_revenue = new BigDecimal(sum_revenue_element.getAsString());
            }
            // The fields are checked year, month, day, week, and each later match overwrites the
            // earlier one. A row carrying several of these is labelled by the last one present.
            if (show_year_element != null && !show_year_element.isJsonNull()) {
                date = show_year_element.getAsString();
            }
            if (show_month_element != null && !show_month_element.isJsonNull()) {
                date = show_month_element.getAsString();
            }
            if (show_day_element != null && !show_day_element.isJsonNull()) {
                // Server days come as yyyyMMdd and are shortened to MM-dd for the axis.
                date = mdFormat.format(formatResult.parse(show_day_element.getAsString()));
            }
            if (show_week_element != null && !show_week_element.isJsonNull()) {
                // Drops the first four characters of the week value and appends 周. A six-character
                // value leaves only its last two characters.
                date = show_week_element.getAsString().substring(4) + "周";
            }

            // Only values whose integer part is positive are scaled, by 1,000,000 to two decimals
            // with half-up rounding. For example, 12345678 becomes 12.35. Values below 1 and
            // negative values are kept as they are.
            if (sum_revenue.intValue() > 0) {
                sum_revenue = sum_revenue.divide(new BigDecimal(1000000), 2, BigDecimal.ROUND_HALF_UP);
            }
            float temp = sum_revenue.floatValue();
            if (temp > max) {
                max = temp;
            }
            // min starts at 0, so it can only drop below zero when a negative revenue is read.
            if (min > temp) {
                min = temp;
            }
            data.add(new DataBoxOfficeTrendRecyclerAdapter.Data(i, sum_revenue.floatValue(), date));
            // The total sums the scaled values with BigDecimal, so the label keeps two decimals
            // without float rounding.
            revenue = revenue.add(sum_revenue);
        }
        moneyTV.setText(revenue.toPlainString() + "万");
        // The y step is the gap between the first two points. For example, 3.20 then 5.70 gives
        // 2.5. With zero or one point it stays 0.
        if (data.size() > 1) {
            granularity = Math.abs(data.get(1).yValue - data.get(0).yValue);
        }
        initChart(data, max, min, granularity);
    }

    /**
     * Reapplies all chart, axis, marker and legend settings each time data loads, then loads the
     * entries through setChartData. The min argument is not read; both y axes start at 0.
     */
    private void initChart(final List<DataBoxOfficeTrendRecyclerAdapter.Data> data, float max, float min, float granularity) {
        lineLC.setDrawGridBackground(false);
        lineLC.getDescription().setEnabled(false);
        lineLC.setTouchEnabled(true);
        lineLC.setDragEnabled(true);
        lineLC.setScaleYEnabled(false);
        lineLC.setScaleXEnabled(true);
        lineLC.setHorizontalScrollBarEnabled(true);
        lineLC.setPinchZoom(true);
        lineLC.setAutoScaleMinMaxEnabled(true);
        lineLC.setNoDataText("暂无数据");
        // The marker gets the same data list as the axis, so a highlighted point can be matched to
        // its entry.
        DataTrendChartMarkerView mv = new DataTrendChartMarkerView(data, this, R.layout.custom_marker_view);
        mv.setChartView(lineLC);
        lineLC.setMarker(mv);
        final XAxis xAxis = lineLC.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.disableAxisLineDashedLine();
        xAxis.disableGridDashedLine();
        xAxis.setDrawGridLines(false);
        xAxis.setAxisMinimum(0f);
        int xMax;
        // With one point the axis still spans 0 to 1 rather than collapsing to zero width.
        // Otherwise the last index, size-1, is the right edge, and an empty list gives 0.
        if (data.size() == 0) {
            xMax = 0;
        } else if (data.size() == 1) {
            xMax = 1;
        } else {
            xMax = data.size() - 1;
        }
        xAxis.setAxisMaximum(xMax);
        xAxis.setXOffset(1);
        xAxis.setGranularity(1);
        xAxis.setGranularityEnabled(true);

        YAxis leftAxis = lineLC.getAxisLeft();
        leftAxis.removeAllLimitLines();
        // The left axis gets 20% headroom above the highest point, so a max of 10 gives a top of
        // 12. The label-free right axis ends exactly at max.
        leftAxis.setAxisMaximum(max * 1.2f);
        leftAxis.setAxisMinimum(0);
        leftAxis.setGranularity(granularity);
        leftAxis.setGranularityEnabled(true);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawLimitLinesBehindData(true);

        YAxis rightAxis = lineLC.getAxisRight();
        rightAxis.setDrawLabels(false);
        rightAxis.setAxisMaximum(max);
        rightAxis.setAxisMinimum(0);
        rightAxis.setGranularity(granularity);
        rightAxis.setGranularityEnabled(true);
        rightAxis.enableGridDashedLine(10f, 10f, 0f);
        rightAxis.setDrawZeroLine(false);

        lineLC.getAxisRight().setEnabled(true);

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis value is cut to an int index into data for its label. "0" is returned
                // when that index is not below the list size.
                return data.size() > Math.abs((int) value) ? data.get((int) value).xAxisValue : "0";
            }
        });

        setChartData(data, lineLC);

        Legend l = lineLC.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
    }

    /**
     * The first load creates and styles a single "票房" data set. Later loads replace that set's
     * entries and notify the chart, so the styling set here applies only once.
     */
    private void setChartData(List<DataBoxOfficeTrendRecyclerAdapter.Data> datas, LineChart chartLine) {
        ArrayList<Entry> values = new ArrayList<Entry>();
        for (DataBoxOfficeTrendRecyclerAdapter.Data d :
                datas) {
            // x is the row index given in fillChartLine, so the points match the x-axis labels.
            values.add(new Entry(d.xValue, d.yValue));
        }
        if (chartLine.getData() != null && chartLine.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chartLine.getData().getDataSetByIndex(0);
            set1.setValues(values);
            chartLine.getData().notifyDataChanged();
            chartLine.notifyDataSetChanged();
        } else {
            LineDataSet set1 = new LineDataSet(values, "票房");
            // A dash with zero gap draws solid lines, for both the data line and the highlight
            // line.
            set1.enableDashedLine(10f, 0f, 0f);
            set1.enableDashedHighlightLine(10f, 0f, 0f);
            set1.setColor(Color.parseColor("#3897F0"));
            set1.setCircleColor(Color.parseColor("#3897F0"));
            set1.setLineWidth(1f);
            set1.setCircleRadius(1f);
            set1.setDrawValues(false);
            set1.setDrawCircleHole(false);
            set1.setDrawCircles(false);
            set1.setValueTextSize(9f);
            set1.setDrawFilled(true);
            set1.setFormLineWidth(1f);
            set1.setFormSize(10f);
            // The fill uses the line's colour with a partial alpha prefix, so the area under the
            // line is tinted and not solid.
            set1.setFillColor(Color.parseColor("#773897F0"));
            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1);
            LineData data = new LineData(dataSets);
            chartLine.setData(data);
        }
    }

    /**
     * Pull-to-refresh discards any picked range. It goes back to the default dates and the monthly
     * chart before reloading both views.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        try {
            isNoMore = false;
            page = 1;
            initDate();
            loadData();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each step moves the table window back ten days. The old startTime becomes the new endTime. A
     * window of days N-10 to N is followed by N-20 to N-10, so day N-10 is a bound of both
     * requests.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (isNoMore) {
            refreshLayout.finishLoadMore();
        } else {
            try {
                page++;
                String temp = startTime;
                selectDataByDate(startTime);
                // This also rewrites the shared endTime, which the chart request reads. A chart
                // load only happens through loadData, after initDate or onActivityResult has set
                // endTime again.
                endTime = temp;
                loadTicketData();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Apart from gesture end, the chart gesture callbacks only write debug logs.
     */
    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        Log.d("ChartTouchListener", "===onChartGestureStart=");
    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        Log.d("ChartTouchListener", "===onChartGestureEnd=");
        // After a pinch, an x zoom above 4 is multiplied by 0.1 around the chart's top-left
        // corner. For example, a scale of 5 is asked to become 0.5, subject to the chart's own
        // zoom limits.
        if (lastPerformedGesture == ChartTouchListener.ChartGesture.PINCH_ZOOM) {
            float x = lineLC.getScaleX();
            if (x > 4) lineLC.zoom(0.1f, 1.0f, 1.0f, 1.0f);
            Log.d("onChartScale", "===scaleX=" + x);
        }
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {
        Log.d("ChartTouchListener", "===onChartLongPressed=");
    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {
        Log.d("ChartTouchListener", "===onChartDoubleTapped=");
    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {
        Log.d("ChartTouchListener", "===onChartSingleTapped=");
    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
        Log.d("ChartTouchListener", "===onChartFling==velocityX=" + velocityX + "==velocityY=" + velocityY);
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
        Log.d("ChartTouchListener", "===onChartScale=scaleX=" + scaleX + "====scaleY=" + scaleY);
    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
        Log.d("ChartTouchListener", "===onChartTranslate===dx=" + dX + "===dy=" + dY);
    }

    /**
     * Both lists share this handler. The tapped row's yyyyMMdd show_day is converted to yyyy-MM-dd
     * and sent with the cinema code to the detail screen.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // The adapters' items are taken to be JSON elements. Null and JSON-null items are
            // skipped, so tapping them does nothing.
            JsonElement element = (JsonElement) parent.getItemAtPosition(position);
            if (element != null && !element.isJsonNull()) {
                JsonObject item = element.getAsJsonObject();
                Intent intent = new Intent(this, TicketDetailActivity.class);
                String showDay = format.format(formatResult.parse(item.get("show_day").getAsString()));
                intent.putExtra("show_day", showDay);
                intent.putExtra("cinema_code", cinemaCode);
                startActivity(intent);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

}
