/*
 * Screen listing the user's message categories. onResume fetches the categories each time the
 * screen becomes visible, and a pull-to-refresh fetches them again. The response fills
 * MessageTypeAdapter. Tapping a category opens MessageListActivity with that category's id, and
 * the back icon closes the screen.
 */
package com.priberia.assistant.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.MessageApiCall;
import com.priberia.assistant.entity.message.MessageTypeEntity;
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

/**
 * The activity is its own click, refresh and load-more listener, and initView registers it for
 * each.
 */
public class MessageActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.iv_title_back)
    ImageView backIV;
    @BindView(R.id.tv_title_title)
    TextView titleTV;
    @BindView(R.id.rv_message_type)
    RecyclerView messageTypeRV;
    @BindView(R.id.rl_refresh_layout)
    SmartRefreshLayout refreshLayout;

    private MessageTypeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the list is fetched again when the user returns from a category
        // screen.
        initData();
    }

    private void initData() {
        loadData();
    }

    /**
     * Shows the loading animation, fetches the category list asynchronously, then stops both
     * refresh indicators and hides the animation whether the call succeeds or fails.
     */
    private void loadData() {
        showLoadingAnim();
        MessageApiCall.msgMyCategoryList().enqueue(new Callback<MessageTypeEntity>() {
            @Override
            public void onResponse(Call<MessageTypeEntity> call, Response<MessageTypeEntity> response) {
                // Only HTTP 200 replaces the adapter data; any other status leaves the list as it
                // was.
                if (response.code() == 200) {
                    adapter.setData(response.body().result);
                }
                // Both the refresh and the load-more indicators are finished because either
                // gesture may have started this load.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                hideLoadingAnim();
            }

            @Override
            public void onFailure(Call<MessageTypeEntity> call, Throwable t) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                hideLoadingAnim();
            }
        });
    }

    /**
     * Must run before loadData, because the response callback uses both adapter and refreshLayout;
     * onCreate calls it before onResume triggers the first load.
     */
    private void initView() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        messageTypeRV.setLayoutManager(linearLayoutManager);

        titleTV.setText("我的消息");

        backIV.setOnClickListener(this);

        adapter = new MessageTypeAdapter(this);
        messageTypeRV.setAdapter(adapter);
        adapter.setOnClickListener(new MessageTypeAdapter.ItemOnClickListener() {
            @Override
            public void onClick(String categoryId) {
                Intent intent = new Intent(MessageActivity.this, MessageListActivity.class);
                // The category id is passed under the "categoryId" extra key.
                intent.putExtra("categoryId", categoryId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more does no paging; it only stops the footer's loading state right away.
        refreshLayout.finishLoadMore();
    }
}
