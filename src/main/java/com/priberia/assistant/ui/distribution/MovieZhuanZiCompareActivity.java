/*
 * Loads an update time and a page of distribution movies, then shows them through a
 * MovieZhuanZiRecyclerAdapter. The time request runs first and the movie request starts from its
 * response, so the list is fetched only after the time call completes. The view is built only when
 * both bodies are present. The loading animation starts before the first request and is hidden on
 * every completion path.
 */
package com.priberia.assistant.ui.distribution;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.DistributionApiCall;
import com.priberia.assistant.entity.distribution.DistributionListEntity;
import com.priberia.assistant.entity.distribution.DistributionTimeEntity;
import com.priberia.assistant.widget.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MovieZhuanZiCompareActivity extends BaseActivity {

    @BindView(R.id.relative_title_bar_return_wrapper)
    RelativeLayout relativeTitleBarReturnWrapper;
    @BindView(R.id.text_activity_title)
    TextView textActivityTitle;
    @BindView(R.id.linear_select_wrapper)
    LinearLayout linearSelectWrapper;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;

    /**
     * Created afresh in initView each time a load succeeds.
     */
    MovieZhuanZiRecyclerAdapter recyclerAdapter;

    @OnClick(R.id.relative_title_bar_return_wrapper)
    void returnClick() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_zhuan_zi_compare_activity);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // The movie request starts inside the time request's onResponse even when that response
        // has no body; the null check inside covers both bodies.
        showLoadingAnim();
        //Get the update time
        DistributionApiCall.getUpdateTime().enqueue(new Callback<DistributionTimeEntity>() {
            @Override
            public void onResponse(Call<DistributionTimeEntity> call, final Response<DistributionTimeEntity> timeEntityResponse) {
                //Get the movie list
                DistributionApiCall.getDistributionMovies(CURSOR, COUNT, 3).enqueue(new Callback<DistributionListEntity>() {
                    @Override
                    public void onResponse(Call<DistributionListEntity> call, Response<DistributionListEntity> response) {
                        // A missing body from either call leaves the list unset and only stops the
                        // loading animation.
                        if (response.body() == null || timeEntityResponse.body() == null) {
                            hideLoadingAnim();
                            return;
                        }
                        initView(response.body(), timeEntityResponse.body());
                        // CURSOR advances by COUNT only after a successful load.
                        CURSOR += COUNT;
                        hideLoadingAnim();
                    }

                    @Override
                    public void onFailure(Call<DistributionListEntity> call, Throwable t) {
                        hideLoadingAnim();
                    }
                });
            }

            @Override
            public void onFailure(Call<DistributionTimeEntity> call, Throwable t) {
                hideLoadingAnim();
            }
        });
    }

    /**
     * Builds a new adapter and attaches it with a vertical linear layout and the default item
     * animator. Then it hands the adapter the movies and the update time.
     */
    private void initView(DistributionListEntity body, DistributionTimeEntity distributionTimeEntity) {
        recyclerAdapter = new MovieZhuanZiRecyclerAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerList.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerList.setAdapter(recyclerAdapter);
        recyclerList.setItemAnimator(new DefaultItemAnimator());
        recyclerAdapter.setDataList(body, distributionTimeEntity.data.time);
    }

    @Override
    public void onBackPressed() {
        // Only delegates to the default back handling.
        super.onBackPressed();
    }
}
