/*
 * Shows a paged list of chain box-office comparison data for one pid, fetched with
 * StatisticApiCall.getMyChainCompare and handed to a StatisticContrastLineAdapter. The query state
 * lives in fields: pid, startTime, endTime, moviecode and page. The date picker result, the
 * version dialog, pull-to-refresh and load-more each change part of that state and then call
 * loadData. When a later page fails, or comes back with a non-200 code, page is rolled back so the
 * next request asks for the same page again.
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
import com.priberia.assistant.entity.statistic.LineCompareBoxofficeEntity;
import com.priberia.assistant.ui.data.DataDateSelectActivity;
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

public class StatisticContrastLineFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.ll_statistics_city_tag_head)
    LinearLayout tagHeadLL;
    @BindView(R.id.rv_statistics_day)
    RecyclerView dayDataRV;
    @BindView(R.id.rl_refresh_layout)
    SmartRefreshLayout refreshLayout;
    private StatisticContrastLineAdapter contrastLineAdapter;

    /**
     * format is the yyyy-MM-dd form that is sent to the API and shown as the chart date;
     * formatResult parses the compact yyyyMMdd strings that come back from the date picker.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat formatResult = new SimpleDateFormat("yyyyMMdd");
    private String pid;
    /**
     * Empty start and end times are sent on the first load, before any date has been picked, and
     * the chart date then reads just "~".
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * An empty moviecode means no version filter; it is set from the version dialog.
     */
    private String moviecode = "";
    /**
     * page counts from 1. pageLast is the last page number reported by the latest successful
     * response, and it stays 0 until one arrives.
     */
    private int page = 1;
    private int pageLast = 0;
    /**
     * Blocks a second date picker from opening on repeated taps until onActivityResult clears the
     * flag.
     */
    private boolean isClickSelectDate = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statistics_contrast_line, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // loadData only enqueues the request. Its callback uses contrastLineAdapter and
        // refreshLayout, which initWidget sets up before Retrofit delivers the response on the
        // main thread.
        initData();
        initWidget();
    }

    private void initWidget() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        dayDataRV.setLayoutManager(linearLayoutManager);
        contrastLineAdapter = new StatisticContrastLineAdapter(getActivity());
        dayDataRV.setAdapter(contrastLineAdapter);

        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        contrastLineAdapter.setSelectListener(new StatisticContrastLineAdapter.StatisticDayListener() {
            @Override
            public void selectDate() {
                // The flag is set before the activity starts, so taps that arrive while the picker
                // is opening are ignored.
                if (!isClickSelectDate) {
                    isClickSelectDate = true;
                    Intent intent = new Intent(getContext(), DataDateSelectActivity.class);
                    intent.putExtra(DataDateSelectActivity.SELECT_MODE, DataDateSelectActivity.SELECT_MODE_SINGLE);
                    startActivityForResult(intent, 2000);
                }
            }

            @Override
            public void selectVersion(final List<LineCompareBoxofficeEntity.LineCompareBoxofficeItemMoviecodes> moviecodes) {
                // The dialog lists every edition name plus one extra entry at index
                // moviecodes.size(), which clears the filter. For example, with 2 editions, which
                // == 2 selects that extra entry.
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
                        if (which == moviecodes.size()) {
                            moviecode = "";
                            contrastLineAdapter.setVersionName("排次版本号");
                        }
                        else {
                            moviecode = moviecodes.get(which).code;
                            contrastLineAdapter.setVersionName(moviecodes.get(which).edition_name);
                        }
                        // A changed filter starts again from page 1, so paging does not continue
                        // from where the old filter left off.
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
                // Show the pinned tag header once the first item has scrolled out of view
                boolean isShowTag = recyclerView.canScrollVertically(-1);
                if (isShowTag) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                        int firstItemPosition = linearManager.findFirstVisibleItemPosition();
                        // The pinned header shows only when a row past position 0 is at the top of
                        // the list; otherwise it stays hidden.
                        if (firstItemPosition > 0) {
                            tagHeadLL.setVisibility(View.VISIBLE);
                        }
                        else {
                            tagHeadLL.setVisibility(View.GONE);
                        }
                    }
                }
                else {
                    tagHeadLL.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Sends one request for the current pid, date range, moviecode and page. The adapter receives
     * the page number along with the response body.
     */
    private void loadData() {
        ((BaseActivity) getActivity()).showLoadingAnim();
        StatisticApiCall.getMyChainCompare(pid, startTime, endTime, moviecode, page, pageSize).enqueue(new Callback<LineCompareBoxofficeEntity>() {
            @Override
            public void onResponse(Call<LineCompareBoxofficeEntity> call, Response<LineCompareBoxofficeEntity> response) {
                // The fragment may have been detached while the request was in flight. Without
                // this check, the BaseActivity cast and the Toast below would work on a null
                // activity.
                if (getActivity() == null) {
                    return;
                }
                if (response.code() == 200) {
                    LineCompareBoxofficeEntity entity = response.body();
                    contrastLineAdapter.setData(entity, page);
                    // pageLast is what lets onLoadMore stop at the last page.
                    pageLast = entity.result.pageinfo.last;
                    // An empty revenue_list still reaches the adapter; the toast only tells the
                    // user that the range has no data.
                    if (entity.result.revenue_list.size() <= 0) {
                        Toast.makeText(getActivity(), "该时间段没有数据。", Toast.LENGTH_SHORT).show();
                    }
                    contrastLineAdapter.setChartDate(String.format("%s~%s", startTime, endTime));
                }
                else if (page > 1) {
                    // On a non-200 reply, a load-more step is undone so the next swipe retries the
                    // same page.
                    page -= 1;
                }
                // Both finish calls are made because this one method serves refresh, load-more and
                // filter changes alike.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ((BaseActivity) getActivity()).hideLoadingAnim();
            }

            @Override
            public void onFailure(Call<LineCompareBoxofficeEntity> call, Throwable t) {
                // page is rolled back before the detach check, so it stays in step even when the
                // view is gone.
                if (page > 1) {
                    page -= 1;
                }
                if (getActivity() == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ((BaseActivity) getActivity()).hideLoadingAnim();
            }
        });
    }

    private void initData() {
        // Requires an arguments bundle from whoever created the fragment. pid is sent unchanged
        // with every request.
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
        // When the current page is the last one, load-more closes the footer without making a
        // request. For example, page 3 with pageLast 3 just finishes.
        if (page == pageLast) {
            refreshLayout.finishLoadMore();
        }
        else {
            page++;
            loadData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared for every result, including a cancel, so the picker can be opened again.
        isClickSelectDate = false;
        if (data != null) {
            try {
                String mode = data.getStringExtra(DataDateSelectActivity.SELECT_MODE);
                String dateResult = data.getStringExtra(DataDateSelectActivity.DATE_SELECT_RESULT);
                String displayResult = data.getStringExtra(DataDateSelectActivity.DATE_SELECT_DISPLAY);
                // In single mode, the prefix of the display text decides how dateResult is read: a
                // day as yyyyMMdd, a week as &-separated fields, a month as yyyyMM, or a year as
                // yyyy.
                if (mode.equals(DataDateSelectActivity.SELECT_MODE_SINGLE)) {
                    if (displayResult.indexOf("按日") == 0) {
                        // A single day gives equal start and end dates, so the chart date shows
                        // only one date.
                        startTime = format.format(formatResult.parse(dateResult));
                        endTime = format.format(formatResult.parse(dateResult));
                        contrastLineAdapter.setChartDate(String.format("%s", startTime));
                    }
                    if (displayResult.indexOf("按周") == 0) {
                        // The start and end dates are built by joining the first field to the
                        // third field, and the first field to the fourth, each with a dash between
                        // them.
                        String[] weekDate = dateResult.split("&");
                        startTime = String.format("%s-%s", weekDate[0], weekDate[2]);
                        endTime = String.format("%s-%s", weekDate[0], weekDate[3]);
                        contrastLineAdapter.setChartDate(String.format("%s~%s", startTime, endTime));
                    }
                    if (displayResult.indexOf("按月") == 0) {
                        Calendar c = Calendar.getInstance();
                        // For example, 201902 is parsed as 20190201, giving 2019-02-01.
                        // getActualMaximum then gives 28, so the end date is 2019-02-28.
                        startTime = format.format(formatResult.parse(dateResult + "01"));
                        c.setTime(formatResult.parse(dateResult + "01"));
                        endTime = format.format(formatResult.parse(dateResult + c.getActualMaximum(Calendar.DAY_OF_MONTH)));
                        contrastLineAdapter.setChartDate(String.format("%s~%s", startTime, endTime));
                    }
                    if (displayResult.indexOf("按年") == 0) {
                        // For example, 2019 becomes 2019-01-01 through 2019-12-31.
                        startTime = format.format(formatResult.parse(dateResult + "0101"));
                        endTime = format.format(formatResult.parse(dateResult + "1231"));
                        contrastLineAdapter.setChartDate(String.format("%s~%s", startTime, endTime));
                    }
                    // Whatever range was chosen, the list restarts at the first page.
                    page = 1;
                    loadData();
                }
                else {
                    // Here dateResult holds two yyyyMMdd dates separated by x, the first being the
                    // start and the second the end.
                    startTime = format.format(formatResult.parse(dateResult.split("x")[0]));
                    endTime = format.format(formatResult.parse(dateResult.split("x")[1]));
                    contrastLineAdapter.setChartDate(String.format("%s~%s", startTime, endTime));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
}
