package com.priberia.assistant.ui.balance;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.entity.balance.BalanceDetailEntity;
import com.priberia.assistant.widget.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 上映收入: the issue part of a settlement bill, as a table of chains. The entity comes as JSON
 * text in the "entity" argument. Once the table's head row scrolls away, the column headings stay
 * pinned above the list.
 */
public class BalanceFxsrFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rl_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_balance_fxsr)
    RecyclerView fxsrRV;
    @BindView(R.id.ll_balance_fxsr_header_tag)
    LinearLayout headerTagLL;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_balance_fxsr, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        BalanceDetailEntity entity = new Gson().fromJson(getArguments().getString("entity"), BalanceDetailEntity.class);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        fxsrRV.setLayoutManager(linearLayoutManager);
        BalanceFxsrRecyclerAdapter adapter = new BalanceFxsrRecyclerAdapter(getActivity());
        adapter.setData(entity);
        fxsrRV.setAdapter(adapter);

        fxsrRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Row 0 holds the totals and the column headings.
                if (linearLayoutManager.findFirstVisibleItemPosition() > 0) {
                    headerTagLL.setVisibility(View.VISIBLE);
                } else {
                    headerTagLL.setVisibility(View.GONE);
                }
            }
        });

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The bill is loaded once by the host screen; nothing to reload here.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
    }
}
