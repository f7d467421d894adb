/*
 * Shows one category of messages in a vertical list and fetches more pages as the user scrolls.
 * onCreate binds the views and calls initData, which reads the category from the launching intent,
 * resets the CURSOR offset, wires the adapter and scroll listener, and requests the first page.
 * Each loadPage call sets the title for the category and enqueues the matching list request for
 * COUNT items starting at CURSOR. A reply that is still current goes to the adapter and moves
 * CURSOR forward by COUNT. Every callback, success or failure, hides the loading animation that
 * initData shows before the first request.
 */
package com.priberia.assistant.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.MessageApiCall;
import com.priberia.assistant.entity.message.MessageCommonNewsEntity;
import com.priberia.assistant.widget.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageNoticeActivity extends BaseActivity {
    /**
     * Intent extra key. Values 0 to 4 pick the category. Any other value matches no branch in
     * loadPage, so the title is not set and nothing is requested.
     */
    public static final String MESSAGE_TYPE_FLAG="MESSAGE_TYPE_FLAG";

    @BindView(R.id.relative_title_bar_return_wrapper)
    RelativeLayout relativeTitleBarReturnWrapper;
    @BindView(R.id.text_activity_title)
    TextView textActivityTitle;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;

    /**
     * Created in initData; each applied reply passes its list, the category and the page's
     * starting offset to setData.
     */
    MessageRecyclerAdapter recyclerAdapter;

    /**
     * Wired by the binding class through a debounced click listener on the title bar's return
     * wrapper.
     */
    @OnClick({R.id.relative_title_bar_return_wrapper})
    void returnClick(){

       finish();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.message_list_activity);
        // Must follow setContentView so the annotated fields are found in the inflated layout;
        // initData uses them right after.
        ButterKnife.bind(this);

        initData();
    }

    private void initData(){

        Intent intent=getIntent();

        // A missing extra defaults to VIEW_TYPE_NOTICE, the first category in loadPage.
        final int viewType=intent.getIntExtra(MESSAGE_TYPE_FLAG,MessageRecyclerAdapter.VIEW_TYPE_NOTICE);
        // Reset to zero so the first request starts at the beginning of the list; every reply is
        // checked against this value.
        CURSOR=0;
        recyclerAdapter=new MessageRecyclerAdapter(this);
//linearlayout管理
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerList.setLayoutManager(layoutManager);
        recyclerList.setAdapter(recyclerAdapter);


        recyclerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = recyclerView.getAdapter().getItemCount();
                int lastVisibleItemPosition = lm.findLastVisibleItemPosition();
                // With an empty adapter, totalItemCount is 0 and findLastVisibleItemPosition
                // returns -1 (RecyclerView.NO_POSITION), so the position test alone would pass;
                // the child count check stops a load when nothing is shown.
                int visibleItemCount = recyclerView.getChildCount();

                // load the next page once scrolling stops on the last item
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition == totalItemCount - 1 && visibleItemCount > 0) {
                    // Example: with 20 items and last visible position 19 = 20 - 1, stopping the
                    // scroll asks for the page at the current CURSOR. Two idle events before a
                    // reply send two requests with the same offset; the first reply moves CURSOR
                    // on, and the second fails the offset check and is dropped.
                    this.onLoadMore();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
            public void onLoadMore() {
                loadPage(viewType);
            }
        });

        showLoadingAnim();
        // Initial page; later pages come only from the scroll listener.
        loadPage(viewType);

    }

    //请求数据
    private void loadPage(final int viewType){
        // A reply is only applied while CURSOR still holds the offset this request was sent with.
        final int offset=CURSOR;
        // The five cases share one callback shape; only the title text and the request method
        // differ.
        switch (viewType){
            case MessageRecyclerAdapter.VIEW_TYPE_NOTICE:
                textActivityTitle.setText("\u901a\u77e5");

                MessageApiCall.getMessageNoticeList(CURSOR,COUNT)
                        .enqueue(new Callback<MessageCommonNewsEntity>() {
                            @Override
                            public void onResponse(Call<MessageCommonNewsEntity> call, Response<MessageCommonNewsEntity> response) {
                                // A null body, as Retrofit gives for a non-success HTTP status,
                                // leaves CURSOR unchanged, so the next scroll asks for the same
                                // page again.
                                if (response.body() != null && offset == CURSOR) {
                                    // Because of the check above, CURSOR still equals offset here,
                                    // so the adapter gets the offset this page was requested at.
                                    recyclerAdapter.setData(response.body().data.list,viewType,CURSOR);

                                    // Example: with COUNT 10, the first reply is applied at offset
                                    // 0 and moves CURSOR to 10, so the next load asks for items
                                    // from 10 onward.
                                    CURSOR=CURSOR+COUNT;
                                }
                           // Runs whether or not the reply was applied, including for dropped
                           // stale replies.
                           hideLoadingAnim();
                            }

                            @Override
                            public void onFailure(Call<MessageCommonNewsEntity> call, Throwable t) {
                                // CURSOR is left as is, so a later load retries the same offset.
                                hideLoadingAnim();
                            }
                        });

                break;
            case MessageRecyclerAdapter.VIEW_TYPE_COMMENT:
                // Same flow as the notice case, using the comment list request.
                textActivityTitle.setText("\u8bc4\u8bba");

                MessageApiCall.getMessageCommentList(CURSOR,COUNT)
                        .enqueue(new Callback<MessageCommonNewsEntity>() {
                            @Override
                            public void onResponse(Call<MessageCommonNewsEntity> call, Response<MessageCommonNewsEntity> response) {
                                if (response.body() != null && offset == CURSOR) {
                                    recyclerAdapter.setData(response.body().data.list,viewType,CURSOR);
                                    CURSOR=CURSOR+COUNT;
                                }
                                hideLoadingAnim();
                            }

                            @Override
                            public void onFailure(Call<MessageCommonNewsEntity> call, Throwable t) {
                                hideLoadingAnim();
                            }
                        });

                break;
            case MessageRecyclerAdapter.VIEW_TYPE_NEWS:
                // Same flow as the notice case, using the news list request.
                textActivityTitle.setText("\u65b0\u95fb");

                MessageApiCall.getMessageNewsList(CURSOR,COUNT)
                        .enqueue(new Callback<MessageCommonNewsEntity>() {
                            @Override
                            public void onResponse(Call<MessageCommonNewsEntity> call, Response<MessageCommonNewsEntity> response) {
                                if (response.body() != null && offset == CURSOR) {
                                    recyclerAdapter.setData(response.body().data.list,viewType,CURSOR);
                                    CURSOR=CURSOR+COUNT;
                                }
                                hideLoadingAnim();
                            }

                            @Override
                            public void onFailure(Call<MessageCommonNewsEntity> call, Throwable t) {
                                hideLoadingAnim();
                            }
                        });

                break;
            case MessageRecyclerAdapter.VIEW_TYPE_REPORT:
                // Same flow as the notice case, using the report list request.
                textActivityTitle.setText("\u62a5\u8868");

                MessageApiCall.getMessageReportList(CURSOR,COUNT)
                        .enqueue(new Callback<MessageCommonNewsEntity>() {
                            @Override
                            public void onResponse(Call<MessageCommonNewsEntity> call, Response<MessageCommonNewsEntity> response) {
                                if (response.body() != null && offset == CURSOR) {
                                    recyclerAdapter.setData(response.body().data.list,viewType,CURSOR);
                                    CURSOR=CURSOR+COUNT;
                                }
                                hideLoadingAnim();
                            }

                            @Override
                            public void onFailure(Call<MessageCommonNewsEntity> call, Throwable t) {
                                hideLoadingAnim();
                            }
                        });

                break;
            case MessageRecyclerAdapter.VIEW_TYPE_BALANCE:
                // Same flow as the notice case, using the balance list request.
                textActivityTitle.setText("\u7ed3\u7b97");

                MessageApiCall.getBalanceList(CURSOR,COUNT)
                        .enqueue(new Callback<MessageCommonNewsEntity>() {
                            @Override
                            public void onResponse(Call<MessageCommonNewsEntity> call, Response<MessageCommonNewsEntity> response) {
                                if (response.body() != null && offset == CURSOR) {
                                    recyclerAdapter.setData(response.body().data.list,viewType,CURSOR);

                                    CURSOR=CURSOR+COUNT;
                                }
                                hideLoadingAnim();
                            }

                            @Override
                            public void onFailure(Call<MessageCommonNewsEntity> call, Throwable t) {
                                hideLoadingAnim();
                            }
                        });


                break;
        }
    }




    /**
     * Only calls super; the list and CURSOR are kept, so returning to this screen does not reload.
     */
    @Override
    protected void onResume() {
        super.onResume();

    }
}
