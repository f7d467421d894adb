/*
 * A release calendar screen: a horizontal strip of month tabs above a vertical list of movies. On
 * start it asks for movies from today on, with an empty end date. A month tab narrows the request
 * to the rest of that month, and the "all" button repeats the open request and clears the tab
 * highlight. While the list is scrolled away from the top, a floating header shows the date of the
 * first visible movie. Each load passes page 1, so the new result replaces the list.
 */
package com.priberia.assistant.ui.news;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.NewsApiCall;
import com.priberia.assistant.entity.news.news.NewsMoviesEntity;
import com.priberia.assistant.widget.BaseActivity;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BeOnActivity extends BaseActivity implements View.OnClickListener, BeOnDateRecyclerAdapter.DateOnclick {


    private ImageView backIV;
    private TextView titleTV;
    private TextView allDateTV;

    private RecyclerView dateRV;
    private BeOnDateRecyclerAdapter dateAdapter;

    private RecyclerView contentRV;
    private BeOnContentRecyclerAdapter contentRecyclerAdapter;
    private LinearLayout tagLL;
    private TextView tagTV;

    /**
     * Parses last_modify values in yyyy-MM-dd form. formatTwo turns them back into month, day and
     * weekday name for the floating header.
     */
    private SimpleDateFormat formatOne = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat formatTwo = new SimpleDateFormat("MM月dd日 E");
    /**
     * Pads a month to two digits, so 5 becomes "05".
     */
    private DecimalFormat format = new DecimalFormat("00");

    /**
     * Stays 1 in this class, which makes the content adapter clear old rows on every load.
     */
    private int page = 1;
    private int pageSize = 20;
    private int lastPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_be_on);
        // loadData only enqueues the request. Its callback uses contentRecyclerAdapter and runs on
        // the main thread after onCreate returns, by which point initView has set that adapter.
        initDate();
        initView();

    }

    private void initDate() {
        Calendar cale = Calendar.getInstance();
        int year = cale.get(Calendar.YEAR);
        int day = cale.get(Calendar.DAY_OF_MONTH);
        int monthOne = cale.get(Calendar.MONTH) + 1;
        int monthThree = cale.get(Calendar.MONTH) + 3;

        // The month is padded but the day is not: the 7th of May gives yyyy-05-7.
        String startDate = String.format("%s-%s-%s", year, format.format(monthOne), day);
        loadData(startDate, "");
    }

    private void initView() {
        backIV = findViewById(R.id.iv_title_back);
        titleTV = findViewById(R.id.tv_title_title);
        allDateTV = findViewById(R.id.tv_be_on_all);

        dateRV = findViewById(R.id.rv_be_on_date);
        contentRV = findViewById(R.id.rv_be_on_content);
        tagLL = findViewById(R.id.ll_be_on_tag);
        tagTV = findViewById(R.id.tv_be_on_tag);

        backIV.setOnClickListener(this);
        allDateTV.setOnClickListener(this);

        titleTV.setText("上映日历");

        LinearLayoutManager dateLayoutManager = new LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false);
        LinearLayoutManager contentLayoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        dateRV.setLayoutManager(dateLayoutManager);
        // The activity is the tab listener, so a tapped month arrives in onClick(String).
        dateAdapter = new BeOnDateRecyclerAdapter(this, this);
        dateRV.setAdapter(dateAdapter);

        contentRecyclerAdapter = new BeOnContentRecyclerAdapter(this);
        contentRV.setLayoutManager(contentLayoutManager);
        contentRV.setAdapter(contentRecyclerAdapter);


        contentRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                //向上滑动显示tag，否则隐藏tag
                boolean isShowTag = recyclerView.canScrollVertically(-1);
                if (isShowTag) {
                    tagLL.setVisibility(View.VISIBLE);

                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {

                        LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                        //最后一个可见的位置
                        int lastPosition = linearManager.findLastVisibleItemPosition();

                        //第一个可见的位置
                        int firstItemPosition = linearManager.findFirstVisibleItemPosition();

                        // The header follows the top visible row. A last_modify of yyyy-05-07
                        // shows as 05月07日 followed by the weekday name.
                        String date  = contentRecyclerAdapter.getMovieBean(firstItemPosition).last_modify;
                        try {
                            tagTV.setText(formatTwo.format(formatOne.parse(date)));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }


                    }
                } else {
                    tagLL.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_be_on_all:
                // Repeats the open-ended request from today and then removes the highlight from
                // every month tab.
                initDate();
                dateAdapter.refreshItem(-1);
                break;
            case R.id.iv_title_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * date is the tab's two-digit month. The range runs from today's day number in that month, at
     * most its last day, to its last day. For example, "05" on the 12th gives yyyy-05-12 to
     * yyyy-05-31; a month before this one is next year's.
     */
    @Override
    public void onClick(String date) {
        Calendar cale = Calendar.getInstance();
        int year = cale.get(Calendar.YEAR) + (Integer.parseInt(date) < cale.get(Calendar.MONTH) + 1 ? 1 : 0);
        Calendar month = Calendar.getInstance();
        // clear() zeroes the time fields, so only the year and month set below decide the month's
        // length. getActualMaximum then gives 28 or 29 for February as the year requires.
        month.clear();
        month.set(year, Integer.parseInt(date) - 1, 1);
        int lastDay = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = Math.min(cale.get(Calendar.DAY_OF_MONTH), lastDay);

        // date already arrives as two digits from the tab adapter, while day and lastDay are not
        // padded.
        String startDate = String.format("%s-%s-%s", year, date, day);
        String endDate = String.format("%s-%s-%s", year, date, lastDay);
        loadData(startDate, endDate);
    }


    private void loadData(String startDate, String endDate){
        showLoadingAnim();
        // Always asks for page 1 with 20 items, bounded by the given start and end strings.
        NewsApiCall.getMovies("", startDate, endDate, this.page, this.pageSize).enqueue(new Callback<NewsMoviesEntity>() {
            @Override
            public void onResponse(Call<NewsMoviesEntity> call, Response<NewsMoviesEntity> response) {
                // Only a 200 response updates the list; any other code just stops the loading
                // animation.
                if (response.code() == 200) {
                    // Passing page 1 makes the adapter drop the previous rows before adding these.
                    contentRecyclerAdapter.setData(response.body().result.data, page);


                }
                hideLoadingAnim();
            }

            @Override
            public void onFailure(Call<NewsMoviesEntity> call, Throwable t) {
                // Failed requests leave the current list as it is.
                hideLoadingAnim();
            }
        });
    }
}
