/*
 * Shows a paged box-office report list for one pid, filtered by a date range, an optional movie
 * edition code, and a cinema code or cinema name. Each filter change (date picker result, edition
 * dialog choice, search action, pull-to-refresh) resets page to 1 and calls loadData. loadData
 * enqueues a request and hands the response body and the current page to the adapter. Load-more
 * increments page until it equals the last page the server reported. startTime, endTime,
 * moviecode, cinemaCode, cinemaName and page are shared state read by every request, so they are
 * set before each loadData call.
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
import com.priberia.assistant.entity.statistic.MovieReportBoxofficeEntity;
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

public class StatisticMovieFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener {

    @BindView(R.id.rv_statistics_movie)
    RecyclerView movieRV;
    @BindView(R.id.rl_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_statistics_city_tag_head)
    LinearLayout tagHeadLL;

    @BindView(R.id.et_r_movie_search_keyword)
    EditText searchET;
    @BindView(R.id.iv_r_movie_search)
    ImageView searchIV;

    private StatisticMovieAdapter movieAdapter;

    /**
     * format is the yyyy-MM-dd form sent in requests and shown on the chart; formatResult parses
     * the compact yyyyMMdd values returned by the date picker.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat formatResult = new SimpleDateFormat("yyyyMMdd");
    /**
     * Both times stay empty for the first load, which runs before any date has been picked.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * An empty moviecode means no edition filter; choosing the extra last dialog entry in
     * selectVersion puts it back to empty.
     */
    private String moviecode = "";
    /**
     * page is 1-based. pageLast holds the last page number from the latest successful response and
     * stays 0 until one arrives.
     */
    private int page = 1;
    private int pageLast = 0;
    /**
     * Blocks a second date picker from opening before the first returns; onActivityResult clears
     * it.
     */
    private boolean isClickSelectDate = false;
    /**
     * The search action leaves at most one of cinemaCode and cinemaName non-empty.
     */
    private String cinemaCode = "";
    private String cinemaName = "";
    /**
     * Read from the arguments under "pid", so the fragment must be created with an arguments
     * bundle.
     */
    private String pid;

    private InputMethodManager imm;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflateView = inflater.inflate(R.layout.fragment_statistics_movie, null);
        // Views must be bound before initData and initWidget touch them. initData starts the
        // request before initWidget creates movieAdapter; the response callback runs later on the
        // main thread, after the adapter exists.
        ButterKnife.bind(this, inflateView);
        initData();
        initWidget();
        return inflateView;
    }

    private void initWidget() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        movieRV.setLayoutManager(layoutManager);
        movieAdapter = new StatisticMovieAdapter(getContext());
        movieRV.setAdapter(movieAdapter);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        searchIV.setOnClickListener(this);
        // With focus disabled, a tap on the field reaches onClick and inputSearch instead of
        // opening the keyboard. Focus is turned on by the tap and off again when a search runs.
        searchET.setFocusable(false);
        searchET.setFocusableInTouchMode(false);
        searchET.setOnClickListener(this);

        movieAdapter.setSelectListener(new StatisticMovieAdapter.StatisticDayListener() {
            @Override
            public void selectDate() {
                if (!isClickSelectDate) {
                    isClickSelectDate = true;
                    Intent intent = new Intent(getContext(), DataDateSelectActivity.class);
                    intent.putExtra(DataDateSelectActivity.SELECT_MODE, DataDateSelectActivity.SELECT_MODE_SINGLE);
                    // onActivityResult does not check request code 2000; any returned result
                    // resets isClickSelectDate.
                    startActivityForResult(intent, 2000);
                }
            }

            @Override
            public void selectVersion(final List<MovieReportBoxofficeEntity.MovieReportBoxofficeItemMoviecodes> moviecodes) {
                // The array is one slot longer than moviecodes, and the extra last slot resets the
                // filter. For example, two editions give three items, and index 2 clears
                // moviecode.
                String[] item = new String[moviecodes.size() + 1];
                for (int i = 0; i < moviecodes.size(); i++) {
                    item[i] = moviecodes.get(i).edition_name;
                }
                item[moviecodes.size()] = "不限制";
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("请选择");
                builder.setItems(item, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which equals moviecodes.size() only when the extra last item was chosen.
                        if (which == moviecodes.size()) {
                            moviecode = "";
                            movieAdapter.setVersionName("排次版本号");
                        } else {
                            moviecode = moviecodes.get(which).code;
                            movieAdapter.setVersionName(moviecodes.get(which).edition_name);
                        }
                        // A new filter must start from the first page, not append to the page
                        // already loaded.
                        page = 1;
                        loadData();
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });

        movieRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) is true whenever the list is not scrolled fully to the
                // top.
                boolean isShowTag = recyclerView.canScrollVertically(-1);
                if (isShowTag) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                        int firstItemPosition = linearManager.findFirstVisibleItemPosition();
                        // The sticky header appears only after item 0 has scrolled out of view, so
                        // it does not show beside the list's own first row.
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

        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Also reached without the keyboard when the search icon is tapped, because
                // onClick calls onEditorAction with this action id.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchET.setFocusable(false);
                    searchET.setFocusableInTouchMode(false);
                    imm.hideSoftInputFromWindow(searchET.getWindowToken(), 0);
                    // All-numeric input is treated as a cinema code and anything else as a cinema
                    // name, so at most one of the two is sent.
                    if (NumUtils.isNumeric(searchET.getText().toString())) {
                        cinemaCode = searchET.getText().toString();
                        cinemaName = "";
                    } else {
                        cinemaCode = "";
                        cinemaName = searchET.getText().toString();
                    }
                    // Empty text clears both filters, whatever isNumeric returned for it.
                    if (TextUtils.isEmpty(searchET.getText().toString())) {
                        cinemaCode = "";
                        cinemaName = "";
                    }
                    page = 1;
                    loadData();
                }
                // Returning false lets the default editor-action handling continue as well.
                return false;
            }
        });
    }

    private void initData() {
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        pid = getArguments().getString("pid");
        loadData();
    }

    /**
     * Sends every current filter plus page, so callers must set those fields first.
     */
    private void loadData() {
        ((BaseActivity) getActivity()).showLoadingAnim();
        StatisticApiCall.getMyCinemaReport(pid, startTime, endTime, moviecode, cinemaCode, cinemaName, page,
                pageSize).enqueue(new Callback<MovieReportBoxofficeEntity>() {
            @Override
            public void onResponse(Call<MovieReportBoxofficeEntity> call, Response<MovieReportBoxofficeEntity> response) {
                // The fragment may be detached by the time the response arrives; the UI is then
                // left untouched.
                if (getActivity() == null) {
                    return;
                }
                // Only HTTP 200 is handled as success. The body is read without a null check, and
                // so are result and pageinfo.
                if (response.code() == 200) {
                    MovieReportBoxofficeEntity entity = response.body();
                    pageLast = entity.result.pageinfo.last;
                    movieAdapter.setData(entity, page);
                    if (entity.result.revenue_list.size() <= 0) {
                        Toast.makeText(getActivity(), "没有数据。", Toast.LENGTH_SHORT).show();
                    }
                } else if (page > 1) {
                    page--;
                }
                // The chart label is refreshed with the current range after any reply, successful
                // or not.
                movieAdapter.setChartDate(String.format("%s~%s", startTime, endTime));
                // Both are finished because a load can come from pull-to-refresh, load-more or a
                // filter change.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ((BaseActivity) getActivity()).hideLoadingAnim();
            }

            @Override
            public void onFailure(Call<MovieReportBoxofficeEntity> call, Throwable t) {
                // Same rollback on network failure, so a failed load-more can be retried.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                hideLoadingAnim();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reset for every result, including a cancelled picker, so the picker can be opened again.
        isClickSelectDate = false;
        if (data != null) {
            try {
                String mode = data.getStringExtra(DataDateSelectActivity.SELECT_MODE);
                String dateResult = data.getStringExtra(DataDateSelectActivity.DATE_SELECT_RESULT);
                String displayResult = data.getStringExtra(DataDateSelectActivity.DATE_SELECT_DISPLAY);
                // In single mode the prefix of the display text selects the granularity. Each
                // branch below sets startTime and endTime in yyyy-MM-dd form.
                if (mode.equals(DataDateSelectActivity.SELECT_MODE_SINGLE)) {
                    if (displayResult.indexOf("按日") == 0) {
                        // Day: dateResult is one yyyyMMdd date, reformatted, and it becomes both
                        // the start and the end.
                        startTime = format.format(formatResult.parse(dateResult));
                        endTime = format.format(formatResult.parse(dateResult));
                        movieAdapter.setChartDate(String.format("%s", startTime));
                    }

                    if (displayResult.indexOf("按周") == 0) {
                        // Week: dateResult is split on '&'; part 0 is joined by a dash to parts 2
                        // and 3 to build the start and end. These strings are not passed through
                        // the date formats.
                        String[] weekDate = dateResult.split("&");
                        startTime = String.format("%s-%s", weekDate[0], weekDate[2]);
                        endTime = String.format("%s-%s", weekDate[0], weekDate[3]);
                        movieAdapter.setChartDate(String.format("%s~%s", startTime, endTime));
                    }

                    // Month: dateResult is yyyyMM. Appending "01" gives the first day, and
                    // getActualMaximum gives the month's length (28 to 31) as the last day; a
                    // 30-day month appends "30".
                    if (displayResult.indexOf("按月") == 0) {
                        Calendar c = Calendar.getInstance();
                        startTime = format.format(formatResult.parse(dateResult + "01"));
                        c.setTime(formatResult.parse(dateResult + "01"));
                        endTime = format.format(formatResult.parse(dateResult + c.getActualMaximum(Calendar.DAY_OF_MONTH)));
                        movieAdapter.setChartDate(String.format("%s~%s", startTime, endTime));
                    }

                    // Year: dateResult is yyyy, padded with 0101 and 1231 to span the whole year.
                    if (displayResult.indexOf("按年") == 0) {
                        startTime = format.format(formatResult.parse(dateResult + "0101"));
                        endTime = format.format(formatResult.parse(dateResult + "1231"));
                        movieAdapter.setChartDate(String.format("%s~%s", startTime, endTime));
                    }

                    page = 1;
                    loadData();
                } else {
                    startTime = format.format(formatResult.parse(dateResult.split("x")[0]));
                    endTime = format.format(formatResult.parse(dateResult.split("x")[1]));
                    movieAdapter.setChartDate(String.format("%s~%s", startTime, endTime));
                    page = 1;
                    loadData();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // On the last page the footer spinner is simply stopped. Until the first response pageLast
        // is 0, so page is still incremented.
        if (page == pageLast) {
            refreshLayout.finishLoadMore();
        } else {
            page++;
            loadData();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_r_movie_search:
                // The icon tap runs through the same editor-action handler as the keyboard search
                // key.
                searchET.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
                break;
            case R.id.et_r_movie_search_keyword:
                inputSearch();
                break;
        }
    }

    /**
     * Makes the field editable and forces the soft keyboard open; the search action later turns
     * focus off again.
     */
    private void inputSearch() {
        searchET.setFocusable(true);
        searchET.setFocusableInTouchMode(true);
        searchET.requestFocus();
        imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
    }
}
