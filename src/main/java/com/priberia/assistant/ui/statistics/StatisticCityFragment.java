/*
 * Shows one region's per-city box office report in a paged, pull-to-refresh list that the user can
 * narrow by date and by edition. The filter state lives in startTime, endTime, moviecode and page.
 * The adapter's date and version callbacks, the refresh listeners and onActivityResult change that
 * state and then call loadData. loadData requests the report for the pid taken from the fragment
 * arguments and hands the response to the adapter. pageLast from each response stops load-more at
 * the last page, and a failed fetch of a later page rolls page back so the next load-more asks for
 * it again.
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
import com.priberia.assistant.entity.statistic.CityReportBoxofficeEntity;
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

/**
 * 分地区详情的每个城市的数据
 */

public class StatisticCityFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rv_statistics_city)
    RecyclerView cityRV;
    @BindView(R.id.rl_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_statistics_city_tag_head)
    LinearLayout tagHeadLL;
    /**
     * Dates sent with the report request and shown on the chart use yyyy-MM-dd; results from the
     * date picker arrive in the compact form that formatResult parses.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private StatisticCityAdapter cityAdapter;
    /**
     * Until a date is picked, the first request goes out with empty start and end times.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Edition filter code. Empty means no edition restriction, which is the value the no-limit
     * choice in the version dialog puts back.
     */
    private String moviecode = "";
    private String pid;
    /**
     * Page currently requested, counting from 1. Every filter change resets it to 1, load-more
     * advances it, and a failed fetch of a later page moves it back.
     */
    private int page = 1;
    /**
     * Last page number reported by the server; it stays 0 until the first successful response.
     */
    private int pageLast = 0;
    /**
     * Set while the date picker is open so that repeated taps do not launch it twice;
     * onActivityResult clears it.
     */
    private boolean isClickSelectDate = false;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statistics_city, null);
        ButterKnife.bind(this, view);
        // initData only enqueues the request. The callback that uses cityAdapter and refreshLayout
        // runs later on the main thread, after initWidget has created them.
        initData();
        initWidget();
        return view;
    }

    private void initWidget() {
        //搭建试图
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        cityRV.setLayoutManager(linearLayoutManager);
        cityAdapter = new StatisticCityAdapter(getContext());
        cityRV.setAdapter(cityAdapter);
        //下拉刷新
        this.refreshLayout.setRefreshHeader(new ClassicsHeader(this.getActivity()));
        this.refreshLayout.setRefreshFooter(new ClassicsFooter(this.getActivity()));
        this.refreshLayout.setOnRefreshListener(this);
        this.refreshLayout.setOnLoadMoreListener(this);
        //设置监听事件
        this.cityAdapter.setSelectListener(new StatisticCityAdapter.StatisticDayListener() {
            @Override
            public void selectDate() {
                //时间选择
                if (!isClickSelectDate) {
                    isClickSelectDate = true;
                    Intent intent = new Intent(getContext(), DataDateSelectActivity.class);
                    intent.putExtra(DataDateSelectActivity.SELECT_MODE, DataDateSelectActivity.SELECT_MODE_SINGLE);
                    // onActivityResult decides what to do from the mode and date extras it gets
                    // back, not from this request code.
                    startActivityForResult(intent, 2000);
                }
            }

            @Override
            public void selectVersion(final List<CityReportBoxofficeEntity.CityReportBoxofficeItemMoviecodes> moviecodes) {
                //版本选择
                String[] item = new String[moviecodes.size() + 1];
                for (int i = 0; i < moviecodes.size(); i++) {
                    item[i] = moviecodes.get(i).edition_name;
                }
                item[moviecodes.size()] = "不限制";
                //dialog参数设置
                AlertDialog.Builder builder = new AlertDialog.Builder(StatisticCityFragment.this.getActivity());  //先得到构造器
                builder.setTitle("请选择"); //设置标题
                //设置列表显示，注意设置了列表显示就不要设置builder.setMessage()了，否则列表不起作用。
                builder.setItems(item, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //选中不限制
                        if (which == moviecodes.size()) {
                            moviecode = "";
                            cityAdapter.setVersionName("排次版本号");
                        //选中某个版本
                        } else {
                            moviecode = moviecodes.get(which).code;
                            cityAdapter.setVersionName(moviecodes.get(which).edition_name);
                        }
                        // A new edition filter restarts from the first page before reloading.
                        page = 1;
                        loadData();
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
        //滚动监听
        cityRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) is false when the list sits at its very top, so the tag
                // header is hidden there.
                boolean isShowTag = recyclerView.canScrollVertically(-1);
                if (isShowTag) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                        int firstItemPosition = linearManager.findFirstVisibleItemPosition();
                        // The header appears only once the first visible item is past position 0,
                        // that is, after the list's first row has scrolled out of view.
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
        // The arguments must carry "pid"; the same value is sent with every report request.
        this.pid = StatisticCityFragment.this.getArguments().getString("pid");
        this.loadData();
    }

    /**
     * 载入城市数据
     */
    private void loadData() {
        ((BaseActivity) getActivity()).showLoadingAnim();
        // One method serves the first load, refresh, load-more and every filter change. The
        // response is applied using whatever value page holds when it arrives.
        StatisticApiCall
                .getMyCityReport(pid, startTime, endTime, moviecode, page, pageSize)
                .enqueue(new Callback<CityReportBoxofficeEntity>() {
                    @Override
                    public void onResponse(Call<CityReportBoxofficeEntity> call, Response<CityReportBoxofficeEntity> response) {
                        // The fragment may have been detached while the request was in flight.
                        // Without an activity the views and the toast below cannot be used, so the
                        // response is dropped.
                        if (getActivity() == null) {
                            return;
                        }
                        if (response.code() == 200) {
                            CityReportBoxofficeEntity entity = response.body();
                            // Stored so that onLoadMore can tell when page has reached the last
                            // page.
                            pageLast = entity.result.pageinfo.last;
                            cityAdapter.setData(entity, page);
                            // An empty revenue_list still goes to setData, and a toast tells the
                            // user that the filter matched nothing.
                            if (entity.result.revenue_list.size() <= 0) {
                                Toast.makeText(getActivity(), "没有数据。", Toast.LENGTH_SHORT).show();
                            }
                        } else if (page > 1) {
                            page--;
                        }
                        // The chart date is rewritten from the current range after every reply,
                        // whether or not the reply succeeded.
                        cityAdapter.setChartDate(String.format("%s~%s", startTime, endTime));
                        // Both indicators are finished because the same callback serves
                        // pull-to-refresh and load-more.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        ((BaseActivity) getActivity()).hideLoadingAnim();
                    }

                    @Override
                    public void onFailure(Call<CityReportBoxofficeEntity> call, Throwable t) {
                        // A network failure rolls page back the same way a non-200 reply does; for
                        // example, if page 3 fails, page returns to 2.
                        if (page > 1) {
                            page--;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        hideLoadingAnim();
                    }
                });
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadData();
    }

    /**
     * 载入
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // At the last page no request is sent and only the footer's loading state is closed.
        if (page == pageLast) {
            refreshLayout.finishLoadMore();
        } else {
            page++;
            loadData();
        }
    }

    /**
     * Parses picker results in yyyyMMdd form before they are reformatted with format.
     */
    private SimpleDateFormat formatResult = new SimpleDateFormat("yyyyMMdd");

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The flag is cleared first so the picker can be opened again even when no data comes
        // back.
        this.isClickSelectDate = false;
        if (data != null) {
            try {
                String mode = data.getStringExtra(DataDateSelectActivity.SELECT_MODE);
                String dateResult = data.getStringExtra(DataDateSelectActivity.DATE_SELECT_RESULT);
                String displayResult = data.getStringExtra(DataDateSelectActivity.DATE_SELECT_DISPLAY);
                // Single mode carries one of four period kinds, told apart by the prefix of the
                // display text. Any other mode is read as an explicit start-end range.
                if (mode.equals(DataDateSelectActivity.SELECT_MODE_SINGLE)) {
                    //按日
                    if (displayResult.indexOf("按日") == 0) {
                        this.startTime = format.format(formatResult.parse(dateResult));
                        this.endTime = format.format(formatResult.parse(dateResult));
                        this.cityAdapter.setChartDate(String.format("%s", this.startTime));
                    }
                    //按周
                    if (displayResult.indexOf("按周") == 0) {
                        // By week: the result holds &-separated parts. Part 0 is joined by a
                        // hyphen to part 2 to form the start and to part 3 to form the end; part 1
                        // is not read.
                        String[] weekDate = dateResult.split("&");
                        this.startTime = String.format("%s-%s", weekDate[0], weekDate[2]);
                        this.endTime = String.format("%s-%s", weekDate[0], weekDate[3]);
                        this.cityAdapter.setChartDate(String.format("%s~%s", this.startTime, this.endTime));
                    }
                    //按月
                    if (displayResult.indexOf("按月") == 0) {
                        Calendar c = Calendar.getInstance();
                        // By month: the result is a year and a month. Appending "01" gives the
                        // first day, and a calendar set to that day supplies the month's length,
                        // which is appended to form the last day. A non-leap February gives 28,
                        // and the length always has two digits because months have 28 to 31 days.
                        this.startTime = format.format(formatResult.parse(dateResult + "01"));
                        c.setTime(formatResult.parse(dateResult + "01"));
                        this.endTime = format.format(formatResult.parse(dateResult + c.getActualMaximum(Calendar.DAY_OF_MONTH)));
                        this.cityAdapter.setChartDate(String.format("%s~%s", this.startTime, this.endTime));
                    }
                    //按年
                    if (displayResult.indexOf("按年") == 0) {
                        // By year: the result is just the year, padded with 0101 and 1231 to cover
                        // the whole year.
                        this.startTime = format.format(formatResult.parse(dateResult + "0101"));
                        this.endTime = format.format(formatResult.parse(dateResult + "1231"));
                        this.cityAdapter.setChartDate(String.format("%s~%s", this.startTime, this.endTime));
                    }
                    // Every single-mode result reloads from page 1, even when no prefix matched
                    // and the range is unchanged.
                    this.page = 1;
                    this.loadData();
                } else {
                    // Range mode: two yyyyMMdd dates joined by "x", with the start before the x
                    // and the end after it.
                    this.startTime = format.format(formatResult.parse(dateResult.split("x")[0]));
                    this.endTime = format.format(formatResult.parse(dateResult.split("x")[1]));
                    this.cityAdapter.setChartDate(String.format("%s~%s", this.startTime, this.endTime));
                    this.page = 1;
                    this.loadData();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
}
