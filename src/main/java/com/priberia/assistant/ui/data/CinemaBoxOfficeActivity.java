/*
 * Shows a paged box-office ranking for one region and one day, switchable between cinema, chain
 * and company lists. Each load first fetches the region's totals, then requests the chosen ranking
 * page at offset CURSOR with COUNT rows. The first page opens with a summary row built from those
 * totals, and later pages are fetched when scrolling stops at the last row. The region filter
 * (city_id or grade), requestDate, listType, CURSOR and pageLoading are shared by the click
 * handlers, the scroll listener and the network callbacks, and every change of filter or list
 * resets CURSOR to 0 before calling initData. Region and date are picked in other activities and
 * come back through onActivityResult, while the share button saves a screenshot of the list and
 * opens a share panel.
 */
package com.priberia.assistant.ui.data;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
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
import com.priberia.assistant.entity.data.BoxofficeTotalEntity;
import com.priberia.assistant.entity.data.MovieChainsRankingEntity;
import com.priberia.assistant.entity.data.MovieCinemasRankingEntity;
import com.priberia.assistant.entity.data.MovieCompanyRankingEntity;
import com.priberia.assistant.entity.data.MovieReginRankingEntity;
import com.priberia.assistant.util.DatesUtils;
import com.priberia.assistant.util.ScreenShotUtils;
import com.priberia.assistant.widget.BaseActivity;
import com.priberia.assistant.widget.ScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CinemaBoxOfficeActivity extends BaseActivity {

    /**
     * Values of listType: initData's switch picks the ranking request by them, and each loader
     * passes its own value to the adapter's setItemLists.
     */
    public final static int LIST_TYPE_CINEMA = 1;
    public final static int LIST_TYPE_CHAIN = 2;
    public final static int LIST_TYPE_COMPANY = 3;

    /**
     * Request codes for startActivityForResult, matched in onActivityResult together with
     * RESULT_OK.
     */
    public static final int INTENT_SELECT_REGION = 1;
    public static final int INTENT_SELECT_DATE = 2;
    @BindView(R.id.relative_title_bar_return_wrapper)
    RelativeLayout relativeTitleBarReturnWrapper;
    @BindView(R.id.button_cinema)
    Button buttonCinema;
    @BindView(R.id.button_company)
    Button buttonCompany;
    @BindView(R.id.button_chain)
    Button buttonChain;
    @BindView(R.id.relative_title_bar_share_wrapper)
    RelativeLayout relativeTitleBarShareWrapper;
    @BindView(R.id.text_region_select)
    TextView textRegionSelect;
    @BindView(R.id.text_date_select)
    TextView textDateSelect;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;
    /**
     * Period key passed to DatesUtils with date to build dateStr and requestDate; onCreate sets it
     * to show_day and nothing here changes it afterwards.
     */
    String type;
    @BindView(R.id.relative_date_select)
    RelativeLayout relativeDateSelect;
    BoxOfficeFilterRecyclerAdapter dataRecyclerAdapter;
    /**
     * Display text of the selected day, written into textDateSelect on every initData; requestDate
     * holds the form sent to the API.
     */
    String dateStr;
    /**
     * Intent extra key under which the region picker returns a JSON-encoded CityInfo.
     */
    public static final String SELECT_CITY_JSON = "SELECT_CITY_JSON";
    /**
     * Region filter: onActivityResult sets at most one of city_id and grade and puts the other
     * back to -1; both start at -1 alongside the default regionName label.
     */
    private int city_id = -1;
    private int grade = -1;
    String regionName = "全国";
    private String requestDate;
    /**
     * Starts on the cinema list, matching buttonCinema being marked selected in onCreate.
     */
    private int listType = LIST_TYPE_CINEMA;
    /**
     * Set when initData starts and cleared in each success, empty-body and failure branch of the
     * callbacks, so the scroll listener does not start a second load while one is running.
     */
    private boolean pageLoading;

    @OnClick(R.id.relative_title_bar_return_wrapper)
    void returnClick() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must come after setContentView, because it looks the views up in the
        // inflated layout.
        setContentView(R.layout.cinema_box_office_activity);
        ButterKnife.bind(this);
        buttonCinema.setSelected(true);
        textRegionSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), RegionSelectActivity.class);
                // The chosen region returns through onActivityResult under INTENT_SELECT_REGION.
                startActivityForResult(intent, INTENT_SELECT_REGION);
            }
        });
        relativeDateSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), DataDateSelectActivity.class);
                // Asks the date picker for a single day rather than a range.
                intent.putExtra(DataDateSelectActivity.SELECT_MODE, DataDateSelectActivity.SELECT_MODE_SINGLE);
                startActivityForResult(intent, INTENT_SELECT_DATE);
            }
        });
        relativeTitleBarShareWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Shows the loading animation, then takes the screenshot on the UI thread 1000 ms
                // later through postDelayed on the clicked view.
                showLoadingAnim();
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Captures only recyclerList, saving it as hy_screenShot.jpg under the
                        // external storage directory; the returned path becomes the shared image.
                        String path = ScreenShotUtils.saveViewBitmap(CinemaBoxOfficeActivity.this, recyclerList, Environment.getExternalStorageDirectory().getPath(), "hy_screenShot.jpg");
                        hideLoadingAnim();
                        ShareEntity shareEntity = new ShareEntity();
                        shareEntity.shareType = ShareEntity.SHARE_TYPE_IMG;
                        shareEntity.imageUrl = path;
                        Common.showSharePanel(shareEntity, CinemaBoxOfficeActivity.this);
                    }
                }, 1000);
            }
        });
        // Subtracts 24 × 60 × 60 × 1000 = 86,400,000 ms from now, so the default day is yesterday;
        // this must run before dateStr and requestDate are derived at the end of onCreate.
        date = new Date(new Date().getTime() - 24 * 60 * 60 * 1000);
        type = "show_day";
        buttonCinema.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonCinema.setSelected(true);
                buttonChain.setSelected(false);
                buttonCompany.setSelected(false);
                // Resetting CURSOR makes the next load a first page: it requests offset 0 and gets
                // the summary row again.
                CURSOR = 0;
                listType = LIST_TYPE_CINEMA;
                initData();
            }
        });
        buttonChain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonCinema.setSelected(false);
                buttonChain.setSelected(true);
                buttonCompany.setSelected(false);
                // Same reset as the cinema button, with listType switched to chains.
                CURSOR = 0;
                listType = LIST_TYPE_CHAIN;
                initData();
            }
        });
        buttonCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonCinema.setSelected(false);
                buttonChain.setSelected(false);
                buttonCompany.setSelected(true);
                // Same reset, with listType switched to companies.
                CURSOR = 0;
                listType = LIST_TYPE_COMPANY;
                initData();
            }
        });
        // One adapter serves all three lists; the rows it receives carry their own view type.
        dataRecyclerAdapter = new BoxOfficeFilterRecyclerAdapter(this);
        ScrollLinearLayoutManager layoutManager = new ScrollLinearLayoutManager(this);
        recyclerList.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerList.setAdapter(dataRecyclerAdapter);
        recyclerList.setItemAnimator(new DefaultItemAnimator());
        recyclerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = recyclerView.getAdapter().getItemCount();
                int lastVisibleItemPosition = lm.findLastVisibleItemPosition();
                // Example: with 21 rows, stopping with position 20 visible starts a load. With an
                // empty list, findLastVisibleItemPosition returns -1, which equals 0 - 1, so the
                // visibleItemCount > 0 check is what keeps that case from loading.
                int visibleItemCount = recyclerView.getChildCount();
                // load the next page once scrolling stops at the last item
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItemPosition) == totalItemCount - 1
                        && visibleItemCount > 0 && !pageLoading) {
                    // Requests the page at the current CURSOR, which the previous successful load
                    // already advanced.
                    initData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // dateStr and requestDate are both derived from the same date and type, so the label and
        // the request refer to the same day.
        dateStr = DatesUtils.getDateNormalStrByType(date, type);
        requestDate = DatesUtils.getDateRequestStrByType(date, type);
        initData();
    }


    /**
     * Fetches the totals first and only then dispatches on listType, so the summary row's figures
     * use the same city_id, grade and requestDate as the ranking page.
     */
    private void initData() {
        pageLoading = true;
        // Labels are refreshed at the start of each load, including page loads triggered by
        // scrolling.
        textDateSelect.setText(dateStr + "");
        textRegionSelect.setText(regionName);
        DataApiCall.getRegionBoxOfficeTotalByCity(city_id, grade, requestDate).enqueue(new Callback<BoxofficeTotalEntity>() {
            @Override
            public void onResponse(Call<BoxofficeTotalEntity> call, Response<BoxofficeTotalEntity> totalEntityResponse) {
                // An empty totals body ends the load with the list unchanged; no ranking request
                // is made.
                if (totalEntityResponse.body() == null) {
                    pageLoading = false;
                    return;
                }
                switch (listType) {
                    case LIST_TYPE_CINEMA:
                        loadCinema(city_id, grade, requestDate, totalEntityResponse);
                        break;
                    case LIST_TYPE_CHAIN:
                        loadChain(city_id, grade, requestDate, totalEntityResponse);
                        break;
                    case LIST_TYPE_COMPANY:
                        loadCompany(city_id, grade, requestDate, totalEntityResponse);
                        break;
                }
            }

            @Override
            public void onFailure(Call<BoxofficeTotalEntity> call, Throwable t) {
                // On failure the current list stays as it is and CURSOR is not moved.
                pageLoading = false;
            }
        });
    }

    /**
     * Fetches one company-ranking page at offset CURSOR and size COUNT for the given filter and
     * date, turns it into rows and hands them to the adapter; totalEntityResponse is only read to
     * build the summary row on the first page.
     */
    private void loadCompany(long city_id, int grade, String date, final Response<BoxofficeTotalEntity> totalEntityResponse) {
        // Every exit of the callbacks below hides this animation again.
        showLoadingAnim();
        // A fresh list per page: the adapter receives only this page's rows, together with the
        // offset they start at.
        final List<BoxOfficeFilterRecyclerAdapter.DataMovieDetailType> dataList = new ArrayList<>();
        DataApiCall.getMovieCompanyFilterRank(city_id, grade, date, CURSOR, COUNT).enqueue(new Callback<MovieCompanyRankingEntity>() {
            @Override
            public void onResponse(Call<MovieCompanyRankingEntity> call, Response<MovieCompanyRankingEntity> response) {
                if (response.body() == null) {
                    hideLoadingAnim();
                    pageLoading = false;
                    return;
                }
                // CURSOR of 0 marks the first page, the only one that gets the summary row.
                if (CURSOR == 0) {
                    BoxOfficeFilterRecyclerAdapter.DataMovieDetailType headType = new BoxOfficeFilterRecyclerAdapter.DataMovieDetailType();
                    MovieCompanyRankingEntity.MovieCompanyRankItem head = new MovieCompanyRankingEntity.MovieCompanyRankItem();
                    // The head row is always a company-rank item, in all three lists,
                    // carrying regionName and the totals' round, audience and revenue.
                    headType.type = BoxOfficeFilterRecyclerAdapter.VIEW_TYPE_COMPANY;
                    head.company_info = new MovieCompanyRankingEntity.CompanyInfo();
                    head.company_info.name = regionName;
                    head.company = regionName;
                    // The totals body was checked for null in initData before this method was
                    // called.
                    head.round = totalEntityResponse.body().data.round;
                    head.total_audience = totalEntityResponse.body().data.total_audience;
                    head.total_revenue = totalEntityResponse.body().data.total_revenue;
                    headType.data = head;
                    dataList.add(headType);
                }
                for (MovieCompanyRankingEntity.MovieCompanyRankItem item : response.body().data.list) {
                    BoxOfficeFilterRecyclerAdapter.DataMovieDetailType dataMovieDetailType = new BoxOfficeFilterRecyclerAdapter.DataMovieDetailType();
                    dataMovieDetailType.type = BoxOfficeFilterRecyclerAdapter.VIEW_TYPE_COMPANY;
                    dataMovieDetailType.data = item;
                    dataList.add(dataMovieDetailType);
                }
                // On an empty first page, a single no-data row is added in place of
                // items.
                if (CURSOR == 0 && response.body().data.list.size() == 0) {
                    BoxOfficeFilterRecyclerAdapter.DataMovieDetailType noData = new BoxOfficeFilterRecyclerAdapter.DataMovieDetailType();
                    noData.type = BoxOfficeFilterRecyclerAdapter.VIEW_TYPE_NO_DATA;
                    dataList.add(noData);
                }
                hideLoadingAnim();
                // CURSOR is passed before it is advanced, so the adapter sees the offset this page
                // was requested at.
                dataRecyclerAdapter.setItemLists(dataList, LIST_TYPE_COMPANY, CURSOR);
                // Advances by the requested page size, not by the number of rows returned: a first
                // page moves CURSOR from 0 to COUNT, and a shorter last page still moves it by a
                // full COUNT.
                CURSOR += COUNT;
                pageLoading = false;
            }

            @Override
            public void onFailure(Call<MovieCompanyRankingEntity> call, Throwable t) {
                hideLoadingAnim();
                pageLoading = false;
            }
        });
    }

    /**
     * Same flow as loadCompany, but requests the chain ranking and types each item row as a chain.
     */
    private void loadChain(long city_id, int grade, String date, final Response<BoxofficeTotalEntity> totalEntityResponse) {
        showLoadingAnim();
        final List<BoxOfficeFilterRecyclerAdapter.DataMovieDetailType> dataList = new ArrayList<>();
        DataApiCall.getMovieChainFilterRank(city_id, grade, date, CURSOR, COUNT).enqueue(new Callback<MovieChainsRankingEntity>() {
            @Override
            public void onResponse(Call<MovieChainsRankingEntity> call, Response<MovieChainsRankingEntity> response) {
                if (response.body() == null) {
                    hideLoadingAnim();
                    pageLoading = false;
                    return;
                }
                if (CURSOR == 0) {
                    BoxOfficeFilterRecyclerAdapter.DataMovieDetailType headType = new BoxOfficeFilterRecyclerAdapter.DataMovieDetailType();
                    MovieCompanyRankingEntity.MovieCompanyRankItem head = new MovieCompanyRankingEntity.MovieCompanyRankItem();
                    headType.type = BoxOfficeFilterRecyclerAdapter.VIEW_TYPE_COMPANY;
                    head.company_info = new MovieCompanyRankingEntity.CompanyInfo();
                    head.company_info.name = regionName;
                    head.company = regionName;
                    head.round = totalEntityResponse.body().data.round;
                    head.total_audience = totalEntityResponse.body().data.total_audience;
                    head.total_revenue = totalEntityResponse.body().data.total_revenue;
                    headType.data = head;
                    dataList.add(headType);
                }
                for (MovieChainsRankingEntity.MovieChainsRankItem item : response.body().data.list) {
                    BoxOfficeFilterRecyclerAdapter.DataMovieDetailType dataMovieDetailType = new BoxOfficeFilterRecyclerAdapter.DataMovieDetailType();
                    // The head row above stays a company row.
                    dataMovieDetailType.type = BoxOfficeFilterRecyclerAdapter.VIEW_TYPE_CHAIN;
                    dataMovieDetailType.data = item;
                    dataList.add(dataMovieDetailType);
                }
                if (CURSOR == 0 && response.body().data.list.size() == 0) {
                    BoxOfficeFilterRecyclerAdapter.DataMovieDetailType noData = new BoxOfficeFilterRecyclerAdapter.DataMovieDetailType();
                    noData.type = BoxOfficeFilterRecyclerAdapter.VIEW_TYPE_NO_DATA;
                    dataList.add(noData);
                }
                hideLoadingAnim();
                // The adapter is told it holds the chain list.
                dataRecyclerAdapter.setItemLists(dataList, LIST_TYPE_CHAIN, CURSOR);
                CURSOR += COUNT;
                pageLoading = false;
            }

            @Override
            public void onFailure(Call<MovieChainsRankingEntity> call, Throwable t) {
                // As in loadCompany, a failure keeps CURSOR so the same page can be requested
                // again.
                hideLoadingAnim();
                pageLoading = false;
            }
        });
    }

    /**
     * Same flow as loadCompany, but requests the cinema ranking and types each item row as a
     * cinema.
     */
    private void loadCinema(long city_id, int grade, String date, final Response<BoxofficeTotalEntity> totalEntityResponse) {
        showLoadingAnim();
        final List<BoxOfficeFilterRecyclerAdapter.DataMovieDetailType> dataList = new ArrayList<>();
        DataApiCall.getMovieCinemasFilterRank(city_id, grade, date, CURSOR, COUNT).enqueue(new Callback<MovieCinemasRankingEntity>() {
            @Override
            public void onResponse(Call<MovieCinemasRankingEntity> call, Response<MovieCinemasRankingEntity> response) {
                if (response.body() == null) {
                    hideLoadingAnim();
                    pageLoading = false;
                    return;
                }
                if (CURSOR == 0) {
                    BoxOfficeFilterRecyclerAdapter.DataMovieDetailType headType = new BoxOfficeFilterRecyclerAdapter.DataMovieDetailType();
                    MovieCompanyRankingEntity.MovieCompanyRankItem head = new MovieCompanyRankingEntity.MovieCompanyRankItem();
                    headType.type = BoxOfficeFilterRecyclerAdapter.VIEW_TYPE_COMPANY;
                    head.company_info = new MovieCompanyRankingEntity.CompanyInfo();
                    head.company_info.name = regionName;
                    head.company = regionName;
                    head.round = totalEntityResponse.body().data.round;
                    head.total_audience = totalEntityResponse.body().data.total_audience;
                    head.total_revenue = totalEntityResponse.body().data.total_revenue;
                    headType.data = head;
                    dataList.add(headType);
                }
                for (MovieCinemasRankingEntity.MovieCinemaRankItem item : response.body().data.list) {
                    BoxOfficeFilterRecyclerAdapter.DataMovieDetailType dataMovieDetailType = new BoxOfficeFilterRecyclerAdapter.DataMovieDetailType();
                    // The head row above stays a company row.
                    dataMovieDetailType.type = BoxOfficeFilterRecyclerAdapter.VIEW_TYPE_CINEMAS;
                    dataMovieDetailType.data = item;
                    dataList.add(dataMovieDetailType);
                }
                if (CURSOR == 0 && response.body().data.list.size() == 0) {
                    BoxOfficeFilterRecyclerAdapter.DataMovieDetailType noData = new BoxOfficeFilterRecyclerAdapter.DataMovieDetailType();
                    noData.type = BoxOfficeFilterRecyclerAdapter.VIEW_TYPE_NO_DATA;
                    dataList.add(noData);
                }
                hideLoadingAnim();
                // The adapter is told it holds the cinema list.
                dataRecyclerAdapter.setItemLists(dataList, LIST_TYPE_CINEMA, CURSOR);
                CURSOR += COUNT;
                pageLoading = false;
            }

            @Override
            public void onFailure(Call<MovieCinemasRankingEntity> call, Throwable t) {
                hideLoadingAnim();
                pageLoading = false;
            }
        });
    }

    /**
     * Read only in onCreate to derive dateStr and requestDate; a date picked later updates those
     * two strings directly and leaves this field as it is.
     */
    Date date = new Date();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == INTENT_SELECT_REGION && resultCode == RESULT_OK) {
            // The picker returns the region as JSON, which Gson turns back into a CityInfo.
            String dataJson = data.getStringExtra(SELECT_CITY_JSON);
            MovieReginRankingEntity.CityInfo info = new Gson().fromJson(dataJson, MovieReginRankingEntity.CityInfo.class);
            // A grade choice filters by grade and clears city_id; a city choice does the reverse,
            // so the two filters are never both set.
            if (info.isGrade) {
                grade = info.grade;
                city_id = -1;
                regionName = info.name;
            } else {
                grade = -1;
                // info.code must be a decimal integer string, otherwise Integer.valueOf throws
                // NumberFormatException.
                city_id = Integer.valueOf(info.code);
                regionName = info.name;
            }
            // A new region restarts paging at offset 0, with a fresh summary row.
            CURSOR = 0;
            initData();
        }
        if (requestCode == INTENT_SELECT_DATE && resultCode == RESULT_OK) {
            // The picker returns the display form and the request form of the day separately, the
            // same split onCreate makes through DatesUtils.
            String dateDisplay = data.getStringExtra(DataDateSelectActivity.DATE_SELECT_DISPLAY);
            String dateResult = data.getStringExtra(DataDateSelectActivity.DATE_SELECT_RESULT);
            dateStr = dateDisplay;
            requestDate = dateResult;
            // A new date likewise restarts paging from the first page.
            CURSOR = 0;
            initData();
        }
    }
}
