/*
 * Loads a paged revenue report for the pid passed in the arguments and shows it in a list with
 * pull-to-refresh and load-more. The filter state (startTime, endTime, moviecode) and the page
 * counters live in fields. Each change of filter resets page to 1 and calls loadData, which
 * requests that page and hands the result to the adapter. The adapter's header calls back through
 * its listener to open the date picker or a version dialog, and the picked date returns through
 * onActivityResult. A scroll listener shows a pinned header bar once the list's first row has
 * scrolled away.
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
import com.priberia.assistant.entity.statistic.LineReportBoxofficeEntity;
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

public class StatisticLineFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.rv_statistics_line)
    RecyclerView lineRV;

    @BindView(R.id.rl_refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.ll_statistics_city_tag_head)
    LinearLayout tagHeadLL;

    private StatisticLineAdapter lineAdapter;

    /**
     * 是否点击了日期选择，防止多点
     */
    private boolean isClickSelectDate = false;

    /**
     * format is the yyyy-MM-dd form sent to the API and passed to the adapter as chart date;
     * formatResult below parses the compact yyyyMMdd strings the date picker returns.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Both stay empty until a date is picked, so the first request carries no range and the chart
     * date text becomes just "~".
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Version filter; an empty string means no version restriction.
     */
    private String moviecode = "";
    /**
     * The 1-based page currently loaded; pageLast holds the last page number reported by the
     * server and is 0 until the first successful response.
     */
    private int page = 1;
    private int pageLast = 0;
    private String pid;
    private SimpleDateFormat formatResult = new SimpleDateFormat("yyyyMMdd");

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statistics_line, null);
        ButterKnife.bind(this, view);
        // loadData only enqueues the request, so lineAdapter is created in initWidget before the
        // callback can use it.
        initData();
        initWidget();
        return view;
    }

    /**
     * 控件初始化
     */
    private void initWidget() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        lineRV.setLayoutManager(linearLayoutManager);
        lineAdapter = new StatisticLineAdapter(getContext());
        lineRV.setAdapter(lineAdapter);

        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // The fragment handles both gestures itself; each ends in loadData with the page counter
        // adjusted.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        lineAdapter.setSelectListener(new StatisticLineAdapter.StatisticDayListener() {
            @Override
            public void selectDate() {
                // The flag stays set until onActivityResult runs, so repeated taps open only one
                // picker.
                if (!isClickSelectDate) {
                    isClickSelectDate = true;
                    Intent selectDateIntent = new Intent(getContext(), DataDateSelectActivity.class);
                    //传递单日模式
                    selectDateIntent.putExtra(DataDateSelectActivity.SELECT_MODE, DataDateSelectActivity.SELECT_MODE_SINGLE);
                    // Request code 2000 is not checked on return: any result resets the flag and
                    // is read as a date pick.
                    startActivityForResult(selectDateIntent, 2000);
                }
            }

            @Override
            public void selectVersion(List<LineReportBoxofficeEntity.LineReportBoxofficeItemMoviecodes> moviecodes) {
                // The array has one slot more than there are versions, and the last entry clears
                // the filter. For three versions, entries 0 to 2 are the editions and entry 3 is
                // the reset.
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
                        // A which equal to the list size is the extra reset entry, and choosing it
                        // restores the default version label.
                        if (which == moviecodes.size()) {
                            moviecode = "";
                            lineAdapter.setVersionName("排次版本号");
                        } else {
                            moviecode = moviecodes.get(which).code;
                            lineAdapter.setVersionName(moviecodes.get(which).edition_name);
                        }
                        // A new filter restarts pagination from page 1.
                        page = 1;
                        loadData();
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });

        lineRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) is false at the very top, where the bar is always
                // hidden.
                boolean isShowTag = recyclerView.canScrollVertically(-1);
                if (isShowTag) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                        //获取第一个可见的ItemPosition
                        int firstItemPosition = linearManager.findFirstVisibleItemPosition();

                        // The bar appears only after position 0 has left the screen.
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

    /**
     * 数据初始化
     */
    private void initData() {
        // getArguments() must be non-null and hold a pid string, or this line fails before any
        // request is made.
        pid = getArguments().getString("pid");
        loadData();
    }

    private void loadData() {
        ((BaseActivity) getActivity()).showLoadingAnim();
        StatisticApiCall.getMyChainReport(pid, startTime, endTime, moviecode,
                page, pageSize).enqueue(new Callback<LineReportBoxofficeEntity>() {
            @Override
            public void onResponse(Call<LineReportBoxofficeEntity> call, Response<LineReportBoxofficeEntity> response) {
                // A response that arrives after the fragment has left its activity is dropped
                // before any view is touched.
                if (getActivity() == null) {
                    return;
                }
                if (response.code() == 200) {
                    LineReportBoxofficeEntity entity = response.body();
                    // onLoadMore compares page against this value to decide when to stop paging.
                    pageLast = entity.result.pageinfo.last;
                    lineAdapter.setData(entity, page);
                    // An empty page only adds a short toast; the adapter has still received it.
                    if (entity.result.revenue_list.size() <= 0) {
                        Toast.makeText(getActivity(), "没有数据。", Toast.LENGTH_SHORT).show();
                    }
                } else if (page > 1) {
                    page--;
                }
                //刷新页面上的日期
                lineAdapter.setChartDate(String.format("%s~%s", startTime, endTime));
                // Both are finished because the request may have come from either gesture.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ((BaseActivity) getActivity()).hideLoadingAnim();
            }

            @Override
            public void onFailure(Call<LineReportBoxofficeEntity> call, Throwable t) {
                // The same rollback as for a non-200 response.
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
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // At the last page no request is made; with pageLast 3 and page 3 the footer just closes.
        if (page == pageLast) {
            refreshLayout.finishLoadMore();
        } else {
            page++;
            loadData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The flag is reset for any result, including a cancelled picker, so the date button works
        // again.
        isClickSelectDate = false;
        // Null data, as on a cancel, leaves the filter and the list unchanged.
        if (data != null) {
            try {
                String mode = data.getStringExtra(DataDateSelectActivity.SELECT_MODE);
                String dateResult = data.getStringExtra(DataDateSelectActivity.DATE_SELECT_RESULT);
                String displayResult = data.getStringExtra(DataDateSelectActivity.DATE_SELECT_DISPLAY);

                // In single mode the leading label of the display text decides how dateResult is
                // read. If no label matches, the old range is kept but the list still reloads from
                // page 1.
                if (mode.equals(DataDateSelectActivity.SELECT_MODE_SINGLE)) {
                    if (displayResult.indexOf("按日") == 0) {
                        // Day label: dateResult is one yyyyMMdd date, used for both ends of the
                        // range.
                        startTime = format.format(formatResult.parse(dateResult));
                        endTime = format.format(formatResult.parse(dateResult));
                        lineAdapter.setChartDate(String.format("%s", startTime));
                    }
                    if (displayResult.indexOf("按周") == 0) {
                        // Week label: dateResult is split on "&", and the ends are built by
                        // joining part 0 with part 2 and with part 3 using "-", without parsing.
                        String[] weekDate = dateResult.split("&");
                        startTime = String.format("%s-%s", weekDate[0], weekDate[2]);
                        endTime = String.format("%s-%s", weekDate[0], weekDate[3]);
                        lineAdapter.setChartDate(String.format("%s~%s", startTime, endTime));
                    }
                    if (displayResult.indexOf("按月") == 0) {
                        Calendar c = Calendar.getInstance();
                        // Month label: dateResult is yyyyMM. Appending "01" gives the first day,
                        // and getActualMaximum gives that month's day count (28 to 31), which is
                        // appended for the last day.
                        startTime = format.format(formatResult.parse(dateResult + "01"));
                        c.setTime(formatResult.parse(dateResult + "01"));
                        endTime = format.format(formatResult.parse(dateResult + c.getActualMaximum(Calendar.DAY_OF_MONTH)));
                        lineAdapter.setChartDate(String.format("%s~%s", startTime, endTime));
                    }
                    if (displayResult.indexOf("按年") == 0) {
                        // Year label: dateResult is a year, extended to its first and last day.
                        startTime = format.format(formatResult.parse(dateResult + "0101"));
                        endTime = format.format(formatResult.parse(dateResult + "1231"));
                        lineAdapter.setChartDate(String.format("%s~%s", startTime, endTime));
                    }
                    page = 1;
                    loadData();
                } else {
                    // Range mode: dateResult holds two yyyyMMdd dates separated by "x".
                    startTime = format.format(formatResult.parse(dateResult.split("x")[0]));
                    endTime = format.format(formatResult.parse(dateResult.split("x")[1]));
                    lineAdapter.setChartDate(String.format("%s~%s", startTime, endTime));
                    page = 1;
                    loadData();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
}
