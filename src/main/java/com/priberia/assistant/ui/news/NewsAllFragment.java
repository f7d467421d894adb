/*
 * Loads and shows the news list screen: a refresh layout wraps a vertical RecyclerView whose
 * adapter receives movies, banners and news items. The first load is a chain of three enqueued
 * requests: movies, then banners, then the current page of the news list. Each request is started
 * only from the previous one's 200 response, and any other outcome hides the loading animation and
 * ends the chain. The list is built only when the last request succeeds, so the adapter gets all
 * three lists together. Pull-to-refresh and load-more share the page counter and go through a
 * separate request that passes results to the adapter along with the page number.
 */
package com.priberia.assistant.ui.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.NewsApiCall;
import com.priberia.assistant.entity.news.news.NewsBannerEntity;
import com.priberia.assistant.entity.news.news.NewsListEntity;
import com.priberia.assistant.entity.news.news.NewsMoviesEntity;
import com.priberia.assistant.ui.message.MessageActivity;
import com.priberia.assistant.widget.BaseActivity;
import com.priberia.assistant.widget.BaseFragment;
import com.priberia.assistant.widget.VideoPlayView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own listener for refresh, load-more and click events, so initView can register this
 * instance with the refresh layout and the message icon.
 */
public class NewsAllFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener{

    private static final String TAG = "NewsAllFragment";
    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;
    @BindView(R.id.rl_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title_title)
    TextView titleTV;
    @BindView(R.id.iv_title_msg)
    ImageView msgIV;

    private List<String> mDatas;
    /**
     * Pads the month and day to two digits for the start date, so 7 becomes "07".
     */
    private DecimalFormat format = new DecimalFormat("00");
    /**
     * Adapter position of the row that holds the activity's shared video player; the attach and
     * detach handlers act only on the row at this position, and it starts at -1.
     */
    private int videoPosition = -1;
    private String videoUrl = null;
    private int lastPosition;
    private NewsRecyclerAdapter newsRecyclerAdapter;
    private List<NewsBannerEntity.NewsBannerItem> bannerList;
    /**
     * One-based page number sent with every list request: refresh sets it to 1, load-more adds one
     * before requesting, and a failed load-more takes one back without going below 1.
     */
    private int page = 1;
    /**
     * Last page number reported by the server in a successful initData response; it stays 0 until
     * then, and load-more stops when page equals it.
     */
    private int lastPage = 0;
    /**
     * Movies fetched by initBeOnData and handed to the adapter together with the banners and news
     * items.
     */
    private List<NewsMoviesEntity.NewsMoviesData> beOnList;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_new_all, null);
        // Binding has to run before initView, which uses the bound title, refresh layout, list and
        // icon views.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        titleTV.setText("行业资讯");

        // 设置刷新头
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // 刷新监听器
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        newsRecyclerAdapter = new NewsRecyclerAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerList.setLayoutManager(layoutManager);
        recyclerList.setAdapter(newsRecyclerAdapter);
        // The loading animation stays up until the first-load chain ends, either in initData's
        // callbacks or at an earlier step that fails.
        showLoadingAnim();
        page = 1;
        initBeOnData();

        msgIV.setOnClickListener(this);
    }

    /**
     * 获取正在上映的电影
     */
    private void initBeOnData() {
        Calendar cale = Calendar.getInstance();

        int year = cale.get(Calendar.YEAR);
        int day =  cale.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, so 1 is added: a field value of 2 with day 5 ends the
        // start date in "-03-05" after padding.
        int monthOne =  cale.get(Calendar.MONTH) + 1;
        cale.add(Calendar.MONTH, 1);
        int nextMonth =  cale.get(Calendar.MONTH) + 1;
        int nextDay = cale.get(Calendar.DAY_OF_MONTH);

        // Builds today's date as year-MM-dd from the padded month and day, for use as the movie
        // query's start date.
        String startDate = String.format("%s-%s-%s", year, format.format(monthOne) , format.format(day));
        // Requests the first page of movies from today on; the other string arguments are sent
        // empty.
        NewsApiCall.getMovies("", startDate, "", 1, pageSize).enqueue(new Callback<NewsMoviesEntity>() {
            @Override
            public void onResponse(Call<NewsMoviesEntity> call, Response<NewsMoviesEntity> response) {
                if (response.code() == 200) {
                    // Stores the movies and only then starts the banner request, so banners and
                    // news are never fetched when this step fails.
                    beOnList = response.body().result.data;
                    initBannerData();
                }else {
                    hideLoadingAnim();
                }
            }

            @Override
            public void onFailure(Call<NewsMoviesEntity> call, Throwable t) {
                hideLoadingAnim();
            }
        });
    }


    /**
     * 请求列表数据
     */
    private void initData() {

        // Fetches the news list for the current page; on success it records the last page and
        // builds the whole list from movies, banners and news.
        NewsApiCall.getNewsList(1, "", page, pageSize).enqueue(new Callback<NewsListEntity>() {
            @Override
            public void onResponse(Call<NewsListEntity> call, Response<NewsListEntity> response) {
                if (response.code() == 200) {
                    NewsListEntity newsEntity = response.body();
                    if (newsEntity != null) {
                        if (newsEntity.result != null) {
                            // Read before the data check, so lastPage is updated even when the
                            // page carries no items.
                            lastPage = newsEntity.result.pageinfo.last;
                        }
                        if (newsEntity.result != null && newsEntity.result.data != null) {
                            initList(newsEntity.result.data);
                        }
                    }
                }
                // Runs after every response, 200 or not, and ends the loading animation and
                // whichever refresh or load-more indicator is active.
                hideLoadingAnim();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(Call<NewsListEntity> call, Throwable t) {
                Log.e(TAG, String.valueOf(t.getMessage()));
                hideLoadingAnim();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 获取banner数据
     */
    private void initBannerData() {
        // Requests banners; a 200 response stores them and starts the news list request, and any
        // other outcome ends the chain with the loading animation hidden.
        NewsApiCall.getNewsBanners(1).enqueue(new Callback<NewsBannerEntity>() {
            @Override
            public void onResponse(Call<NewsBannerEntity> call, Response<NewsBannerEntity> response) {
                if (response.code() == 200) {
                    bannerList = response.body().result;
                    initData();
                }else {
                    hideLoadingAnim();
                }
            }

            @Override
            public void onFailure(Call<NewsBannerEntity> call, Throwable t) {
                hideLoadingAnim();
            }
        });

    }

    /**
     * 加载更多
     */
    private void loadMoreData(){
        ((BaseActivity)getActivity()).showLoadingAnim();
        // Same request as initData, but the activity's loading animation is shown first and
        // results go to changList instead of initList, so movies and banners are not reloaded.
        NewsApiCall.getNewsList(1, "", page, pageSize).enqueue(new Callback<NewsListEntity>() {
            @Override
            public void onResponse(Call<NewsListEntity> call, Response<NewsListEntity> response) {
                if (response.code() == 200) {
                    NewsListEntity newsEntity = response.body();
                    if (newsEntity != null) {
                        if (newsEntity.result != null && newsEntity.result.data != null) {
                            changList(newsEntity.result.data);
                        }
                    }
                }
                hideLoadingAnim();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(Call<NewsListEntity> call, Throwable t) {
                Log.e(TAG, String.valueOf(t.getMessage()));
                // Undoes the increment made by onLoadMore, so the next attempt requests the same
                // page: a failure on page 3 returns the counter to 2, and page 1 is left as it is.
                if (page > 1) page = page - 1;
                hideLoadingAnim();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 滑动到底部，再次加载数据
     * @param list
     */
    private void changList(List<NewsListEntity.NewsListData> list) {
        // Null or empty pages are ignored, so the adapter is not touched when a page comes back
        // with no items.
        if (list != null && list.size() > 0) {
            if (newsRecyclerAdapter != null) {
                newsRecyclerAdapter.addData(list, page);
            }
        }
    }

    private void initList(List<NewsListEntity.NewsListData> newsItemList) {
        if (newsRecyclerAdapter != null) {
            // Hands all three data sets to the adapter at once and redraws every row.
            newsRecyclerAdapter.setData(newsItemList, bannerList, beOnList);
            newsRecyclerAdapter.notifyDataSetChanged();
            // The video attach and detach handlers are registered once the list has data.
            initVideoItem(newsRecyclerAdapter);
        }
    }


    /**
     * 初始化视频item
     * @param newsRecyclerAdapter
     */
    private void initVideoItem(NewsRecyclerAdapter newsRecyclerAdapter) {
        // Moves the activity's shared player out of the video row as rows enter and leave the
        // screen.
        recyclerList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Does nothing unless the host is a BaseActivity that currently holds a video
                // player.
                if (getActivity() instanceof BaseActivity && ((BaseActivity) getActivity()).getVideoItemView() != null) {
                    VideoPlayView videoItemView = ((BaseActivity) getActivity()).getVideoItemView();
                    // Adapter position of the row being attached, compared against videoPosition.
                    int index = recyclerList.getChildAdapterPosition(view);
                    if (index == videoPosition){
                        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.layout_video);
                        // Takes the player out of the row's video container when that row is
                        // attached again.
                        frameLayout.removeView(videoItemView);
                        if (videoItemView != null && !videoItemView.isPlay() && videoItemView.VideoStatus() == VideoPlayView.STATUS_STOPPED) {
                        }
                        // When stopped and a parent is still set, the player is removed from
                        // whatever container holds it.
                        if (videoItemView.VideoStatus() == VideoPlayView.STATUS_STOPPED && videoItemView.getParent() != null) {
                            ((ViewGroup) videoItemView.getParent()).removeView(videoItemView);
                        }
                    }
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                if (getActivity() instanceof BaseActivity && ((BaseActivity) getActivity()).getVideoItemView() != null) {
                    VideoPlayView videoItemView = ((BaseActivity) getActivity()).getVideoItemView();
                    int index = recyclerList.getChildAdapterPosition(view);
                    if (index == videoPosition){
                        FrameLayout frameLayout = (FrameLayout)view.findViewById(R.id.layout_video);
                        // Rows without a video container are skipped.
                        if (frameLayout != null) {
                            // Playback is paused before removal, so it does not continue while the
                            // row is off screen.
                            videoItemView.pause();
                            frameLayout.removeView(videoItemView);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from another screen reruns the whole first-load chain, starting with the movie
        // request.
        initBeOnData();

    }

    /**
     * 重新刷新数据
     * @param refreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarts at page 1 through loadMoreData, so a refresh does not refetch movies or
        // banners.
        page = 1;
        loadMoreData();
    }

    /**
     * 加载下一页
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Once the last reported page is loaded, the footer is closed without a request; for
        // example, with lastPage 3, page 3 stops here and page 2 goes on to request page 3.
        if (page == lastPage) {
            refreshLayout.finishLoadMore();

        } else {
            page = page + 1;
            loadMoreData();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the message icon is handled, and it opens MessageActivity.
        switch (v.getId()) {
            case R.id.iv_title_msg:
                Intent intent = new Intent(getActivity(), MessageActivity.class);
                startActivity(intent);
                break;
        }
    }
}
