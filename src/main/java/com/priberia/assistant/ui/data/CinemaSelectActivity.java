/*
 * Lists a company's cinemas page by page and returns the one the user picks. onCreate wires up the
 * title, the back tap and a vertical RecyclerView, then runs initData. initData picks the endpoint
 * from the current user's company type, fetches one page at offset CURSOR, and advances CURSOR by
 * COUNT when a body arrives. Scrolling to the last row calls initData again for the next page.
 * Picking a cinema sends it to the server and then returns it as JSON with RESULT_OK.
 */
package com.priberia.assistant.ui.data;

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

import com.google.gson.Gson;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.DataApiCall;
import com.priberia.assistant.core.Common;
import com.priberia.assistant.entity.common.BaseEntity;
import com.priberia.assistant.entity.data.MovieCinemasListEntity;
import com.priberia.assistant.widget.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CinemaSelectActivity extends BaseActivity {


    public static final String COMPANY_ID = "COMPANY_ID";
    @BindView(R.id.relative_title_bar_return_wrapper)
    RelativeLayout relativeTitleBarReturnWrapper;
    @BindView(R.id.text_activity_title)
    TextView textActivityTitle;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;
    CinemaListRecyclerAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.title_and_recyler_list_layout);
        ButterKnife.bind(this);
        textActivityTitle.setText("请选择影院");
        relativeTitleBarReturnWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new CinemaListRecyclerAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerList.setLayoutManager(layoutManager);
        recyclerList.setAdapter(adapter);

        initData();
    }

    private void initData() {
        final String type = Common.getCurrentUserInfo().company_type;
        final String company_id = getIntent().getStringExtra(COMPANY_ID);
        // initData runs again for every page, so the old scroll listener is cleared first;
        // otherwise each page would add another listener and one scroll could fire several loads.
        recyclerList.clearOnScrollListeners();
        recyclerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = recyclerView.getAdapter().getItemCount();
                int lastVisibleItemPosition = lm.findLastVisibleItemPosition();
                int visibleItemCount = recyclerView.getChildCount();
                // Loads more only once scrolling stops with the final row on screen, for example
                // when 20 rows are loaded and row 19 is visible. With an empty list, position -1
                // would equal 0 - 1, so requiring visibleItemCount > 0 keeps that case from
                // triggering a load.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition == totalItemCount - 1 && visibleItemCount > 0) {
                    initData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Registered again on every page load, replacing the previous listener with an equivalent
        // one.
        adapter.setOnCheckItem(new CinemaListRecyclerAdapter.OnCheckItem() {
            @Override
            public void onCheckItem(View view, final MovieCinemasListEntity.CinemaInfo cinemaInfo) {
                showLoadingAnim();
                DataApiCall.getCinemaSelect(cinemaInfo.code).enqueue(new Callback<BaseEntity>() {
                    @Override
                    public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                        // Any response, whatever its status or body, counts as success: the chosen
                        // cinema goes back under CompareAroundListActivity.SELECTED_CINEMA_JSON
                        // and the screen finishes. Only a failed call keeps the user here.
                        Intent intent = new Intent();
                        intent.putExtra(CompareAroundListActivity.SELECTED_CINEMA_JSON, new Gson().toJson(cinemaInfo));
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onFailure(Call<BaseEntity> call, Throwable t) {
                        hideLoadingAnim();
                    }
                });
            }
        });

        showLoadingAnim();
        // The company type picks the endpoint: "YINGTOU" lists by company, "CHAIN" lists by chain,
        // and any other type sends no request.
        if (type.equals("YINGTOU")) {
            DataApiCall.getCinemaListByCompany(company_id, CURSOR, COUNT).enqueue(new Callback<MovieCinemasListEntity>() {
                @Override
                public void onResponse(Call<MovieCinemasListEntity> call, Response<MovieCinemasListEntity> response) {
                    if (response.body() != null) {
                        adapter.setData(response.body().data.list);
                        // CURSOR moves only when a body arrives, so a page that returned no body
                        // is asked for again at the same offset on the next scroll to the end. If
                        // COUNT were 20, successive pages would use offsets 0, 20 and 40.
                        CURSOR += COUNT;
                    }
                    hideLoadingAnim();
                }

                @Override
                public void onFailure(Call<MovieCinemasListEntity> call, Throwable t) {
                    hideLoadingAnim();
                }
            });
        }
        if (type.equals("CHAIN")) {
            DataApiCall.getCinemaListByChain(company_id, CURSOR, COUNT).enqueue(new Callback<MovieCinemasListEntity>() {
                @Override
                public void onResponse(Call<MovieCinemasListEntity> call, Response<MovieCinemasListEntity> response) {
                    if (response.body() != null) {
                        adapter.setData(response.body().data.list);
                        CURSOR += COUNT;
                    }
                    hideLoadingAnim();
                }

                @Override
                public void onFailure(Call<MovieCinemasListEntity> call, Throwable t) {
                    hideLoadingAnim();
                }
            });
        }
    }


}
