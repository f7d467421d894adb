/*
 * Shows the list of current distribution entries and opens a detail screen for a tapped row.
 * onCreateView binds the RecyclerView and calls initView, which installs the adapter and its
 * selection listener before starting initData. initData chains two requests: the update time
 * first, then the list inside that call's response callback, so both reach the adapter in a single
 * setData call. The host BaseActivity's loading animation is shown before the first request and
 * hidden by whichever callback ends the chain.
 */
package com.priberia.assistant.ui.distribution;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.DistributionApiCall;
import com.priberia.assistant.core.AppConfig;
import com.priberia.assistant.entity.distribution.DistributionListEntity;
import com.priberia.assistant.entity.distribution.DistributionTimeEntity;
import com.priberia.assistant.widget.BaseActivity;
import com.priberia.assistant.widget.BaseFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DistributionNow extends BaseFragment {
    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;

    /**
     * Created in initView before any request is sent, so the callbacks find it set.
     */
    DistributionRecyclerAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_distribution_now, null);
        ButterKnife.bind(this, view);

        initView();
        return view;
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new DistributionRecyclerAdapter(getContext());

        recyclerList.setLayoutManager(layoutManager);
        recyclerList.setAdapter(adapter);
        // Tapping a row opens MovieDistributionActivity with the row's pid as its DATA_INIT_PID
        // extra.
        adapter.setOnSelectListener(new DistributionRecyclerAdapter.OnSelectListener() {
            @Override
            public void onSelect(DistributionListEntity.DistributionItem item) {
                Intent intent = new Intent(getContext(), MovieDistributionActivity.class);
                intent.putExtra(MovieDistributionActivity.DATA_INIT_PID, item.pid);
                getContext().startActivity(intent);
            }
        });

        // Called after the adapter and listener are set, so rows that arrive later are both shown
        // and clickable.
        initData();
    }

    private void initData() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingAnim();
        }

        // If this request fails the list is never requested, and only the loading animation is
        // hidden.
        DistributionApiCall.getUpdateTime().enqueue(new Callback<DistributionTimeEntity>() {
            @Override
            public void onResponse(Call<DistributionTimeEntity> call, final Response<DistributionTimeEntity> timeEntityResponse) {
                // Sent even when the time response has no body, in which case setData gets a null
                // time. The value 1 passed here is the same one handed to setData below.
                DistributionApiCall.getDistributionMovies(0, 30, 1).enqueue(new Callback<DistributionListEntity>() {
                    @Override
                    public void onResponse(Call<DistributionListEntity> call, Response<DistributionListEntity> response) {
                        // Statuses found as keys in AppConfig.CODE_HASH are treated as errors and
                        // leave the adapter unchanged.
                        if (response.body() != null && !AppConfig.CODE_HASH.containsKey(response.body().status)) {
                            if (adapter != null) {
                                adapter.setData(response.body().data.list, 1, timeEntityResponse.body() == null
                                        ? null : timeEntityResponse.body().data.time);
                            }
                        }

                        // Runs after an error status as well, so the animation is hidden on both
                        // paths.
                        if (getActivity() instanceof BaseActivity) {
                            ((BaseActivity) getActivity()).hideLoadingAnim();
                        }
                    }

                    @Override
                    public void onFailure(Call<DistributionListEntity> call, Throwable t) {
                        if (getActivity() instanceof BaseActivity) {
                            ((BaseActivity) getActivity()).hideLoadingAnim();
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<DistributionTimeEntity> call, Throwable t) {
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).hideLoadingAnim();
                }
            }
        });

    }
}
