/*
 * Loads a province box-office report page by page into the adapter and lets the user filter it by
 * date range and movie version. Every request goes through loadData, which reads the shared fields
 * pid, startTime, endTime, moviecode and page. Pull-to-refresh, a finished date pick and a version
 * choice reset page to 1 before calling it, while load-more raises page first. Each response hands
 * the entity to the adapter, records the last page number and closes the refresh and loading
 * indicators. A failure rolls the page counter back.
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
import com.priberia.assistant.entity.statistic.ProvinceReportBoxofficeEntity;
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

public class StatisticProvinceFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rl_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_statistics_province)
    RecyclerView provinceRV;
    @BindView(R.id.ll_statistics_city_tag_head)
    LinearLayout tagHeadLL;

    private StatisticProvinceAdapter provinceAdapter;
    /**
     * Report key read from the fragment arguments under "pid" before the first request, so the
     * arguments must carry it.
     */
    private String pid;
    /**
     * While both times are empty, the adapter's header gets "~" and shows the server's reported
     * range instead.
     */
    private String startTime = "";
    private String endTime = "";
    private String moviecode = "";
    /**
     * page is the page being requested. pageLast is the last page number the server reported, and
     * stays 0 until the first response.
     */
    private int page = 1;
    private int pageLast = 0;
    /**
     * Set while the date picker is open, so repeated taps start only one picker; onActivityResult
     * clears it.
     */
    private boolean isClickSelectDate = false;

    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat formatResult = new SimpleDateFormat("yyyyMMdd");

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statistics_province, null);
        ButterKnife.bind(this, view);
        // The request is only enqueued here. Retrofit delivers its callback later on the main
        // thread, after initWidget has created provinceAdapter.
        initData();
        initWidget();
        return view;
    }

    private void initWidget() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        provinceRV.setLayoutManager(linearLayoutManager);
        provinceAdapter = new StatisticProvinceAdapter(getContext());
        provinceRV.setAdapter(provinceAdapter);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnRefreshListener(StatisticProvinceFragment.this);
        refreshLayout.setOnLoadMoreListener(StatisticProvinceFragment.this);
        provinceAdapter.setSelectListener(new StatisticProvinceAdapter.StatisticDayListener() {
            @Override
            public void selectDate() {
                if (!isClickSelectDate) {
                    isClickSelectDate = true;
                    Intent intent = new Intent(getContext(), DataDateSelectActivity.class);
                    intent.putExtra(DataDateSelectActivity.SELECT_MODE, DataDateSelectActivity.SELECT_MODE_SINGLE);
                    // onActivityResult does not check request code 2000, so any result returned to
                    // this fragment is parsed as a date pick.
                    startActivityForResult(intent, 2000);
                }
            }

            @Override
            public void selectVersion(final List<ProvinceReportBoxofficeEntity.ProvinceReportBoxofficeItemMoviecodes> moviecodes) {
                // The dialog lists every edition name plus one final entry. Picking that final
                // index clears moviecode and restores the default version label.
                String[] item = new String[moviecodes.size()+1];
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
                            provinceAdapter.setVersionName("排次版本号");
                        }else {
                            moviecode = moviecodes.get(which).code;
                            provinceAdapter.setVersionName(moviecodes.get(which).edition_name);
                        }
                        // A new filter restarts paging, so the response replaces the list instead
                        // of appending to it.
                        page = 1;
                        loadData();
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
        provinceRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) is false at the very top. The head row is shown only
                // when the list can scroll up and the header at position 0 is off screen.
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
        this.pid = getArguments().getString("pid");
        loadData();
    }

    private void loadData() {
        ((BaseActivity) getActivity()).showLoadingAnim();
        StatisticApiCall.getMyProvinceReport(pid, startTime, endTime, moviecode, page, pageSize).enqueue(new Callback<ProvinceReportBoxofficeEntity>() {
            @Override
            public void onResponse(Call<ProvinceReportBoxofficeEntity> call, Response<ProvinceReportBoxofficeEntity> response) {
                // The callback can arrive after the fragment is detached; returning early keeps it
                // from touching the activity or views.
                if (getActivity() == null) {
                    return;
                }
                if (response.code() == 200) {
                    ProvinceReportBoxofficeEntity entity = response.body();
                    // Stored so onLoadMore stops once page reaches it.
                    pageLast = entity.result.pageinfo.last;
                    provinceAdapter.setData(entity, page);
                    if (entity.result.revenue_list.size() <= 0) {
                        Toast.makeText(getActivity(), "没有数据。", Toast.LENGTH_SHORT).show();
                    }
                } else if (page > 1) {
                    page--;
                }
                // Overwrites the label set in onActivityResult, so after a single-day pick the
                // header shows "2018-03-20~2018-03-20" instead of one date.
                provinceAdapter.setChartDate(String.format("%s~%s", startTime, endTime));
                // Both finish calls run whichever gesture started the load, so neither indicator
                // is left spinning.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ((BaseActivity) getActivity()).hideLoadingAnim();
            }

            @Override
            public void onFailure(Call<ProvinceReportBoxofficeEntity> call, Throwable t) {
                if (getActivity() == null) {
                    return;
                }
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ((BaseActivity) getActivity()).hideLoadingAnim();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared before the null check, so a picker closed without data still allows another tap.
        isClickSelectDate = false;
        if (data != null) {
            try {
                String mode = data.getStringExtra(DataDateSelectActivity.SELECT_MODE);
                String dateResult = data.getStringExtra(DataDateSelectActivity.DATE_SELECT_RESULT);
                String displayResult = data.getStringExtra(DataDateSelectActivity.DATE_SELECT_DISPLAY);
                // Any mode other than single is treated as a range of two dates joined by "x".
                if (mode.equals(DataDateSelectActivity.SELECT_MODE_SINGLE)) {
                    // indexOf(...) == 0 tests that the display text starts with the label. Each
                    // branch rewrites startTime and endTime in yyyy-MM-dd form.
                    if (displayResult.indexOf("按日") == 0) {
                        // e.g. "20180320" gives "2018-03-20" for both ends.
                        startTime = format.format(formatResult.parse(dateResult));
                        endTime = format.format(formatResult.parse(dateResult)); // 20180320
                        provinceAdapter.setChartDate(String.format("%s", startTime));
                    }
                    if (displayResult.indexOf("按周") == 0) {
                        // The week result is split on "&". Element 0 is joined by a hyphen to
                        // element 2 for the start and to element 3 for the end, so the result
                        // needs at least four parts.
                        String[] weekDate = dateResult.split("&");
                        startTime = String.format("%s-%s", weekDate[0], weekDate[2]);
                        endTime = String.format("%s-%s", weekDate[0], weekDate[3]);
                        provinceAdapter.setChartDate(String.format("%s~%s", startTime, endTime));
                    }
                    if (displayResult.indexOf("按月") == 0) {
                        // Parses the month's first day, then asks the calendar for the month's
                        // length. "201803" gives 2018-03-01 to 2018-03-31, and "201902" ends on
                        // 2019-02-28.
                        Calendar c = Calendar.getInstance();
                        startTime = format.format(formatResult.parse(dateResult + "01")); // 201803
                        c.setTime(formatResult.parse(dateResult + "01"));
                        endTime = format.format(formatResult.parse(dateResult + c.getActualMaximum(Calendar.DAY_OF_MONTH)));
                        provinceAdapter.setChartDate(String.format("%s~%s", startTime, endTime));
                    }
                    if (displayResult.indexOf("按年") == 0) {
                        // "2018" becomes 2018-01-01 to 2018-12-31.
                        startTime = format.format(formatResult.parse(dateResult + "0101")); // 2018
                        endTime = format.format(formatResult.parse(dateResult + "1231"));
                        provinceAdapter.setChartDate(String.format("%s~%s", startTime, endTime));
                    }
                    // Every single-mode pick restarts at page 1 and reloads, even when no label
                    // matched and the times are unchanged.
                    page = 1;
                    loadData();
                } else {
                    // Splitting "20180320x20180327" yields 2018-03-20 and 2018-03-27.
                    startTime = format.format(formatResult.parse(dateResult.split("x")[0])); // 20180320x20180327
                    endTime = format.format(formatResult.parse(dateResult.split("x")[1]));
                    provinceAdapter.setChartDate(String.format("%s~%s", startTime, endTime));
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
        // Refresh requests page 1, which setData treats as a reset.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // At the last reported page, the footer is closed without a request. Otherwise the next
        // page is fetched and appended.
        if (page == pageLast) {
            refreshLayout.finishLoadMore();
        } else {
            page++;
            loadData();
        }
    }
}
