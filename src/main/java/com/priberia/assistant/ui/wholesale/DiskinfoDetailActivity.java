/*
 * Lists disk deliveries for a set of ids passed in the launching intent. Each delivery is an
 * expandable group whose children are the express records fetched by its send_out_express_sn. A
 * load fetches one page of groups, then requests express info for each new group one at a time
 * into two parallel lists shared with the adapter. Only after that does it notify the adapter and
 * stop the loading animation and refresh indicators. A region, search or status-tab change resets
 * paging and both lists before reloading, while pull-up appends the next page. A generation
 * counter, raised on each first-page load, makes callbacks from a superseded load return without
 * touching the lists.
 */
package com.priberia.assistant.ui.wholesale;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.WholesaleApiCall;
import com.priberia.assistant.entity.wholesale.DeliveryDetailEntity;
import com.priberia.assistant.entity.wholesale.DeliveryExpressInfoEntity;
import com.priberia.assistant.entity.data.MovieReginRankingEntity;
import com.priberia.assistant.ui.data.RegionSelectActivity;
import com.priberia.assistant.widget.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiskinfoDetailActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.iv_title_back)
    ImageView backIV;
    @BindView(R.id.tv_title_title)
    TextView titleTV;
    @BindView(R.id.et_keyt_download_search)
    EditText searchET;
    @BindView(R.id.tv_diskinfo_detail_region)
    TextView regionTV;
    @BindView(R.id.tv_keyt_download_detail_total)
    TextView totalTV;
    @BindView(R.id.v_keyt_download_detail_total)
    View totalV;
    @BindView(R.id.tv_keyt_download_detail_no)
    TextView noTV;
    @BindView(R.id.v_keyt_download_detail_no)
    View noV;
    @BindView(R.id.tv_keyt_download_detail_yes)
    TextView yesTV;
    @BindView(R.id.v_keyt_download_detail_yes)
    View yesV;
    @BindView(R.id.elv_diskinfo_list)
    ExpandableListView listELV;
    @BindView(R.id.rl_refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Extra key read from the region picker's result. Its value is the JSON of a
     * CityInfo (code, name, isGrade, grade).
     */
    public static final String SELECT_CITY_JSON = "SELECT_CITY_JSON";
    //搜索输入框管理器
    private InputMethodManager imm;
    /**
     * City filter sent with every page request until a region is picked in onActivityResult.
     */
    private String city_id = "0";
    /**
     * -1 means no grade filter; it is set from the picked city only when that city is marked
     * isGrade.
     */
    private int grade = -1;
    String regionName = "全国";
    //分页相关：页码
    private int page = 1;
    //加载数据参数
    private int lastPage = 0, pageSize = 20;
    private boolean isFirst = true;
    /**
     * Status filter that starts as "0"; the three tabs set it to "", "1" and "2".
     */
    private String type = "0";
    private String cinemaName = "";
    /**
     * Groups in display order; dataItemList holds one child list per group at the same position,
     * added as each express request completes.
     */
    private List<DeliveryDetailEntity.DeliveryDetailData> dataGroupList = new ArrayList<>();
    private List<List<DeliveryExpressInfoEntity.DeliveryExpressInfoItem>> dataItemList = new ArrayList<>();
    /**
     * Created in initView with these same two list objects; loadItemListData hands them to it
     * again before notifying.
     */
    private DiskinfoListAdapter listAdapter;
    /**
     * Ids as a bracketed, comma-separated list, built once in initData and reused by every page
     * request.
     */
    private StringBuffer diskIds;

    //当前正在加载快递信息的分组下标
    private int index = 0;
    //每次重新加载（page 为 1）时递增，用于丢弃上一次加载的回调
    private int loadGeneration = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diskinfo_detail);
        ButterKnife.bind(this);
        // The list's adapter first: every load tells it what the lists hold.
        initView();
        initData();
    }

    private void initData() {
        //获取到初始化参数
        Object[] ids = (Object[]) getIntent().getExtras().get("ids");
        diskIds = new StringBuffer();
        diskIds.append("[");
        // With ids {12, 40} the buffer becomes "[12,40]", and an empty array gives "[]"; the extra
        // must be an object array, or the cast above throws.
        for (int i = 0; i < ids.length; i++) {
            if (i == 0)
                diskIds.append(ids[i]);
            else
                diskIds.append("," + ids[i]);
        }
        diskIds.append("]");
        loadGroupListData();
    }

    //初始化列表数据
    private void loadGroupListData() {
        // The callers may have just emptied the lists: the list view must know before the
        // loading overlay lays the screen out again.
        listAdapter.notifyDataSetChanged();
        showLoadingAnim();
        // Only a first-page load starts a new generation; a load-more shares the current one, so
        // it is dropped only if a reload starts while it is in flight.
        if (page == 1) {
            loadGeneration++;
        }
        final int requestGeneration = loadGeneration;
        WholesaleApiCall.deliveryDetail(diskIds.toString(), city_id, grade, type,
                cinemaName, String.valueOf(page), String.valueOf(pageSize)).enqueue(new Callback<DeliveryDetailEntity>() {
            @Override
            public void onResponse(Call<DeliveryDetailEntity> call, Response<DeliveryDetailEntity> response) {
                // A reset and reload happened after this request was sent, and the lists now
                // belong to the newer load.
                if (requestGeneration != loadGeneration) {
                    return;
                }
                if (response.code() == 200) {
                    DeliveryDetailEntity entity = response.body();
                    lastPage = entity.result.pageinfo.last;
                    // Appends rather than replaces, so a later page extends the groups already
                    // shown; callers clear the list before a first-page load.
                    dataGroupList.addAll(entity.result.data);
                    // Express requests resume at index, which after earlier pages already points
                    // at the first group of this page.
                    loadItemListData();
                } else {
                    // A non-200 status ends the load without changing the lists.
                    hideLoadingAnim();
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onFailure(Call<DeliveryDetailEntity> call, Throwable t) {
                hideLoadingAnim();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    //依次加载每个分组的快递信息，全部加载完后刷新列表
    private void loadItemListData() {
        // Requests run one at a time, in list order, which keeps dataItemList aligned with
        // dataGroupList. Each response advances index and recurses.
        if (index < dataGroupList.size()) {
            // Captured per request, so a reset during the chain stops it at the next response.
            final int requestGeneration = loadGeneration;
            DeliveryDetailEntity.DeliveryDetailData deliveryDetailData = dataGroupList.get(index);
            WholesaleApiCall.deliveryExpressInfo(deliveryDetailData.send_out_express_sn).enqueue(new Callback<DeliveryExpressInfoEntity>() {
                @Override
                public void onResponse(Call<DeliveryExpressInfoEntity> call, Response<DeliveryExpressInfoEntity> response) {
                    if (requestGeneration != loadGeneration) {
                        return;
                    }
                    if (response.code() == 200) {
                        DeliveryExpressInfoEntity entity = response.body();
                        dataItemList.add(entity.result);
                    } else {
                        // A failed status still adds an empty child list, which keeps positions
                        // aligned with the groups.
                        dataItemList.add(new ArrayList<DeliveryExpressInfoEntity.DeliveryExpressInfoItem>());
                    }
                    index++;
                    loadItemListData();
                }

                @Override
                public void onFailure(Call<DeliveryExpressInfoEntity> call, Throwable t) {
                    // A transport failure stops the chain without advancing index, so the
                    // remaining groups of this pass get no child list.
                    hideLoadingAnim();
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
            });
        } else {
            // Reached once index has passed the last group, which happens at once when a page
            // brings no new groups.
            listAdapter.setmGroupList(dataGroupList);
            listAdapter.setmItemList(dataItemList);
            listAdapter.notifyDataSetChanged();
            hideLoadingAnim();
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    private void initView() {
        titleTV.setText("硬盘到达明细");
        //搜索框禁止弹出输入法
        searchET.setFocusable(false);
        searchET.setFocusableInTouchMode(false);
        // While the field is not focusable, a tap reaches onClick, which calls inputSearch to make
        // the field editable and raise the keyboard.
        searchET.setOnClickListener(this);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        regionTV.setOnClickListener(this);
        //含有回车事件的搜索框监听
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionID, KeyEvent keyEvent) {
                // Only the keyboard's search action triggers a reload; the field is made
                // unfocusable again so the next tap goes through inputSearch.
                if (actionID == EditorInfo.IME_ACTION_SEARCH) {
                    //影院搜索框禁止弹出输入法
                    searchET.setFocusable(false);
                    searchET.setFocusableInTouchMode(false);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                    page = 1;
                    index = 0;
                    //调用刷新方法
                    cinemaName = searchET.getText().toString();
                    dataGroupList.clear();
                    dataItemList.clear();
                    loadGroupListData();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        totalTV.setOnClickListener(this);
        noTV.setOnClickListener(this);
        yesTV.setOnClickListener(this);
        backIV.setOnClickListener(this);
        // Resets all three tabs to the unselected colors; the total tab is then highlighted to
        // match the starting currentIndex of 0.
        changeColor();
        totalTV.setTextColor(ContextCompat.getColor(this, R.color.color_five));
        totalV.setBackgroundColor(ContextCompat.getColor(this, R.color.color_five));
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Removes the default expand arrow beside each group.
        listELV.setGroupIndicator(null);
        listAdapter = new DiskinfoListAdapter(this, dataGroupList, dataItemList);
        listELV.setAdapter(listAdapter);
    }

    /**
     * Paints every tab as unselected; each caller then highlights the chosen tab.
     */
    private void changeColor() {
        totalTV.setTextColor(ContextCompat.getColor(this, R.color.color_one));
        noTV.setTextColor(ContextCompat.getColor(this, R.color.color_one));
        yesTV.setTextColor(ContextCompat.getColor(this, R.color.color_one));
        totalV.setBackgroundColor(ContextCompat.getColor(this, R.color.color_three));
        noV.setBackgroundColor(ContextCompat.getColor(this, R.color.color_three));
        yesV.setBackgroundColor(ContextCompat.getColor(this, R.color.color_three));
    }

    //当前选择的操作项
    private int currentIndex = 0;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.tv_diskinfo_detail_region:
                goRegionSelect();
                break;
            case R.id.et_keyt_download_search:
                inputSearch();
                break;
            case R.id.tv_keyt_download_detail_total:
                // Tapping the tab that is already selected does nothing, so it never triggers a
                // reload.
                if (currentIndex != 0) {
                    changeColor();
                    totalTV.setTextColor(ContextCompat.getColor(this, R.color.color_five));
                    totalV.setBackgroundColor(ContextCompat.getColor(this, R.color.color_five));
                    type = "";
                    page = 1;
                    index = 0;
                    dataItemList.clear();
                    dataGroupList.clear();
                    loadGroupListData();
                    currentIndex = 0;
                }
                break;
            case R.id.tv_keyt_download_detail_no:
                if (1 != currentIndex) {
                    changeColor();
                    noTV.setTextColor(ContextCompat.getColor(this, R.color.color_five));
                    noV.setBackgroundColor(ContextCompat.getColor(this, R.color.color_five));
                    type = "1";
                    page = 1;
                    index = 0;
                    dataItemList.clear();
                    dataGroupList.clear();
                    loadGroupListData();
                    currentIndex = 1;
                }
                break;
            case R.id.tv_keyt_download_detail_yes:
                if (2 != currentIndex) {
                    changeColor();
                    yesTV.setTextColor(ContextCompat.getColor(this, R.color.color_five));
                    yesV.setBackgroundColor(ContextCompat.getColor(this, R.color.color_five));
                    type = "2";
                    page = 1;
                    index = 0;
                    dataItemList.clear();
                    dataGroupList.clear();
                    loadGroupListData();
                    currentIndex = 2;
                }
                break;
            default:
                break;
        }
    }

    private void goRegionSelect() {
        Intent intent = new Intent(this, RegionSelectActivity.class);
        // onActivityResult checks for request code 1 to recognise the region picker's answer.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a different request code leaves every filter and list unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // 将数据获得并刷新
            String dataJson = data.getStringExtra(SELECT_CITY_JSON);
            // The name becomes the region label, while code and grade feed the next request.
            MovieReginRankingEntity.CityInfo info = new Gson().fromJson(dataJson, MovieReginRankingEntity.CityInfo.class);
            regionTV.setText(info.name);
            // A code of "-1" is sent as an empty city id; a city grade is sent as grade.
            city_id = info.code.equals("-1") ? "" : info.code;
            // For example, a city with isGrade true and grade 2 sends grade 2; otherwise grade
            // goes back to -1.
            grade = info.isGrade ? info.grade : -1;
            page = 1;
            index = 0;
            dataItemList.clear();
            dataGroupList.clear();
            loadGroupListData();
        }
    }

    /**
     * Lifts the unfocusable state from initView only while an edit is in progress; the search
     * action sets it back.
     */
    private void inputSearch() {
        //搜索框可弹出输入法
        searchET.setFocusable(true);
        searchET.setFocusableInTouchMode(true);
        searchET.requestFocus();
        imm.toggleSoftInput(0, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //顶部刷新事件监听
        page = 1;
        index = 0;
        dataGroupList.clear();
        dataItemList.clear();
        //调用刷新方法
        loadGroupListData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        //上拉加载事件监听
        if (lastPage == page) {
            refreshLayout.finishLoadMore();
        } else {
            // page advances before the request, and the new groups are appended after those
            // already loaded.
            page++;
            loadGroupListData();
        }
    }

}
