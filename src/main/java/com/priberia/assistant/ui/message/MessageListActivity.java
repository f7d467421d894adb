/*
 * Shows the messages of one category in a paged list with pull-to-refresh and load-more, and opens
 * a message's link when it is tapped. The category id comes from the launching intent. onResume,
 * refresh, mark-all-read and returning from an opened message all reset page to 1 and call
 * loadData, while load-more advances page unless it already equals the last page the server
 * reported. loadData fetches the current page and hands the rows to the adapter, and on a failed
 * load-more it steps page back so the same page is asked for again. Tapping an in-app link opens
 * the parsed screen and marks that message read.
 */
package com.priberia.assistant.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.MessageApiCall;
import com.priberia.assistant.core.Common;
import com.priberia.assistant.entity.common.MyScheme;
import com.priberia.assistant.entity.message.MessageListEntity;
import com.priberia.assistant.ui.balance.BalanceDetailActivity;
import com.priberia.assistant.util.SchemeUtil;
import com.priberia.assistant.util.ToastUtils;
import com.priberia.assistant.widget.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageListActivity extends BaseActivity implements View.OnClickListener,OnRefreshListener,OnLoadMoreListener{
    @BindView(R.id.iv_title_back)
    ImageView backIV;
    @BindView(R.id.tv_title_title)
    TextView titleTV;
    @BindView(R.id.rl_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_message_detail)
    RecyclerView msgListRV;
    @BindView(R.id.tv_title_right)
    TextView readAllTV;


    private MessageListAdapter adapter;
    /**
     * 1-based page number of the latest request; every reload path sets it back to 1 before
     * calling loadData.
     */
    private int page = 1;
    private String categoryId;
    /**
     * Last page number from the latest successful response; onLoadMore stops once page reaches it.
     * It starts at 0, so a load-more before any response always issues a request.
     */
    private int lastpage=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        // getStringExtra gives null when the intent has no such extra; the value is passed as-is
        // to every request.
        categoryId = getIntent().getStringExtra("categoryId");
    }

    @Override
    protected void onResume() {
        // Fetches page 1 each time the screen comes to the foreground, including right after
        // onCreate.
        super.onResume();
        page = 1;
        loadData();
    }

    private void loadData() {
        showLoadingAnim();
        // Captures the page this request is for, so the rollback below only undoes its own
        // increment: if page has changed since (for example a refresh reset it to 1), the callback
        // leaves it alone.
        final int requestPage = page;
        MessageApiCall.msgMyCategoryDetailList(categoryId,
                String.valueOf(page), String.valueOf(pageSize)).enqueue(new Callback<MessageListEntity>() {
            @Override
            public void onResponse(Call<MessageListEntity> call, Response<MessageListEntity> response) {
                if (response.code() == 200) {

                    // last is taken from the response that just arrived, so a refresh also updates
                    // the bound used by onLoadMore.
                    lastpage=response.body().result.pageinfo.last;

                    // The adapter clears its list when the page passed is 1 and appends otherwise.
                    adapter.setData(response.body().result.data, page);
                } else if (page == requestPage && page > 1) {
                    // A non-200 answer to a load-more steps page back. For example, load-more
                    // moved page from 2 to 3 and the request fails, so page returns to 2 and the
                    // next load-more asks for 3 again. Page 1 is never decremented.
                    page--;
                }
                // Both indicators are finished whichever gesture started the request, since the
                // same callback serves refresh and load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                hideLoadingAnim();
            }

            @Override
            public void onFailure(Call<MessageListEntity> call, Throwable t) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                hideLoadingAnim();
                // Same rollback as for a non-200 response, applied to requests that fail without
                // any response.
                if (page == requestPage && page > 1) {
                    page--;
                }
                Log.e("==========", String.valueOf(t.getMessage()));
            }
        });
    }

    private void initView() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        readAllTV.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        msgListRV.setLayoutManager(linearLayoutManager);
        adapter = new MessageListAdapter(this);
        msgListRV.setAdapter(adapter);
        adapter.setOnClickListener(new MessageListAdapter.ItemOnClickListener() {
            @Override
            public void onClick(String link,final String msgId) {
                if(!TextUtils.isEmpty(link)){
                    String url = String.format(
                            "hyassistant://deeplink.example/app%s", link);
                    // Links that do not start with http:// or https:// are treated as in-app routes:
                    // they are appended to the app's scheme prefix and parsed into a target screen.
                    // All other links open through Common.actionToUrl.
                    if(!link.startsWith("http://") && !link.startsWith("https://")){
                        MyScheme myScheme = SchemeUtil.parseScheme(url);
                        // A link the parser cannot map to a screen only shows a toast and leaves
                        // the message unread.
                        if (myScheme == null) {
                            ToastUtils.showToastShort("暂无数据");
                        } else {
                            Intent intent = new Intent(MessageListActivity.this, myScheme.getEntityClass());
                            intent.putExtra("id", myScheme.getId());
                            intent.putExtra("link", link);
                            // isInstance on a new BalanceDetailActivity is true when the parsed
                            // class is BalanceDetailActivity or one of its supertypes; only then
                            // is the cooperator id added.
                            if(myScheme.getEntityClass().isInstance(new BalanceDetailActivity())){
                                intent.putExtra("cooperatorId",myScheme.getFilmSide_uid());
                            }
                            // Request code 100 is not checked: onActivityResult reloads page 1 for
                            // any request code and result.
                            startActivityForResult(intent,100);
                            // Asks the server to mark the message read after the target screen is
                            // started. Both outcomes of this call are ignored, so a failure leaves
                            // nothing on screen.
                            MessageApiCall.msgChangeMsgRead(msgId).enqueue(new Callback<JsonObject>() {
                                @Override
                                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                                }

                                @Override
                                public void onFailure(Call<JsonObject> call, Throwable t) {

                                }
                            });
                        }
                    }else {
                        // http and https links go to Common.actionToUrl without marking the
                        // message read.
                        Common.actionToUrl(MessageListActivity.this,link);
                    }
                }
            }
        });
        titleTV.setText("消息列表");
        backIV.setOnClickListener(this);


    }

    @Override
    public void onClick(View view) {
        // The back arrow and the right-hand title text share this handler and are told apart by
        // view id.
        switch (view.getId()) {
            case R.id.tv_title_right:
                readAllMsg();
                break;
            case R.id.iv_title_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    private void readAllMsg() {
        showLoadingAnim();
       // On success the whole list is reloaded from page 1 so every row picks up its new read
       // state. On a non-200 reply a toast is shown, and on failure only the loading animation is
       // hidden.
       MessageApiCall.msgAllMsgRead(categoryId).enqueue(new Callback<JsonObject>() {
           @Override
           public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                hideLoadingAnim();
                if (response.code() == 200) {
                    page = 1;
                    loadData();
                }else {
                    ToastUtils.showToastShort("网络繁忙，请稍后....");
               }
           }

           @Override
           public void onFailure(Call<JsonObject> call, Throwable t) {
                hideLoadingAnim();
           }
       });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With last page 3 and page 3, the footer is closed without a request. Otherwise page is
        // raised before loadData reads it.
        if(page==lastpage){
            refreshLayout.finishLoadMore();
        }else{
            page++;
            loadData();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            // Runs for every returning activity, whatever the request code or result.
            page=1;
        loadData();
    }
}
