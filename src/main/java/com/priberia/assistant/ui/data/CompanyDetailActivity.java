/*
 * Shows one company's details in a RecyclerView whose rows come from chained Retrofit calls. The
 * isRight flag picks the load. The left chain fetches company detail, a movie rank list and a
 * revenue series over start..end. The right chain fetches company detail, a region total and a
 * cinema rank list filtered by city_id and grade. Adapter callbacks open date and region pickers,
 * and onActivityResult stores the picked values in the shared fields and reloads the current side.
 * A title-bar menu screenshots the list and opens the share panel.
 */
package com.priberia.assistant.ui.data;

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
import com.priberia.assistant.entity.data.CompanyRankingDetailEntity;
import com.priberia.assistant.entity.data.MovieCinemasRankingEntity;
import com.priberia.assistant.entity.data.MovieRankEntity;
import com.priberia.assistant.entity.data.MovieReginRankingEntity;
import com.priberia.assistant.ui.data.CompanyDetailRecyclerAdapter.DataType;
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

/*
 * 电影公司详情界面
 */
public class CompanyDetailActivity extends BaseActivity {

    /**
     * Intent extra key for the company code. Both loads and the menu read it on each use; if it is
     * absent or empty, no request is made.
     */
    public static final String COMPANY_CODE = "COMPANY_CODE";

    @BindView(R.id.relative_title_bar_return_wrapper)
    RelativeLayout relativeTitleBarReturnWrapper;

    /**
     * Wired by the generated view binding through a debouncing click listener, so rapid repeat
     * taps close the screen once.
     */
    @OnClick(R.id.relative_title_bar_return_wrapper)
    void returnClick() {
        finish();
    }

    @BindView(R.id.text_activity_title)
    TextView textActivityTitle;


    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;

    @BindView(R.id.linear_select_wrapper)
    LinearLayout linearSelectWrapper;

    CompanyDetailRecyclerAdapter adapter;

    @BindView(R.id.relative_title_bar_menu_wrapper)
    RelativeLayout relativeTitleBarMenuWrapper;

    /**
     * Created again on every tap of the menu wrapper, so each tap builds a fresh menu.
     */
    private TopRightMenu mTopRightMenu;

    /**
     * 请求参数
     */

    //地区选择 SelectRegionmap
    HashMap<String, String> selectRegionMap;

    //趋势起止日期, 默认为前7天至昨天
    String start;
    /**
     * Both are formatted by DatesUtils with "show_day" and feed only the left chain's revenue
     * request. A multi-date pick replaces both.
     */
    String end;

    //详情请求日期, 默认为昨天
    String requestDetailDate;

    /**
     * 地区筛选
     */
    MovieReginRankingEntity.CityInfo cityInfo;
    /**
     * Both start at -1. A region pick sets exactly one of grade and city_id from the result and
     * puts the other back to -1. Both are passed to the cinema rank request.
     */
    private int grade = -1;
    private int city_id = -1;
    /**
     * Default label handed to the adapter with the right-side rows until a region is picked.
     */
    private String regionName = "城市";

    /**
     * 本页面跳转回传值
     */
    public static final int INTENT_SELECT_REGION = 1;
    /**
     * All three date pickers share this request code, so onActivityResult tells them apart by the
     * mode extra in the result.
     */
    public static final int INTENT_SELECT_DATE = 2;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cinema_detail_activity);
        // Binding must come before initView, which uses recyclerList and the other bound views.
        ButterKnife.bind(this);

        initView();

        relativeTitleBarMenuWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The code is read again at click time, not cached from onCreate.
                final String code = getIntent().getStringExtra(COMPANY_CODE);
                mTopRightMenu = new TopRightMenu(CompanyDetailActivity.this);

                List<MenuItem> menuItems = new ArrayList<>();
                // The menu holds a single item, so the share action is at position 0.
                menuItems.add(new MenuItem(R.drawable.btn_share, "分享"));

                mTopRightMenu
                        .showIcon(true)
                        .dimBackground(true)
                        .needAnimationStyle(true)
                        .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                        .addMenuList(menuItems)
                        .setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
                            @Override
                            public void onMenuItemClick(int position) {
                                if (position == 0) {

                                    // The loading view is shown first, and the screenshot is taken
                                    // 500 ms later on the clicked view's message queue. The bitmap
                                    // is then saved from recyclerList under the external storage
                                    // root with a fixed file name. The returned path becomes the
                                    // image of an image-type share.
                                    showLoadingAnim();
                                    view.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            String uri = ScreenShotUtils.saveViewBitmap(CompanyDetailActivity.this, recyclerList, Environment.getExternalStorageDirectory().getPath(), "hy_screenShot.jpg");
                                            hideLoadingAnim();
                                            ShareEntity shareEntity = new ShareEntity();
                                            shareEntity.shareType = ShareEntity.SHARE_TYPE_IMG;
                                            shareEntity.imageUrl = uri;
                                            Common.showSharePanel(shareEntity, CompanyDetailActivity.this);
                                        }
                                    }, 500);


                                }

                                // Subscribing needs a non-empty company code. The toast shows only
                                // when the server accepts the subscription.
                                if (position == 1 && !TextUtils.isEmpty(code)) {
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
                        })
                        .showAsDropDown(view, -250, 0);
            }
        });
    }


    /**
     * Sets up the vertical list and the adapter callbacks, then sets the default dates and starts
     * the first load. This must run after the views are bound.
     */
    private void initView() {
        adapter = new CompanyDetailRecyclerAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerList.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerList.setAdapter(adapter);
        recyclerList.setItemAnimator(new DefaultItemAnimator());

        adapter.setOnActionClickListener(new CompanyDetailRecyclerAdapter.OnActionClickListener() {
            /**
             * 控制列表切换
             * @param isRight
             */
            @Override
            public void onTabClick(boolean isRight) {
                // Only the flag changes here. initData then loads the side that matches the tab,
                // using the dates and region already stored.
                CompanyDetailActivity.this.isRight = isRight;
                initData();
            }

            /**
             * 趋势点击多选日期
             */
            @Override
            public void onTrendDateSelect() {
                Intent intent = new Intent(CompanyDetailActivity.this, DataDateSelectActivity.class);
                // Multi mode returns a date range. onActivityResult splits it into end and start.
                intent.putExtra(DataDateSelectActivity.SELECT_MODE, DataDateSelectActivity.SELECT_MODE_MULTI);
                // The result intent must carry DATE_SELECT_MODE back, because onActivityResult calls
                // equals on it.
                startActivityForResult(intent, INTENT_SELECT_DATE);
            }

            @Override
            public void onBoxOfficeDateSelect() {
                Intent intent = new Intent(CompanyDetailActivity.this, DataDateSelectActivity.class);
                // Single mode returns one date. It replaces requestDetailDate, which both sides
                // use, so the box-office and rank pickers act the same.
                intent.putExtra(DataDateSelectActivity.SELECT_MODE, DataDateSelectActivity.SELECT_MODE_SINGLE);
                startActivityForResult(intent, INTENT_SELECT_DATE);
            }

            /**
             * 地区选择点击地区
             */
            @Override
            public void onRegionSelect() {
                Intent intent = new Intent(CompanyDetailActivity.this, RegionSelectActivity.class);
                // The picker returns the chosen city or grade as JSON under
                // RegionSelectActivity.SELECT_CITY_JSON.
                startActivityForResult(intent, INTENT_SELECT_REGION);
            }

            /**
             * 排行切换日期
             */
            @Override
            public void onRankDateSelect() {
                Intent intent = new Intent(CompanyDetailActivity.this, DataDateSelectActivity.class);
                intent.putExtra(DataDateSelectActivity.SELECT_MODE, DataDateSelectActivity.SELECT_MODE_SINGLE);
                startActivityForResult(intent, INTENT_SELECT_DATE);
            }

            /**
             * 排行影院点击跳转
             * @param cinema_info
             */
            @Override
            public void onCinemaClick(MovieCinemasRankingEntity.CinemaInfo cinema_info) {
                Intent intent = new Intent(CompanyDetailActivity.this, CinemaDetailActivity.class);
                // Only the cinema's code is passed on. CinemaDetailActivity loads the rest from
                // it.
                intent.putExtra(CinemaDetailActivity.CINEMA_CODE, cinema_info.code);
                startActivity(intent);
            }
        });

        /**
         * 初始化时间, 每次重新开界面都重新取值 start/end 默认为前7天至昨天 - 请求用
         requestDetailDate 默认为昨天 - 请求用
         */
        Date yesterday = new Date(new Date().getTime() - 24 * 60 * 60 * 1000);

        // The product 24*60*60*1000*7 = 604,800,000 ms fits in an int, so the int arithmetic does
        // not overflow. start falls seven days before now and yesterday one day (86,400,000 ms)
        // before now.
        start = DatesUtils.getDateRequestStrByType(new Date(new Date().getTime() - 24 * 60 * 60 * 1000 * 7), "show_day");
        end = DatesUtils.getDateRequestStrByType(yesterday, "show_day");
        // By default the detail date equals end, which is yesterday.
        requestDetailDate = DatesUtils.getDateRequestStrByType(yesterday, "show_day");

        //首次触发
        initData();

    }

    /**
     * 列表切换, 初始化默认为票房
     */
    boolean isRight = false;

    /**
     * Sends the load to the left or right chain from isRight, which starts as false (left) and is
     * changed by tab clicks.
     */
    private void initData() {
        if (!isRight) {
            initLeftData();
        } else {
            initRightData();
        }

    }

    /**
     * Each load puts a new list in these fields rather than clearing the old one.
     */
    List<CompanyDetailRecyclerAdapter.DataType> dataTypesLeft = new ArrayList<>();
    List<CompanyDetailRecyclerAdapter.DataType> dataTypesRight = new ArrayList<>();

    /**
     * 排行右边
     */
    private void initRightData() {
        // A new list is filled only in the last callback, so overlapping loads never share one.
        final String code = getIntent().getStringExtra(COMPANY_CODE);

        // The three requests run one after another, each started from the previous response. Any
        // failure only hides the loading view and leaves the adapter's rows as they were. The
        // detail and total calls pass null in place of selectRegionMap.
        if (!TextUtils.isEmpty(code)) {
            showLoadingAnim();
            DataApiCall.getMovieCompanyRankDetail(null, code, requestDetailDate).enqueue(new Callback<CompanyRankingDetailEntity>() {
                @Override
                public void onResponse(Call<CompanyRankingDetailEntity> call, final Response<CompanyRankingDetailEntity> rankDetail) {

                    DataApiCall.getRegionBoxOfficeTotal(null, requestDetailDate).enqueue(new Callback<BoxofficeTotalEntity>() {
                        @Override
                        public void onResponse(Call<BoxofficeTotalEntity> call, final Response<BoxofficeTotalEntity> regionTotal) {
                            // Cinemas are filtered by city_id and grade and paged by CURSOR and
                            // COUNT.
                            DataApiCall.getMovieCinemasFilterRankByRegionCompany(city_id, grade, code, requestDetailDate, CURSOR, COUNT).enqueue(new Callback<MovieCinemasRankingEntity>() {
                                @Override
                                public void onResponse(Call<MovieCinemasRankingEntity> call, Response<MovieCinemasRankingEntity> rankList) {
                                    // The bodies are checked only here, once all three responses
                                    // have arrived. Retrofit gives a null body for non-success
                                    // HTTP codes, so any failed step stops the update.
                                    if (rankDetail.body() == null || regionTotal.body() == null || rankList.body() == null) {
                                        hideLoadingAnim();
                                        return;
                                    }
                                    // Row order is header, circle, then one row per cinema: ten
                                    // cinemas give twelve rows.
                                    dataTypesRight = new ArrayList<>();
                                    DataType dataType = new DataType();
                                    dataType.type = CompanyDetailRecyclerAdapter.VIEW_TYPE_HEADER;
                                    dataType.data = rankDetail.body();
                                    dataTypesRight.add(dataType);
                                    DataType dataRank = new DataType();
                                    dataRank.type = CompanyDetailRecyclerAdapter.VIEW_TYPE_CIRCLE;
                                    // The header and circle rows hold the same body object, so the percent set
                                    // here is visible to both.
                                    rankDetail.body().data.percent = resolvePercent(rankDetail.body().data.total_revenue, regionTotal.body().data.total_revenue);
                                    dataRank.data = rankDetail.body();
                                    dataTypesRight.add(dataRank);

                                    // One rank item row is added per cinema, in the order returned.
                                    for (int i = 0; i < rankList.body().data.list.size(); i++) {
                                        MovieCinemasRankingEntity.MovieCinemaRankItem rankItem = rankList.body().data.list.get(i);
                                        DataType itemType = new DataType();
                                        itemType.type = CompanyDetailRecyclerAdapter.VIEW_TYPE_RANK_ITEM;
                                        itemType.data = rankItem;
                                        dataTypesRight.add(itemType);
                                    }

                                    hideLoadingAnim();

                                    // isRight is true here. The region label is passed so the
                                    // adapter can show the current filter.
                                    adapter.setRightData(dataTypesRight, isRight, requestDetailDate, regionName);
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
                public void onFailure(Call<CompanyRankingDetailEntity> call, Throwable t) {
                    hideLoadingAnim();
                }
            });

        }

    }

    /**
     * 实际地解析一个string 类型的 percentage
     *
     * @param revenue
     * @param regionTotalRevenue
     */
    private String resolvePercent(String revenue, String regionTotalRevenue) {
        // Pass-through to NumUtils; both arguments are the revenue strings as the server sent
        // them.
        return NumUtils.getDisplayPercent(revenue, regionTotalRevenue);
    }

    /**
     * 票房左边
     */
    private void initLeftData() {
        final String code = getIntent().getStringExtra(COMPANY_CODE);

        if (!TextUtils.isEmpty(code)) {
            showLoadingAnim();

            // Company detail is filtered by selectRegionMap. Rows are a header and a chart, followed
            // by one item row per movie.
            DataApiCall.getMovieCompanyRankDetail(selectRegionMap, code, requestDetailDate).enqueue(new Callback<CompanyRankingDetailEntity>() {
                @Override
                public void onResponse(Call<CompanyRankingDetailEntity> call, final Response<CompanyRankingDetailEntity> rankDetail) {
                    // The movie rank request takes the date, code, CURSOR and COUNT but not the
                    // region map.
                    DataApiCall.getMovieCompanyRank(requestDetailDate, code, CURSOR, COUNT).enqueue(new Callback<MovieRankEntity>() {
                        @Override
                        public void onResponse(Call<MovieRankEntity> call, final Response<MovieRankEntity> rankList) {
                            // The rows are built as soon as the rank list arrives, before the
                            // revenue request. Row order is header, chart, then one row per movie:
                            // five movies give seven rows.
                            dataTypesLeft = new ArrayList<>();
                            DataType dataType = new DataType();
                            dataType.type = CompanyDetailRecyclerAdapter.VIEW_TYPE_HEADER;
                            dataType.data = rankDetail.body();
                            dataTypesLeft.add(dataType);
                            DataType dataRank = new DataType();
                            dataRank.type = CompanyDetailRecyclerAdapter.VIEW_TYPE_CHART;
                            dataRank.data = rankDetail.body();
                            dataTypesLeft.add(dataRank);
                            for (int i = 0; i < rankList.body().data.list.size(); i++) {
                                MovieRankEntity.MovieRankItem rankItem = rankList.body().data.list.get(i);
                                DataType itemType = new DataType();
                                itemType.type = CompanyDetailRecyclerAdapter.VIEW_TYPE_ITEM;
                                itemType.data = rankItem;
                                dataTypesLeft.add(itemType);
                            }

                            // The revenue series covers start..end, not requestDetailDate, so only
                            // a multi-date pick changes it.
                            DataApiCall.queryCompanyBoxofficeRevenue(start, end, code).enqueue(new Callback<BoxofficeRevenueEntity>() {
                                @Override
                                public void onResponse(Call<BoxofficeRevenueEntity> call, Response<BoxofficeRevenueEntity> response) {
                                    // The loading view is hidden before the null check, so it
                                    // clears even when the body is null and nothing is shown.
                                    hideLoadingAnim();
                                    if (response.body() == null) {
                                        return;
                                    }

                                    // The rows and the revenue list reach the adapter only
                                    // together, so a null revenue body leaves the list unchanged.
                                    // The flag passed is always false on this side.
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
                public void onFailure(Call<CompanyRankingDetailEntity> call, Throwable t) {
                    hideLoadingAnim();
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick (not RESULT_OK) changes nothing and does not reload.
        if (requestCode == INTENT_SELECT_DATE && resultCode == RESULT_OK) {
            if (data.getStringExtra(DataDateSelectActivity.SELECT_MODE).equals(DataDateSelectActivity.SELECT_MODE_MULTI)) {
                String dateResult = data.getStringExtra(DataDateSelectActivity.DATE_SELECT_RESULT);
                // The range comes back as two dates joined by "x", end first: for a result "BxA",
                // end becomes B and start becomes A.
                end = dateResult.split("x")[0];
                start = dateResult.split("x")[1];
            } else {
                // The single date is used by both sides, so it changes the next left and right
                // loads.
                requestDetailDate = data.getStringExtra(DataDateSelectActivity.DATE_SELECT_RESULT);
            }
            //刷新数据
            initData();
        }


        if (requestCode == INTENT_SELECT_REGION && resultCode == RESULT_OK) {
            String dataJson = data.getStringExtra(RegionSelectActivity.SELECT_CITY_JSON);
            // Gson builds a CityInfo from the JSON the region picker returned.
            cityInfo = new Gson().fromJson(dataJson, MovieReginRankingEntity.CityInfo.class);
            // A grade pick filters by grade and clears city_id. A city pick parses the code as an
            // integer and clears grade, so the code must be numeric.
            if (cityInfo.isGrade) {
                grade = cityInfo.grade;
                city_id = -1;
                regionName = cityInfo.name;
            } else {
                grade = -1;
                city_id = Integer.valueOf(cityInfo.code);
                regionName = cityInfo.name;
            }
            //刷新数据
            CURSOR = 0;
            initData();

        }

    }

}
