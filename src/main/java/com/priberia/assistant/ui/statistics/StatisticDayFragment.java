/*
 * Shows a paged list of per-day box-office figures for the pid in its arguments, filtered by a
 * date range and an optional movie code. Each filter change (a date picker result, a version
 * choice or a pull-to-refresh) resets page to 1 and calls loadDayData. Load-more advances page
 * until it equals the last page the server reported. The adapter calls back into selectDate and
 * selectVersion, and it receives data, chart-date labels and version labels from here. startTime,
 * endTime, moviecode and page are the shared request state that every load reads.
 */
package com.priberia.assistant.ui.statistics;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.StatisticApiCall;
import com.priberia.assistant.core.Common;
import com.priberia.assistant.entity.statistic.DaysReportBoxofficeEntity;
import com.priberia.assistant.ui.data.DataDateSelectActivity;
import com.priberia.assistant.ui.user.UserLoginActivity;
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

public class StatisticDayFragment extends BaseFragment implements
        StatisticDayAdapter.StatisticDayListener
        , OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rv_statistics_day)
    RecyclerView dayDataRV;
    @BindView(R.id.rl_refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.ll_statistics_city_tag_head)
    LinearLayout tagHeadLL;

    private StatisticDayAdapter statisticDayAdapter;

    /**
     * Read once from the arguments in initData and sent with every request.
     */
    private String pid;
    /**
     * Empty until a date is picked, then normally in yyyy-MM-dd form; week picks are stored as the
     * picker gives them, not reformatted.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Empty means no version filter; set from the version dialog.
     */
    private String moviecode = "";
    /**
     * page is the 1-based page requested next. pageLast is the server's last page number and stays
     * 0 until a 200 response.
     */
    private int page = 1;
    private int pageLast = 0;

    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * formatResult parses the picker's compact yyyyMMdd values, and format writes them back as
     * yyyy-MM-dd for the request.
     */
    private SimpleDateFormat formatResult = new SimpleDateFormat("yyyyMMdd");

    /**
     * Set while the date picker is open so repeated taps don't launch it twice; cleared in
     * onActivityResult.
     */
    private boolean isClickSelectDate = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statistics_day, null);
        ButterKnife.bind(this, view);
        // initData starts the request before initWidget builds the adapter, so this relies on the
        // response callback running after this method has returned.
        initData();
        initWidget();
        return view;
    }

    private void initWidget() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        dayDataRV.setLayoutManager(linearLayoutManager);
        statisticDayAdapter = new StatisticDayAdapter(getActivity());
        statisticDayAdapter.setSelectListener(this);
        dayDataRV.setAdapter(statisticDayAdapter);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        dayDataRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The pinned header shows only when the list is off the top and its first visible
                // row is past position 0. At the top, or while row 0 is still partly visible, it
                // stays hidden.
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
    }

    private void initData() {
        // getArguments() must be non-null here; the host activity passes its intent extras.
        pid = getArguments().getString("pid");

        loadDayData();
    }

    private void loadDayData() {
        ((BaseActivity) getActivity()).showLoadingAnim();
        // Snapshot of the page this request asks for, so a failed load can undo onLoadMore's
        // increment without overwriting a reset to page 1 made in the meantime.
        final int requestPage = page;
        StatisticApiCall.getMyDaysReport(pid, startTime, endTime, moviecode, page, pageSize).enqueue(new Callback<DaysReportBoxofficeEntity>() {
            @Override
            public void onResponse(Call<DaysReportBoxofficeEntity> call, Response<DaysReportBoxofficeEntity> response) {
                // The fragment may have been detached while the request was in flight, and then
                // nothing below runs.
                if (getActivity() == null) {
                    return;
                }
                if (response.code() == 200) {
                    DaysReportBoxofficeEntity entity = response.body();
                    // Only a 200 response updates pageLast and hands the entity, with the current
                    // page, to the adapter.
                    pageLast = entity.result.pageinfo.last;
                    statisticDayAdapter.setData(entity, page);
                    // An empty revenue list is still passed to the adapter before the no-data
                    // toast appears.
                    if (entity.result.revenue_list.size() <= 0) {
                        Toast.makeText(getActivity(), "没有数据。", Toast.LENGTH_SHORT).show();
                    }
                } else if (page == requestPage && requestPage > 1) {
                    // A non-200 reply for a later page rolls page back. For example, if page 3
                    // fails, page returns to 2 and the next load-more asks for 3 again. Page 1 is
                    // never rolled back.
                    page = requestPage - 1;
                }
                // This runs for every response code, so after any reply the label reads start~end.
                // Before any date is picked it reads just "~".
                statisticDayAdapter.setChartDate(String.format("%s~%s", startTime, endTime));
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ((BaseActivity) getActivity()).hideLoadingAnim();
                // A 401 clears the saved token and opens the login screen after the spinners above
                // have stopped.
                if (response.code() == 401) {
                    Common.updateUserToken("");
                    Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<DaysReportBoxofficeEntity> call, Throwable t) {
                // Same rollback as for a non-200 response.
                if (page == requestPage && requestPage > 1) {
                    page = requestPage - 1;
                }
                refreshLayout.finishRefresh();
                hideLoadingAnim();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void selectDate() {
        if (!isClickSelectDate) {
            isClickSelectDate = true;
            Intent intent = new Intent(getContext(), DataDateSelectActivity.class);
            intent.putExtra(DataDateSelectActivity.SELECT_MODE, DataDateSelectActivity.SELECT_MODE_SINGLE);
            startActivityForResult(intent, 2000);
        }
    }

    @Override
    public void selectVersion(final List<DaysReportBoxofficeEntity.DaysReportBoxofficeItemMoviecodes> moviecodes) {
        // One extra slot holds the "不限制" entry after all edition names. For example, 3 codes give
        // 4 items, and index 3 is that entry.
        String[] item = new String[moviecodes.size() + 1];
        for (int i = 0; i < moviecodes.size(); ++i) {
            item[i] = moviecodes.get(i).edition_name;
        }
        item[moviecodes.size()] = "不限制";

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("请选择");
        builder.setItems(item, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Picking the last entry clears the filter and restores the default label.
                if (which == moviecodes.size()) {
                    moviecode = "";
                    statisticDayAdapter.setVersionText("排次版本号");
                } else {
                    moviecode = moviecodes.get(which).code;
                    statisticDayAdapter.setVersionText(moviecodes.get(which).edition_name);
                }
                // Any choice restarts from page 1 with the new filter.
                page = 1;
                loadDayData();
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reset before the null check, so a picker closed without data still allows the next tap.
        isClickSelectDate = false;
        if (data != null) {
            try {
                String mode = data.getStringExtra(DataDateSelectActivity.SELECT_MODE);
                String dateResult = data.getStringExtra(DataDateSelectActivity.DATE_SELECT_RESULT);
                String displayResult = data.getStringExtra(DataDateSelectActivity.DATE_SELECT_DISPLAY);
                // In single mode the period type comes from the display text's prefix. The four
                // checks are independent, and a prefix matching none leaves the dates unchanged
                // but still reloads.
                if (mode.equals(DataDateSelectActivity.SELECT_MODE_SINGLE)) {
                    //按日
                    if (displayResult.indexOf("按日") == 0) {
                        // The picker's yyyyMMdd becomes yyyy-MM-dd, and start and end are the same
                        // day.
                        startTime = format.format(formatResult.parse(dateResult));
                        endTime = format.format(formatResult.parse(dateResult));
                        statisticDayAdapter.setChartDate(String.format("%s", startTime));
                    }
                    //按周
                    if (displayResult.indexOf("按周") == 0) {
                        // The week result is "&"-separated with at least four parts. Start joins
                        // part 0 and part 2 with a hyphen, end joins part 0 and part 3, and
                        // neither goes through the date formatters.
                        String[] weekDate = dateResult.split("&");
                        startTime = String.format("%s-%s", weekDate[0], weekDate[2]);
                        endTime = String.format("%s-%s", weekDate[0], weekDate[3]);
                        statisticDayAdapter.setChartDate(String.format("%s~%s", startTime, endTime));
                    }
                    //按月
                    if (displayResult.indexOf("按月") == 0) {
                        Calendar c = Calendar.getInstance();
                        // The month value is yyyyMM, and appending 01 gives its first day. The
                        // Calendar set to that day supplies the month's length, so a 30-day month
                        // ends on yyyyMM30.
                        startTime = format.format(formatResult.parse(dateResult + "01"));

                        c.setTime(formatResult.parse(dateResult + "01"));
                        //init month max day
                        endTime = format.format(formatResult.parse(dateResult + c.getActualMaximum(Calendar.DAY_OF_MONTH)));
                        statisticDayAdapter.setChartDate(String.format("%s~%s", startTime, endTime));
                    }
                    //按年
                    if (displayResult.indexOf("按年") == 0) {
                        // A yyyy year value becomes the span from 0101 to 1231.
                        startTime = format.format(formatResult.parse(dateResult + "0101"));
                        endTime = format.format(formatResult.parse(dateResult + "1231"));
                        statisticDayAdapter.setChartDate(String.format("%s~%s", startTime, endTime));
                    }
                    page = 1;
                    loadDayData();
                } else {
                    // Range mode returns two yyyyMMdd dates joined by "x": the first is the start
                    // and the second is the end.
                    startTime = format.format(formatResult.parse(dateResult.split("x")[0]));
                    endTime = format.format(formatResult.parse(dateResult.split("x")[1]));
                    statisticDayAdapter.setChartDate(String.format("%s~%s", startTime, endTime));
                    page = 1;
                    loadDayData();
                }
            } catch (ParseException e) {
                // An unparseable date skips the reload, so the previous request stays in effect.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh keeps every filter and only restarts paging.
        page = 1;
        loadDayData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Once the last reported page is loaded, this stops the footer without a request. Before
        // any successful load pageLast is 0, so this cannot match and paging advances.
        if (page == pageLast) {
            refreshLayout.finishLoadMore();
        } else {
            page++;
            loadDayData();
        }
    }
}
