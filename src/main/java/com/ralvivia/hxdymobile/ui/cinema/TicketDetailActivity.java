/*
 * Shows a per-screening box-office breakdown for one cinema on one day, together with day totals.
 * The day and cinema code come from the launching Intent, and loadData sends them to
 * CinemaApiCall. The response's "result" array goes to both table adapters: the left one draws the
 * start times and the right one draws hall, film, audience and revenue. The same array is summed
 * into the three totals above the table. The header row and the right-hand data scroll
 * horizontally together.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;
import com.ralvivia.hxdymobile.api.call.CinemaApiCall;
import com.priberia.assistant.http.MyCallback;
import com.priberia.assistant.widget.BaseActivity;
import com.priberia.assistant.widget.MyListView;
import com.priberia.assistant.widget.SyncHorizontalScrollView;

import java.math.BigDecimal;

import retrofit2.Call;
import retrofit2.Response;

public class TicketDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Comes from the "show_day" extra and is also used as the screen title; it is null when the
     * extra is missing.
     */
    private String showDay;//查询的时间
    /**
     * Comes from the "cinema_code" extra and is sent with showDay in the detail request.
     */
    private String cinemaCode; //影院编码

    //数据总览的数据展示
    @BindView(R.id.tv_ticket_detail_total_ticket)
    TextView ticketTV; //总票房
    @BindView(R.id.tv_ticket_detail_total_perple)
    TextView peopleTV; //总人数
    @BindView(R.id.tv_ticket_detail_total_show)
    TextView showTV; //总场次
    //表格数据的显示
    @BindView(R.id.sv_ticket_title)
    SyncHorizontalScrollView titleSV; //表格控制滚动条，标题滚动条
    @BindView(R.id.sv_cinema_ticket_content)
    ScrollView contentSV; //表格数据滚动条
    @BindView(R.id.lv_cinema_ticket_left_listview)
    MyListView leftLV; //表格数据左边listView
    @BindView(R.id.sv_cinema_ticket_right_content)
    SyncHorizontalScrollView rightSV; //表格右边滚动条
    @BindView(R.id.lv_cinema_ticket_right_listview)
    MyListView rightLV; //表格数据右边listView

    /**
     * Both adapters receive the same JSON array, so row N on the left and row N on the right
     * always describe the same screening.
     */
    private TicketDetailLeftAdapter leftAdapter;  //左边列表adapter
    private TicketDetailRightAdapter rightAdapter;  //右边列表adapter

    //标题栏布局控件显示
    @BindView(R.id.iv_title_back)
    ImageView backIV;
    @BindView(R.id.tv_title_title)
    TextView titleTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_detail);
        ButterKnife.bind(this);
        // initData starts the request before initView creates the adapters. The response handler
        // uses those adapters, so this order works only because Retrofit's enqueue delivers the
        // callback later on the main thread, after onCreate has returned.
        initData();
        initView();

    }

    /**
     * 读取查询的时间和影院编码，并加载数据
     */
    private void initData() {
        Intent intent = getIntent();
        showDay = intent.getStringExtra("show_day");
        cinemaCode = intent.getStringExtra("cinema_code");
        loadData();
    }

    /**
     * 获取列表数据
     *
     */
    private void loadData() {
        showLoadingAnim();
        CinemaApiCall.boxofficeCinemaTrendDetail(cinemaCode, showDay).enqueue(new MyCallback<JsonObject>() {
            @Override
            public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // When "result" is absent or JSON null, the adapters and totals are left
                // unchanged, but the loading animation is still hidden.
                JsonElement element = response.body().get("result");
                if (element != null && !element.isJsonNull()) {
                    JsonArray result = element.getAsJsonArray();
                    leftAdapter.setData(result);
                    rightAdapter.setData(result);
                    BigDecimal totalAudience = new BigDecimal(0);
                    BigDecimal totalRevenue = new BigDecimal(0);
                    BigDecimal totalShows = new BigDecimal(0);
                    // Every row must have integer "audience", "revenue" and "shows" fields, or
                    // getAsInt fails. The sums are kept in BigDecimal, so they cannot overflow
                    // int.
                    for (JsonElement jsonElement : result) {
                        JsonObject object = jsonElement.getAsJsonObject();
                        totalAudience = totalAudience.add(new BigDecimal(object.get("audience").getAsInt()));
                        totalRevenue = totalRevenue.add(new BigDecimal(object.get("revenue").getAsInt()));
                        totalShows = totalShows.add(new BigDecimal(object.get("shows").getAsInt()));
                    }
                    // The right adapter divides each row's revenue by 100, and this total is
                    // divided by 1,000,000, which gives units of 万 (ten thousand) rounded half up
                    // to two decimals. For example, 123456789 becomes 123.46.
                    ticketTV.setText(String.format("总票房：%s万", totalRevenue.divide(new BigDecimal(1000000), 2, BigDecimal.ROUND_HALF_UP).toPlainString()));
                    peopleTV.setText(String.format("总人数：%s", totalAudience.toPlainString()));
                    showTV.setText(String.format("总场次：%s", totalShows.toPlainString()));
                }
                hideLoadingAnim();
            }

            // The failure and error paths only stop the animation, so the table stays empty and
            // the totals are never set.
            @Override
            public void onMyFailure(Call<JsonObject> call, String msg) {
                hideLoadingAnim();
            }

            @Override
            public void onMyError(Call<JsonObject> call, Throwable t) {
                hideLoadingAnim();
            }
        });
    }

    /**
     * 初始化布局
     */
    private void initView() {
        titleTV.setText(showDay);
        //滑动同步
        rightSV.setScrollView(titleSV);
        titleSV.setScrollView(rightSV);
        backIV.setOnClickListener(this);


        leftAdapter = new TicketDetailLeftAdapter(this);
        rightAdapter = new TicketDetailRightAdapter(this);
        rightLV.setAdapter(rightAdapter);
        leftLV.setAdapter(leftAdapter);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener, so it is the only case handled.
        switch (v.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
        }
    }
}
