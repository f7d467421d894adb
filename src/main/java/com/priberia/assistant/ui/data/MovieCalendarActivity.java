/*
 * Shows a movie release calendar that starts with the current year and loads one earlier year each
 * time the list is scrolled to its end. onCreate binds the views, and initData then sets up the
 * vertical list and adapter, requests the current year and registers the scroll listener. The
 * scroll listener decrements yearNum and requests again. Each request asks DataApiCall for a
 * yyyyMMdd date range and passes the response data to the adapter. The loading animation stays up
 * until the call finishes, whether it succeeds or fails.
 */
package com.priberia.assistant.ui.data;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.DataApiCall;
import com.priberia.assistant.entity.data.MovieCalendarEntity;
import com.priberia.assistant.widget.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MovieCalendarActivity extends BaseActivity{
    @BindView(R.id.relative_title_bar_return_wrapper)
    RelativeLayout relativeTitleBarReturnWrapper;
    @BindView(R.id.text_activity_title)
    TextView textActivityTitle;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;
    MovieCalendarRecyclerAdapter recyclerAdapter;
    @OnClick(R.id.relative_title_bar_return_wrapper)
    void returnClick(){
        finish();
    }
    /**
     * The year most recently requested. The scroll listener decrements it before each further
     * load.
     */
    int yearNum;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_calendar_activity);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        recyclerAdapter = new MovieCalendarRecyclerAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        recyclerList.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerList.setAdapter(recyclerAdapter);
        recyclerList.setItemAnimator(new DefaultItemAnimator());
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        // The current year as an int, taken from the "yyyy" format of the device clock.
        yearNum = Integer.valueOf(format.format(new Date()));
        initMovieList(yearNum);
        recyclerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager lm = (LinearLayoutManager)recyclerView.getLayoutManager();
                int totalItemCount = recyclerView.getAdapter().getItemCount();
                // 最后一个可见的ITEM
                int lastVisibleItemPosition = lm.findLastVisibleItemPosition();
                // 当前屏幕所看到的子项个数
                int visibleItemCount = recyclerView.getChildCount();
                // 判断是否滚动到底部，是则加载上一年
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition == totalItemCount - 1 && visibleItemCount > 0) {
                    // The pre-decrement makes the request and the field agree on the new year.
                    // Each stop at the bottom moves back one more year.
                    initMovieList(--yearNum);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        recyclerAdapter.setOnDataChange(new MovieCalendarRecyclerAdapter.OnDataChange() {
            @Override
            public void onYearChange(String year) {
            }
        });
    }

    /**
     * Loads the calendar for one year and passes it to the adapter.
     */
    private void initMovieList(int year){
        showLoadingAnim();
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        SimpleDateFormat formatMonth = new SimpleDateFormat("MM");
        // The current year and month are read from the clock again here, so the end date is based
        // on the time of the request.
        int currentYear = Integer.valueOf(format.format(new Date()));
        int monthNum = Integer.valueOf(formatMonth.format(new Date()));
        // For a past year, the range ends on its own Dec 31.
        String end = String.valueOf(year)+"1231";
        // 当年只查询到当前月份
        if(year ==currentYear){
            String monthStr =  String.valueOf(monthNum);
            // Pads single-digit months so the end string stays yyyyMMdd; for example, month 3
            // gives "Y0331".
            if( monthNum<10){
                monthStr = "0"+monthNum;
            }
            end = String.valueOf(year)+monthStr+"31";
        }

        DataApiCall.getMovieCalendar(String.valueOf(year-1)+"1231",end).enqueue(new Callback<MovieCalendarEntity>() {
            @Override
            public void onResponse(Call<MovieCalendarEntity> call, Response<MovieCalendarEntity> response) {
                MovieCalendarEntity body = response.body();
                // Retrofit returns a null body for a non-success response. In that case the
                // adapter keeps its current rows, and the animation is hidden either way.
                if (body != null) {
                    recyclerAdapter. setData(body.data);
                }
                hideLoadingAnim();
            }

            @Override
            public void onFailure(Call<MovieCalendarEntity> call, Throwable t) {
                // A failed call only hides the animation. yearNum stays decremented, so the next
                // scroll to the bottom requests the year before it.
                hideLoadingAnim();
            }
        });
    }

}
