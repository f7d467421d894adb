/*
 * Paged list of the user's overtime entries with pull-to-refresh and load-more. onResume and a
 * refresh both reset page to 1 and request it. Load-more steps page forward until it reaches the
 * last page reported by the previous response, and a failed request steps it back. Each response
 * hands its data array and the current page to WorkListAdapter. The add icon opens
 * WorkEditActivity, and tapping an item opens WorkDetailActivity with the item's JSON passed as a
 * string.
 */
package com.ralvivia.hxdymobile.ui.user;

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

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.UserApiCall;
import com.priberia.assistant.http.MyCallback;
import com.priberia.assistant.widget.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import retrofit2.Call;
import retrofit2.Response;

public class WorkListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener, HolidayAdapter.OnItemClickListen {
    @BindView(R.id.iv_title_back)
    ImageView backIV;
    @BindView(R.id.tv_title_title)
    TextView titleTV;
    @BindView(R.id.iv_title_right)
    ImageView rightIV;
    @BindView(R.id.rv_work_list)
    RecyclerView listRV;
    @BindView(R.id.rl_refresh_layout)
    SmartRefreshLayout refreshLayout;
    private WorkListAdapter adapter;
    /**
     * page is the page most recently requested, stepped back when a load-more fails; lastPage is
     * taken from each response's pageinfo.
     */
    private int page = 1;
    private int lastPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_list);
        ButterKnife.bind(this);
        // No data is requested here; onResume, which follows onCreate, makes the first request.
        initView();
    }

    /**
     * Reloads from the first page on every return, so an entry added in WorkEditActivity shows up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        initData();
    }

    private void initData() {
        loadWorkList();
    }

    private void initView() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        backIV.setOnClickListener(this);
        rightIV.setOnClickListener(this);
        backIV.setOnClickListener(this);
        titleTV.setText("我的加班");
        // The right icon is shown as an add button. Its click reaches onClick and opens the edit
        // screen.
        rightIV.setImageResource(R.mipmap.ic_holiday_add);
        rightIV.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new WorkListAdapter(this);
        listRV.setLayoutManager(manager);
        listRV.setAdapter(adapter);
        // Item taps reach onClick(JsonObject) below.
        adapter.setOnItemClickListen(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadWorkList();
    }

    private void loadWorkList() {
        // The loading animation is shown for every request, pull refreshes and load-more included.
        showLoadingAnim();
        UserApiCall.oaMyWorkOvertimeList(String.valueOf(page), String.valueOf(pageSize))
                .enqueue(new MyCallback<JsonObject>() {
                    @Override
                    public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        JsonObject result = response.body().get("result").getAsJsonObject();
                        JsonObject pageinfo = result.get("pageinfo").getAsJsonObject();
                        // Stored for onLoadMore, which stops once page reaches it.
                        lastPage = pageinfo.get("last").getAsInt();
                        JsonArray data = result.get("data").getAsJsonArray();
                        // page is read when the reply arrives, so it already includes any step
                        // made by onLoadMore before the request.
                        adapter.setData(data, page);
                        hideLoadingAnim();
                        // Both indicators are finished whichever gesture started the request, so
                        // the active one stops.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onMyFailure(Call<JsonObject> call, String msg) {
                        hideLoadingAnim();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Undoes a load-more step so the page can be asked for again. If loading
                        // page 2 fails, page returns to 1 and the next load-more requests 2 again;
                        // page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onMyError(Call<JsonObject> call, Throwable t) {
                        hideLoadingAnim();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With lastPage 3 and page 3, no request is made and the footer is simply closed. With
        // page 2, page becomes 3 and that page is loaded.
        if (page >= lastPage) {
            refreshLayout.finishLoadMore();
        } else {
            page++;
            loadWorkList();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.iv_title_right:
                addWork();
                break;
        }
    }

    private void addWork() {
        Intent intent = new Intent(this, WorkEditActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(JsonObject item) {
        Intent intent = new Intent(this, WorkDetailActivity.class);
        // The entry is serialized to a JSON string under the extra key holiday.
        intent.putExtra("holiday", item.toString());
        startActivity(intent);
    }

}
