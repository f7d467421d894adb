/*
 * Shows a paged list of key download records for the pid, key type and version type passed in the
 * launching Intent. The list can be narrowed by three state tabs, by a region picked in
 * RegionSelectActivity, and by a cinema name typed into the search box. Every filter change sets
 * page back to 1 and calls loadData, which enqueues a request and keeps it in currentCall so that
 * callbacks from older requests are dropped. Pull-to-refresh reloads page 1, and load-more moves
 * to the next page until lastPage is reached. A failed later page rolls page back, so the next
 * load-more asks for the same page again.
 */
package com.priberia.assistant.ui.wholesale;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.WholesaleApiCall;
import com.priberia.assistant.entity.wholesale.KeysDownloadDetailEntity;
import com.priberia.assistant.entity.data.MovieReginRankingEntity;
import com.priberia.assistant.ui.data.RegionSelectActivity;
import com.priberia.assistant.widget.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity registers itself as the click, refresh and load-more listener for its own views in
 * initView, so all user input goes through onClick, onRefresh and onLoadMore.
 */
public class KeytDownloadDetailActivity extends BaseActivity implements View.OnClickListener , OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.et_keyt_download_search)
    EditText searchET;
    @BindView(R.id.rv_keyt_download_detail_list)
    RecyclerView listRV;


    @BindView(R.id.tv_keyt_download_detail_total)
    TextView totalTV;
    @BindView(R.id.tv_keyt_download_detail_no)
    TextView noTV;
    @BindView(R.id.tv_keyt_download_detail_yes)
    TextView yesTV;

    @BindView(R.id.v_keyt_download_detail_total)
    View totalV;
    @BindView(R.id.v_keyt_download_detail_no)
    View noV;
    @BindView(R.id.v_keyt_download_detail_yes)
    View yesV;

    @BindView(R.id.iv_title_back)
    ImageView backIV;
    @BindView(R.id.tv_title_title)
    TextView titleTV;
    @BindView(R.id.rl_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_keyt_download_detail_region)
    TextView regionTV;

    private KeytDownloadListRecyclerAdapter adapter;


    private InputMethodManager imm;

    /**
     * These three come from the Intent once and are sent unchanged with every request.
     */
    private String pid;
    private String keyType;
    private String versionType;
    /**
     * A value of -1 means no grade filter; onActivityResult replaces it with the picked city's
     * grade only when isGrade is set.
     */
    private int grade = -1 ;
    String regionName = "全国";

    private boolean isFirst = true ;

    /**
     * This is the extra key under which onActivityResult reads the selected region as JSON.
     */
    public static final  String  SELECT_CITY_JSON = "SELECT_CITY_JSON";


    /**
     * These request filters start empty. isDownload is set to "" by the total tab, "0" by the no
     * tab and "1" by the yes tab.
     */
    private String city = "";
    private String isDownload = "";
    private String cinemaName = "";

    /**
     * page is the 1-based page being requested. lastPage comes from the last successful response's
     * pageinfo.last and stays 0 until one arrives.
     */
    private int page = 1 ;
    private int lastPage = 0 ;

    /**
     * This is the highlighted tab (0 total, 1 no, 2 yes); tapping the tab that is already
     * highlighted sends no request.
     */
    private int currentIndex = 0 ;


    private int pageSize = 20 ;

    /**
     * This holds the latest request only. Without the identity checks in the callbacks, a page-2
     * load still running when the user switches tab could append its rows to the new tab's list.
     */
    private Call<KeysDownloadDetailEntity> currentCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keyt_download_detail);
        ButterKnife.bind(this);

        // initData starts the first request before initView creates the adapter. This works
        // because Retrofit on Android posts enqueue callbacks to the main thread, so onResponse
        // can only run after onCreate has returned.
        initData();
        initView();

    }

    private void initData(){
        pid = getIntent().getStringExtra("pid");
        keyType = getIntent().getStringExtra("key_type");
        versionType = getIntent().getStringExtra("version_type");
        loadData();
    }


    private void loadData(){
        showLoadingAnim();
        // The filters are read from fields at call time, so callers must update them and page
        // before calling loadData.
        currentCall = WholesaleApiCall.keysDownloadDetail(pid,keyType,versionType,isDownload,city,grade,cinemaName,String.valueOf(page),String.valueOf(pageSize));
        currentCall.enqueue(new Callback<KeysDownloadDetailEntity>() {
            @Override
            public void onResponse(Call<KeysDownloadDetailEntity> call, Response<KeysDownloadDetailEntity> response) {
                // Callbacks from a request replaced by a newer loadData are ignored, leaving the
                // list, the page count and the indicators to the newer call.
                if(call != currentCall){
                    return;
                }

                // Any code other than 200, or a 200 without a result, leaves the list and lastPage
                // unchanged, but the indicators below are still closed.
                if(response.code() == 200 && response.body() != null && response.body().result != null){
                    KeysDownloadDetailEntity entity = response.body();

                    lastPage = entity.result.pageinfo.last;

                    lastPage  = entity.result.pageinfo.last ;
                    // The adapter clears its rows when page is 1 and appends otherwise, so a
                    // refresh replaces the list and a load-more extends it.
                    adapter.setData(entity.result.data,page);
                }else if(page > 1){
                    page-- ;
                }

                hideLoadingAnim();
                // Both indicators are closed because loadData does not record whether a refresh or
                // a load-more started it.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();



            }

            @Override
            public void onFailure(Call<KeysDownloadDetailEntity> call, Throwable t) {
                if(call != currentCall){
                    return;
                }
                // Same rollback as in onResponse, so a network failure on a later page does not
                // skip that page.
                if(page > 1){
                    page-- ;
                }
                hideLoadingAnim();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void initView(){

        titleTV.setText("密钥下载明细");

        // The box starts unfocusable so that a tap reaches onClick and inputSearch, which enables
        // focus. Focus is removed again after a search action.
        searchET.setFocusable(false);
        searchET.setFocusableInTouchMode(false);
        searchET.setOnClickListener(this);

        regionTV.setOnClickListener(this);


        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query. Returning false leaves the
                // event to the default handling as well.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    searchET.setFocusable(false);
                    searchET.setFocusableInTouchMode(false);
                    //收起键盘
                    imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);

                    //请求搜索
                    page = 1 ;
                    // The typed text replaces any earlier name filter and is combined with the
                    // current tab and region filters.
                    cinemaName = searchET.getText().toString();
                    loadData();
                }
                return false;
            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        listRV.setLayoutManager(linearLayoutManager);


        adapter = new KeytDownloadListRecyclerAdapter(this);
        listRV.setAdapter(adapter);


        totalTV.setOnClickListener(this);
        noTV.setOnClickListener(this);
        yesTV.setOnClickListener(this);
        backIV.setOnClickListener(this);


        // This matches the initial currentIndex of 0 by highlighting the total tab after resetting
        // all three.
        changeColor();
        totalTV.setTextColor(ContextCompat.getColor(KeytDownloadDetailActivity.this,R.color.color_five));
        totalV.setBackgroundColor(ContextCompat.getColor(KeytDownloadDetailActivity.this,R.color.color_five));



        titleTV.setText("密钥下载明细");

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

    }

    /**
     * changeColor resets all three tabs to the unselected text and underline colours; each caller
     * then highlights the one tab it selects.
     */
    private void changeColor(){
        totalTV.setTextColor(ContextCompat.getColor(KeytDownloadDetailActivity.this,R.color.color_one));
        noTV.setTextColor(ContextCompat.getColor(KeytDownloadDetailActivity.this,R.color.color_one));
        yesTV.setTextColor(ContextCompat.getColor(KeytDownloadDetailActivity.this,R.color.color_one));

        totalV.setBackgroundColor(ContextCompat.getColor(KeytDownloadDetailActivity.this,R.color.color_three));
        noV.setBackgroundColor(ContextCompat.getColor(KeytDownloadDetailActivity.this,R.color.color_three));
        yesV.setBackgroundColor(ContextCompat.getColor(KeytDownloadDetailActivity.this,R.color.color_three));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.et_keyt_download_search:
                inputSearch();
                break;
            case R.id.tv_keyt_download_detail_total:
                // Each tab follows the same steps: highlight itself, set isDownload, reset page to
                // 1, load, then record its index so a repeated tap does nothing.
                if(this.currentIndex != 0){
                    changeColor();
                    totalTV.setTextColor(ContextCompat.getColor(KeytDownloadDetailActivity.this,R.color.color_five));
                    totalV.setBackgroundColor(ContextCompat.getColor(KeytDownloadDetailActivity.this,R.color.color_five));
                    this.isDownload = "";
                    this.page = 1  ;
                    loadData();
                    this.currentIndex = 0  ;
                }
                break;
            case R.id.tv_keyt_download_detail_no:
                if(1 != this.currentIndex){
                    changeColor();
                    noTV.setTextColor(ContextCompat.getColor(KeytDownloadDetailActivity.this,R.color.color_five));
                    noV.setBackgroundColor(ContextCompat.getColor(KeytDownloadDetailActivity.this,R.color.color_five));
                    this.isDownload = "0";
                    this.page = 1  ;
                    loadData();
                    this.currentIndex = 1  ;
                }

                break;
            case R.id.tv_keyt_download_detail_yes:
                if(2 != this.currentIndex){
                    changeColor();
                    yesTV.setTextColor(ContextCompat.getColor(KeytDownloadDetailActivity.this,R.color.color_five));
                    yesV.setBackgroundColor(ContextCompat.getColor(KeytDownloadDetailActivity.this,R.color.color_five));
                    this.isDownload = "1";
                    this.page = 1  ;
                    loadData();
                    this.currentIndex = 2  ;
                }
                break;
            case R.id.tv_keyt_download_detail_region:
                goRegionSelect();
                break;
        }
    }


    private void goRegionSelect(){
        Intent intent = new Intent(this, RegionSelectActivity.class);
        // Request code 1 must match the check in onActivityResult.
        startActivityForResult(intent, 1);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and non-OK results are ignored, so cancelling the region screen
        // keeps the current filters.
        if(requestCode == 1){
            if(resultCode == RESULT_OK){
                // The selected region arrives as JSON under SELECT_CITY_JSON. Its name is shown,
                // and the code "-1" is sent as an empty city; a city grade is sent as grade.
                String dataJson = data.getStringExtra(SELECT_CITY_JSON);
                MovieReginRankingEntity.CityInfo info =
                        new Gson().fromJson(dataJson, MovieReginRankingEntity.CityInfo.class);
                regionTV.setText(info.name);
                this.city = info.code.equals("-1") ? "" : info.code;
                this.grade = info.isGrade ? info.grade : -1;
                // A new region restarts paging so the adapter replaces rather than appends.
                this.page = 1;
                loadData();
            }
        }

    }

    /**
     * 搜索输入
     */
    private void inputSearch(){

        // This undoes the unfocusable state set in initView so the keyboard can type into the box.
        searchET.setFocusable(true);
        searchET.setFocusableInTouchMode(true);
        searchET.requestFocus();
        //弹出键盘
        imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);

    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        this.page = 1 ;
        loadData();

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Paging stops once page equals lastPage, e.g. lastPage 3 with page 3 only closes the
        // footer. Before any success lastPage is 0, so page 1 still advances to 2.
        if(this.lastPage == this.page){
           refreshlayout.finishLoadMore();
        }else{
            this.page ++ ;
            loadData();
        }

    }
}
