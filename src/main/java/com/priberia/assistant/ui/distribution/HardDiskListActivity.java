/*
 * Shows the hard-disk list for one cinema or one chain, chosen by the LIST_TYPE and LIST_ID extras
 * of the launching intent. onCreate binds the title bar and list views and wires the return and
 * search buttons. initData then attaches a HardDiskRecyclerAdapter and starts one asynchronous
 * request, and a successful reply fills the adapter. The list is not fetched again after that
 * first request.
 */
package com.priberia.assistant.ui.distribution;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.DistributionApiCall;
import com.priberia.assistant.core.AppConfig;
import com.priberia.assistant.entity.distribution.DiskInfoEntity;
import com.priberia.assistant.widget.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HardDiskListActivity extends BaseActivity {
    /**
     * Intent extra keys and values for callers. LIST_TYPE takes one of the three int constants,
     * and LIST_ID takes the string id of the cinema or chain.
     */
    public static final String LIST_TYPE = "LIST_TYPE";
    public static final int LIST_TYPE_CHAIN = 1;
    public static final int LIST_TYPE_CINEMA = 2;
    public static final int LIST_TYPE_MOVIE = 3;
    public static final String LIST_ID = "LIST_ID";
    @BindView(R.id.relative_title_bar_return_wrapper)
    RelativeLayout relativeTitleBarReturnWrapper;
    @BindView(R.id.text_activity_title)
    TextView textActivityTitle;
    @BindView(R.id.relative_title_bar_search_wrapper)
    RelativeLayout relativeTitleBarSearchWrapper;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;

    /**
     * Created in initData before the request is sent, so the callback always finds it set.
     */
    HardDiskRecyclerAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hard_disk_list_activity);
        // Binding must come after setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);

        relativeTitleBarReturnWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        relativeTitleBarSearchWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HardDiskListActivity.this, HardDiskSearchActivity.class);
                startActivityForResult(intent, 1);
            }
        });
        // Runs last, so the adapter is attached after the views are bound.
        initData();
    }

    private void initData() {
        adapter = new HardDiskRecyclerAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerList.setLayoutManager(layoutManager);
        recyclerList.setAdapter(adapter);

        // Defaults to -1 when the extra is absent. Only LIST_TYPE_CINEMA and LIST_TYPE_CHAIN start
        // a request, and other values leave the list empty.
        int listType = getIntent().getIntExtra(LIST_TYPE, -1);
        if (listType == LIST_TYPE_CINEMA || listType == LIST_TYPE_CHAIN) {
            String id = getIntent().getStringExtra(LIST_ID);
            (listType == LIST_TYPE_CINEMA ? DistributionApiCall.getDiskListFromCinema(id, CURSOR, COUNT)
                    : DistributionApiCall.getDiskListFromChain(id, CURSOR, COUNT)).enqueue(new Callback<DiskInfoEntity>() {
                @Override
                public void onResponse(Call<DiskInfoEntity> call, Response<DiskInfoEntity> response) {
                    // A status in CODE_HASH marks an error reply, which leaves the list as it is.
                    if (response.body() != null && !AppConfig.CODE_HASH.containsKey(response.body().status)) {
                        // Retrofit delivers callbacks on the main thread on Android, so the
                        // adapter can be updated here directly.
                        adapter.setDiskList(response.body().data.list);
                    }
                }

                // A failed request is ignored, and the list stays empty with no retry or message.
                @Override
                public void onFailure(Call<DiskInfoEntity> call, Throwable t) {

                }
            });
        }
    }
}
