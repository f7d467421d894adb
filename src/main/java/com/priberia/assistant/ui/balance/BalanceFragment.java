/*
 * Shows a refreshable list of settlement projects and opens a detail screen for a tapped row.
 * onCreateView inflates the layout and binds the view fields. onViewCreated sets up the title,
 * list adapter and refresh header and footer, then fetches once, and every pull-to-refresh repeats
 * the same fetch through loadData. Both the success and failure paths hide the host activity's
 * loading animation and end any running refresh or load-more gesture. The host activity must be a
 * BaseActivity, because loadData casts getActivity() to it.
 */
package com.priberia.assistant.ui.balance;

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
import com.priberia.assistant.api.call.BalanceApiCall;
import com.priberia.assistant.entity.balance.BalanceListEntity;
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

/**
 * The fragment is its own refresh and load-more listener; onViewCreated registers it for both.
 */
public class BalanceFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.iv_title_msg)
    ImageView msgIV;
    @BindView(R.id.rv_balance)
    RecyclerView balanceRV;
    @BindView(R.id.tv_title_title)
    TextView titleTV;

    @BindView(R.id.rl_refresh_layout)
    SmartRefreshLayout refreshLayout;

    private BalanceRecyclerAdapter adapter;
    private int page = 1;
    private int pageLast = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must happen here, before onViewCreated reads msgIV, titleTV, balanceRV and
        // refreshLayout.
        View view = inflater.inflate(R.layout.fragment_balance, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        msgIV.setVisibility(View.GONE);
        titleTV.setText("票房结算");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        balanceRV.setLayoutManager(linearLayoutManager);
        adapter = new BalanceRecyclerAdapter(getActivity());

        // A tapped row hands over its id and cooperatorId, which reach BalanceDetailActivity as
        // the extras "id" and "cooperatorId".
        adapter.setOnItemClickListener(new BalanceRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(String id, String cooperatorId) {
                Intent intent = new Intent(getActivity(), BalanceDetailActivity.class);
                intent.putExtra("id",id);
                intent.putExtra("cooperatorId", cooperatorId);
                startActivity(intent);
            }
        });
        balanceRV.setAdapter(adapter);

        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        page = 1;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        loadData();

    }

    /**
     * The request takes no arguments, so every call fetches the same list.
     */
    private void loadData() {

        ((BaseActivity) getActivity()).showLoadingAnim();

        BalanceApiCall.settlementProjects().enqueue(new Callback<BalanceListEntity>() {
            @Override
            public void onResponse(Call<BalanceListEntity> call, Response<BalanceListEntity> response) {
                // The callback can arrive after the fragment has left its activity; returning here
                // avoids the cast and the adapter update on a null activity.
                if (getActivity() == null) {
                    return;
                }
                // Only a 200 status updates the list; other codes keep the current rows but still
                // stop the loading animation and the gestures.
                if (response.code() == 200) {
                    adapter.setData(response.body().result);
                }
                ((BaseActivity) getActivity()).hideLoadingAnim();
                // The activity can outlive the fragment's view, so the refresh layout is touched
                // only while a view exists.
                if (getView() == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<BalanceListEntity> call, Throwable t) {
                // The same guards as in onResponse apply: with no activity there is nothing to
                // update, and with no view there is no refresh layout to finish.
                if (getActivity() == null) {
                    return;
                }
                ((BaseActivity) getActivity()).hideLoadingAnim();
                if (getView() == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Ends the load-more gesture at once without fetching, so pulling up never adds rows.
        refreshLayout.finishLoadMore();
    }

}
