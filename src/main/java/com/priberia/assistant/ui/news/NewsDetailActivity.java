/*
 * Shows one news item: on creation it reads the item id from the launching intent, asks the server
 * for the item's detail, and hands the reply to a list adapter that renders it. The adapter
 * reports play taps and praise taps back here. A play tap moves one shared video view into the
 * tapped row's video frame. Any server reply to a praise request reloads the whole detail, while a
 * network failure is ignored. newsID is set once in initData and reused by every reload.
 */
package com.priberia.assistant.ui.news;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.NewsApiCall;
import com.priberia.assistant.entity.message.MessageDetailEntity;
import com.priberia.assistant.entity.news.news.NewsListEntity;
import com.priberia.assistant.entity.news.news.NewsPraiseEntity;
import com.priberia.assistant.widget.BaseActivity;
import com.priberia.assistant.widget.VideoPlayView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 资讯详情页涉及到的c Activity
 */
public class NewsDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_title_back)
    ImageView backIV;
    @BindView(R.id.tv_title_title)
    TextView titleTV;
    @BindView(R.id.rv_news_detail_content)
    RecyclerView contentRV;


    private NewsDetailAdapter adapter;
    /**
     * Set once from the intent and reused by loadData for the first load and for every reload
     * after a praise.
     */
    private String newsID;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_detail_activity);
        ButterKnife.bind(this);
        // initData runs before initWidget and enqueues the request while adapter is still null.
        // This works because Retrofit's Android callback is posted to the main thread, so it runs
        // only after onCreate returns and initWidget has created the adapter.
        initData();
        initWidget();
    }

    private void initWidget() {
        backIV.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        contentRV.setLayoutManager(linearLayoutManager);
        adapter = new NewsDetailAdapter(this);
        contentRV.setAdapter(adapter);
        titleTV.setText("资讯");

        adapter.setActionListener(new NewsDetailAdapter.ActionListener() {
            @Override
            public void OnPlayClick(final View view, final View playBtn, String url) {
                // All rows share one video view. It is first detached from whatever FrameLayout
                // holds it, so starting a video in a new row takes it out of the old row.
                final VideoPlayView videoItemView = getVideoItemView();
                if (videoItemView.getParent() != null && videoItemView.getParent() instanceof FrameLayout) {
                    FrameLayout frameLayout = (FrameLayout) videoItemView.getParent();
                    frameLayout.removeView(videoItemView);
                }
                // When playback ends, or when the player is released, the view is removed from
                // this row's frame and the row's play button is shown again, so the row goes back
                // to its idle state.
                videoItemView.setCompletionListener(new VideoPlayView.CompletionListener() {
                    @Override
                    public void completion(IMediaPlayer mp) {
                        FrameLayout frameLayout = view.findViewById(R.id.layout_video);
                        frameLayout.removeView(videoItemView);
                        playBtn.setVisibility(View.VISIBLE);
                    }
                });

                videoItemView.setReleaseListener(new VideoPlayView.ReleaseListener() {
                    @Override
                    public void released() {
                        FrameLayout frameLayout = view.findViewById(R.id.layout_video);
                        frameLayout.removeView(videoItemView);
                        playBtn.setVisibility(View.VISIBLE);
                    }
                });
                // The play button stays hidden while the video covers the frame; the two listeners
                // above bring it back.
                playBtn.setVisibility(View.GONE);
                FrameLayout frameLayout = view.findViewById(R.id.layout_video);
                frameLayout.removeView(videoItemView);
                frameLayout.addView(videoItemView);
                videoItemView.start(url);
            }

            // Praise taps coming from the content are ignored here; praise goes through onPraise
            // in the item listener below.
            @Override
            public void OnPraiseClick(View praise) {
            }
        });

        // onClick does nothing; onPraise sends a praise for the id it is given.
        adapter.setOnClickListener(new NewsDetailAdapter.ItemOnClickListener() {
            @Override
            public void onClick(String categoryId) {
            }

            @Override
            public void onPraise(String newsId) {
                sendPraise(newsId);
            }
        });


    }


    private void sendPraise(String newsId) {
        // Any HTTP reply, whatever its status, triggers loadData, so the praise state shown comes
        // from the server. A network failure is ignored and nothing is redrawn.
        NewsApiCall.setNewsPraise(newsId).enqueue(new Callback<NewsPraiseEntity>() {
            @Override
            public void onResponse(Call<NewsPraiseEntity> call, Response<NewsPraiseEntity> response) {
                loadData();
            }

            @Override
            public void onFailure(Call<NewsPraiseEntity> call, Throwable t) {
            }
        });
    }

    private void initData() {
        // The lists put "NEWS_ITEM_ID" as a String or a long; the scheme route puts "id". Either is
        // read as text. With neither extra, loadData requests with a null id.
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get(getIntent().hasExtra(NewsListEntity.NewsListData.NEWS_ITEM_ID_FLAG) ? NewsListEntity.NewsListData.NEWS_ITEM_ID_FLAG : "id");
        newsID = id == null ? null : String.valueOf(id);
        loadData();
    }

    private void loadData() {
        // Only a 200 reply is shown. Other statuses and failures leave the current content in
        // place, so a failed reload keeps the old screen.
        NewsApiCall.getNewsDetailById(newsID).enqueue(new Callback<MessageDetailEntity>() {
            @Override
            public void onResponse(Call<MessageDetailEntity> call, Response<MessageDetailEntity> response) {
                if (response.code() == 200) {
                    MessageDetailEntity entity = response.body();
                    entity.result.getAsJsonArray("content");
                    adapter.setData(entity);
                }
            }

            @Override
            public void onFailure(Call<MessageDetailEntity> call, Throwable t) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's back button is registered with this listener, so it is the only
        // case handled.
        switch (v.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
        }
    }

}
