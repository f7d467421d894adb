/*
 * Shows one comment and its replies, and lets the user reply to either. onCreate binds the views
 * and sets up the list, then initData reads the parent comment as JSON from the PARENT_COMMENT
 * extra, fetches replies for its id with the CURSOR and COUNT fields inherited from BaseActivity,
 * and hands them to the adapter with the parent first. Tapping the bottom bar or a reply row opens
 * the shared NewsCommentDialog through initDialog; a sent reply resets CURSOR to 0 and reruns
 * initData so the list is rebuilt from the server.
 */
package com.priberia.assistant.ui.news;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.NewsApiCall;
import com.priberia.assistant.core.Common;
import com.priberia.assistant.entity.common.BaseEntity;
import com.priberia.assistant.entity.news.NewsCommentEntity;
import com.priberia.assistant.entity.news.NewsCommentItem;
import com.priberia.assistant.util.ToastUtils;
import com.priberia.assistant.widget.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentDetailActivity extends BaseActivity {
    /**
     * Intent extra key; its value must be a NewsCommentItem serialised as JSON.
     */
    public static final String PARENT_COMMENT = "PARENT_COMMENT";
    @BindView(R.id.relative_title_bar_return_wrapper)
    RelativeLayout relativeTitleBarReturnWrapper;
    @BindView(R.id.text_activity_title)
    TextView textActivityTitle;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;
    @BindView(R.id.comment_click_text)
    TextView commentClickText;
    @BindView(R.id.comment_click_area)
    LinearLayout commentClickArea;

    CommentDetailRecyclerAdapter adapter;
    /**
     * One dialog instance serves every reply; initDialog rewrites its hint and send callback each
     * time it opens.
     */
    NewsCommentDialog newsCommentDialog = new NewsCommentDialog();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_detail_activity);
        ButterKnife.bind(this);
        textActivityTitle.setText("评论详情");
        adapter = new CommentDetailRecyclerAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerList.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerList.setAdapter(adapter);
        recyclerList.setItemAnimator(new DefaultItemAnimator());
        initData();

    }

    private void initData() {
        Gson gson = new Gson();
        String commentString = getIntent().getStringExtra(PARENT_COMMENT);
        // Gson gives null for a missing extra; then no request is made and the list stays empty,
        // though the item listener below is still installed.
        NewsCommentItem parentComment = gson.fromJson(commentString, NewsCommentItem.class);
        if (parentComment != null) {
            showLoadingAnim();
            NewsApiCall.getNewsReplyList(parentComment.id, CURSOR, COUNT).enqueue(new Callback<NewsCommentEntity>() {
                @Override
                public void onResponse(Call<NewsCommentEntity> call, Response<NewsCommentEntity> response) {
                    if (response.body() == null) {
                        hideLoadingAnim();
                        return;
                    }
                    // Passing CURSOR lets the adapter clear its rows when CURSOR is 0 and keep
                    // them otherwise.
                    adapter.setData(response.body().data.list,parentComment,CURSOR);
                    hideLoadingAnim();
                    // The bottom reply bar gets its hint and click handler only after a successful
                    // load; after a null body or a failure it stays without a handler.
                    initView(parentComment);
                }

                @Override
                public void onFailure(Call<NewsCommentEntity> call, Throwable t) {
                    hideLoadingAnim();
                }
            });
        }

        // Runs on every initData call, replacing the previous listener with an equal one.
        adapter.setItemListener(new CommentDetailRecyclerAdapter.ItemListener() {
            @Override
            public void OnReply(NewsCommentItem newsCommentItem) {
                initDialog(newsCommentItem);
            }
        });
    }

    private void initView(NewsCommentItem parentComment) {
        commentClickText.setHint("回复 " + parentComment.user.name + " :");
        commentClickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDialog(parentComment);
            }
        });
    }

    private void initDialog(NewsCommentItem newsCommentItem) {
        // The dialog opens only when Common.checkUser returns true for this activity.
        if (Common.checkUser(CommentDetailActivity.this)) {
            newsCommentDialog.setHintContent("回复 " + newsCommentItem.user.name + " :");
            newsCommentDialog.show(getFragmentManager(), "comment");
            newsCommentDialog.setSendCallBack(new NewsCommentDialog.SendCallBack() {
                @Override
                public void onSend(View v, String content) {
                    showLoadingAnim();
                    // The reply targets the tapped comment's id, within that comment's news item.
                    sendComment(content, newsCommentItem.id, newsCommentItem.news_id);
                }
            });
        }
    }

    private void sendComment(String mContent, long reply_to, long news_id) {
        NewsApiCall.userCommentReply(news_id, reply_to, mContent).enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                // Any response that reaches onResponse, whatever its status, counts as sent:
                // CURSOR 0 makes setData clear the old rows and put the parent back before the
                // fresh replies.
                CURSOR = 0;
                initData();
                if (newsCommentDialog != null) {
                    // dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss
                    // throws if the activity's state was saved before this network callback
                    // arrived.
                    newsCommentDialog.dismissAllowingStateLoss();
                }
                hideLoadingAnim();
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                ToastUtils.showToastShort("评论出错了呢");
                if (newsCommentDialog != null) {
                    newsCommentDialog.dismissAllowingStateLoss();
                }
                hideLoadingAnim();
            }
        });
    }
}
