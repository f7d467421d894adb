/*
 * Shows detail for one chain, whose code comes from the CHAIN_CODE intent extra, as a list with
 * two tabs that each load differently. The adapter reports tab switches and picker taps through
 * its listener. Pickers are started for a result, and onActivityResult stores the chosen dates or
 * region before calling initData again. initData runs the left or right loader, each chaining its
 * requests and handing the adapter one finished row list. A counter bumped per load lets only the
 * newest load update the adapter or hide the loading animation.
 */
package com.priberia.assistant.ui.data;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.DataApiCall;
import com.priberia.assistant.entity.data.BoxofficeRevenueEntity;
import com.priberia.assistant.entity.data.BoxofficeTotalEntity;
import com.priberia.assistant.entity.data.ChainRankingDetailEntity;
import com.priberia.assistant.entity.data.MovieCinemasRankingEntity;
import com.priberia.assistant.entity.data.MovieRankEntity;
import com.priberia.assistant.entity.data.MovieReginRankingEntity;
import com.priberia.assistant.util.DatesUtils;
import com.priberia.assistant.util.NumUtils;
import com.priberia.assistant.widget.BaseActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChainDetailActivity extends BaseActivity {
    @BindView(R.id.relative_title_bar_return_wrapper)
    RelativeLayout relativeTitleBarReturnWrapper;
    @BindView(R.id.text_activity_title)
    TextView textActivityTitle;

    @OnClick(R.id.relative_title_bar_return_wrapper) void returnClick(){
        finish();
    }
    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;

    /**
     * Intent extra key holding the chain code; without it neither loader sends any request.
     */
    public static final String CHAIN_CODE = "CHAIN_CODE";
    ChainDetailRecyclerAdapter adapter;

    /**
     * Request codes for startActivityForResult; all three date pickers share INTENT_SELECT_DATE
     * and are told apart by the mode the picker returns.
     */
    public static final int INTENT_SELECT_REGION = 1;
    public static final int INTENT_SELECT_DATE = 2;
    MovieReginRankingEntity.CityInfo cityInfo;
    /**
     * grade and city_id use -1 for no filter; a region choice sets one and resets the other to -1,
     * and only the right-hand cinema query sends them.
     */
    private int grade = -1;
    private int city_id = -1;
    /**
     * Region label passed to the adapter with the right-hand rows; the default stands until a
     * region is chosen.
     */
    private String regionName = "城市";
    HashMap<String, String> selectRegionMap;

    /**
     * Row lists for each tab; each load replaces its list with a new one before adding rows, so
     * rows from an earlier load are never appended to.
     */
    List<ChainDetailRecyclerAdapter.DataType> dataTypesLeft = new ArrayList<>();
    List<ChainDetailRecyclerAdapter.DataType> dataTypesRight = new ArrayList<>();
    /**
     * Which tab is shown: false (the left tab) on start, then set by onTabClick.
     */
    boolean isRight = false;
    /**
     * Incremented at the start of every load; each load captures its own value, and its final
     * callbacks return early if a newer load has started since.
     */
    private int requestToken = 0;

    /**
     * Range for the left-hand revenue request, in the show_day request format; the multi-date
     * picker sets both together.
     */
    String end;
    String start;

    /**
     * Single day used by the detail and ranking requests of both tabs.
     */
    String requestDetailDate;
    HashMap<String, String> regionMap = new HashMap<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cinema_detail_activity);
        // Binding must follow setContentView so the views exist; initView then uses recyclerList.
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        adapter = new ChainDetailRecyclerAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerList.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerList.setAdapter(adapter);
        recyclerList.setItemAnimator(new DefaultItemAnimator());
        // Every picker tap starts another activity for a result; the reload happens later in
        // onActivityResult.
        adapter.setOnActionClickListener(new ChainDetailRecyclerAdapter.OnActionClickListener() {
            @Override
            public void onTabClick(boolean isRight) {
                // Stores the tab before reloading, since initData chooses the loader from this
                // field.
                ChainDetailActivity.this.isRight = isRight;
                initData();
            }

            @Override
            public void onTrendDateSelect() {
                Intent intent = new Intent(ChainDetailActivity.this, DataDateSelectActivity.class);
                // Multi mode asks for a range, which onActivityResult writes to start and end.
                intent.putExtra(DataDateSelectActivity.SELECT_MODE, DataDateSelectActivity.SELECT_MODE_MULTI);
                startActivityForResult(intent, INTENT_SELECT_DATE);
            }

            @Override
            public void onBoxOfficeDateSelect() {
                Intent intent = new Intent(ChainDetailActivity.this, DataDateSelectActivity.class);
                // Single mode returns one day, which becomes requestDetailDate.
                intent.putExtra(DataDateSelectActivity.SELECT_MODE, DataDateSelectActivity.SELECT_MODE_SINGLE);
                startActivityForResult(intent, INTENT_SELECT_DATE);
            }

            @Override
            public void onRegionSelect() {
                Intent intent = new Intent(ChainDetailActivity.this, RegionSelectActivity.class);
                startActivityForResult(intent, INTENT_SELECT_REGION);
            }

            @Override
            public void onRankDateSelect() {
                Intent intent = new Intent(ChainDetailActivity.this, DataDateSelectActivity.class);
                intent.putExtra(DataDateSelectActivity.SELECT_MODE, DataDateSelectActivity.SELECT_MODE_SINGLE);
                startActivityForResult(intent, INTENT_SELECT_DATE);
            }

            @Override
            public void onCinemaClick(MovieCinemasRankingEntity.CinemaInfo cinema_info) {
                Intent intent = new Intent(ChainDetailActivity.this, CinemaDetailActivity.class);
                // Passes the tapped cinema's code to the cinema detail screen; no result is
                // expected.
                intent.putExtra(CinemaDetailActivity.CINEMA_CODE, cinema_info.code);
                startActivity(intent);
            }
        });

        // One day is 3600 * 24 * 1000 = 86,400,000 ms; seven days is 604,800,000 ms, which still
        // fits in an int.
        Date yesterday = new Date(new Date().getTime() - 3600 * 24 * 1000);
        // The default range runs from seven days ago to yesterday, so for today D it is D-7 to
        // D-1.
        start = DatesUtils.getDateRequestStrByType(new Date(new Date().getTime() - 3600 * 24 * 7 * 1000),
                "show_day");
        end = DatesUtils.getDateRequestStrByType(yesterday, "show_day");
        requestDetailDate = DatesUtils.getDateRequestStrByType(yesterday, "show_day");
        // First load; isRight is still false, so the left tab loads.
        initData();
    }


    private void initData() {
        if (!isRight) {
            initLeftData();
        } else {
            initRightData();
        }
    }


    /**
     * Runs three requests in sequence: detail, regional total, then cinema ranking. Each request
     * starts only after the previous one responds. Rows are built only in the last callback, so
     * the adapter gets the whole list at once. Row types: HEADER detail, CIRCLE list title with
     * percent, RANK_ITEM cinema item.
     */
    private void initRightData() {
        dataTypesRight = new ArrayList<>();
        // Captured so the callbacks can tell whether this load is still the newest.
        final int token = ++requestToken;
        final String code = getIntent().getStringExtra(CHAIN_CODE);
        // With no chain code nothing is requested and the loading animation is never shown.
        if (!TextUtils.isEmpty(code)) {
            showLoadingAnim();
            DataApiCall.getMovieChainRankDetail(null, code, requestDetailDate).enqueue(new Callback<ChainRankingDetailEntity>() {
                @Override
                public void onResponse(Call<ChainRankingDetailEntity> call, final Response<ChainRankingDetailEntity> rankDetail) {
                    // The next request starts even if the previous body is null; null bodies are
                    // checked only in the last callback.
                    DataApiCall.getRegionBoxOfficeTotal(null,
                            requestDetailDate).enqueue(new Callback<BoxofficeTotalEntity>() {
                        @Override
                        public void onResponse(Call<BoxofficeTotalEntity> call, final Response<BoxofficeTotalEntity> regionTotal) {
                            // The cinema ranking is filtered by the chosen city or grade and by
                            // the chain code, and paged by CURSOR and COUNT.
                            DataApiCall.getMovieCinemasFilterRankByRegionChain(city_id, grade, code,
                                            requestDetailDate, CURSOR, COUNT).enqueue(new Callback<MovieCinemasRankingEntity>() {
                                @Override
                                public void onResponse(Call<MovieCinemasRankingEntity> call, Response<MovieCinemasRankingEntity> rankList) {
                                    // A stale load stops here without touching the adapter or the
                                    // animation, which now belongs to the newer load.
                                    if (token != requestToken) return;
                                    // If any of the three bodies is null, the animation is hidden
                                    // and the adapter keeps its previous rows.
                                    if (rankDetail.body() == null || regionTotal.body() == null || rankList.body() == null) {
                                        hideLoadingAnim();
                                        return;
                                    }
                                    //添加detailData
                                    ChainDetailRecyclerAdapter.DataType dataType = new ChainDetailRecyclerAdapter.DataType();
                                    dataType.type = ChainDetailRecyclerAdapter.VIEW_TYPE_HEADER;
                                    dataType.data = rankDetail.body();
                                    dataTypesRight.add(dataType);
                                    //添加列表标题
                                    ChainDetailRecyclerAdapter.DataType dataRank = new ChainDetailRecyclerAdapter.DataType();
                                    dataRank.type = ChainDetailRecyclerAdapter.VIEW_TYPE_CIRCLE;
                                    // Computes the chain's share of the regional total and writes
                                    // it into the detail body. The header row holds the same
                                    // object, so it sees the change too.
                                    rankDetail.body().data.percent = resolvePercent(rankDetail.body().data.total_revenue, regionTotal.body().data.total_revenue);
                                    dataRank.data = rankDetail.body();
                                    dataTypesRight.add(dataRank);
                                    //添加列表数据
                                    for (int i = 0; i < rankList.body().data.list.size(); i++) {
                                        MovieCinemasRankingEntity.MovieCinemaRankItem rankItem = rankList.body().data.list.get(i);
                                        ChainDetailRecyclerAdapter.DataType itemType = new ChainDetailRecyclerAdapter.DataType();
                                        itemType.type = ChainDetailRecyclerAdapter.VIEW_TYPE_RANK_ITEM;
                                        itemType.data = rankItem;
                                        dataTypesRight.add(itemType);
                                    }
                                    //处理结果
                                    hideLoadingAnim();
                                    // Hands over the whole row list in one call, with the date and
                                    // region label the rows were requested for.
                                    adapter.setRightData(dataTypesRight, isRight, requestDetailDate, regionName);
                                }

                                @Override
                                public void onFailure(Call<MovieCinemasRankingEntity> call, Throwable t) {
                                    // Failures at any step only hide the animation, and only for
                                    // the newest load, so a late failure of an old load cannot
                                    // hide a newer load's animation; the adapter keeps its rows.
                                    if (token == requestToken) hideLoadingAnim();
                                }
                            });
                        }

                        @Override
                        public void onFailure(Call<BoxofficeTotalEntity> call, Throwable t) {
                            if (token == requestToken) hideLoadingAnim();
                        }
                    });
                }

                @Override
                public void onFailure(Call<ChainRankingDetailEntity> call, Throwable t) {
                    if (token == requestToken) hideLoadingAnim();
                }
            });
        }
    }

    /**
     * Delegates to NumUtils.getDisplayPercent with the chain revenue first and the regional total
     * second, both as strings from the response bodies.
     */
    private String resolvePercent(String revenue, String total_revenue) {
        return NumUtils.getDisplayPercent(revenue, total_revenue);
    }


    /**
     * Runs three requests in sequence: detail with the region map, movie ranking, then revenue for
     * start..end. The adapter is filled only once the revenue request ends; without revenue the
     * chart is left empty. Row types: HEADER detail, CHART list title, ITEM movie item.
     */
    private void initLeftData() {
        dataTypesLeft = new ArrayList<>();
        final int token = ++requestToken;
        final String code = getIntent().getStringExtra(CHAIN_CODE);
        if (!TextUtils.isEmpty(code)) {
            showLoadingAnim();
            // Unlike the right tab, the detail request here gets selectRegionMap instead of null.
            DataApiCall.getMovieChainRankDetail(selectRegionMap, code, requestDetailDate).enqueue(new Callback<ChainRankingDetailEntity>() {
                @Override
                public void onResponse(Call<ChainRankingDetailEntity> call, final Response<ChainRankingDetailEntity> rankDetail) {
                    // Movie ranking for the same single day, paged by CURSOR and COUNT.
                    DataApiCall.getMovieChainRank(requestDetailDate, code, CURSOR, COUNT).enqueue(new Callback<MovieRankEntity>() {
                        @Override
                        public void onResponse(Call<MovieRankEntity> call, Response<MovieRankEntity> rankList) {
                            // The token is checked here too, because this callback adds rows to
                            // dataTypesLeft, which a newer load may already have replaced.
                            if (token != requestToken) return;
                            if (rankDetail.body() == null || rankList.body() == null) {
                                hideLoadingAnim();
                                return;
                            }
                            ChainDetailRecyclerAdapter.DataType dataType = new ChainDetailRecyclerAdapter.DataType();
                            dataType.type = ChainDetailRecyclerAdapter.VIEW_TYPE_HEADER;
                            dataType.data = rankDetail.body();
                            dataTypesLeft.add(dataType);
                            ChainDetailRecyclerAdapter.DataType dataRank = new ChainDetailRecyclerAdapter.DataType();
                            dataRank.type = ChainDetailRecyclerAdapter.VIEW_TYPE_CHART;
                            dataRank.data = rankDetail.body();
                            dataTypesLeft.add(dataRank);
                            // Movie rows are added before the revenue request, but they are shown
                            // only when that request ends.
                            for (int i = 0; i < rankList.body().data.list.size(); i++) {
                                MovieRankEntity.MovieRankItem rankItem = rankList.body().data.list.get(i);
                                ChainDetailRecyclerAdapter.DataType itemType = new ChainDetailRecyclerAdapter.DataType();
                                itemType.type = ChainDetailRecyclerAdapter.VIEW_TYPE_ITEM;
                                itemType.data = rankItem;
                                dataTypesLeft.add(itemType);
                            }

                            // The revenue request uses start and end rather than
                            // requestDetailDate, so the chart follows the range picker while the
                            // rows follow the single-day picker.
                            DataApiCall.queryChainBoxofficeRevenue(start, end, code).enqueue(new Callback<BoxofficeRevenueEntity>() {
                                @Override
                                public void onResponse(Call<BoxofficeRevenueEntity> call, Response<BoxofficeRevenueEntity> revenue) {
                                    // Checked again because the revenue response can arrive after
                                    // a newer load has started.
                                    if (token != requestToken) return;
                                    hideLoadingAnim();
                                    // false is passed as the tab flag; a null body gives the chart
                                    // an empty list while the rows still show.
                                    adapter.setLeftData(dataTypesLeft, false, revenue.body() == null
                                            ? new ArrayList<BoxofficeRevenueEntity.BoxofficeRevenueInfo>() : revenue.body().data.list, requestDetailDate);
                                }

                                @Override
                                public void onFailure(Call<BoxofficeRevenueEntity> call, Throwable t) {
                                    if (token != requestToken) return;
                                    hideLoadingAnim();
                                    // Unlike the earlier failure handlers, this one still fills
                                    // the adapter, because the rows were built before the revenue
                                    // request.
                                    adapter.setLeftData(dataTypesLeft, false, new ArrayList<BoxofficeRevenueEntity.BoxofficeRevenueInfo>(), requestDetailDate);
                                }
                            });
                        }

                        @Override
                        public void onFailure(Call<MovieRankEntity> call, Throwable t) {
                            if (token == requestToken) hideLoadingAnim();
                        }
                    });
                }

                @Override
                public void onFailure(Call<ChainRankingDetailEntity> call, Throwable t) {
                    if (token == requestToken) hideLoadingAnim();
                }
            });
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code, and nothing reloads.
        if (requestCode == INTENT_SELECT_DATE && resultCode == RESULT_OK) {
            // The picker must echo SELECT_MODE in its result, since equals is called on it
            // directly.
            if (data.getStringExtra(DataDateSelectActivity.SELECT_MODE).equals(DataDateSelectActivity.SELECT_MODE_MULTI)) {
                String dateResult = data.getStringExtra(DataDateSelectActivity.DATE_SELECT_RESULT);
                // The range comes as one string joined by x with the end first: for E x S, end
                // becomes E and start becomes S; a result without an x makes index 1 throw.
                end = dateResult.split("x")[0];
                start = dateResult.split("x")[1];
            } else {
                // A single day changes requestDetailDate for both tabs, but only the current tab
                // reloads now.
                requestDetailDate = data.getStringExtra(DataDateSelectActivity.DATE_SELECT_RESULT);
            }
            initData();
        }

        if (requestCode == INTENT_SELECT_REGION && resultCode == RESULT_OK) {
            String dataJson = data.getStringExtra(RegionSelectActivity.SELECT_CITY_JSON);
            // The picker returns the chosen city as JSON, which is parsed back into CityInfo.
            cityInfo = new Gson().fromJson(dataJson, MovieReginRankingEntity.CityInfo.class);
            // A grade choice clears city_id and a city choice clears grade, so at most one filter
            // is sent: grade 2 gives grade 2 and city_id -1.
            if (cityInfo.isGrade) {
                grade = cityInfo.grade;
                city_id = -1;
                regionName = cityInfo.name;
            } else {
                grade = -1;
                // The city code must be numeric, or Integer.valueOf throws NumberFormatException.
                city_id = Integer.valueOf(cityInfo.code);
                regionName = cityInfo.name;
            }
            // Resets CURSOR, which the ranking requests pass with COUNT, to 0 before reloading
            // with the new region.
            CURSOR = 0;
            initData();
        }
    }
}
