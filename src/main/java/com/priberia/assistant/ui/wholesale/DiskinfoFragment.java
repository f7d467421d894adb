/*
 * Shows a list of delivery summaries for one id passed in the fragment arguments and opens a
 * detail screen for a tapped row. onCreateView binds the layout and calls initData. initData wires
 * the RecyclerView and its adapter, reads the id and name arguments, shows the host activity's
 * loading animation and starts loadData. The network callback fills the adapter and hides the
 * animation.
 */
package com.priberia.assistant.ui.wholesale;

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
import com.priberia.assistant.api.call.WholesaleApiCall;
import com.priberia.assistant.entity.wholesale.DeliveryInfoEntity;
import com.priberia.assistant.widget.BaseActivity;
import com.priberia.assistant.widget.BaseFragment;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiskinfoFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.rv_disk_info_list)
    RecyclerView diskInfoListRV;
    private DiskinfoListRecyclerAdapter adapter;
    private String pid;
    private String name;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_disk_info, null);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        diskInfoListRV.setLayoutManager(manager);
        adapter = new DiskinfoListRecyclerAdapter(getActivity());
        diskInfoListRV.setAdapter(adapter);
        // The click sends the row's disk ids and this fragment's name to DiskinfoDetailActivity.
        // The name field is read when the click happens, after the arguments below have set it.
        adapter.setOnClickListener(new DiskinfoListRecyclerAdapter.ItemOnClickListener() {
            @Override
            public void onClick(List<Long> ids) {
                Intent intent = new Intent(getActivity(), DiskinfoDetailActivity.class);
                intent.putExtra("ids", ids.toArray());
                intent.putExtra("name", name);
                startActivity(intent);
            }
        });
        // Arguments must hold "id" and "name" before the view is created, and the host must be a
        // BaseActivity for the cast that follows.
        pid = getArguments().getString("id");
        name = getArguments().getString("name");
        ((BaseActivity) getActivity()).showLoadingAnim();
        loadData();
    }

    private void loadData() {
        WholesaleApiCall.deliveryInfo(pid).enqueue(new Callback<DeliveryInfoEntity>() {
            @Override
            public void onResponse(Call<DeliveryInfoEntity> call, Response<DeliveryInfoEntity> response) {
                DeliveryInfoEntity entity = response.body();
                if (response.code() == 200) {
                    // Only an HTTP 200 with a non-empty result replaces the adapter data;
                    // otherwise the list keeps what it showed before.
                    if(entity.result != null && entity.result.size() > 0) {
                        adapter.setData(entity.result);
                    }
                }
                // Both the response and failure callbacks end by hiding the loading animation
                // started in initData.
                hideLoadingAnim();
            }

            @Override
            public void onFailure(Call<DeliveryInfoEntity> call, Throwable t) {
                hideLoadingAnim();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }
}
