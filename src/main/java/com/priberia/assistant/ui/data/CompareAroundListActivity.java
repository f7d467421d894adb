/*
 * Shows two views of comparison data that the user switches between with a pair of buttons: a
 * price list in a RecyclerView and a plan table of per-movie rates. Price mode first fetches the
 * user profile and stores it in Common. initData then reads that profile, checks the company type
 * and the saved cinema choice, and loads nearby movies into the list. Plan mode fetches rate data
 * and fills a two-column table: the left name list and the right info list scroll together
 * vertically, and the header row follows the right side horizontally. A cinema picked in
 * CinemaSelectActivity comes back through onActivityResult, is saved in shared preferences, and
 * starts a full reload from the profile step.
 */
package com.priberia.assistant.ui.data;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.DataApiCall;
import com.priberia.assistant.api.call.UserApiCall;
import com.priberia.assistant.core.AppConfig;
import com.priberia.assistant.core.Common;
import com.priberia.assistant.core.DataBase;
import com.priberia.assistant.entity.data.MovieCinemasListEntity;
import com.priberia.assistant.entity.data.MovieCompareEntity;
import com.priberia.assistant.entity.data.MovieRateCompareEntity;
import com.priberia.assistant.entity.user.UserInfoEntity;
import com.priberia.assistant.ui.user.UserLoginActivity;
import com.priberia.assistant.util.DatesUtils;
import com.priberia.assistant.util.ToastUtils;
import com.priberia.assistant.widget.BaseActivity;
import com.pridaren.bidirtabledemo.adapter.LvInfoAdapter;
import com.pridaren.bidirtabledemo.adapter.LvNameAdapter;
import com.pridaren.bidirtabledemo.view.LinkedHorizontalScrollView;
import com.pridaren.bidirtabledemo.view.NoScrollHorizontalScrollView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompareAroundListActivity extends BaseActivity {
    /**
     * Used both as the shared-preferences key for the saved cinema and as the Intent extra name
     * read in onActivityResult, so the picker must return its JSON under this same name.
     */
    public static final String SELECTED_CINEMA_JSON = "SELECTED_CINEMA_JSON";

    @BindView(R.id.relative_title_bar_return_wrapper)
    RelativeLayout relativeTitleBarReturnWrapper;
    @BindView(R.id.text_company_name)
    TextView textCompanyName;
    @BindView(R.id.text_company_location)
    TextView textCompanyLocation;
    @BindView(R.id.button_reselect)
    Button buttonReselect;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;
    @BindView(R.id.button_price_compare)
    Button buttonPriceCompare;
    @BindView(R.id.button_plan_compare)
    Button buttonPlanCompare;
    @BindView(R.id.select_cinema_wrapper)
    RelativeLayout selectCinemaWrapper;
    @BindView(R.id.linear_plan_wrapper)
    LinearLayout linearPlanWrapper;
    @BindView(R.id.text_tab_item_yesterday)
    TextView textTabItemYesterday;
    @BindView(R.id.view_line_yesterday)
    View viewLineYesterday;
    @BindView(R.id.relative_tab_yesterday_wrapper)
    RelativeLayout relativeTabYesterdayWrapper;
    @BindView(R.id.text_tab_item_today)
    TextView textTabItemToday;
    @BindView(R.id.view_line_today)
    View viewLineToday;
    @BindView(R.id.relative_tab_today_wrapper)
    RelativeLayout relativeTabTodayWrapper;
    @BindView(R.id.text_tab_item_tomorrow)
    TextView textTabItemTomorrow;
    @BindView(R.id.view_line_tomorrow)
    View viewLineTomorrow;
    @BindView(R.id.relative_tab_tomorrow_wrapper)
    RelativeLayout relativeTabTomorrowWrapper;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.linear_top_content_wrapper)
    LinearLayout linearTopContentWrapper;
    @BindView(R.id.sv_title)
    NoScrollHorizontalScrollView svTitle;
    @BindView(R.id.lv_goods_name)
    ListView lvGoodsName;
    @BindView(R.id.lv_good_info)
    ListView lvGoodInfo;
    @BindView(R.id.sv_good_detail)
    LinkedHorizontalScrollView svGoodDetail;
    @BindView(R.id.relative_compare_plan)
    RelativeLayout relativeComparePlan;
    /**
     * Both table adapters are recreated on every initPlanData call, before the request is sent, so
     * initRateData always has fresh adapters to fill.
     */
    private LvNameAdapter mLvNormalNameAdapter;
    private LvInfoAdapter mLvNormalInfoAdapter;

    /**
     * Created in initData and replaced on every reload, so each load starts from an empty list.
     */
    CompareMovieRecyclerAdapter adapter;

    /**
     * Scroll-mirroring gates for the two linked lists in combination. Both start false, so nothing
     * is mirrored until one list has reported a touch scroll.
     */
    boolean isLeftListEnabled = false;
    boolean isRightListEnabled = false;

    @OnClick(R.id.relative_title_bar_return_wrapper)
    void returnClick() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.compare_around_activity);
        ButterKnife.bind(this);

        // Price mode is the starting state, matching the initUserData call at the end of onCreate.
        buttonPriceCompare.setSelected(true);
        recyclerList.setVisibility(View.VISIBLE);

        buttonPriceCompare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonPriceCompare.setSelected(true);
                buttonPlanCompare.setSelected(false);

                recyclerList.setVisibility(View.VISIBLE);
                linearPlanWrapper.setVisibility(View.GONE);

                // Switching back to price mode does more than toggle visibility. It reruns the
                // whole profile, cinema and list load.
                initUserData();
            }
        });

        buttonPlanCompare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonPriceCompare.setSelected(false);
                buttonPlanCompare.setSelected(true);

                recyclerList.setVisibility(View.GONE);
                linearPlanWrapper.setVisibility(View.VISIBLE);

                // Every switch to plan mode rebuilds the adapters and fetches the rate data again.
                initPlanData();
            }
        });

        initUserData();
    }

    private void initPlanData() {
        // Scroll linkage and adapters are set up before the request so the callback can fill them
        // directly.
        showLoadingAnim();
        combination(lvGoodsName, lvGoodInfo, svTitle, svGoodDetail);

        mLvNormalNameAdapter = new LvNameAdapter(this);
        mLvNormalInfoAdapter = new LvInfoAdapter(this);


        lvGoodsName.setAdapter(mLvNormalNameAdapter);
        lvGoodInfo.setAdapter(mLvNormalInfoAdapter);

        DataApiCall.getMovieRateCompare().enqueue(new Callback<MovieRateCompareEntity>() {
            @Override
            public void onResponse(Call<MovieRateCompareEntity> call, Response<MovieRateCompareEntity> response) {
                hideLoadingAnim();
                // The loading indicator is hidden first in every case. The selected state of the
                // plan button drops a response that arrives after the user has switched back to
                // price mode, so it cannot reshow the plan area.
                if (response.body() == null || !buttonPlanCompare.isSelected()) {
                    return;
                }
                // Statuses listed in AppConfig.CODE_HASH are treated as errors. Here the server's
                // own msg is shown, whereas initUserData shows the mapped text.
                if (AppConfig.CODE_HASH.containsKey(response.body().status)) {
                    ToastUtils.showToastShort(response.body().msg);
                } else {
                    // An empty movie_infos hides the whole plan area instead of showing an empty
                    // table.
                    if (response.body().data.list.movie_infos.size() > 0) {
                        linearPlanWrapper.setVisibility(View.VISIBLE);

                        initRateData(response.body().data);
                    } else {
                        linearPlanWrapper.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<MovieRateCompareEntity> call, Throwable t) {
                hideLoadingAnim();
            }
        });

    }

    /**
     * Every fill resets the table to the yesterday tab. The header gets one inflated cell per
     * movie, in movie_infos order, which is the column order handed to both adapters.
     */
    private void initRateData(final MovieRateCompareEntity.Data data) {
        relativeTabYesterdayWrapper.setSelected(true);
        relativeTabTodayWrapper.setSelected(false);
        relativeTabTomorrowWrapper.setSelected(false);
        // Tab labels use the DatesUtils overloads called with true, while the show_rate lookups
        // below use the no-argument overloads. The two string forms serve different purposes and
        // are not interchangeable here.
        textTabItemYesterday.setText("昨天" + DatesUtils.getYesterdayStringYMD(true));
        textTabItemToday.setText("今天" + DatesUtils.getTodayStringYMD(true));
        textTabItemTomorrow.setText("明天" + DatesUtils.getTomorrowStringYMD(true));

        // Clearing first stops a repeated load from appending a second set of header cells.
        linearTopContentWrapper.removeAllViews();

        for (int i = 0; i < data.list.movie_infos.size(); i++) {
            View ll = LayoutInflater.from(this).inflate(R.layout.compare_rate_movie, null);
            TextView tv = (TextView) ll.findViewById(R.id.tv_name);
            tv.setText(data.list.movie_infos.get(i).name);

            linearTopContentWrapper.addView(ll);
        }

        // show_rate maps a date string to a JSON array of rates. The same array and the same movie
        // list go to both adapters so that the name rows and info rows correspond one to one.
        mLvNormalNameAdapter.setData(data.list.movie_infos, data.list.show_rate.get(DatesUtils.getYesterdayStringYMD()).getAsJsonArray());
        mLvNormalInfoAdapter.setData(data.list.movie_infos, data.list.show_rate.get(DatesUtils.getYesterdayStringYMD()).getAsJsonArray());

        // Each tab listener captures this response's data, so switching days needs no new request.
        // A later initRateData call replaces these listeners with ones bound to the newer data.
        relativeTabYesterdayWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relativeTabYesterdayWrapper.setSelected(true);
                relativeTabTodayWrapper.setSelected(false);
                relativeTabTomorrowWrapper.setSelected(false);

                mLvNormalNameAdapter.setData(data.list.movie_infos, data.list.show_rate.get(DatesUtils.getYesterdayStringYMD()).getAsJsonArray());
                mLvNormalInfoAdapter.setData(data.list.movie_infos, data.list.show_rate.get(DatesUtils.getYesterdayStringYMD()).getAsJsonArray());
            }
        });
        relativeTabTodayWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relativeTabYesterdayWrapper.setSelected(false);
                relativeTabTodayWrapper.setSelected(true);
                relativeTabTomorrowWrapper.setSelected(false);

                mLvNormalNameAdapter.setData(data.list.movie_infos, data.list.show_rate.get(DatesUtils.getTodayStringYMD()).getAsJsonArray());
                mLvNormalInfoAdapter.setData(data.list.movie_infos, data.list.show_rate.get(DatesUtils.getTodayStringYMD()).getAsJsonArray());
            }
        });
        relativeTabTomorrowWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relativeTabYesterdayWrapper.setSelected(false);
                relativeTabTodayWrapper.setSelected(false);
                relativeTabTomorrowWrapper.setSelected(true);

                mLvNormalNameAdapter.setData(data.list.movie_infos, data.list.show_rate.get(DatesUtils.getTomorrowStringYMD()).getAsJsonArray());
                mLvNormalInfoAdapter.setData(data.list.movie_infos, data.list.show_rate.get(DatesUtils.getTomorrowStringYMD()).getAsJsonArray());
            }
        });
    }

    // 获取用户的信息
    private void initUserData() {
        // Profile fetch that gates the price list: initData runs only after a successful,
        // non-error status.
        showLoadingAnim();
        UserApiCall.getUserProfile().enqueue(new Callback<UserInfoEntity>() {
            @Override
            public void onResponse(Call<UserInfoEntity> call, Response<UserInfoEntity> response) {
                // A null body, as Retrofit gives for a non-2xx response, only hides the loading
                // indicator and loads nothing.
                if (response.body() == null) {
                    hideLoadingAnim();
                    return;
                }
                if (AppConfig.CODE_HASH.containsKey(response.body().status)) {
                    ToastUtils.showToastShort(AppConfig.CODE_HASH.get(response.body().status));

                    // One specific status also opens the login screen. This activity is not
                    // finished, so it stays under the login screen.
                    if (response.body().status == 210001L) {
                        Intent intent = new Intent(CompareAroundListActivity.this, UserLoginActivity.class);
                        startActivity(intent);
                    }
                } else {
                    // The profile must be stored before initData runs, because initData reads
                    // company_type and company_id back from Common.
                    Common.setCurrentUserInfo(response.body().data);

                    initData();
                }

                hideLoadingAnim();
            }

            @Override
            public void onFailure(Call<UserInfoEntity> call, Throwable t) {
                hideLoadingAnim();
            }
        });
    }

    private void initData() {
        showLoadingAnim();
        // 校验公司信息
        String companyType = Common.getCurrentUserInfo().company_type;

        // Only these two company types see the cinema selector. Every other type hides it and goes
        // straight to the list.
        if (companyType.equals("YINGTOU") || companyType.equals("CHAIN")) {
            String json = DataBase.getSharedPreferences().getString(SELECTED_CINEMA_JSON, "");
            // With no saved cinema, the picker opens with request code 1. The list below is still
            // set up and loaded while the picker is open.
            if (TextUtils.isEmpty(json)) {
                Intent intent = new Intent(this, CinemaSelectActivity.class);
                intent.putExtra(CinemaSelectActivity.COMPANY_ID, Common.getCurrentUserInfo().company_id);
                startActivityForResult(intent, 1);
            } else {
                // The saved JSON is parsed back into a CinemaInfo only to fill in the name and
                // address text.
                MovieCinemasListEntity.CinemaInfo data = new Gson().fromJson(json, MovieCinemasListEntity.CinemaInfo.class);
                textCompanyName.setText(data.name);
                textCompanyLocation.setText(data.address);

                // The reselect button gets its listener only on this branch, where a cinema was
                // already saved.
                buttonReselect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(v.getContext(), CinemaSelectActivity.class);
                        intent.putExtra(CinemaSelectActivity.COMPANY_ID, Common.getCurrentUserInfo().company_id);
                        startActivityForResult(intent, 1);
                    }
                });
            }
            // The selector is shown whether or not a cinema has been saved yet.
            selectCinemaWrapper.setVisibility(View.VISIBLE);
        } else {
            selectCinemaWrapper.setVisibility(View.GONE);
        }

        adapter = new CompareMovieRecyclerAdapter(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerList.setLayoutManager(mLayoutManager);
        recyclerList.setAdapter(adapter);

        showLoadingAnim();
        // This is the second showLoadingAnim in initData. Each callback below calls
        // hideLoadingAnim once.
        DataApiCall.getNearMovies().enqueue(new Callback<MovieCompareEntity>() {
            @Override
            public void onResponse(Call<MovieCompareEntity> call, Response<MovieCompareEntity> response) {
                // The body goes straight to the adapter with no null or status check, unlike the
                // other two requests in this class.
                adapter.setData(response.body());
                hideLoadingAnim();
            }

            @Override
            public void onFailure(Call<MovieCompareEntity> call, Throwable t) {
                hideLoadingAnim();
            }
        });
    }

    // 联动标题与内容的横向滚动，以及左右两个列表的纵向滚动
    private void combination(final ListView lvName, final ListView lvDetail,
                             final HorizontalScrollView title, LinkedHorizontalScrollView content) {
        // The header row moves only through this scrollTo. It copies the content's x and y, so
        // header columns stay over their data columns.
        content.setMyScrollChangeListener(new LinkedHorizontalScrollView.LinkScrollChangeListener() {
            @Override
            public void onscroll(LinkedHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
                title.scrollTo(x, y);
            }
        });
        lvName.setOverScrollMode(View.OVER_SCROLL_NEVER);
        lvDetail.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Trace: dragging the left list sets left on and right off. When the left list's first
        // visible item is 5 with its top at -40 px, the right list is placed at item 5, -40 px.
        // The right list's own onScroll then fires, but its gate is off, so nothing echoes back.
        // Going idle turns the right gate on again, and the left gate stays on.
        lvName.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Touching a list makes it the driver and disables mirroring back from the other
                // list. This stops the programmatic scroll from feeding back into a loop. Going
                // idle re-enables the other direction.
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    isRightListEnabled = false;
                    isLeftListEnabled = true;

                } else if (scrollState == SCROLL_STATE_IDLE) {
                    isRightListEnabled = true;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // The first child's position and top offset fully describe the list's scroll, but
                // rows stay aligned only while the two lists' rows have equal heights. A null
                // child, meaning an empty list, mirrors nothing.
                View c = view.getChildAt(0);
                if (c != null) {
                    if (isLeftListEnabled) {
                        //右边的listview添加偏移量
                        lvDetail.setSelectionFromTop(firstVisibleItem, c.getTop());
                    }
                }
            }
        });
        lvDetail.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // This is the mirror of the left listener, with the roles of the two gates
                // swapped.
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    isLeftListEnabled = false;
                    isRightListEnabled = true;

                } else if (scrollState == SCROLL_STATE_IDLE) {
                    isLeftListEnabled = true;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                View c = view.getChildAt(0);
                if (c != null) {
                    if (isRightListEnabled) {
                        //左边的listview添加偏移量
                        lvName.setSelectionFromTop(firstVisibleItem, c.getTop());
                    }
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the code used by both places that open the picker. Any other result
        // code, such as a cancel, leaves the saved cinema unchanged.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                String json = data.getStringExtra(SELECTED_CINEMA_JSON);
                // apply() updates the in-memory preferences at once, so the initData run that
                // follows reads the new JSON.
                DataBase.getSharedPreferences().edit().putString(SELECTED_CINEMA_JSON, json).apply();

                // The reload starts again from the profile fetch, so the cinema text and the movie
                // list both refresh.
                initUserData();
            }
        }
    }
}
