/*
 * Shows ticket-price comparisons for one movie on two dates, today and tomorrow, using the movie
 * id and name from the launching intent. onCreate binds the views, preselects the today tab and
 * calls initData, which sets the title, prepares the list and sends one asynchronous request. The
 * reply is screened in three ways. An empty body is ignored; a status found in AppConfig.CODE_HASH
 * hides the list and shows the server message; any other status goes to initView. initView fills
 * the tab labels, loads today's array and installs tab listeners that swap arrays from the same
 * response, passing the movie id to the adapter each time.
 */
package com.priberia.assistant.ui.data;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.DataApiCall;
import com.priberia.assistant.core.AppConfig;
import com.priberia.assistant.entity.data.MoviePriceCompareEntity;
import com.priberia.assistant.util.DatesUtils;
import com.priberia.assistant.util.ToastUtils;
import com.priberia.assistant.widget.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 这是电影票差的界面,分今天和明天两个
 */
public class CompareMovieActivity extends BaseActivity {
    /**
     * Intent extra keys; if the movie id is absent it reads as -1 and no request is sent.
     */
    public static final String COMPARE_MOVIE_ID = "COMPARE_MOVIE_ID";
    public static final String COMPARE_MOVIE_NAME = "COMPARE_MOVIE_NAME";

    @BindView(R.id.relative_title_bar_return_wrapper)
    RelativeLayout relativeTitleBarReturnWrapper;
    @BindView(R.id.text_activity_title)
    TextView textActivityTitle;
    @BindView(R.id.text_tab_item_today)
    TextView textTabItemToday;
    @BindView(R.id.view_line_today)
    View viewLineToday;
    @BindView(R.id.text_tab_item_tomorrow)
    TextView textTabItemTomorrow;
    @BindView(R.id.view_line_tomorrow)
    View viewLineTomorrow;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;
    @BindView(R.id.relative_tab_today_wrapper)
    RelativeLayout relativeTabTodayWrapper;
    @BindView(R.id.relative_tab_tomorrow_wrapper)
    RelativeLayout relativeTabTomorrowWrapper;


    /**
     * Null until initData sees a valid movie id; initView relies on it having been created first.
     */
    CompareMoviePriceRecyclerAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.compare_movie_activity);
        ButterKnife.bind(this);
        relativeTabTodayWrapper.setSelected(true);
        initData();
    }

    @OnClick(R.id.relative_title_bar_return_wrapper)
    void returnClick() {
        finish();
    }

    private void initData() {
        final long movie_id = getIntent().getLongExtra(COMPARE_MOVIE_ID, -1);
        String movie_name = getIntent().getStringExtra(COMPARE_MOVIE_NAME);
        //设置标题文字为电影名称
        textActivityTitle.setText(TextUtils.isEmpty(movie_name) ? "票价对比" : movie_name);
        //判断获取的movie_id是否合法
        if (movie_id != -1) {
            //设置adapter
            adapter = new CompareMoviePriceRecyclerAdapter(this);
            //设置RecyclerView
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerList.setLayoutManager(layoutManager);
            recyclerList.setAdapter(adapter);
            //显示加载动画
            showLoadingAnim();
            Call<MoviePriceCompareEntity> call = DataApiCall.getMoviePriceCompare(movie_id);
            call.enqueue(new Callback<MoviePriceCompareEntity>() {
                @Override
                public void onResponse(Call<MoviePriceCompareEntity> call, Response<MoviePriceCompareEntity> response) {
                    //隐藏加载动画
                    hideLoadingAnim();
                    // Retrofit gives a null body for a non-success HTTP code; the loading
                    // indicator is already hidden, and the list is left unchanged with no message.
                    if (response.body() == null) {
                        return;
                    }
                    // Status values that are keys of CODE_HASH count as errors and anything else
                    // is rendered. For example, a status listed in the map hides the list and
                    // toasts body.msg, while an unlisted status shows the list.
                    if (!AppConfig.CODE_HASH.containsKey(response.body().status)) {
                        initView(response.body(), movie_id);
                        recyclerList.setVisibility(View.VISIBLE);
                    } else {
                        //显示提示消息
                        recyclerList.setVisibility(View.GONE);
                        ToastUtils.showToastShort(response.body().msg);
                    }
                }

                @Override
                public void onFailure(Call<MoviePriceCompareEntity> call, Throwable t) {
                    //隐藏加载动画
                    hideLoadingAnim();
                    ToastUtils.showToastShort("网络请求失败");

                }
            });

        }
    }

    /**
     * @param body 用来初始化界面数据
     */
    private void initView(final MoviePriceCompareEntity body, final long movie_id) {
        // Assumes body.data is present; this method is reached only after the null-body and
        // CODE_HASH checks.
        textTabItemToday.setText("今天" + DatesUtils.getTodayStringYMD(true));
        textTabItemTomorrow.setText("明天" + DatesUtils.getTomorrowStringYMD(true));
        // movie_id goes with every setData call, including the tab switches below; the today and
        // tomorrow keys come from the no-argument date helpers.
        adapter.setData(body.data.getAsJsonArray(DatesUtils.getTodayStringYMD()), movie_id);
        // The listeners capture body and movie_id, so tab switches reuse the downloaded data; the
        // selected flags are set in pairs so one tab shows as active.
        relativeTabTodayWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                relativeTabTodayWrapper.setSelected(true);
                relativeTabTomorrowWrapper.setSelected(false);
                adapter.setData(body.data.getAsJsonArray(DatesUtils.getTodayStringYMD()), movie_id);
            }
        });
        relativeTabTomorrowWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                relativeTabTodayWrapper.setSelected(false);
                relativeTabTomorrowWrapper.setSelected(true);
                adapter.setData(body.data.getAsJsonArray(DatesUtils.getTomorrowStringYMD()), movie_id);
            }
        });
    }
}
