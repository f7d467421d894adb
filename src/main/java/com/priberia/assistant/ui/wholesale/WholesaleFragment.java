/*
 * Shows a paged list of project statistics with pull-to-refresh and load-more. onCreateView binds
 * the views and calls initData, which wires the refresh layout and the adapter and then asks for
 * page 1. onRefresh resets the page to 1, and onLoadMore moves one page on unless lastPage has
 * been reached; both go through loadWholesaleData. Its callback hands the rows and the page number
 * to the adapter, then closes both refresh indicators and the loading animation, whether the call
 * succeeds or fails. The page and lastPage fields are shared state: page moves forward before a
 * request and steps back when a later page fails.
 */
package com.priberia.assistant.ui.wholesale;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.WholesaleApiCall;
import com.priberia.assistant.entity.wholesale.ProjectStatisticsEntity;
import com.priberia.assistant.widget.BaseActivity;
import com.priberia.assistant.widget.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WholesaleFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.tv_title_title)
    TextView titleTV;  // 中间的标题
    @BindView(R.id.iv_title_msg)
    ImageView rightIV;  // 右边的图标
    @BindView(R.id.rv_wholesale_list)
    RecyclerView wholesaleListRV;  // recyclerview

    @BindView(R.id.rl_refresh_layout)
    SmartRefreshLayout refreshLayout;  // 刷新控制

    private WholesaleListRecyclerAdapter adapter;  // 发行数据列表适配器

    /**
     * The page being requested or last shown; the adapter uses it to decide whether to replace or
     * append rows.
     */
    private int page = 1;  // 初始页码
    /**
     * Stays 0 until a successful response copies pageinfo.last into it; onLoadMore compares page
     * against it to decide whether to fetch more.
     */
    private int lastPage = 0;  // 数据结束页

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wholesale, null);
        // Binding must happen before initData, because initData uses the bound title, icon, list
        // and refresh views.
        ButterKnife.bind(this, view);

        initData();

        return view;
    }

    /**
     * 初始化控件并加载第一页数据.
     */
    private void initData() {
        titleTV.setText("发行数据");
        rightIV.setVisibility(View.GONE);

        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        wholesaleListRV.setLayoutManager(linearLayoutManager);
        adapter = new WholesaleListRecyclerAdapter(getActivity());
        // A tapped row opens the detail screen with the project id and name under the "id" and
        // "name" extras.
        adapter.setOnClickListener(new WholesaleListRecyclerAdapter.ItemOnClickListener() {
            @Override
            public void onClick(String project_id, String name) {
                Intent intent = new Intent(getActivity(), WholesaleDetailActivity.class);
                intent.putExtra("id", project_id);
                intent.putExtra("name", name);
                startActivity(intent);
            }
        });

        wholesaleListRV.setAdapter(adapter);

        // Starting at page 1 makes adapter.setData clear any old rows instead of appending.
        page = 1;
        loadWholesaleData();
    }

    private void loadWholesaleData() {
        ((BaseActivity) getActivity()).showLoadingAnim();
        WholesaleApiCall.projectStatistics(page, pageSize).enqueue(new Callback<ProjectStatisticsEntity>() {
            @Override
            public void onResponse(Call<ProjectStatisticsEntity> call, Response<ProjectStatisticsEntity> response) {
                // Only a 200 response updates the list. Any other code stops the indicators below
                // and steps a load-more page back.
                if (response.code() == 200) {
                    ProjectStatisticsEntity entity = response.body();
                    if (entity.result != null) {
                        // Recorded so later load-more gestures know when the final page is already
                        // shown.
                        lastPage = entity.result.pageinfo.last;
                        // Page 1 replaces the list and later pages append, e.g. two pages of 10
                        // rows give 20 rows.
                        adapter.setData(entity.result.data, page);
                    }
                    // The toast is shown only while the fragment is still attached, since
                    // getActivity() is null after detaching.
                    if ((entity.result == null || entity.result.data.size() <= 0) && getActivity() != null) {
                        Toast.makeText(getActivity(), "没有数据。", Toast.LENGTH_SHORT).show();
                    }
                } else if (page > 1) {
                    page -= 1;
                }
                // Both finish calls are made because one callback serves both gestures, and it
                // does not track which one started the load.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                hideLoadingAnim();
            }

            @Override
            public void onFailure(Call<ProjectStatisticsEntity> call, Throwable t) {
                // Stepping back lets the next load-more retry the same page: if page 3 fails, page
                // returns to 2 and the next gesture asks for 3 again.
                if (page > 1) {
                    page -= 1;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                hideLoadingAnim();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadWholesaleData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With lastPage 3 and page 3 no request is sent and the footer simply closes; before any
        // success lastPage is 0, so page 1 moves on to 2.
        if (lastPage == page) {
            refreshLayout.finishLoadMore();
        } else {
            page += 1;
            loadWholesaleData();
        }
    }
}
