/*
 * Shows a paged, filterable box-office comparison list for one `pid`, read from the fragment
 * arguments, with pull-to-refresh and load-more. Every filter change flows through shared fields
 * (`startTime`, `endTime`, `moviecode`, `cinemaCode`, `cinemaName`, `page`) and then `loadData`,
 * whose callback hands the result to `StatisticContrastMovieAdapter` and updates `pageLast`. Date
 * filters come back from `DataDateSelectActivity` through `onActivityResult`, edition filters from
 * a dialog opened by the adapter, and cinema filters from the search field. `onViewCreated` runs
 * `initData` and then `initWidget`.
 */
package com.priberia.assistant.ui.statistics;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.StatisticApiCall;
import com.priberia.assistant.entity.statistic.MovieCompareBoxofficeEntity;
import com.priberia.assistant.ui.data.DataDateSelectActivity;
import com.priberia.assistant.util.NumUtils;
import com.priberia.assistant.widget.BaseActivity;
import com.priberia.assistant.widget.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 影片比较看板
 * 我的影院
 */

public class StatisticContrastMovieFragment extends BaseFragment
    implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener,
        TextView.OnEditorActionListener {
    @BindView(R.id.rv_statistics_day)
    RecyclerView dayDataRV;

    @BindView(R.id.rl_refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.ll_statistics_city_tag_head)
    LinearLayout tagHeadLL;

    @BindView(R.id.et_r_movie_search_keyword)
    EditText searchET;
    @BindView(R.id.iv_r_movie_search)
    ImageView searchIV;

    private StatisticContrastMovieAdapter contrastMovieAdapter;
    /**
     * Display and request format for `startTime` and `endTime`; `formatResult` parses the compact
     * form returned by the date picker.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat formatResult = new SimpleDateFormat("yyyyMMdd");
    /**
     * Empty until a date is picked, so the first request carries empty date bounds.
     */
    private String startTime = "";
    private String endTime = "";
    private String pid;
    private String moviecode = "";
    /**
     * One-based page index; `pageLast` holds the last page number reported by the server and stops
     * load-more once `page` reaches it.
     */
    private int page = 1;
    private int pageLast = 0;

    /**
     * Stops repeated taps from launching the date picker more than once; `onActivityResult` clears
     * it.
     */
    private boolean isClickSelectDate = false;

    private String cinemaCode = "";
    private String cinemaName = "";

    private InputMethodManager imm;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // ButterKnife must bind before `onViewCreated`, because `initWidget` uses the bound views.
        View view = inflater.inflate(R.layout.fragment_statistics_contrast_movie, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // `initData` reads `pid` before the first request; the response callback arrives later on
        // the main thread, by which time `initWidget` has created the adapter.
        initData();
        initWidget();
    }

    private void initWidget() {
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(getContext());
        dayDataRV.setLayoutManager(linearLayoutManager);
        contrastMovieAdapter =
                new StatisticContrastMovieAdapter(getActivity());
        dayDataRV.setAdapter(contrastMovieAdapter);

        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        searchIV.setOnClickListener(this);
        // The search field starts unfocusable so a tap reaches `onClick` instead of opening the
        // keyboard; `inputSearch` makes it focusable on demand.
        searchET.setFocusable(false);
        searchET.setFocusableInTouchMode(false);
        searchET.setOnClickListener(this);

        contrastMovieAdapter.setSelectListener(new StatisticContrastMovieAdapter.StatisticDayListener() {
            @Override
            public void selectDate() {
                if (!isClickSelectDate) {
                    isClickSelectDate = true;
                    Intent intent = new Intent(getContext(),
                            DataDateSelectActivity.class);
                    intent.putExtra(DataDateSelectActivity.SELECT_MODE, DataDateSelectActivity.SELECT_MODE_SINGLE);
                    // Only `onActivityResult` handles the answer, and it does not check this
                    // request code.
                    startActivityForResult(intent, 2000);
                }
            }

            @Override
            public void selectVersion(final List<MovieCompareBoxofficeEntity.MovieCompareBoxofficeItemMoviecodes> movieCompareBoxofficeItemMoviecodes) {
                // The array has one extra slot at index `size()` for the "no limit" choice. With
                // two editions, for example, the dialog shows three rows and `which == 2` means no
                // limit.
                String[] item = new String[movieCompareBoxofficeItemMoviecodes.size() + 1];
                for (int i = 0; i < movieCompareBoxofficeItemMoviecodes.size(); i++) {
                    item[i] = movieCompareBoxofficeItemMoviecodes.get(i).edition_name;
                }
                item[movieCompareBoxofficeItemMoviecodes.size()] = "不限制";
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("请选择");

                builder.setItems(item, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which != movieCompareBoxofficeItemMoviecodes.size()) {
                            // A specific edition filters by its code; the no-limit choice clears
                            // `moviecode` and restores the default label.
                            moviecode = movieCompareBoxofficeItemMoviecodes.get(which).code;
                            contrastMovieAdapter.setVersionName(movieCompareBoxofficeItemMoviecodes.get(which).edition_name);
                        } else {
                            moviecode = "";
                            contrastMovieAdapter.setVersionName("排次版本号");
                        }
                        // A new filter restarts paging at page 1 so the adapter replaces its data
                        // instead of appending.
                        page = 1;
                        loadData();
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });

        dayDataRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // At the very top, `canScrollVertically(-1)` is false and the sticky tag header is
                // hidden. Otherwise the header appears only once the first visible item is past
                // position 0, so it does not duplicate the list's own header row.
                boolean isShowTag = recyclerView.canScrollVertically(-1);
                if (isShowTag) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                        int firstItemPosition = linearManager.findFirstVisibleItemPosition();
                        if (firstItemPosition > 0) {
                            tagHeadLL.setVisibility(View.VISIBLE);
                        } else {
                            tagHeadLL.setVisibility(View.GONE);
                        }
                    }
                } else {
                    tagHeadLL.setVisibility(View.GONE);
                }
            }
        });

        searchET.setOnEditorActionListener(this);
    }

    private void loadData() {
        ((BaseActivity) getActivity()).showLoadingAnim();
        // All current filters plus `page` go into one request; `page` is also passed to `setData`
        // so the adapter can tell a first page from a later one.
        StatisticApiCall.getMyCinemaCompare(pid, startTime,
                endTime, moviecode, cinemaCode, cinemaName, page, pageSize).enqueue(new Callback<MovieCompareBoxofficeEntity>() {
            @Override
            public void onResponse(Call<MovieCompareBoxofficeEntity> call,
                                   Response<MovieCompareBoxofficeEntity> response) {
                // A null activity means the fragment has been detached, so the UI updates and the
                // `BaseActivity` cast are skipped.
                if (getActivity() == null) {
                    return;
                }
                if (response.code() == 200) {
                    MovieCompareBoxofficeEntity entity = response.body();
                    contrastMovieAdapter.setData(entity, page);
                    // Stores the server's last page number, which `onLoadMore` compares against
                    // `page`.
                    pageLast = entity.result.pageinfo.last;
                    if (entity.result.revenue_list.size() <= 0) {
                        Toast.makeText(getActivity(), "该时间段没有数据。"
                                , Toast.LENGTH_SHORT).show();
                    }
                    contrastMovieAdapter.setChartDate(
                            String.format("%s~%s", startTime, endTime)
                    );
                } else if (page > 1) {
                    page -= 1;
                }

                // Both finish calls run, because the request may have been started by either a
                // refresh or a load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ((BaseActivity) getActivity()).hideLoadingAnim();
            }

            @Override
            public void onFailure(Call<MovieCompareBoxofficeEntity> call,
                                  Throwable t) {
                if (getActivity() == null) {
                    return;
                }
                // Same rollback as a non-200 response, so a network failure does not skip a page.
                if (page > 1) {
                    page -= 1;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ((BaseActivity) getActivity()).hideLoadingAnim();
            }
        });
    }

    private void initData() {
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        pid = getArguments().getString("pid");
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // When `page` equals `pageLast`, for example both 3, the footer is closed without a
        // request; otherwise the next page is fetched and appended.
        if (page == pageLast) {
            refreshLayout.finishLoadMore();
        } else {
            page += 1;
            loadData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reset on every result, including a cancel with null data, so the picker can be opened
        // again.
        isClickSelectDate = false;
        if (data != null) {
            try {
                String mode = data.getStringExtra(DataDateSelectActivity.SELECT_MODE);
                String dateResult = data.getStringExtra(DataDateSelectActivity.DATE_SELECT_RESULT);
                String displayResult = data.getStringExtra(DataDateSelectActivity.DATE_SELECT_DISPLAY);
                if (mode.equals(DataDateSelectActivity.SELECT_MODE_SINGLE)) {

                    // Each prefix of the display text selects how `dateResult` is turned into a
                    // `yyyy-MM-dd` range. A single day becomes both bounds, and only the chart
                    // label shows one date.
                    if (displayResult.indexOf("按日") == 0) {
                        startTime = format.format(formatResult.parse(dateResult));
                        endTime = format.format(formatResult.parse(dateResult));
                        contrastMovieAdapter.setChartDate(
                                String.format("%s", startTime));
                    }

                    if (displayResult.indexOf("按周") == 0) {
                        // `dateResult` is split on `&`. Part 0 joined with part 2 gives the start
                        // and part 0 joined with part 3 gives the end, so `a&b&c&d` yields `a-c`
                        // and `a-d`.
                        String[] weekDate = dateResult.split("&");
                        startTime = String.format("%s-%s", weekDate[0], weekDate[2]);
                        endTime = String.format("%s-%s", weekDate[0], weekDate[3]);
                        contrastMovieAdapter.setChartDate(
                                String.format("%s~%s", startTime, endTime));
                    }

                    if (displayResult.indexOf("按月") == 0) {
                        Calendar c = Calendar.getInstance();
                        // `dateResult` is a `yyyyMM` value. Appending `01` gives the first day,
                        // and appending `getActualMaximum(DAY_OF_MONTH)` gives the last, for
                        // example `30` for a 30-day month.
                        startTime = format.format(formatResult.parse(dateResult + "01"));
                        c.setTime(formatResult.parse(dateResult + "01"));
                        endTime = format.format(formatResult.parse(dateResult +
                                c.getActualMaximum(Calendar.DAY_OF_MONTH)));
                        contrastMovieAdapter.setChartDate(
                                String.format("%s~%s", startTime, endTime));
                    }

                    if (displayResult.indexOf("按年") == 0) {
                        // A `yyyy` value is padded to January 1 and December 31 of that year.
                        startTime = format.format(formatResult.parse(dateResult + "0101"));
                        endTime = format.format(formatResult.parse(dateResult + "1231"));
                        contrastMovieAdapter.setChartDate(
                                String.format("%s~%s", startTime, endTime));
                    }

                    // The reload runs only after a single-mode result; a parse failure jumps to
                    // the catch block and skips it.
                    page = 1;
                    loadData();

                } else {
                    // Range mode returns two compact dates joined by `x`. They are parsed into
                    // `startTime` and `endTime` and the chart label is updated.
                    startTime = format.format(formatResult.parse(dateResult.split("x")[0]));
                    endTime = format.format(formatResult.parse(dateResult.split("x")[1]));
                    contrastMovieAdapter.setChartDate(String.format("%s~%s", startTime, endTime));
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_r_movie_search:
                // Tapping the search icon fires the field's search action, which goes through
                // `onEditorAction` just like the keyboard's search key.
                searchET.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
                break;
            case R.id.et_r_movie_search_keyword:
                inputSearch();
                break;
            default:
                break;
        }
    }

    private void inputSearch() {
        searchET.setFocusable(true);
        searchET.setFocusableInTouchMode(true);
        searchET.requestFocus();
        // Toggles the soft keyboard after the field takes focus, so the user can type right away.
        imm.toggleSoftInput(0,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Makes the field unfocusable again and hides the keyboard, so the next tap goes back
            // through `onClick`.
            searchET.setFocusable(false);
            searchET.setFocusableInTouchMode(false);
            imm.hideSoftInputFromWindow(searchET.getWindowToken(), 0);


            // All-digit input is sent as a cinema code and any other text as a cinema name; the
            // other field is cleared so only one filter applies.
            if (NumUtils.isNumeric(searchET.getText().toString())) {
                cinemaCode = searchET.getText().toString();
                cinemaName = "";
            } else {
                cinemaCode = "";
                cinemaName = searchET.getText().toString();
            }

            // Empty input clears both filters, which removes cinema filtering.
            if (TextUtils.isEmpty(searchET.getText().toString())) {
                cinemaCode = "";
                cinemaName = "";
            }
            page = 1;
            loadData();
        }
        // Returning false leaves the editor's default handling in place.
        return false;
    }
}
