/*
 * Screen listing the total box office ranking of movies for one year, loaded a page at a time into
 * a RecyclerView. initData shows the current year, loads its first page and sets up the year
 * picker, the share action and load-more on scroll. initMovieList is the single request path: it
 * cancels any earlier call, asks for COUNT rows from offset CURSOR, and on success passes them to
 * the adapter and advances CURSOR. Picking a year resets CURSOR to 0 before reloading.
 * ListYearAdapter offers the current year and the four years before it.
 */
package com.priberia.assistant.ui.data;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.DataApiCall;
import com.priberia.assistant.core.AppConfig;
import com.priberia.assistant.core.Common;
import com.priberia.assistant.core.ShareEntity;
import com.priberia.assistant.entity.data.MovieRankEntity;
import com.priberia.assistant.ui.user.UserLoginActivity;
import com.priberia.assistant.util.ScreenShotUtils;
import com.priberia.assistant.util.ToastUtils;
import com.priberia.assistant.widget.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

public class TotalBoxOfficeRankActivity extends BaseActivity {
    /**
     * Offset of the next page to request; it grows by COUNT after each successful response and is
     * reset to 0 when a new year is picked.
     */
    private int CURSOR = 0;
    private int COUNT = 20;
    /**
     * Number of years shown in the picker, counting back from the current year.
     */
    private static final int YEAR_RANGE = 5;

    private TotalBoxOfficeRecyclerAdapter dataRecyclerAdapter;
    private Call<MovieRankEntity> movieCall;

    @BindView(R.id.relative_title_bar_return_wrapper)
    RelativeLayout relativeTitleBarReturnWrapper;
    @BindView(R.id.text_activity_title)
    TextView textActivityTitle;
    @BindView(R.id.relative_title_bar_share_wrapper)
    RelativeLayout relativeTitleBarShareWrapper;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;
    @BindView(R.id.linear_date_click_wrapper)
    LinearLayout linearDateClickWrapper;
    @BindView(R.id.text_date_selected)
    TextView textDateSelected;
    @BindView(R.id.list_year)
    ListView listYear;
    @BindView(R.id.linear_select_wrapper)
    LinearLayout linearSelectWrapper;

    @OnClick(R.id.relative_title_bar_return_wrapper)
    void returnClick() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.total_box_office_rank_activity);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // The year is taken from the device clock in the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String year = sdf.format(new Date());
        textDateSelected.setText(year+"年");

        relativeTitleBarShareWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingAnim();

                // The capture is posted 1000 ms after the loading indicator is shown, and it runs
                // on the UI thread through the view's queue.
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Only recyclerList is captured; the image path returned is the one handed
                        // to the share panel.
                        String imagePath = ScreenShotUtils.saveViewBitmap(TotalBoxOfficeRankActivity.this, recyclerList,
                                Environment.getExternalStorageDirectory().getPath(), "hy_screenShot.jpg");
                        hideLoadingAnim();
                        ShareEntity shareEntity = new ShareEntity();
                        shareEntity.shareType = ShareEntity.SHARE_TYPE_IMG;
                        shareEntity.imageUrl = imagePath;
                        Common.showSharePanel(shareEntity, TotalBoxOfficeRankActivity.this);
                    }
                }, 1000);

            }
        });

        dataRecyclerAdapter = new TotalBoxOfficeRecyclerAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerList.setLayoutManager(layoutManager);
        // Rows are stacked vertically, one ranking entry per row.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerList.setAdapter(dataRecyclerAdapter);
        recyclerList.setItemAnimator(new DefaultItemAnimator());
        recyclerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = recyclerView.getAdapter().getItemCount();
                int lastVisibleItemPosition= lm.findLastVisibleItemPosition();
                int visibleItemCount = recyclerView.getChildCount();

                // Loads more when scrolling stops with the last adapter item visible. For example,
                // with 20 items the last visible position must be 19. The child count check keeps
                // an empty list (total 0, target position -1) from triggering a load.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition == totalItemCount - 1 && visibleItemCount > 0) {
                    // Requests the next page for the year currently selected in the picker, using
                    // the already advanced CURSOR.
                    initMovieList(((ListYearAdapter) listYear.getAdapter()).getSelectYear());
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // The first load uses offset 0, before any year has been picked.
        initMovieList(year);

        //加载日期Item
        ListYearAdapter listYearAdapter = new ListYearAdapter(new Date());
        listYear.setAdapter(listYearAdapter);

        listYear.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The offset must be reset before the call so that the new year starts from its
                // first page.
                CURSOR = 0;
                ((ListYearAdapter) listYear.getAdapter()).setSelect(position);
                initMovieList(((ListYearAdapter) listYear.getAdapter()).getSelectYear());
                textDateSelected.setText(((ListYearAdapter) listYear.getAdapter()).getSelectYear()+"年");
                // The picker is hidden after a choice, while the request is still in flight.
                viewFadeOutAnim(linearSelectWrapper);
            }
        });

        linearDateClickWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the year picker overlay between hidden and shown.
                if(linearSelectWrapper.getVisibility() == View.GONE) {
                    viewFadeInAnim(linearSelectWrapper);
                }
                else {
                    viewFadeOutAnim(linearSelectWrapper);
                }
            }
        });

        // Tapping the overlay area outside the list closes the picker.
        linearSelectWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(linearSelectWrapper.getVisibility() == View.VISIBLE) {
                    viewFadeOutAnim(linearSelectWrapper);
                }
            }
        });
    }


    /**
     * Only one request is live at a time. A newer call cancels the older one, and the callbacks
     * below ignore any call that is no longer movieCall.
     */
    private void initMovieList(String date) {
        if (movieCall != null) {
            movieCall.cancel();
        }
        showLoadingAnim();
        movieCall = DataApiCall.getMovieRank(date, CURSOR, COUNT);
        movieCall.enqueue(new retrofit2.Callback<MovieRankEntity>() {
            @Override
            public void onResponse(Call<MovieRankEntity> call, Response<MovieRankEntity> response) {
                // A superseded request's response is dropped without touching the loading
                // indicator or CURSOR.
                if (call != movieCall) {
                    return;
                }
                // An HTTP error or an empty body only hides the indicator; CURSOR stays, so the
                // same page is asked for again next time.
                if (!response.isSuccessful() || response.body() == null) {
                    hideLoadingAnim();
                    return;
                }
                // A status found in CODE_HASH is treated as an error: its message is shown as a
                // toast, and no rows are added.
                if(AppConfig.CODE_HASH.containsKey(response.body().status)) {
                    ToastUtils.showToastShort(AppConfig.CODE_HASH.get(response.body().status));
                    // This status opens the login screen with request code 1; the list is not
                    // reloaded here afterwards.
                    if(response.body().status == 210001L)
                    {
                        Intent intent = new Intent(TotalBoxOfficeRankActivity.this, UserLoginActivity.class);
                        startActivityForResult(intent,1);
                    }
                }
                else {
                    // The adapter receives the offset this page was requested at; CURSOR is then
                    // moved past it, e.g. 0 becomes 20 after the first page.
                    initView(response.body().data,CURSOR);
                    CURSOR+=COUNT;
                }
                hideLoadingAnim();
            }

            @Override
            public void onFailure(Call<MovieRankEntity> call, Throwable t) {
                if (call != movieCall) {
                    return;
                }
                hideLoadingAnim();
            }
        });
    }

    /**
     * Hands one page of rows and its offset to the adapter.
     */
    private void initView(MovieRankEntity.Data data, int cursor) {
        dataRecyclerAdapter.setData(data, cursor);
    }

    /**
     * 选择年份的Adapter,继承自BaseAdapter
     */
    class ListYearAdapter extends BaseAdapter {
        /**
         * Stays 0 if no date is given, which would make every entry a zero or negative number.
         */
        int year = 0;
        private int select = 0;
        private int selectYear;

        ListYearAdapter(Date date){
            if(date != null)
                year = Integer.valueOf(new SimpleDateFormat("yyyy").format(date));
        }

        /**
         * Converts the selected position back to a year. For example, if the current year is Y,
         * position 2 gives Y−2.
         */
        public String getSelectYear(){
            return String.valueOf(getItem(select));
        }

        @Override
        public int getCount() {
            return YEAR_RANGE;
        }

        @Override
        public Object getItem(final int position) {
            // Position 0 is the current year, and each later position is one year earlier.
            return year-position;
        }

        @Override
        public long getItemId(int position) {
            return year-position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Reuses the week item layout; its text_week view shows the year here.
                convertView = LayoutInflater.from(TotalBoxOfficeRankActivity.this).inflate(R.layout.data_date_select_week_item, null);
            }
            TextView textYear = (TextView) convertView.findViewById(R.id.text_week);
            // getItemId returns the same value as getItem, so the label matches getSelectYear.
            textYear.setText(String.valueOf(getItemId(position))+"年");
            // Only the selected position is marked selected, so the highlight follows setSelect
            // after each redraw.
            if (select == position) {
                textYear.setSelected(true);
            } else {
                textYear.setSelected(false);
            }
            return convertView;
        }

        void setSelect(int position) {
            select = position;
            notifyDataSetChanged();
        }

        /**
         * Maps a year to its position, e.g. Y−3 gives position 3. The year itself is kept in
         * selectYear, but getSelectYear reads the position.
         */
        public void setSelectYear(int selectYear) {
            this.selectYear = selectYear;
            select = year-selectYear;
            notifyDataSetChanged();
        }
    }
}
