/*
 * Shows one cinema's detail screen as a vertical list whose contents come from chained network
 * requests, with two tabs that load different data. The cinema code comes from the launching
 * intent. onCreate binds the views, builds the adapter, sets default dates and runs the first
 * load, while the title-bar menu offers a screenshot share and a subscription. Tab clicks and
 * picker buttons in the adapter call back here. Date and region pickers return through
 * onActivityResult, which updates the shared date strings or region map and reloads the current
 * tab through initData. Both tab loaders read those same fields, so a change made while one tab
 * shows also applies to the other tab's next load.
 */
package com.priberia.assistant.ui.data;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.DataApiCall;
import com.priberia.assistant.core.Common;
import com.priberia.assistant.core.ShareEntity;
import com.priberia.assistant.entity.common.BaseEntity;
import com.priberia.assistant.entity.data.BoxofficeRevenueEntity;
import com.priberia.assistant.entity.data.BoxofficeTotalEntity;
import com.priberia.assistant.entity.data.MovieCinemasDetailEntity;
import com.priberia.assistant.entity.data.MovieCinemasRankingDetailEntity;
import com.priberia.assistant.entity.data.MovieCinemasRankingEntity;
import com.priberia.assistant.entity.data.MovieRankEntity;
import com.priberia.assistant.entity.data.RegionInfo;
import com.priberia.assistant.util.DatesUtils;
import com.priberia.assistant.util.NumUtils;
import com.priberia.assistant.util.ScreenShotUtils;
import com.priberia.assistant.util.ToastUtils;
import com.priberia.assistant.widget.BaseActivity;
import com.priberia.assistant.widget.toprightmenu.MenuItem;
import com.priberia.assistant.widget.toprightmenu.TopRightMenu;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CinemaDetailActivity extends BaseActivity {
    /**
     * Intent extra key under which the launcher passes the cinema code; every request and the
     * subscribe action read it again from getIntent() rather than keeping it in a field.
     */
    public static final String CINEMA_CODE = "CHAIN_CODE";
    /**
     * Request codes passed to startActivityForResult so onActivityResult can tell a region pick
     * from a date pick; all three date pickers share INTENT_SELECT_DATE and are told apart by the
     * mode extra in the result.
     */
    public static final int INTENT_SELECT_REGION = 1;
    public static final int INTENT_SELECT_DATE = 2;
    @BindView(R.id.relative_title_bar_return_wrapper)
    RelativeLayout relativeTitleBarReturnWrapper;
    @BindView(R.id.text_activity_title)
    TextView textActivityTitle;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;
    /**
     * Built in initView before the first load; both tab loaders hand their finished row lists to
     * it.
     */
    CinemaDetailRecyclerAdapter adapter;
    @BindView(R.id.relative_title_bar_menu_wrapper)
    RelativeLayout relativeTitleBarMenuWrapper;
    /**
     * Rebuilt on every menu-button click, so each opening shows a fresh menu instance.
     */
    private TopRightMenu mTopRightMenu;
    /**
     * Row lists for the left and right tab; each loader replaces its list with a new one once its
     * responses arrive instead of clearing the old one.
     */
    List<CinemaDetailRecyclerAdapter.DataType> dataTypesLeft = new ArrayList<>();
    List<CinemaDetailRecyclerAdapter.DataType> dataTypesRight = new ArrayList<>();
    /**
     * False means the left tab; set from the adapter's tab callback, read by initData and passed
     * back to the adapter with the right tab's data.
     */
    boolean isRight = false;
    /**
     * Backing map for the default region; the first right-tab load puts the city code under "shi"
     * and makes selectRegionMap point at this same map.
     */
    HashMap<String, String> regionMap = new HashMap<>();
    /**
     * Region filter sent with rank-detail and region requests; null until the first right-tab load
     * seeds it or a region is picked, and the left tab passes it unchanged. A region pick replaces
     * it with a new map holding one key, "shi" or "xian".
     */
    HashMap<String, String> selectRegionMap;
    /**
     * Region whose name the right tab displays; seeded from the rank-detail city info, later
     * replaced by the picked region.
     */
    RegionInfo selectRegionInfo;
    /**
     * Single day used by the detail, rank and region requests; defaults to yesterday and is
     * replaced by any single-mode date pick.
     */
    String requestDetailDate;
    /**
     * Range for the left tab's box office revenue request; defaults to seven days ago through
     * yesterday and is replaced by a multi-mode date pick.
     */
    String start, end;
    /**
     * City from the first right-tab rank-detail response; passed to the region picker and used to
     * decide whether a picked region is the city itself.
     */
    RegionInfo parentRegionInfo;
    @BindView(R.id.linear_select_wrapper)
    LinearLayout linearSelectWrapper;

    /**
     * Bound to the title bar's return button; closing the activity is its only action.
     */
    @OnClick(R.id.relative_title_bar_return_wrapper)
    void returnClick() {
        finish();
    }

    /**
     * Binding must happen right after setContentView, because initView and the menu listener below
     * use the bound views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cinema_detail_activity);
        ButterKnife.bind(this);
        initView();
        // The code is read on each click, so the subscribe action uses whatever extra the current
        // intent holds.
        relativeTitleBarMenuWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                final String code = getIntent().getStringExtra(CINEMA_CODE);
                mTopRightMenu = new TopRightMenu(CinemaDetailActivity.this);
                List<MenuItem> menuItems = new ArrayList<>();
                menuItems.add(new MenuItem(R.drawable.btn_share, "分享"));
                menuItems.add(new MenuItem(R.drawable.icon_data_mysubscribe, "订阅到首页"));
                // The menu is dimmed, animated and shown as a dropdown anchored to the tapped view
                // with an x offset of -250.
                mTopRightMenu
                        .showIcon(true)
                        .dimBackground(true)
                        .needAnimationStyle(true)
                        .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                        .addMenuList(menuItems)
                        .setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
                                                        @Override
                                                        public void onMenuItemClick(int position) {
                                                            // Position 0 is the share item and 1 the subscribe
                                                            // item, matching the order the items were added
                                                            // above.
                                                            if (position == 0) {
                                                                showLoadingAnim();
                                                                // Capture waits 500 ms after the loading animation
                                                                // is shown, then saves the list view's bitmap as
                                                                // hy_screenShot.jpg in the external storage root and
                                                                // shares the returned path as an image.
                                                                view.postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        String uri = ScreenShotUtils.saveViewBitmap(CinemaDetailActivity.this,
                                                                                recyclerList, Environment.getExternalStorageDirectory().getPath(), "hy_screenShot.jpg");
                                                                        hideLoadingAnim();
                                                                        ShareEntity shareEntity = new ShareEntity();
                                                                        shareEntity.shareType = ShareEntity.SHARE_TYPE_IMG;
                                                                        shareEntity.imageUrl = uri;
                                                                        Common.showSharePanel(shareEntity, CinemaDetailActivity.this);
                                                                    }
                                                                }, 500);
                                                            }

                                                            if (position == 1) {
                                                                // Subscribing needs a cinema code. Only an accepted
                                                                // response shows the success toast; failures show nothing.
                                                                if (!TextUtils.isEmpty(code)) {
                                                                    DataApiCall.subscribeCreateCinema(code).enqueue(new Callback<BaseEntity>() {
                                                                        @Override
                                                                        public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                                                                            if (response.body() != null && response.body().status == 100000) {
                                                                                ToastUtils.showToastShort("订阅成功");
                                                                            }
                                                                        }

                                                                        @Override
                                                                        public void onFailure(Call<BaseEntity> call, Throwable t) {
                                                                        }
                                                                    });
                                                                }
                                                            }
                                                        }
                                                    }
                        ).showAsDropDown(view, -250, 0);
            }
        });
    }


    /**
     * Sets up the list, wires adapter callbacks to pickers and reloads, then computes the default
     * dates and triggers the first load; the dates must be set before initData because both
     * loaders read them.
     */
    private void initView() {
        adapter = new CinemaDetailRecyclerAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerList.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerList.setAdapter(adapter);
        recyclerList.setItemAnimator(new DefaultItemAnimator());
        adapter.setOnActionClickListener(new CinemaDetailRecyclerAdapter.OnActionClickListener() {
            @Override
            public void onTabClick(boolean isRight) {
                CinemaDetailActivity.this.isRight = isRight;
                initData();
            }

            @Override
            public void onTrendDateSelect() {
                // Multi mode picks a range; onActivityResult splits the result into end and start.
                Intent intent = new Intent(CinemaDetailActivity.this, DataDateSelectActivity.class);
                intent.putExtra(DataDateSelectActivity.SELECT_MODE, DataDateSelectActivity.SELECT_MODE_MULTI);
                startActivityForResult(intent, INTENT_SELECT_DATE);
            }

            @Override
            public void onBoxOfficeDateSelect() {
                // Single mode picks one day, which becomes requestDetailDate; the ranking button
                // below opens the same picker the same way.
                Intent intent = new Intent(CinemaDetailActivity.this, DataDateSelectActivity.class);
                intent.putExtra(DataDateSelectActivity.SELECT_MODE, DataDateSelectActivity.SELECT_MODE_SINGLE);
                startActivityForResult(intent, INTENT_SELECT_DATE);
            }

            @Override
            public void onRegionSelect() {
                // The picker receives the current city as JSON under PARENT_JSON and returns the
                // chosen region under the same key; the city is only known after a right-tab load
                // has set parentRegionInfo.
                Intent intent = new Intent(CinemaDetailActivity.this, CinemaRegionSelectActivity.class);
                intent.putExtra(CinemaRegionSelectActivity.PARENT_JSON, new Gson().toJson(parentRegionInfo));
                startActivityForResult(intent, INTENT_SELECT_REGION);
            }

            @Override
            public void onRankDateSelect() {
                Intent intent = new Intent(CinemaDetailActivity.this, DataDateSelectActivity.class);
                intent.putExtra(DataDateSelectActivity.SELECT_MODE, DataDateSelectActivity.SELECT_MODE_SINGLE);
                startActivityForResult(intent, INTENT_SELECT_DATE);
            }
        });
        // One day is 1000*60*60*24 = 86,400,000 ms; seven days is 604,800,000 ms, which still fits
        // in an int, so the range start is exactly one week before now.
        Date yesterday = new Date(new Date().getTime() - 1000 * 60 * 60 * 24);
        start = DatesUtils.getDateRequestStrByType(new Date(new Date().getTime() - 1000 * 60 * 60 * 24 * 7), "show_day");
        end = DatesUtils.getDateRequestStrByType(yesterday, "show_day");
        // Example: opened on a Tuesday, the trend range runs from the previous Tuesday to Monday
        // and the single request date is Monday.
        requestDetailDate = DatesUtils.getDateRequestStrByType(yesterday, "show_day");
        initData();
    }

    /**
     * Runs only the loader for the tab currently shown; the other tab's list is rebuilt when it is
     * next selected.
     */
    private void initData() {
        if (!isRight) {
            initLeftData();
        } else {
            initRightData();
        }
    }

    /**
     * Four requests, each started inside the previous success. The order matters: the rank-detail
     * response seeds selectRegionMap, which the region total and region ranking requests then use.
     * A failure at any step ends the chain and hides the loading animation.
     */
    private void initRightData() {
        // Without a cinema code nothing is requested and the loading animation is never shown.
        final String code = getIntent().getStringExtra(CINEMA_CODE);
        if (!TextUtils.isEmpty(code)) {
            showLoadingAnim();
            DataApiCall.getMovieCinemaDetail(code).enqueue(new Callback<MovieCinemasDetailEntity>() {
                @Override
                public void onResponse(Call<MovieCinemasDetailEntity> call, final Response<MovieCinemasDetailEntity> cinemaDetail) {
                    // On the first load selectRegionMap is still null, so this request goes out
                    // without a region filter; its response supplies the city that seeds the
                    // filter.
                    DataApiCall.getMovieCinemaRankDetail(selectRegionMap, code, requestDetailDate).enqueue(new Callback<MovieCinemasRankingDetailEntity>() {
                        @Override
                        public void onResponse(Call<MovieCinemasRankingDetailEntity> call, final Response<MovieCinemasRankingDetailEntity> rankDetail) {
                            // A missing body stops the chain here, before any region field is
                            // seeded.
                            if (rankDetail.body() == null) {
                                hideLoadingAnim();
                                return;
                            }
                            // Seeding happens only once; after a region pick selectRegionMap is
                            // non-null and the picked region is kept across reloads.
                            if (selectRegionMap == null) {
                                regionMap.put("shi", rankDetail.body().data.shi_info.code);
                                // selectRegionMap now refers to regionMap itself, not a copy.
                                selectRegionMap = regionMap;
                                selectRegionInfo = rankDetail.body().data.shi_info;
                                parentRegionInfo = rankDetail.body().data.shi_info;
                            }
                            // Region total for the same day, used below as the denominator of the
                            // cinema's share.
                            DataApiCall.getRegionBoxOfficeTotal(selectRegionMap, requestDetailDate).enqueue(new Callback<BoxofficeTotalEntity>() {
                                @Override
                                public void onResponse(Call<BoxofficeTotalEntity> call, final Response<BoxofficeTotalEntity> regionTotal) {
                                    // Ranking of cinemas in the selected region, one page starting
                                    // at CURSOR with COUNT entries.
                                    DataApiCall.getMovieCinemasFilterRankByRegion(selectRegionMap, requestDetailDate,
                                            CURSOR, COUNT).enqueue(new Callback<MovieCinemasRankingEntity>() {
                                        @Override
                                        public void onResponse(Call<MovieCinemasRankingEntity> call, Response<MovieCinemasRankingEntity> rankList) {
                                            // Row order is header, then circle, then one row per
                                            // ranked cinema, each tagged with its view type for
                                            // the adapter.
                                            dataTypesRight = new ArrayList<>();
                                            CinemaDetailRecyclerAdapter.DataType dataType = new CinemaDetailRecyclerAdapter.DataType();
                                            dataType.type = CinemaDetailRecyclerAdapter.VIEW_TYPE_HEADER;
                                            dataType.data = cinemaDetail.body();
                                            dataTypesRight.add(dataType);
                                            CinemaDetailRecyclerAdapter.DataType dataRank = new CinemaDetailRecyclerAdapter.DataType();
                                            dataRank.type = CinemaDetailRecyclerAdapter.VIEW_TYPE_CIRCLE;
                                            // The percent is the cinema's revenue over the
                                            // region's total revenue, formatted by NumUtils, and
                                            // is written into the rank-detail body before that
                                            // body becomes the circle row's data.
                                            rankDetail.body().data.percent = resolvePercent(rankDetail.body().data.total_revenue,regionTotal.body().data.total_revenue);
                                            dataRank.data = rankDetail.body();
                                            dataTypesRight.add(dataRank);
                                            for (int i = 0; i < rankList.body().data.list.size(); i++) {
                                                MovieCinemasRankingEntity.MovieCinemaRankItem rankItem = rankList.body().data.list.get(i);
                                                CinemaDetailRecyclerAdapter.DataType itemType = new CinemaDetailRecyclerAdapter.DataType();
                                                itemType.type = CinemaDetailRecyclerAdapter.VIEW_TYPE_RANK_ITEM;
                                                itemType.data = rankItem;
                                                dataTypesRight.add(itemType);
                                            }
                                            hideLoadingAnim();
                                            // The circle flag turns off when the cinema's rank
                                            // lies beyond the returned page. Example: ranking "25"
                                            // with 20 entries returned gives 20 < 25, so
                                            // haveCircle is false; ranking "8" keeps it true.
                                            boolean haveCircle = true;
                                            if (rankList.body().data.list.size() < Integer.valueOf(rankDetail.body().data.ranking)) {
                                                haveCircle = false;
                                            }
                                            // The region name comes from selectRegionInfo, so a
                                            // picked county's name replaces the city's.
                                            adapter.setRightData(dataTypesRight, isRight, requestDetailDate, selectRegionInfo.name,haveCircle);
                                        }

                                        @Override
                                        public void onFailure(Call<MovieCinemasRankingEntity> call, Throwable t) {
                                            hideLoadingAnim();
                                        }
                                    });
                                }

                                @Override
                                public void onFailure(Call<BoxofficeTotalEntity> call, Throwable t) {
                                    hideLoadingAnim();
                                }
                            });

                        }

                        @Override
                        public void onFailure(Call<MovieCinemasRankingDetailEntity> call, Throwable t) {
                            hideLoadingAnim();
                        }
                    });
                }

                @Override
                public void onFailure(Call<MovieCinemasDetailEntity> call, Throwable t) {
                    hideLoadingAnim();
                }
            });
        }
    }

    /**
     * Argument order matters: cinema revenue first, region total second.
     */
    private String resolvePercent(String revenue, String regionTotalRevenue) {
        return NumUtils.getDisplayPercent(revenue, regionTotalRevenue);
    }

    /**
     * Starts like the right tab, then fetches the cinema's movie ranking and its box office
     * revenue from start to end, each request started inside the previous success; any failure
     * hides the loading animation and ends the chain. Unlike the right tab, this chain never seeds
     * the region fields.
     */
    private void initLeftData() {
        final String code = getIntent().getStringExtra(CINEMA_CODE);
        if (!TextUtils.isEmpty(code)) {
            showLoadingAnim();
            DataApiCall.getMovieCinemaDetail(code).enqueue(new Callback<MovieCinemasDetailEntity>() {
                @Override
                public void onResponse(Call<MovieCinemasDetailEntity> call, final Response<MovieCinemasDetailEntity> cinemaDetail) {
                    DataApiCall.getMovieCinemaRankDetail(selectRegionMap, code, requestDetailDate).enqueue(new Callback<MovieCinemasRankingDetailEntity>() {
                        @Override
                        public void onResponse(Call<MovieCinemasRankingDetailEntity> call, final Response<MovieCinemasRankingDetailEntity> rankDetail) {
                            // A missing body stops the chain here.
                            if (rankDetail.body() == null) {
                                hideLoadingAnim();
                                return;
                            }
                            DataApiCall.getMovieCinemaRank(requestDetailDate, code, CURSOR, COUNT).enqueue(new Callback<MovieRankEntity>() {
                                @Override
                                public void onResponse(Call<MovieRankEntity> call, Response<MovieRankEntity> rankList) {
                                    // Rows are the header, a chart row built from the rank detail,
                                    // then one row per movie; the list is complete before the
                                    // revenue request, which only adds the revenue list passed
                                    // alongside it.
                                    dataTypesLeft = new ArrayList<>();
                                    CinemaDetailRecyclerAdapter.DataType dataType = new CinemaDetailRecyclerAdapter.DataType();
                                    dataType.type = CinemaDetailRecyclerAdapter.VIEW_TYPE_HEADER;
                                    dataType.data = cinemaDetail.body();
                                    dataTypesLeft.add(dataType);
                                    CinemaDetailRecyclerAdapter.DataType dataRank = new CinemaDetailRecyclerAdapter.DataType();
                                    dataRank.type = CinemaDetailRecyclerAdapter.VIEW_TYPE_CHART;
                                    dataRank.data = rankDetail.body();
                                    dataTypesLeft.add(dataRank);
                                    for (int i = 0; i < rankList.body().data.list.size(); i++) {
                                        MovieRankEntity.MovieRankItem rankItem = rankList.body().data.list.get(i);
                                        CinemaDetailRecyclerAdapter.DataType itemType = new CinemaDetailRecyclerAdapter.DataType();
                                        itemType.type = CinemaDetailRecyclerAdapter.VIEW_TYPE_ITEM;
                                        itemType.data = rankItem;
                                        dataTypesLeft.add(itemType);
                                    }
                                    // The revenue range uses start and end rather than
                                    // requestDetailDate, so only a multi-mode date pick changes
                                    // it.
                                    DataApiCall.queryCinemaBoxofficeRevenue(start, end, code).enqueue(new Callback<BoxofficeRevenueEntity>() {
                                        @Override
                                        public void onResponse(Call<BoxofficeRevenueEntity> call, Response<BoxofficeRevenueEntity> response) {
                                            hideLoadingAnim();
                                            // The false argument is the tab flag for the left tab;
                                            // the revenue list and the single request date go with
                                            // the rows.
                                            adapter.setLeftData(dataTypesLeft, false, response.body().data.list, requestDetailDate);
                                        }

                                        @Override
                                        public void onFailure(Call<BoxofficeRevenueEntity> call, Throwable t) {
                                            hideLoadingAnim();
                                        }
                                    });
                                }

                                @Override
                                public void onFailure(Call<MovieRankEntity> call, Throwable t) {
                                    hideLoadingAnim();
                                }
                            });
                        }

                        @Override
                        public void onFailure(Call<MovieCinemasRankingDetailEntity> call, Throwable t) {
                            hideLoadingAnim();
                        }
                    });
                }

                @Override
                public void onFailure(Call<MovieCinemasDetailEntity> call, Throwable t) {
                    hideLoadingAnim();
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The mode extra in the returned intent tells a range pick from a single-day pick; both
        // kinds reload the current tab.
        if (requestCode == INTENT_SELECT_DATE && resultCode == Activity.RESULT_OK) {
            //distinguish date select
            if (data.getStringExtra(DataDateSelectActivity.SELECT_MODE).equals(DataDateSelectActivity.SELECT_MODE_MULTI)) {
                String dateResult = data.getStringExtra(DataDateSelectActivity.DATE_SELECT_RESULT);
                // The range string holds two parts joined by "x", end first: "AxB" sets end to A
                // and start to B.
                end = dateResult.split("x")[0];
                start = dateResult.split("x")[1];
            } else {
                // Single-day picks from both the box office and ranking buttons land here, so the
                // two share one date.
                requestDetailDate = data.getStringExtra(DataDateSelectActivity.DATE_SELECT_RESULT);
            }
            initData();
        }

        // A region result carries the chosen region as JSON under PARENT_JSON.
        if (requestCode == INTENT_SELECT_REGION && resultCode == Activity.RESULT_OK) {
            String dataJson = data.getStringExtra(CinemaRegionSelectActivity.PARENT_JSON);
            selectRegionInfo = new Gson().fromJson(dataJson, RegionInfo.class);
            selectRegionMap = new HashMap<>();
            // Choosing the city itself filters by "shi"; any other region is sent as "xian". The
            // new map replaces selectRegionMap, so regionMap is no longer the filter after a pick.
            if (selectRegionInfo.code.equals(parentRegionInfo.code)) {
                selectRegionMap.put("shi", selectRegionInfo.code);
            } else {
                selectRegionMap.put("xian", selectRegionInfo.code);
            }
            initData();
        }
    }
}
