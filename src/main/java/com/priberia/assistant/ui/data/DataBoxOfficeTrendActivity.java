/*
 * Shows box-office revenue for a date range in a vertical list. On creation it binds its views,
 * sets up the adapter, picks a default range ending yesterday and requests revenue for that range;
 * the response list becomes the adapter's header data. Tapping the adapter's date control opens
 * the date picker in multi mode, and the picker's result replaces start and end and repeats the
 * request. start and end are the state that every request reads.
 */
package com.priberia.assistant.ui.data;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.DataApiCall;
import com.priberia.assistant.entity.data.BoxofficeRevenueEntity;
import com.priberia.assistant.util.DatesUtils;
import com.priberia.assistant.widget.BaseActivity;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DataBoxOfficeTrendActivity extends BaseActivity{
    public static final String DATA_INIT_DATE = "DATA_INIT_DATE";
    /**
     * Request code that onActivityResult matches to recognise the date picker's result.
     */
    public static final int INTENT_SELECT_DATE = 2;
    @BindView(R.id.relative_title_bar_return_wrapper)
    RelativeLayout relativeTitleBarReturnWrapper;
    @BindView(R.id.text_activity_title)
    TextView textActivityTitle;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;

    DataBoxOfficeTrendRecyclerAdapter dataBoxOfficeTrendRecyclerAdapter;

    /**
     * Range bounds formatted by DatesUtils for "show_day"; initView sets them, and the picker's
     * result replaces them.
     */
    String start,end;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_box_office_trend_activity);
        // Binding must follow setContentView so the ids resolve, and must precede initView, which
        // uses recyclerList.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {}

    @OnClick(R.id.relative_title_bar_return_wrapper)
    void returnClick(){
        finish();
    }

    private void initView() {

        dataBoxOfficeTrendRecyclerAdapter = new DataBoxOfficeTrendRecyclerAdapter(DataBoxOfficeTrendActivity.this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        recyclerList.setLayoutManager(layoutManager);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);

        recyclerList.setAdapter(dataBoxOfficeTrendRecyclerAdapter);
        recyclerList.setItemAnimator(new DefaultItemAnimator());

        dataBoxOfficeTrendRecyclerAdapter.setOnActionClickListener(new DataBoxOfficeTrendRecyclerAdapter.OnActionClickListener() {
            @Override
            public void onItemClick() {

            }

            @Override
            public void onDateSelectClick() {
                Intent intent = new Intent(DataBoxOfficeTrendActivity.this, DataDateSelectActivity.class);
                // The picker opens in multi-selection mode, and its result comes back through
                // onActivityResult under INTENT_SELECT_DATE.
                intent.putExtra(DataDateSelectActivity.SELECT_MODE, DataDateSelectActivity.SELECT_MODE_MULTI);

                startActivityForResult(intent, INTENT_SELECT_DATE);
            }
        });

        // default range: the seven days before today up to yesterday
        Date dateNow = new Date();
        // One day is 86,400,000 ms and seven days are 604,800,000 ms, which still fits in an int,
        // so these products need no long arithmetic.
        Date dateYes = new Date(dateNow.getTime() - 24*3600*1000);
        Date dateStart = new Date(dateNow.getTime() - 24*3600*1000*7);
        start = DatesUtils.getDateRequestStrByType(dateStart, "show_day");
        end = DatesUtils.getDateRequestStrByType(dateYes, "show_day");

        // The request runs only after start and end have been set.
        initData();
    }

    private void initData() {
        showLoadingAnim();
        // The loading animation is hidden in onResponse and onFailure.
        DataApiCall.queryBoxofficeRevenue(start, end, null).enqueue(new Callback<BoxofficeRevenueEntity>() {
            @Override
            public void onResponse(Call<BoxofficeRevenueEntity> call, Response<BoxofficeRevenueEntity> response) {

                // Retrofit delivers these callbacks on the main thread on Android, so views and
                // the adapter can be touched here.
                hideLoadingAnim();

                // A null body leaves the list showing its previous data.
                if (response.body() != null) {
                    dataBoxOfficeTrendRecyclerAdapter.setHeaderData(response.body().data.list);
                }
            }

            @Override
            public void onFailure(Call<BoxofficeRevenueEntity> call, Throwable t) {
                hideLoadingAnim();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == INTENT_SELECT_DATE && resultCode == RESULT_OK){
            // result format: end date, "x", start date
            String dateResult = data.getStringExtra(DataDateSelectActivity.DATE_SELECT_RESULT);
            // For example, "ExS" gives end "E" and start "S"; the result must contain an "x",
            // otherwise reading index 1 throws.
            end = dateResult.split("x")[0];
            start = dateResult.split("x")[1];
            initData();
        }
    }
}
