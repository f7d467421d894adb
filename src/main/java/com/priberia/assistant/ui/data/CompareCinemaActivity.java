/*
 * Shows the per-date ticket listing for one movie at one cinema, using the movie id, cinema code
 * and cinema name from the launching intent. onCreate inflates the layout, binds the views, marks
 * the today tab selected and calls initData. initData prepares the list and starts one
 * asynchronous request. When the reply arrives, initView fills both tab labels, loads today's
 * array into the adapter and only then wires the two tab listeners. Those listeners swap arrays
 * from the same cached response without another request.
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
import com.priberia.assistant.entity.data.MovieCinemaCompareEntity;
import com.priberia.assistant.util.DatesUtils;
import com.priberia.assistant.util.ToastUtils;
import com.priberia.assistant.widget.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 这是影院票价的界面
 */

public class CompareCinemaActivity extends BaseActivity {
    /**
     * Intent extra keys read in initData; senders must pass these constants rather than retyping
     * the strings, because the lookup matches the exact key text.
     */
    public static final String COMPARE_MOVIE_ID = "COMPARE_MOVIE_ID";
    public static final String COMPARE_CINEMA_ID = "COMPARE_CIENMA_ID";
    public static final String COMPARE_CINEMA_NAME = "COMPARE_CINEMA_NAME";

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
     * Created in initData only when the movie id is valid, so on the -1 path it stays null and
     * initView is never reached.
     */
    CompareMovieCinemaRecyclerAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.compare_movie_activity);
        ButterKnife.bind(this);
        // Today is selected before any data arrives, which matches the array initView loads first;
        // the tabs have no click handling until a response is processed.
        relativeTabTodayWrapper.setSelected(true);
        initData();
    }

    @OnClick(R.id.relative_title_bar_return_wrapper)
    void returnClick() {
        finish();
    }

    private void initData() {
        // -1 is the fallback when the extra is absent; in that case nothing is requested and the
        // title keeps its layout text.
        final long movie_id = getIntent().getLongExtra(COMPARE_MOVIE_ID, -1);
        final String cinema_name = getIntent().getStringExtra(COMPARE_CINEMA_NAME);
        final String cinema_code = getIntent().getStringExtra(COMPARE_CINEMA_ID);
        //判断获取的movie_id是否合法
        if (movie_id != -1) {
            //设置标题文字为影院名称
            textActivityTitle.setText(TextUtils.isEmpty(cinema_name) ? "影院票价" : cinema_name);
            //设置adapter
            adapter = new CompareMovieCinemaRecyclerAdapter(this);
            //设置RecyclerView
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerList.setLayoutManager(layoutManager);
            recyclerList.setAdapter(adapter);
            //显示加载动画
            showLoadingAnim();
            // The cinema code is passed through unchanged and may be null if the extra was not
            // supplied.
            Call<MovieCinemaCompareEntity> call = DataApiCall.getMovieCinemaCompare(movie_id, cinema_code);
            call.enqueue(new Callback<MovieCinemaCompareEntity>() {
                @Override
                public void onResponse(Call<MovieCinemaCompareEntity> call, Response<MovieCinemaCompareEntity> response) {
                    //隐藏加载动画
                    hideLoadingAnim();
                    // Retrofit gives a null body for a non-success HTTP reply, which initView
                    // treats as no data; the list stays empty and no message is shown.
                    initView(response.body());
                }

                @Override
                public void onFailure(Call<MovieCinemaCompareEntity> call, Throwable t) {
                    //隐藏加载动画
                    hideLoadingAnim();
                    // Only transport failures reach here; the list stays empty and no retry is
                    // made.
                    ToastUtils.showToastShort("网络请求失败");
                }
            });

        }
    }

    /**
     * @param body 用来初始化界面数据
     */
    private void initView(final MovieCinemaCompareEntity body) {
        // Without a body or its data object, neither the labels nor the tab listeners are set, so
        // the tabs stay inert.
        if (body != null && body.data != null) {
            // Labels use the date helper with the true flag, while the lookup keys below use the
            // no-argument form; only the key form has to match the keys of body.data.
            textTabItemToday.setText("今天" + DatesUtils.getTodayStringYMD(true));
            textTabItemTomorrow.setText("明天" + DatesUtils.getTomorrowStringYMD(true));
            adapter.setData(body.data.getAsJsonArray(DatesUtils.getTodayStringYMD()));
            // Each listener captures body, so switching tabs re-reads the JSON already downloaded;
            // the selected flags are flipped in pairs so exactly one tab looks active.
            relativeTabTodayWrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    relativeTabTodayWrapper.setSelected(true);
                    relativeTabTomorrowWrapper.setSelected(false);
                    adapter.setData(body.data.getAsJsonArray(DatesUtils.getTodayStringYMD()));
                }
            });
            relativeTabTomorrowWrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    relativeTabTodayWrapper.setSelected(false);
                    relativeTabTomorrowWrapper.setSelected(true);
                    adapter.setData(body.data.getAsJsonArray(DatesUtils.getTomorrowStringYMD()));
                }
            });
        }
    }
}
