/*
 * Shows one movie's detail screen: it reads the movie id from the launching intent, fetches the
 * movie's detail, and only then builds a RecyclerView whose first row is a header for the movie.
 * Two buttons switch between an intro side (posters, cast, videos, news) and a data side (daily
 * box office, city, company, chain and cinema rankings), and the adapter's own sub-tabs pick an
 * index within the current side. Each sub-tab loader shows the loading animation, builds a fresh
 * list of typed rows, usually from one Retrofit request, and passes that list with its side and
 * index to the adapter's setItemLists. A top-right menu shares a screenshot of the list or
 * subscribes to the movie. The movie detail and the adapter are set once, before any loader can
 * run, and the loaders read both.
 */
package com.priberia.assistant.ui.data;

import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.DataApiCall;
import com.priberia.assistant.core.Common;
import com.priberia.assistant.core.ShareEntity;
import com.priberia.assistant.entity.common.BaseEntity;
import com.priberia.assistant.entity.data.DataMovie;
import com.priberia.assistant.entity.data.MovieBoxofficeRevenueDailyEntity;
import com.priberia.assistant.entity.data.MovieChainsRankingEntity;
import com.priberia.assistant.entity.data.MovieCinemasRankingEntity;
import com.priberia.assistant.entity.data.MovieCompanyRankingEntity;
import com.priberia.assistant.entity.data.MovieInfoEntity;
import com.priberia.assistant.entity.data.MoviePosterEntity;
import com.priberia.assistant.entity.data.MovieReginRankingEntity;
import com.priberia.assistant.entity.data.MovieVideoEntity;
import com.priberia.assistant.entity.news.NewsEntity;
import com.priberia.assistant.entity.news.NewsItem;
import com.priberia.assistant.util.DatesUtils;
import com.priberia.assistant.util.ScreenShotUtils;
import com.priberia.assistant.util.ToastUtils;
import com.priberia.assistant.widget.BaseActivity;
import com.priberia.assistant.widget.ScrollLinearLayoutManager;
import com.priberia.assistant.widget.toprightmenu.MenuItem;
import com.priberia.assistant.widget.toprightmenu.TopRightMenu;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 影片详情页面
 */
public class DataMovieDetailActivity extends BaseActivity {

    int i = 0;

    /**
     * Intent extra key under which callers pass the movie id as a long. initData reads it with a
     * default of -1, so a launch without it closes the screen.
     */
    public static final String INTENT_MOVIE_ID = "INTENT_MOVIE_ID";

    /**
     * The intro and data buttons act as a two-way toggle. Each click handler selects one and
     * deselects the other, so exactly one shows as selected after the first click.
     */
    @BindView(R.id.button_intro)
    Button buttonIntro;

    @BindView(R.id.button_data)
    Button buttonData;

    /**
     * Holds every row: the movie header, then the rows of the current sub-tab. The share action
     * also captures this view as the image.
     */
    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;

    @BindView(R.id.relative_title_bar_return_wrapper)
    RelativeLayout relativeTitleBarReturnWrapper;

    /**
     * Clicking this wrapper builds and shows the top-right menu. The listener is set in onCreate,
     * before the detail request, so the menu works even if the detail never loads.
     */
    @BindView(R.id.relative_title_bar_menu_wrapper)
    RelativeLayout relativeTitleBarMenuWrapper;

    /**
     * Stays -1 until initData reads the intent. Negative ids close the screen. The subscribe
     * action also needs a value above zero, so an id of 0 loads the page but cannot be subscribed.
     */
    long movieID = -1;
    /**
     * Set only from a detail response that has a body. initView runs right after that, and
     * fetchCasts and fetchDailyBoxoffice read it, so they are reachable only once it is set.
     */
    DataMovie dataMovie = null;
    /**
     * Replaced by a new menu on every click of the menu wrapper.
     */
    TopRightMenu mTopRightMenu;

    /**
     * Written by the intro and data button handlers with the side each switches to.
     */
    int listType = DataMovieRecyclerAdapter.LIST_TYPE_DATA;
    /**
     * Sub-tab index last reported by the adapter's tab listener, stored before that tab is loaded.
     */
    int dataIndex = 0;
    /**
     * Created in initView, so it is null until the detail request returns a body. Every loader
     * writes its rows into it.
     */
    DataMovieRecyclerAdapter dataRecyclerAdapter;

    /**
     * Bound by ButterKnife to the title bar's return image. It closes the screen.
     */
    @OnClick(R.id.image_title_return)
    void returnClick() {
        finish();
    }

    /**
     * The ButterKnife bind has to come after setContentView so the annotated views exist to bind.
     * initData comes last, after the menu listener is in place.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_movie_detail_activity);
        ButterKnife.bind(this);

        //显示菜单
        this.relativeTitleBarMenuWrapper.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        // A new menu is built on each click. The order of the two add calls fixes
                        // the positions the click listener tests: 0 is share, 1 is subscribe.
                        mTopRightMenu = new TopRightMenu(DataMovieDetailActivity.this);
                        List<MenuItem> list = new ArrayList<>();
                        list.add(new MenuItem(R.drawable.btn_share, "分享"));
                        list.add(new MenuItem(R.drawable.icon_data_mysubscribe,
                                "订阅到首页"));
                        // The menu drops below the clicked view, moved 250 pixels to the left.
                        mTopRightMenu.showIcon(true)
                                .dimBackground(true)
                                .needAnimationStyle(true)
                                .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                                .addMenuList(list)
                                .setOnMenuItemClickListener(
                                        new TopRightMenu.OnMenuItemClickListener() {
                                            @Override
                                            public void onMenuItemClick(int position) {
                                                // Share: the loading animation starts now, and the
                                                // capture runs as a Runnable posted to the clicked
                                                // view 500 ms later, after this click handler has
                                                // returned.
                                                if (position == 0) {
                                                    showLoadingAnim();
                                                    view.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {

                                                            // Only recyclerList is captured, saved under the
                                                            // external storage root as hy_screenShot.jpg. The
                                                            // returned path is shared as an image.
                                                            String shotImagePath = "";
                                                            // saveViewBitmap writes the bitmap of recyclerList
                                                            // to the named file and returns the path. The share
                                                            // entity then carries that path as its image.
                                                            shotImagePath =
                                                                    ScreenShotUtils
                                                                            .saveViewBitmap(
                                                                                    DataMovieDetailActivity
                                                                                            .this,
                                                                                    DataMovieDetailActivity
                                                                                            .this.recyclerList,
                                                                                    Environment
                                                                                            .getExternalStorageDirectory()
                                                                                            .getPath(),
                                                                                    "hy_screenShot.jpg");
                                                            // The loading animation is hidden before the share
                                                            // panel opens.
                                                            hideLoadingAnim();
                                                            ShareEntity shareEntity = new ShareEntity();
                                                            shareEntity.shareType = ShareEntity.SHARE_TYPE_IMG;
                                                            shareEntity.imageUrl = shotImagePath;
                                                            Common.showSharePanel(shareEntity,
                                                                    DataMovieDetailActivity.this);
                                                        }
                                                    }, 500);
                                                }

                                                // Subscribe: the request is sent only for a positive
                                                // movie id. For 0 or less the click does nothing.
                                                if (position == 1) {
                                                    if (DataMovieDetailActivity.this.movieID <= 0) {
                                                        return;
                                                    }

                                                    Call<BaseEntity>
                                                            call =
                                                            DataApiCall.subscribeCreateMovie(
                                                                    DataMovieDetailActivity
                                                                            .this.movieID);

                                                    call.enqueue(
                                                            new Callback<BaseEntity>() {
                                                                @Override
                                                                public void onResponse(
                                                                        Call<BaseEntity> call,
                                                                        Response<BaseEntity> response) {
                                                                    // A success toast needs both a body and status
                                                                    // 100000. Any other status, or a null body, shows
                                                                    // nothing.
                                                                    if (response.body() != null && response.body().status == 100000) {
                                                                        ToastUtils.showToastShort(
                                                                                "订阅成功");
                                                                    }
                                                                }

                                                                @Override
                                                                public void onFailure(
                                                                        Call<BaseEntity> call,
                                                                        Throwable t) {

                                                                }
                                                            });
                                                }
                                            }
                                        }).showAsDropDown(view, -250, 0);
                    }
                });
        // Runs after the menu listener is attached, so a bad id can still close the screen here.
        initData();
    }

    /**
     * Reads the id, then either finishes or loads the detail. The loading animation is hidden on
     * each outcome: a null body, success and failure.
     */
    private void initData() {
        this.movieID = getIntent().getLongExtra(INTENT_MOVIE_ID, -1);
        // A missing extra yields -1 and closes the screen. An id of 0 is not negative, so it still
        // goes to the detail request.
        if (this.movieID < 0) {
            finish();
        } else {
            showLoadingAnim();
            DataApiCall.getMovieDetail(this.movieID)
                    .enqueue(new Callback<MovieInfoEntity>() {
                        @Override
                        public void onResponse(Call<MovieInfoEntity> call,
                                               Response<MovieInfoEntity> response) {
                            // With no body, initView never runs. The list stays without an adapter
                            // and neither toggle button gets a click listener.
                            if (response.body() == null) {
                                hideLoadingAnim();
                                return;
                            }
                            // Stored before initView, because initView puts it in the header row
                            // and the cast and box-office loaders read it later.
                            DataMovieDetailActivity.this.dataMovie = response.body().data;
                            initView();
                            hideLoadingAnim();
                        }

                        @Override
                        public void onFailure(Call<MovieInfoEntity> call, Throwable t) {
                            hideLoadingAnim();
                        }
                    });
        }
    }

    /**
     * Sets up the list with the movie header row and opens on the intro side's poster
     * tab, with the intro button selected.
     */
    private void initView() {
        // The adapter, layout manager and item animator are all set up here once. The loaders only
        // replace rows through setItemLists.
        dataRecyclerAdapter = new DataMovieRecyclerAdapter(this);
        ScrollLinearLayoutManager layoutManager = new ScrollLinearLayoutManager(this);
        recyclerList.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerList.setAdapter(dataRecyclerAdapter);
        recyclerList.setItemAnimator(new DefaultItemAnimator());
        DataMovieRecyclerAdapter.DataMovieDetailType dataMovieDetailHead =
                new DataMovieRecyclerAdapter.DataMovieDetailType();
        // The header row's data is the whole movie detail object. It is set apart from the sub-tab
        // rows through setHeaderData.
        dataMovieDetailHead.type = DataMovieRecyclerAdapter.VIEW_TYPE_HEADER;
        dataMovieDetailHead.data = this.dataMovie;
        dataRecyclerAdapter.setHeaderData(dataMovieDetailHead);
        initIntroData(0);

        buttonIntro.setSelected(true);
        buttonIntro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intro button always reloads sub-tab 0, the posters, whatever sub-tab was
                // shown before.
                initIntroData(0);
                buttonIntro.setSelected(true);
                buttonData.setSelected(false);
                DataMovieDetailActivity.this.listType = DataMovieRecyclerAdapter.LIST_TYPE_INTRO;
            }
        });

        buttonData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The data button always reloads sub-tab 0, the daily box office.
                initDetailData(0);
                buttonIntro.setSelected(false);
                buttonData.setSelected(true);
                DataMovieDetailActivity.this.listType = DataMovieRecyclerAdapter.LIST_TYPE_DATA;
            }
        });
        // The list type from the adapter picks intro or data content; the chosen sub-tab index
        // is kept in dataIndex.
        dataRecyclerAdapter.setTabClickListener(new DataMovieRecyclerAdapter.TabClickListener() {
            @Override
            public void onClick(int index, int type) {
                // The index is saved for both sides. The type then picks the loader. A type that
                // is neither intro nor data loads nothing.
                DataMovieDetailActivity.this.dataIndex = index;
                if (type == DataMovieRecyclerAdapter.LIST_TYPE_INTRO) {
                    initIntroData(index);
                }
                if (type == DataMovieRecyclerAdapter.LIST_TYPE_DATA) {
                    initDetailData(index);
                }
            }
        });
    }

    /**
     * Maps data sub-tab 0 to 4 to daily box office, city, company, chain and cinema loaders. Any
     * other index does nothing. Each loader passes the same index on to setItemLists.
     */
    private void initDetailData(int index) {
        switch (index) {
            case 0:
                fetchDailyBoxoffice(index);
                break;
            case 1:
                fetchMovieRegion(index);
                break;
            case 2:
                fetchMovieCompany(index);
                break;
            case 3:
                fetchMovieChains(index);
                break;
            case 4:
                fetchMovieCinemas(index);
                break;
            default:
                break;
        }
    }

    /**
     * Asks for the cinema ranking with the arguments 0 and 30, the same pair the other paged calls
     * here use. With 3 items the adapter gets 4 rows: the title header and 3 cinema rows. With
     * none it gets the header and a no-data row.
     */
    private void fetchMovieCinemas(final int index) {
        showLoadingAnim();
        // Final so the callback can fill it. Each call starts from a new list, so the rows from an
        // earlier tab are not reused.
        final List<DataMovieRecyclerAdapter.DataMovieDetailType>
                dataList =
                new ArrayList<DataMovieRecyclerAdapter.DataMovieDetailType>();
        Call<MovieCinemasRankingEntity>
                call =
                DataApiCall.getMovieCinemasRank(movieID, 0, 30);
        call.enqueue(new Callback<MovieCinemasRankingEntity>() {
            @Override
            public void onResponse(Call<MovieCinemasRankingEntity> call,
                                   Response<MovieCinemasRankingEntity> response) {
                // With a null body the adapter is not called and keeps the rows it had before.
                // Only the loading animation is hidden.
                if (response.body() == null) {
                    hideLoadingAnim();
                    return;
                }
                DataMovieRecyclerAdapter.DataMovieDetailType
                        dataHead =
                        new DataMovieRecyclerAdapter.DataMovieDetailType();
                // Every ranking list starts with a common header whose data is its title string.
                dataHead.type = DataMovieRecyclerAdapter.VIEW_TYPE_COMMON_HEADER;
                dataHead.data = "影院";
                dataList.add(dataHead);
                // A body is taken to have non-null data and list whenever it is present.
                for (MovieCinemasRankingEntity.MovieCinemaRankItem item : response.body().data.list) {
                    DataMovieRecyclerAdapter.DataMovieDetailType
                            dataMovieDetailType =
                            new DataMovieRecyclerAdapter.DataMovieDetailType();
                    dataMovieDetailType.type = DataMovieRecyclerAdapter.VIEW_TYPE_CINEMAS;
                    dataMovieDetailType.data = item;
                    dataList.add(dataMovieDetailType);
                }
                // A no-data row is added only when the ranking list is empty, so the adapter
                // always gets at least the header plus either rows or this placeholder.
                if (response.body().data.list.size() == 0) {
                    DataMovieRecyclerAdapter.DataMovieDetailType
                            noData =
                            new DataMovieRecyclerAdapter.DataMovieDetailType();
                    noData.type = DataMovieRecyclerAdapter.VIEW_TYPE_NO_DATA;
                    dataList.add(noData);
                }
                hideLoadingAnim();
                // index is the sub-tab that was fetched.
                dataRecyclerAdapter.setItemLists(dataList, DataMovieRecyclerAdapter.LIST_TYPE_DATA, index);
            }

            @Override
            public void onFailure(Call<MovieCinemasRankingEntity> call,
                                  Throwable t) {
                hideLoadingAnim();
            }
        });
    }

    /**
     * Same shape as the cinema loader, with the chain title and chain rows. Three chains give 4
     * rows, and an empty list gives the header and a no-data row.
     */
    private void fetchMovieChains(final int index) {
        showLoadingAnim();
        final List<DataMovieRecyclerAdapter.DataMovieDetailType>
                dataList =
                new ArrayList<DataMovieRecyclerAdapter.DataMovieDetailType>();
        Call<MovieChainsRankingEntity>
                call =
                DataApiCall.getMovieChainRank(movieID, 0, 30);
        call.enqueue(new Callback<MovieChainsRankingEntity>() {
            @Override
            public void onResponse(Call<MovieChainsRankingEntity> call,
                                   Response<MovieChainsRankingEntity> response) {
                if (response.body() == null) {
                    hideLoadingAnim();
                    return;
                }
                DataMovieRecyclerAdapter.DataMovieDetailType
                        dataHead =
                        new DataMovieRecyclerAdapter.DataMovieDetailType();
                dataHead.type = DataMovieRecyclerAdapter.VIEW_TYPE_COMMON_HEADER;
                dataHead.data = "院线";
                dataList.add(dataHead);
                for (MovieChainsRankingEntity.MovieChainsRankItem item : response.body().data.list) {
                    DataMovieRecyclerAdapter.DataMovieDetailType
                            dataMovieDetailType =
                            new DataMovieRecyclerAdapter.DataMovieDetailType();
                    dataMovieDetailType.type = DataMovieRecyclerAdapter.VIEW_TYPE_CHAIN;
                    dataMovieDetailType.data = item;
                    dataList.add(dataMovieDetailType);
                }
                if (response.body().data.list.size() == 0) {
                    DataMovieRecyclerAdapter.DataMovieDetailType
                            noData =
                            new DataMovieRecyclerAdapter.DataMovieDetailType();
                    noData.type = DataMovieRecyclerAdapter.VIEW_TYPE_NO_DATA;
                    dataList.add(noData);
                }
                hideLoadingAnim();
                dataRecyclerAdapter.setItemLists(dataList, DataMovieRecyclerAdapter.LIST_TYPE_DATA, index);
            }

            @Override
            public void onFailure(Call<MovieChainsRankingEntity> call,
                                  Throwable t) {
                hideLoadingAnim();
            }
        });
    }

    /**
     * Same shape as the cinema loader, with the company title and company rows.
     */
    private void fetchMovieCompany(final int index) {
        showLoadingAnim();
        final List<DataMovieRecyclerAdapter.DataMovieDetailType>
                dataList =
                new ArrayList<DataMovieRecyclerAdapter.DataMovieDetailType>();
        Call<MovieCompanyRankingEntity>
                call =
                DataApiCall.getMovieCompanyRank(movieID, 0, 30);
        call.enqueue(new Callback<MovieCompanyRankingEntity>() {
            @Override
            public void onResponse(Call<MovieCompanyRankingEntity> call,
                                   Response<MovieCompanyRankingEntity> response) {
                if (response.body() == null) {
                    hideLoadingAnim();
                    return;
                }
                DataMovieRecyclerAdapter.DataMovieDetailType
                        dataHead =
                        new DataMovieRecyclerAdapter.DataMovieDetailType();
                dataHead.type = DataMovieRecyclerAdapter.VIEW_TYPE_COMMON_HEADER;
                dataHead.data = "影投";
                dataList.add(dataHead);
                for (MovieCompanyRankingEntity.MovieCompanyRankItem item : response.body().data.list) {
                    DataMovieRecyclerAdapter.DataMovieDetailType
                            dataMovieDetailType =
                            new DataMovieRecyclerAdapter.DataMovieDetailType();
                    dataMovieDetailType.type = DataMovieRecyclerAdapter.VIEW_TYPE_COMPANY;
                    dataMovieDetailType.data = item;
                    dataList.add(dataMovieDetailType);
                }
                if (response.body().data.list.size() == 0) {
                    DataMovieRecyclerAdapter.DataMovieDetailType
                            noData =
                            new DataMovieRecyclerAdapter.DataMovieDetailType();
                    noData.type = DataMovieRecyclerAdapter.VIEW_TYPE_NO_DATA;
                    dataList.add(noData);
                }
                hideLoadingAnim();
                dataRecyclerAdapter.setItemLists(dataList, DataMovieRecyclerAdapter.LIST_TYPE_DATA, index);
            }

            @Override
            public void onFailure(Call<MovieCompanyRankingEntity> call,
                                  Throwable t) {
                hideLoadingAnim();
            }
        });
    }

    /**
     * Chains two requests into one list under one city header: first the area ranking, which takes
     * only the movie id, then the city ranking in fetchMovieCity. The loading animation stays on
     * between them, and only the second response calls setItemLists. For example, 2 area items and
     * 0 city items give a header, 2 city rows and one no-data row.
     */
    private void fetchMovieRegion(final int index) {
        showLoadingAnim();
        final List<DataMovieRecyclerAdapter.DataMovieDetailType>
                dataList =
                new ArrayList<DataMovieRecyclerAdapter.DataMovieDetailType>();
        Call<MovieReginRankingEntity>
                call =
                DataApiCall.getMovieRegionAreaRank(movieID);
        call.enqueue(new Callback<MovieReginRankingEntity>() {
            @Override
            public void onResponse(Call<MovieReginRankingEntity> call,
                                   Response<MovieReginRankingEntity> response) {
                if (response.body() == null) {
                    hideLoadingAnim();
                    return;
                }
                DataMovieRecyclerAdapter.DataMovieDetailType
                        dataHead =
                        new DataMovieRecyclerAdapter.DataMovieDetailType();
                dataHead.type = DataMovieRecyclerAdapter.VIEW_TYPE_COMMON_HEADER;
                dataHead.data = "城市";
                dataList.add(dataHead);
                for (MovieReginRankingEntity.MovieRegionRankItem item : response.body().data.list) {
                    DataMovieRecyclerAdapter.DataMovieDetailType
                            dataMovieDetailType =
                            new DataMovieRecyclerAdapter.DataMovieDetailType();
                    dataMovieDetailType.type = DataMovieRecyclerAdapter.VIEW_TYPE_CITY;
                    dataMovieDetailType.data = item;
                    dataList.add(dataMovieDetailType);
                }
                // Each half adds its own no-data row, so two empty lists give the header followed
                // by two no-data rows.
                if (response.body().data.list.size() == 0) {
                    DataMovieRecyclerAdapter.DataMovieDetailType
                            noData =
                            new DataMovieRecyclerAdapter.DataMovieDetailType();
                    noData.type = DataMovieRecyclerAdapter.VIEW_TYPE_NO_DATA;
                    dataList.add(noData);
                }
                // The list is handed on rather than shown, so the area rows appear only together
                // with the city rows.
                fetchMovieCity(index, dataList);
            }

            @Override
            public void onFailure(Call<MovieReginRankingEntity> call,
                                  Throwable t) {
                hideLoadingAnim();
            }
        });
    }

    /**
     * Appends city ranking rows to the list begun by fetchMovieRegion, then shows the combined
     * list under the index given.
     */
    private void fetchMovieCity(final int index, final List<DataMovieRecyclerAdapter.DataMovieDetailType> dataList) {
        Call<MovieReginRankingEntity>
                call =
                DataApiCall.getMovieRegionCityRank(movieID, 0, 30);
        call.enqueue(new Callback<MovieReginRankingEntity>() {
            @Override
            public void onResponse(Call<MovieReginRankingEntity> call,
                                   Response<MovieReginRankingEntity> response) {
                // With a null body the area rows built so far are dropped, and the adapter keeps
                // its earlier rows.
                if (response.body() == null) {
                    hideLoadingAnim();
                    return;
                }
                for (MovieReginRankingEntity.MovieRegionRankItem item : response.body().data.list) {
                    DataMovieRecyclerAdapter.DataMovieDetailType
                            dataMovieDetailType =
                            new DataMovieRecyclerAdapter.DataMovieDetailType();
                    dataMovieDetailType.type = DataMovieRecyclerAdapter.VIEW_TYPE_CITY;
                    dataMovieDetailType.data = item;
                    dataList.add(dataMovieDetailType);
                }
                if (response.body().data.list.size() == 0) {
                    DataMovieRecyclerAdapter.DataMovieDetailType
                            noData =
                            new DataMovieRecyclerAdapter.DataMovieDetailType();
                    noData.type = DataMovieRecyclerAdapter.VIEW_TYPE_NO_DATA;
                    dataList.add(noData);
                }
                hideLoadingAnim();
                dataRecyclerAdapter.setItemLists(dataList, DataMovieRecyclerAdapter.LIST_TYPE_DATA, index);
            }

            @Override
            public void onFailure(Call<MovieReginRankingEntity> call,
                                  Throwable t) {
                hideLoadingAnim();
            }
        });
    }

    /**
     * Requests daily revenue for the range from a start day to yesterday. The start day is the
     * movie's last_release_date when it is set, or else eight days before now.
     */
    private void fetchDailyBoxoffice(final int index) {
        showLoadingAnim();
        final List<DataMovieRecyclerAdapter.DataMovieDetailType>
                dataList =
                new ArrayList<DataMovieRecyclerAdapter.DataMovieDetailType>();
        // The millisecond spans are int products. 24*60*60*1000 is 86,400,000 and 8 times that is
        // 691,200,000, both below the int limit, so neither overflows. Run on day 10 of a month,
        // these give day 9 and day 2.
        Date yesterdayDate = new Date(new Date().getTime() - 24 * 60 * 60 * 1000);
        Date agoDate = new Date(new Date().getTime() - 8 * 24 * 60 * 60 * 1000);
        String start_day = "";
        // An empty or null last_release_date uses the eight-days-ago fallback. Otherwise the
        // string is turned into a Date by decodeTransferDate and then formatted the same way.
        if (TextUtils.isEmpty(dataMovie.last_release_date)) {
            start_day =
                    DatesUtils.getDateRequestStrByType(agoDate, "show_day");
        } else {
            start_day =
                    DatesUtils.getDateRequestStrByType(DatesUtils
                                                               .decodeTransferDate(
                                                                       dataMovie.last_release_date),
                                                       "show_day");
        }
        // Both ends are formatted with the same "show_day" type, so start and end share one
        // format.
        String end_day = DatesUtils.getDateRequestStrByType(yesterdayDate, "show_day");
        Call<MovieBoxofficeRevenueDailyEntity>
                call =
                DataApiCall.queryMovieRevenueDaily(this.movieID, start_day, end_day);
        call.enqueue(new Callback<MovieBoxofficeRevenueDailyEntity>() {
            @Override
            public void onResponse(Call<MovieBoxofficeRevenueDailyEntity> call,
                                   Response<MovieBoxofficeRevenueDailyEntity> response) {
                if (response.body() == null) {
                    hideLoadingAnim();
                    return;
                }
                DataMovieRecyclerAdapter.DataMovieDetailType
                        dataMovieDetailType =
                        new DataMovieRecyclerAdapter.DataMovieDetailType();
                // The first row carries the whole response body, not one day, followed by one item
                // row per day in the list.
                dataMovieDetailType.type = DataMovieRecyclerAdapter.VIEW_TYPE_CHART;
                dataMovieDetailType.data = response.body();
                dataList.add(dataMovieDetailType);
                // Each day in the list becomes one item row after the chart row. Five days give
                // six rows in all.
                for (MovieBoxofficeRevenueDailyEntity.MovieBoxofficeRevenue movieBoxofficeRevenue : response.body().data.list) {
                    DataMovieRecyclerAdapter.DataMovieDetailType
                            dataItem =
                            new DataMovieRecyclerAdapter.DataMovieDetailType();
                    dataItem.type = DataMovieRecyclerAdapter.VIEW_TYPE_ITEM;
                    dataItem.data = movieBoxofficeRevenue;
                    dataList.add(dataItem);
                }
                // An empty list gives the chart row and then a no-data row. The chart row is added
                // whatever the list size.
                if (response.body().data.list.size() == 0) {
                    DataMovieRecyclerAdapter.DataMovieDetailType
                            noData =
                            new DataMovieRecyclerAdapter.DataMovieDetailType();
                    noData.type = DataMovieRecyclerAdapter.VIEW_TYPE_NO_DATA;
                    dataList.add(noData);
                }
                // Unlike the other loaders, the rows are set before the loading animation is
                // hidden. Either order leaves the same final state.
                dataRecyclerAdapter.setItemLists(dataList, DataMovieRecyclerAdapter.LIST_TYPE_DATA, index);
                hideLoadingAnim();
            }

            @Override
            public void onFailure(Call<MovieBoxofficeRevenueDailyEntity> call,
                                  Throwable t) {
                hideLoadingAnim();
            }
        });
    }

    /**
     * Maps intro sub-tab 0 to 3 to the poster, cast, video and news loaders. Any other index does
     * nothing.
     */
    private void initIntroData(int index) {
        switch (index) {
            case 0:
                fetchPoster(index);
                break;
            case 1:
                fetchCasts(index);
                break;
            case 2:
                fetchVideos(index);
                break;
            case 3:
                fetchNews(index);
                break;
            default:
                break;
        }
    }

    /**
     * News rows come with no title header. Each row's view type is chosen per item by
     * getNewsItemType, so one list can mix video, multi-image, single-image and no-image rows.
     */
    private void fetchNews(final int index) {
        showLoadingAnim();
        final List<DataMovieRecyclerAdapter.DataMovieDetailType>
                dataList =
                new ArrayList<DataMovieRecyclerAdapter.DataMovieDetailType>();
        Call<NewsEntity> call = DataApiCall.getMovieNews(movieID, 0, 30);
        call.enqueue(new Callback<NewsEntity>() {
            @Override
            public void onResponse(Call<NewsEntity> call,
                                   Response<NewsEntity> response) {
                if (response.body() == null) {
                    hideLoadingAnim();
                    return;
                }
                for (NewsItem newsItem : response.body().data.list) {
                    DataMovieRecyclerAdapter.DataMovieDetailType
                            dataItem =
                            new DataMovieRecyclerAdapter.DataMovieDetailType();
                    dataItem.type = getNewsItemType(newsItem);
                    dataItem.data = newsItem;
                    dataList.add(dataItem);
                }
                if (response.body().data.list.size() == 0) {
                    DataMovieRecyclerAdapter.DataMovieDetailType
                            noData =
                            new DataMovieRecyclerAdapter.DataMovieDetailType();
                    noData.type = DataMovieRecyclerAdapter.VIEW_TYPE_NO_DATA;
                    dataList.add(noData);
                }
                hideLoadingAnim();
                dataRecyclerAdapter.setItemLists(dataList, DataMovieRecyclerAdapter.LIST_TYPE_INTRO, index);
            }

            @Override
            public void onFailure(Call<NewsEntity> call, Throwable t) {
                hideLoadingAnim();
            }
        });
    }

    /**
     * One video row per item in the response, or a single no-data row when the list is empty.
     */
    private void fetchVideos(final int index) {
        showLoadingAnim();
        final List<DataMovieRecyclerAdapter.DataMovieDetailType>
                dataList =
                new ArrayList<DataMovieRecyclerAdapter.DataMovieDetailType>();
        Call<MovieVideoEntity> call = DataApiCall.getMovieVideos(movieID, 0, 30);
        call.enqueue(new Callback<MovieVideoEntity>() {
            @Override
            public void onResponse(Call<MovieVideoEntity> call,
                                   Response<MovieVideoEntity> response) {
                if (response.body() == null) {
                    hideLoadingAnim();
                    return;
                }
                for (MovieVideoEntity.MovieVideo movieVideo : response.body().data.list) {
                    DataMovieRecyclerAdapter.DataMovieDetailType
                            dataItem =
                            new DataMovieRecyclerAdapter.DataMovieDetailType();
                    dataItem.type = DataMovieRecyclerAdapter.VIEW_TYPE_VIDEO;
                    dataItem.data = movieVideo;
                    dataList.add(dataItem);
                }
                if (response.body().data.list.size() == 0) {
                    DataMovieRecyclerAdapter.DataMovieDetailType
                            noData =
                            new DataMovieRecyclerAdapter.DataMovieDetailType();
                    noData.type = DataMovieRecyclerAdapter.VIEW_TYPE_NO_DATA;
                    dataList.add(noData);
                }
                hideLoadingAnim();
                dataRecyclerAdapter.setItemLists(dataList, DataMovieRecyclerAdapter.LIST_TYPE_INTRO, index);
            }

            @Override
            public void onFailure(Call<MovieVideoEntity> call, Throwable t) {
                hideLoadingAnim();
            }
        });
    }

    /**
     * Built at once from the stored movie detail, with no request. The loading animation is shown
     * and hidden within this same call. For the cast "A/B/C" the rows are the director and three
     * cast rows. An empty cast gives the director and a no-data row.
     */
    private void fetchCasts(int index) {
        showLoadingAnim();
        List<DataMovieRecyclerAdapter.DataMovieDetailType>
                dataList =
                new ArrayList<DataMovieRecyclerAdapter.DataMovieDetailType>();
        DataMovieRecyclerAdapter.DataMovieDetailType
                dataItem =
                new DataMovieRecyclerAdapter.DataMovieDetailType();
        dataItem.type = DataMovieRecyclerAdapter.VIEW_TYPE_DIRECTOR;
        // The director row always comes first.
        dataItem.data = this.dataMovie.director;
        dataList.add(dataItem);
        // Each "/"-separated name becomes its own cast row.
        for (String cast : TextUtils.isEmpty(this.dataMovie.cast) ? new String[0] : this.dataMovie.cast.split("/")) {
            DataMovieRecyclerAdapter.DataMovieDetailType
                    item =
                    new DataMovieRecyclerAdapter.DataMovieDetailType();
            item.type = DataMovieRecyclerAdapter.VIEW_TYPE_CAST;
            item.data = cast;
            dataList.add(item);
        }
        if (TextUtils.isEmpty(dataMovie.cast)) {
            DataMovieRecyclerAdapter.DataMovieDetailType
                    noData =
                    new DataMovieRecyclerAdapter.DataMovieDetailType();
            noData.type = DataMovieRecyclerAdapter.VIEW_TYPE_NO_DATA;
            dataList.add(noData);
        }
        hideLoadingAnim();
        dataRecyclerAdapter.setItemLists(dataList, DataMovieRecyclerAdapter.LIST_TYPE_INTRO, index);
    }

    /**
     * Puts posters into rows of up to three after the intro row. Seven posters give the intro row
     * and then poster rows of 3, 3 and 1. No posters give the intro row and a no-data row.
     */
    private void fetchPoster(final int index) {
        showLoadingAnim();
        final List<DataMovieRecyclerAdapter.DataMovieDetailType>
                dataList =
                new ArrayList<DataMovieRecyclerAdapter.DataMovieDetailType>();
        DataMovieRecyclerAdapter.DataMovieDetailType
                dataItem =
                new DataMovieRecyclerAdapter.DataMovieDetailType();
        dataItem.type = DataMovieRecyclerAdapter.VIEW_TYPE_INTRO;
        // The intro row goes in first with no data and before the request, so it heads the poster
        // rows.
        dataList.add(dataItem);
        Call<MoviePosterEntity> call = DataApiCall.getMoviePoster(movieID, 0, 30);
        call.enqueue(new Callback<MoviePosterEntity>() {
            @Override
            public void onResponse(Call<MoviePosterEntity> call,
                                   Response<MoviePosterEntity> response) {
                // Rows are set only when a body exists. The loading animation is hidden afterwards
                // in either case, so a null body leaves the earlier rows in place.
                if (response.body() != null) {
                    List<MoviePosterEntity.MoviePoster>
                            posterList =
                            new ArrayList<MoviePosterEntity.MoviePoster>();
                    for (MoviePosterEntity.MoviePoster moviePoster : response.body().data.list) {
                        posterList.add(moviePoster);
                        // When a group reaches three it becomes a row, and a new list is started
                        // so that the stored row is not changed by later posters.
                        if (posterList.size() >= 3) {
                            DataMovieRecyclerAdapter.DataMovieDetailType
                                    dataItem =
                                    new DataMovieRecyclerAdapter.DataMovieDetailType();
                            dataItem.type = DataMovieRecyclerAdapter.VIEW_TYPE_POSTER;
                            dataItem.data = posterList;
                            dataList.add(dataItem);
                            posterList =
                                    new ArrayList<MoviePosterEntity.MoviePoster>();
                        }
                    }
                    // Adds the last group of one or two posters, which the loop leaves unstored.
                    if (posterList.size() > 0) {
                        DataMovieRecyclerAdapter.DataMovieDetailType
                                dataItem =
                                new DataMovieRecyclerAdapter.DataMovieDetailType();
                        dataItem.type = DataMovieRecyclerAdapter.VIEW_TYPE_POSTER;
                        dataItem.data = posterList;
                        dataList.add(dataItem);
                    }
                    if (response.body().data.list.size() == 0) {
                        DataMovieRecyclerAdapter.DataMovieDetailType
                                noData =
                                new DataMovieRecyclerAdapter.DataMovieDetailType();
                        noData.type = DataMovieRecyclerAdapter.VIEW_TYPE_NO_DATA;
                        dataList.add(noData);
                    }
                    dataRecyclerAdapter.setItemLists(dataList, DataMovieRecyclerAdapter.LIST_TYPE_INTRO, index);
                }
                hideLoadingAnim();
            }

            @Override
            public void onFailure(Call<MoviePosterEntity> call, Throwable t) {
                hideLoadingAnim();
            }
        });
    }

    /**
     * A video with a URL wins over any images. Otherwise more than two images give the multi-image
     * row, and one or two the single-image row. No images, an empty image list or a video without
     * a URL all fall back to the no-image row.
     */
    private int getNewsItemType(NewsItem newsItem) {
        int type = DataMovieRecyclerAdapter.VIEW_TYPE_NEWS_NO_IMG;
        // simplify_content must be present for every item, since it is read before any null test.
        // For example, 3 images give the multi-image row, 2 give the single-image row, and 0 keep
        // the no-image default.
        if (newsItem.simplify_content.video != null
            && newsItem.simplify_content.video.url != null) {
            type = DataMovieRecyclerAdapter.VIEW_TYPE_NEWS_SINGLE_VIDEO;
        } else if (newsItem.simplify_content.image != null) {
            if (newsItem.simplify_content.image.size() > 2) {
                type = DataMovieRecyclerAdapter.VIEW_TYPE_NEWS_MULTI_IMG;
            } else if (newsItem.simplify_content.image.size() == 1 || newsItem.simplify_content.image
                    .size() == 2) {
                type = DataMovieRecyclerAdapter.VIEW_TYPE_NEWS_SINGLE_IMG;
            }
        }
        return type;
    }

}
