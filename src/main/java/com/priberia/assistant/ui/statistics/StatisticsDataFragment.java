/*
 * Shows the box-office statistics screen, a list of movie summaries loaded in pages of 20 through
 * StatisticApiCall. The first page loads when the view is created. A pull-to-refresh sets the page
 * back to 1 and reloads, and a load-more asks for the next page until the last page number from
 * the server is reached. Each reply either replaces the list (page 1) or appends to it, then
 * passes the same list to the adapter. Tapping a card opens StatisticDetailActivity with that
 * movie's pid.
 */
package com.priberia.assistant.ui.statistics;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.StatisticApiCall;
import com.priberia.assistant.entity.statistic.MovieBoxofficeSummaryEntity;
import com.priberia.assistant.widget.BaseActivity;
import com.priberia.assistant.widget.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 统计
 */

public class StatisticsDataFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.iv_title_msg)
    ImageView msgIV;
    @BindView(R.id.tv_title_title)
    TextView titleTV;
    @BindView(R.id.rl_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_statistics_data_content)
    RecyclerView contentRV;

    private StatisticsDataAdapter adapter;

    /**
     * Number of the page most recently requested; it is stepped back when a load-more request
     * fails.
     */
    private int page = 1;
    /**
     * Last page number reported by the server; it stays 0 until the first successful reply.
     */
    private int lastPage = 0;
    private int pageSize = 20;
    /**
     * The single list that grows across pages; the adapter holds this same object after setData.
     */
    private List<MovieBoxofficeSummaryEntity.MovieBoxofficeSummaryData> data = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statistics_data, null);
        // Binding must come before initData, because initData uses the bound title, refresh layout
        // and list views.
        ButterKnife.bind(StatisticsDataFragment.this, view);
        initData();
        return view;
    }

    private void initData() {
        titleTV.setText("统计票房");
        msgIV.setVisibility(View.GONE);

        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        contentRV.setLayoutManager(layoutManager);
        adapter = new StatisticsDataAdapter(getContext());
        adapter.setOnClickListener(new StatisticsDataAdapter.ItemOnClickListener() {
            @Override
            public void onClick(String pid) {
                Intent intent = new Intent(getActivity(), StatisticDetailActivity.class);
                intent.putExtra("pid", pid);
                startActivity(intent);
            }
        });
        contentRV.setAdapter(adapter);

        // Starting at page 1 makes the first reply clear the list instead of appending to it.
        page = 1;
        loadData();
    }

    private void loadData() {
        ((BaseActivity)getActivity()).showLoadingAnim();
        // Captured so the callback knows which page its reply belongs to, even if a refresh has
        // changed page in the meantime.
        final int requestPage = page;
        StatisticApiCall.getMyMoviesSummary(page, pageSize).enqueue(new Callback<MovieBoxofficeSummaryEntity>() {
            @Override
            public void onResponse(Call<MovieBoxofficeSummaryEntity> call, Response<MovieBoxofficeSummaryEntity> response) {
                // Only HTTP 200 changes the list; any other code steps a load-more page back and
                // stops the loading animation and refresh indicators.
                if (response.code() == 200) {
                    MovieBoxofficeSummaryEntity entity = response.body();
                    lastPage = entity.result.pageinfo.last;
                    // Results are appended, so page 1 clears the list first and replaces the old
                    // rows.
                    if (requestPage == 1) {
                        data.clear();
                    }
                    data.addAll(entity.result.data);
                    adapter.setData(data);
                } else if (requestPage > 1 && page == requestPage) {
                    page--;
                }

                // The fragment may have been detached before the reply arrived, in which case
                // there is no activity whose animation can be hidden.
                if (getActivity() != null) {
                    ((BaseActivity)getActivity()).hideLoadingAnim();
                }

                // Both indicators are finished whatever request started them, so neither one keeps
                // spinning.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<MovieBoxofficeSummaryEntity> call, Throwable t) {
                // A network failure uses the same page rollback as a non-200 reply, and updates no
                // data.
                if (requestPage > 1 && page == requestPage) {
                    page--;
                }
                if (getActivity() != null) {
                    ((BaseActivity)getActivity()).hideLoadingAnim();
                }

                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // The list is cleared when page 1 arrives, so it replaces the old rows instead of being
        // appended after them.
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With lastPage = 5 and page = 5 no request is sent and only the footer is stopped. Before
        // any reply, lastPage is 0, so page 1 still moves on to 2.
        if (page != lastPage) {
            page++;
            loadData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

}
