/*
 * Shows one list of distribution entries in a vertical RecyclerView, filled by two chained network
 * requests. onCreateView binds the view and calls initView, which installs the adapter and then
 * starts initData. initData fetches an update time first and requests the list only inside that
 * call's response callback, so one setData call receives both the rows and the time. The host
 * BaseActivity's loading animation is shown before the first request and hidden by whichever
 * callback ends the chain.
 */
package com.priberia.assistant.ui.distribution;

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

public class DistributionComplete extends BaseFragment {

    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;

    /**
     * Created in initView before initData sends anything, so the response callbacks find it set.
     */
    DistributionRecyclerAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No parent is passed, so the inflated root is not attached to container here; the
        // framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_distribution_complete, null);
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
        // Called last so the adapter is already installed when rows can arrive.
        initData();
    }

    private void initData() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingAnim();
        }

        // If this request fails the chain ends here: the list is never requested and only the
        // loading animation is hidden.
        DistributionApiCall.getUpdateTime().enqueue(new Callback<DistributionTimeEntity>() {
            @Override
            public void onResponse(Call<DistributionTimeEntity> call, final Response<DistributionTimeEntity> timeEntityResponse) {
                // Sent even when the time response has no body, in which case setData gets a null
                // time. The same value 2 passed here is handed to setData below.
                DistributionApiCall.getDistributionMovies(0, 30, 2).enqueue(new Callback<DistributionListEntity>() {
                    @Override
                    public void onResponse(Call<DistributionListEntity> call, Response<DistributionListEntity> response) {
                        // A status that is a key in AppConfig.CODE_HASH is treated as an error and
                        // leaves the adapter unchanged.
                        if (response.body() != null && !AppConfig.CODE_HASH.containsKey(response.body().status)) {
                            if (adapter != null) {
                                adapter.setData(response.body().data.list, 2, timeEntityResponse.body() == null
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
