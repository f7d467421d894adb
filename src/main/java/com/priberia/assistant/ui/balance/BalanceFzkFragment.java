/*
 * Shows the payable part of a settlement bill. onCreateView inflates and binds the layout, then
 * onViewCreated rebuilds the bill from the arguments and hands it to BalanceFzkRecyclerAdapter in
 * a vertical list. The refresh and load-more gestures are closed at once, because the data never
 * changes here.
 */
package com.priberia.assistant.ui.balance;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
 * 应付款: the bill part of a settlement bill, its totals and pay log. The entity comes as JSON text
 * in the "entity" argument.
 */
public class BalanceFzkFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rl_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_balance_fzk)
    RecyclerView fzkRV;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout attributes are not resolved against the
        // container; the fragment manager attaches the returned view.
        View rootView = inflater.inflate(R.layout.fragment_balance_fzk, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Requires the arguments to carry "entity" before the view is created, as
        // BalanceDetailActivity sets them.
        BalanceDetailEntity entity = new Gson().fromJson(getArguments().getString("entity"), BalanceDetailEntity.class);

        fzkRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        BalanceFzkRecyclerAdapter adapter = new BalanceFzkRecyclerAdapter(getActivity());
        adapter.setData(entity);
        fzkRV.setAdapter(adapter);

        // Both gestures are routed to this fragment, which closes each one immediately.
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
