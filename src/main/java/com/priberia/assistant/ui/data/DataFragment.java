/*
 * Shows a ranked movie list for a day, week, month or year, loaded from DataApiCall.getMovieRank
 * into a RecyclerView. initView builds the adapter and a header controller. Its next and previous
 * callbacks shift the date by one period through getDate and reload through initData. Its
 * changeDate opens a date picker whose answer returns through onActivityResult. initData and the
 * picker branch both end in initMovieList, which either shows a status message or hands the data
 * to the adapter header. The share bar screenshots the list and opens the share panel. CURSOR,
 * dateDisplay and requestDate carry state between these calls.
 */
package com.priberia.assistant.ui.data;

import android.app.Activity;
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
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.DataApiCall;
import com.priberia.assistant.core.AppConfig;
import com.priberia.assistant.core.Common;
import com.priberia.assistant.core.ShareEntity;
import com.priberia.assistant.entity.data.MovieRankEntity;
import com.priberia.assistant.ui.user.UserLoginActivity;
import com.priberia.assistant.util.DatesUtils;
import com.priberia.assistant.util.ScreenShotUtils;
import com.priberia.assistant.util.ToastUtils;
import com.priberia.assistant.widget.BaseActivity;
import com.priberia.assistant.widget.BaseFragment;

import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DataFragment extends BaseFragment {

    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;
    @BindView(R.id.relative_title_bar_share_wrapper)
    RelativeLayout relativeTitleBarShareWrapper;

    /**
     * Header label from the date picker. initData sets it to null, so stepped dates reach the
     * adapter with no label.
     */
    private String dateDisplay;
    /**
     * Request string last built by initData. initMovieList gets the string as a parameter and does
     * not read this field.
     */
    private String requestDate;
    DataRecyclerAdapter dataRecyclerAdapter;
    /**
     * Request code for the date picker. Request code 1 is used for the login screen.
     */
    public static final int INTENT_SELECT_DATE = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_data, null);
        // Binding must come before initView and the click listener, because both use recyclerList
        // and relativeTitleBarShareWrapper.
        ButterKnife.bind(this, view);

        initView();
        relativeTitleBarShareWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The loading animation shows only when the host is a BaseActivity. Any other host
                // gets no animation.
                if (getActivity() instanceof BaseActivity) {
                    ( (BaseActivity) getActivity()).showLoadingAnim();
                }
                // The capture runs one second after the click, with the loading animation already
                // showing.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Saves recyclerList as hy_screenShot.jpg under the external storage root.
                        // The returned string becomes the shared image's imageUrl.
                        String uri = ScreenShotUtils.saveViewBitmap(getContext(), recyclerList, Environment.getExternalStorageDirectory().getPath(), "hy_screenShot.jpg");
                        if (getActivity() instanceof BaseActivity) {
                            ( (BaseActivity) getActivity()).hideLoadingAnim();
                        }
                        ShareEntity shareEntity = new ShareEntity();
                        shareEntity.shareType = ShareEntity.SHARE_TYPE_IMG;
                        shareEntity.imageUrl = uri;
                        Common.showSharePanel(shareEntity, getContext());
                    }
                }, 1000);
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView() {

        // Resets paging so the first request asks for offset 0.
        CURSOR = 0;
        dataRecyclerAdapter = new DataRecyclerAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerList.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerList.setItemAnimator(new DefaultItemAnimator());
        // The adapter calls these methods with its current header date and period type.
        dataRecyclerAdapter.setHeaderController(new DataRecyclerAdapter.HeaderController() {
            @Override
            public void next(Date currentDate, String type) {
                // getDate returns null for an unknown type, and initData then falls back to
                // yesterday.
                initData(getDate(currentDate, 1, type), type);
            }

            @Override
            public void previous(Date currentDate, String type) {
                // Steps back one period of the given type.
                initData(getDate(currentDate, -1, type), type);

            }

            @Override
            public void changeDate() {
                Intent intent = new Intent(getContext(), DataDateSelectActivity.class);
                intent.putExtra(DataDateSelectActivity.SELECT_MODE, DataDateSelectActivity.SELECT_MODE_SINGLE);
                // The picker runs in single-date mode. Its result is handled in onActivityResult
                // under INTENT_SELECT_DATE.
                getActivity().startActivityForResult(intent, INTENT_SELECT_DATE);
            }
        });
        // First load is yesterday, in day mode.
        initData(null, "show_day");
    }


    /**
     * show_day, show_month and show_year go through Calendar, so month ends roll over (Jan 31 + 1
     * gives Feb 1). show_week adds whole weeks in milliseconds: 604,800,000 for interval 1. An
     * unknown type returns null.
     */
    private Date getDate(Date currentDate, int interval, String type) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        Date date = null;
        if (type.equals("show_day")) {
            calendar.setTime(currentDate);
            calendar.add(Calendar.DAY_OF_MONTH, interval);
            date = calendar.getTime();
        } else if (type.equals("show_week")) {
            // Adds a fixed 7-day count of milliseconds rather than calendar weeks, so across a
            // daylight-saving change the clock time moves by an hour.
            date = new Date(currentDate.getTime() + interval * 7 * 24 * 60 * 60 * 1000);
        } else if (type.equals("show_month")) {
            calendar.setTime(currentDate);
            calendar.add(Calendar.MONTH, interval);
            date = calendar.getTime();
        } else if (type.equals("show_year")) {
            calendar.setTime(currentDate);
            calendar.add(Calendar.YEAR, interval);
            date = calendar.getTime();
        }
        return date;

    }


    private void initData(Date currentDate, String type) {

        // Defaults to yesterday
        if (currentDate == null) {
            // Subtracts 86,400,000 ms from now, so the time of day is kept.
            currentDate = new Date(new Date().getTime() - 24 * 60 * 60 * 1000);
        }
        // DatesUtils formats the request string according to the period type.
        requestDate = DatesUtils.getDateRequestStrByType(currentDate, type);
        // A stepped day is labelled by its date, no longer by an earlier pick.
        dateDisplay = null;
        // A day step is a fresh query: from the first page, which replaces the list.
        CURSOR = 0;

        // The Date goes along with the request so the adapter header can step from it.
        initMovieList(requestDate, currentDate);
    }


    /* ----------------------电影列表信息拉取-----------------------------*/
    private void initMovieList(final String date, final Date currentDate) {
        if (getActivity() instanceof BaseActivity) {
            ( (BaseActivity) getActivity()).showLoadingAnim();
        }
        // Asks for COUNT items starting at offset CURSOR.
        DataApiCall.getMovieRank(date, CURSOR, COUNT).enqueue(new Callback<MovieRankEntity>() {
            @Override
            public void onResponse(Call<MovieRankEntity> call, Response<MovieRankEntity> response) {
                // A response with no body only hides the animation, and CURSOR stays where it was.
                if (response.body() == null) {
                    if (getActivity() instanceof BaseActivity) {
                        ( (BaseActivity) getActivity()).hideLoadingAnim();
                    }
                    return;
                }
                // A status listed in AppConfig.CODE_HASH is shown as a toast and leaves the list
                // unchanged.
                if (AppConfig.CODE_HASH.containsKey(response.body().status)) {
                    ToastUtils.showToastShort(AppConfig.CODE_HASH.get(response.body().status));
                    // Status 210001 opens login with request code 1. A RESULT_OK from login then
                    // runs initView again.
                    if (response.body().status == 210001) {
                        Intent intent = new Intent(getContext(), UserLoginActivity.class);
                        getActivity().startActivityForResult(intent, 1);
                    }
                } else {
                    // 显示titile
                    recyclerList.setAdapter(dataRecyclerAdapter);
                    // The adapter receives CURSOR before it advances, so a first page passes 0.
                    dataRecyclerAdapter.setHeaderData(response.body().data, date, dateDisplay, CURSOR, currentDate);
                }
                // CURSOR moves forward by COUNT after every response, success or error. initView,
                // a day step and a date pick set it back to 0 before a fresh query.
                CURSOR = CURSOR + COUNT;
                if (getActivity() instanceof BaseActivity) {
                    ( (BaseActivity) getActivity()).hideLoadingAnim();
                }
            }

            @Override
            public void onFailure(Call<MovieRankEntity> call, Throwable t) {
                // A failure only hides the animation. CURSOR does not advance, so the next request
                // reuses the same offset.
                if (getActivity() instanceof BaseActivity) {
                    ( (BaseActivity) getActivity()).hideLoadingAnim();


                }
            }
        });
    }

    /* ------------------------------------- activity result ---------------------------------------------*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After a successful login the adapter is rebuilt and the list reloads yesterday in day
        // mode.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            initView();
        }

        if (requestCode == INTENT_SELECT_DATE && resultCode == Activity.RESULT_OK) {
            // The header text comes from the picker and the query uses the picker's result string
            // as is. The arrows then step from a picked day, or else from yesterday.
            dateDisplay = data.getStringExtra(DataDateSelectActivity.DATE_SELECT_DISPLAY);
            String dateResult = data.getStringExtra(DataDateSelectActivity.DATE_SELECT_RESULT);
            // A picked date starts again from the first page.
            CURSOR = 0;
            // The yyyyMMdd parse is used only when the display text begins with 按日. The result
            // string is still sent as the query in every case.
            initMovieList(dateResult, dateDisplay.indexOf("按日") == 0 ? DatesUtils.formatStringToDate(dateResult, "yyyyMMdd")
                    : new Date(new Date().getTime() - 24 * 60 * 60 * 1000));
        }

    }
}
