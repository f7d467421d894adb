/*
 * Shows a paged list of daily revenue comparisons for the pid in its arguments, filtered by a date
 * range and an optional version code. Every reload goes through loadData. loadData sends the
 * current pid, startTime, endTime, moviecode and page to StatisticApiCall and pushes the response
 * into StatisticContrastDayAdapter. Pull-to-refresh resets page to 1 and load-more advances it
 * until pageLast. Picking a date range or a version also resets the page and reloads. The
 * adapter's header reports date and version clicks back here, and a picked date returns through
 * onActivityResult.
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
import com.priberia.assistant.entity.statistic.DaysCompareBoxofficeEntity;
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

public class StatisticContrastDayFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rv_statistics_day)
    RecyclerView dayDataRV;
    @BindView(R.id.ll_statistics_city_tag_head)
    LinearLayout tagHeadLL;
    @BindView(R.id.rl_refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * format is the yyyy-MM-dd form that most date branches store in startTime and endTime;
     * formatResult is the compact yyyyMMdd form the picker returns.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat formatResult = new SimpleDateFormat("yyyyMMdd");

    /**
     * Both times are empty until a date is picked and are sent to the API as they are.
     */
    private String startTime = "";
    private String endTime = "";
    private String pid;
    /**
     * Version filter; an empty value means no version restriction, which is also what the dialog's
     * final entry restores.
     */
    private String moviecode = "";

    /**
     * page is the page most recently requested; pageLast is the last page number reported by the
     * latest response and limits load-more.
     */
    private int page = 1;
    private int pageLast = 0;
    private boolean isClickSelectDate = false;

    private StatisticContrastDayAdapter contrastDayAdapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statistics_contrast_day, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * initData starts the first request before initWidget creates the adapter. This works because
     * the Retrofit callback is delivered asynchronously, after onViewCreated has returned.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initWidget();
    }

    private void initWidget() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        dayDataRV.setLayoutManager(linearLayoutManager);
        contrastDayAdapter = new StatisticContrastDayAdapter(getActivity());
        dayDataRV.setAdapter(contrastDayAdapter);

        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        contrastDayAdapter.setSelectListener(new StatisticContrastDayAdapter.StatisticDayListener() {
            @Override
            public void selectDate() {
                // The flag stays set until onActivityResult runs, so quick repeated taps open only
                // one picker.
                if (!isClickSelectDate) {
                    isClickSelectDate = true;
                    Intent intent = new Intent(getContext(), DataDateSelectActivity.class);
                    intent.putExtra(DataDateSelectActivity.SELECT_MODE, DataDateSelectActivity.SELECT_MODE_SINGLE);
                    startActivityForResult(intent, 2000);
                }
            }

            @Override
            public void selectVersion(final List<DaysCompareBoxofficeEntity.DaysCompareBoxofficeItemMoviecodes> moviecodes) {

                // The array holds one slot per edition name plus a final extra entry. With three
                // codes it has four items, and index 3 means no version filter.
                String[] item = new String[moviecodes.size() + 1];

                for (int i = 0; i < moviecodes.size(); i++) {
                    item[i] = moviecodes.get(i).edition_name;
                }
                item[moviecodes.size()] = "不限制";

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("请选择");

                builder.setItems(item, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        if (which == moviecodes.size()) {
                            moviecode = "";
                            contrastDayAdapter.setVersionName("排次版本号");
                        } else {
                            moviecode = moviecodes.get(which).code;
                            contrastDayAdapter.setVersionName(moviecodes.get(which).edition_name);
                        }
                        // A new filter starts again from page 1, so setData replaces the rows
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
                // canScrollVertically(-1) is false only at the very top of the list, and there
                // tagHeadLL is hidden.
                boolean isShowTag = recyclerView.canScrollVertically(-1);
                if (isShowTag) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                        int firstItemPosition = linearManager.findFirstVisibleItemPosition();
                        // Position 0 is the adapter's summary header, so tagHeadLL appears once
                        // that header has scrolled away. A first visible position of 3 shows it
                        // and 0 hides it.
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
        pid = getArguments().getString("pid");
        loadData();
    }

    private void loadData() {
        ((BaseActivity) getActivity()).showLoadingAnim();
        // Each request carries the current filters and page. Both callbacks end the refresh and
        // load-more animations and hide the loading animation shown just before.
        StatisticApiCall.getMyDaysCompare(pid, startTime, endTime, moviecode, page, pageSize).enqueue(new Callback<DaysCompareBoxofficeEntity>() {
            @Override
            public void onResponse(Call<DaysCompareBoxofficeEntity> call, Response<DaysCompareBoxofficeEntity> response) {
                // The fragment may have been detached by the time the response arrives, and then
                // the response is dropped without touching any view.
                if (getActivity() == null) {
                    return;
                }

                // Only HTTP 200 counts as success, and the body is then read as having result,
                // pageinfo and revenue_list filled in.
                if (response.code() == 200) {
                    DaysCompareBoxofficeEntity entity = response.body();
                    contrastDayAdapter.setData(entity, page);
                    pageLast = entity.result.pageinfo.last;

                    if (entity.result.revenue_list.size() <= 0) {
                        Toast.makeText(getActivity(), "没有数据。", Toast.LENGTH_SHORT).show();
                    }
                    // With both times empty this passes just "~", which the adapter replaces with
                    // the response's own first and last dates.
                    contrastDayAdapter.setChartDate(String.format("%s~%s", startTime, endTime));
                } else if (page > 1) {
                    page -= 1;
                }

                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ((BaseActivity) getActivity()).hideLoadingAnim();

            }

            @Override
            public void onFailure(Call<DaysCompareBoxofficeEntity> call, Throwable t) {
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

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        page = 1;
        loadData();

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        // After the last page, load-more only ends the footer animation; with pageLast 3 and page
        // 3, no request is sent.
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
        // The flag is cleared on every return, including a cancelled picker with null data, so the
        // date area can be tapped again.
        isClickSelectDate = false;
        if (data != null) {
            try {
                String mode = data.getStringExtra(DataDateSelectActivity.SELECT_MODE);
                String dateResult = data.getStringExtra(DataDateSelectActivity.DATE_SELECT_RESULT);
                String displayResult = data.getStringExtra(DataDateSelectActivity.DATE_SELECT_DISPLAY);

                if (mode.equals(DataDateSelectActivity.SELECT_MODE_SINGLE)) {

                    // The prefix of the display text selects the granularity. Each branch turns
                    // dateResult into startTime, endTime and a matching header label.
                    if (displayResult.indexOf("按日") == 0) {
                        startTime = format.format(formatResult.parse(dateResult));
                        endTime = format.format(formatResult.parse(dateResult));
                        contrastDayAdapter.setChartDate(String.format("%s", startTime));

                    }
                    if (displayResult.indexOf("按周") == 0) {
                        // The week result is separated by "&". Fields 0 and 2 form the start and
                        // fields 0 and 3 form the end, each pair joined with a hyphen.
                        String[] weekDate = dateResult.split("&");
                        startTime = String.format("%s-%s", weekDate[0], weekDate[2]);
                        endTime = String.format("%s-%s", weekDate[0], weekDate[3]);
                        contrastDayAdapter.setChartDate(String.format("%s~%s", startTime, endTime));
                    }
                    if (displayResult.indexOf("按月") == 0) {
                        Calendar c = Calendar.getInstance();

                        // Here dateResult is a compact year and month, and appending "01" gives
                        // the first day.
                        startTime = format.format(formatResult.parse(dateResult + "01"));

                        c.setTime(formatResult.parse(dateResult + "01"));
                        // getActualMaximum returns the month's day count, so a 30-day month
                        // appends "30" and a leap-year February appends "29", giving the last day.
                        endTime = format.format(formatResult.parse(dateResult + c.getActualMaximum(Calendar.DAY_OF_MONTH)));

                        contrastDayAdapter.setChartDate(String.format("%s~%s", startTime, endTime));
                    }
                    if (displayResult.indexOf("按年") == 0) {
                        startTime = format.format(formatResult.parse(dateResult + "0101"));
                        endTime = format.format(formatResult.parse(dateResult + "1231"));
                        contrastDayAdapter.setChartDate(String.format("%s~%s", startTime, endTime));
                    }
                    // Every single-mode branch ends by restarting at page 1 and reloading with the
                    // new range.
                    page = 1;
                    loadData();
                } else {
                    // Any other mode returns two compact dates separated by "x", which become the
                    // start and the end.
                    startTime = format.format(formatResult.parse(dateResult.split("x")[0]));
                    endTime = format.format(formatResult.parse(dateResult.split("x")[1]));
                    contrastDayAdapter.setChartDate(String.format("%s~%s", startTime, endTime));
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
}
