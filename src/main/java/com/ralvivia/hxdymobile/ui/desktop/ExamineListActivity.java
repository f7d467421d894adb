/*
 * Shows a paged, filterable list of approval items. The intent supplies the available approval
 * types and an initial type, three drop-down filters and a keyword search set the query fields,
 * and loadData sends them with the current page to UserApiCall.checkGetMyChecks and hands the rows
 * to ExamineListAdapter. keyword, checkType, checkStatus, follow, page and pageTotal are the
 * shared state. Every filter change, search, follow toggle, pull-to-refresh or EventBus notice
 * resets page to 1 before loading, while load-more advances it. Tapping a row opens the detail
 * activity registered for its check type in templetMap.
 */
package com.ralvivia.hxdymobile.ui.desktop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.UserApiCall;
import com.priberia.assistant.http.MyCallback;
import com.priberia.assistant.widget.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yyydjk.library.DropDownMenu;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class ExamineListActivity extends BaseActivity implements View.OnClickListener, ExamineListAdapter.ExamineItemClickListen, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;//筛选菜单
    @BindView(R.id.et_r_movie_search_keyword)
    EditText searchET;
    @BindView(R.id.iv_r_movie_search)
    ImageView searchIV;
    @BindView(R.id.iv_title_back)
    ImageView backIV;
    @BindView(R.id.tv_title_title)
    TextView titleTV;
    /**
     * The three tab titles, in the same order as popupViews, so index 0 is the type filter, 1 the
     * state filter and 2 the follow filter; the item handlers restore these titles when 不限 is
     * picked.
     */
    private String headers[] = {"审批类型", "审批状态", "关注状态"};
    private List<View> popupViews = new ArrayList<>();
    private ListDropDownAdapter gzStateAdapter;//关注状态
    private GridDropDownAdapter examineTypeAdapter;
    private ListDropDownAdapter examineStateAdapter;
    private ExamineListAdapter adapter;
    //审批类型
    private List<String> examineTypeList = new ArrayList<>();
    //审批状态
    private String[] examineStateList = {"不限", "待审核", "已退回", "已通过"};
    //关注状态
    private String[] gzStateList = {"不限", "已关注", "未关注"};

    /**
     * Sent as the check status: null until a filter is chosen, "" for 不限, otherwise the chosen
     * position as text, e.g. 已退回 at index 2 gives "2".
     */
    private String checkStatus;//审批集合状态
    /**
     * Same scheme for follow: 已关注 at index 1 gives "1", 未关注 gives "2", 不限 gives "".
     */
    private String follow;//关注集合状态

    private String cinemaCode = "";//影院code
    private String cinemaName = "";//影院名称
    private int constellationPosition = 0;//默认全部

    private String keyword;
    /**
     * Type code sent with each request, first taken from the checkData extra and later from
     * checkTypeMap or "" for 不限.
     */
    private String checkType;//审批类型

    private SmartRefreshLayout refreshLayout;
    /**
     * Page numbers start at 1; pagesize rows are asked for per page, and pageTotal holds the last
     * page number from the latest response.
     */
    private int page = 1;
    private int pagesize = 20;
    private int pageTotal = 0;
    private InputMethodManager imm;
    /**
     * Maps a type's display name to its check_type code; filled in initView and read when a row of
     * the type filter is picked.
     */
    private Map<String, String> checkTypeMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examine_list);
        // Views must be bound before initView, which uses them all.
        ButterKnife.bind(this);
        initTemplet();
        initView();
    }

    //审批类型key和对应的详情页面
    private HashMap<String, Class> templetMap = new HashMap<>();

    /**
     * Keys are check_type codes as strings; onItemClick opens DefaultTempletActivity for any code
     * not put here. The map field is initialized with the instance, so it exists before onCreate
     * calls this.
     */
    private void initTemplet() {
        //影院停业
        templetMap.put("1", CinemaStopActivity.class);
        //影院复业
        templetMap.put("2", CinemaRecoverActivity.class);
        //影院撤点
        templetMap.put("3", CinemaOutActivity.class);
        //影院开店
        templetMap.put("4", CinemaInActivity.class);
        //母盘内容快递中
        templetMap.put("10", MotherDiskContentActivity.class);
        //光盘快递中
        templetMap.put("11", DiskExpressActivity.class);
        //光盘拨机
        templetMap.put("16", DiskBJActivity.class);
        //影院光盘拨机
        templetMap.put("22", CinemaDiskBJActivity.class);
    }

    /**
     * initSelectMenu must run before loadData because the response handler uses the adapter and
     * refresh layout it creates. examineTypeList is filled after being handed to the type adapter,
     * with 不限 at index 0 to match the handlers that treat position 0 as no filter.
     */
    private void initView() {
        titleTV.setText("审批");
        backIV.setOnClickListener(this);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        initSelectMenu();
        initSearch();
        Intent intent = getIntent();
        String workDesktop = intent.getStringExtra("workDesktop");
        // The workDesktop extra must be a JSON array of objects with dataType and data; only the
        // group whose dataType is 审批部分 is used, and if several match, the clear leaves the last
        // one's types.
        JsonArray workDesktopJson = new JsonParser().parse(workDesktop).getAsJsonArray();
        for (JsonElement item : workDesktopJson) {
            String dataType = item.getAsJsonObject().get("dataType").getAsString();
            JsonArray data = item.getAsJsonObject().get("data").getAsJsonArray();
            if ("审批部分".equals(dataType)) {
                examineTypeList.clear();
                examineTypeList.add("不限");
                for (JsonElement dataItem : data) {
                    // A repeated check_type_name is listed twice, but checkTypeMap keeps only the
                    // last code for it, so both rows filter by that code.
                    String checkTypeName = dataItem.getAsJsonObject().get("check_type_name").getAsString();
                    String checkType = dataItem.getAsJsonObject().get("check_type").getAsString();
                    examineTypeList.add(checkTypeName);
                    checkTypeMap.put(checkTypeName, checkType);
                }
            }
        }
        String checkData = intent.getStringExtra("checkData");
        // checkData must be a JSON object with check_type; its value is the type filter for the
        // first load.
        this.checkType = new JsonParser().parse(checkData).getAsJsonObject().get("check_type").getAsString();
        loadData();
    }

    /**
     * 搜索
     */
    private void initSearch() {
        searchIV.setOnClickListener(this);
        // The field starts unfocusable so a tap reaches onClick and inputSearch, which makes it
        // editable and opens the keyboard.
        searchET.setFocusable(false);
        searchET.setFocusableInTouchMode(false);
        searchET.setOnClickListener(this);
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Reached from the keyboard's search key and from the search icon. onClick calls
                // onEditorAction(IME_ACTION_SEARCH). Returning false lets default
                // handling continue.
                if (id == EditorInfo.IME_ACTION_SEARCH) {
                    // Making the field unfocusable again after a search means the next tap once
                    // more goes through onClick.
                    searchET.setFocusable(false);
                    searchET.setFocusableInTouchMode(false);
                    imm.hideSoftInputFromWindow(searchET.getWindowToken(), 0);
                    keyword = searchET.getText().toString();
                    // A new keyword restarts paging from page 1, so the adapter receives page 1
                    // with the filtered rows.
                    page = 1;
                    loadData();
                }
                return false;
            }
        });
    }

    /**
     * Callers set the query fields and page first; the same callback serves first pages, refreshes
     * and load-more.
     */
    private void loadData() {
        this.showLoadingAnim();
        UserApiCall.checkGetMyChecks(keyword, checkType, checkStatus, follow, String.valueOf(page), String.valueOf(pagesize)).enqueue(new MyCallback<JsonObject>() {
            @Override
            public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                ExamineListActivity.this.hideLoadingAnim();
                // Both finish calls run whatever triggered the load, so the header or footer
                // animation stops in either case.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                JsonObject result = response.body();
                // Expects result.pageinfo.last and result.checks in the body; last is the highest
                // page number, which onLoadMore compares with page.
                pageTotal = result.getAsJsonObject("result").getAsJsonObject("pageinfo").get("last").getAsInt();
                JsonArray projectArray = result.getAsJsonObject("result").getAsJsonArray("checks");
                if (projectArray != null) {
                    // The adapter gets the current page number along with the rows; when checks is
                    // absent the list is left as it was.
                    adapter.setExamineListData(projectArray, page);
                }
            }

            @Override
            public void onMyFailure(Call<JsonObject> call, String msg) {
                ExamineListActivity.this.hideLoadingAnim();
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again; e.g. failing on page 3 sets page back to 2. Page 1 is never lowered.
                if (page > 1)
                    page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onMyError(Call<JsonObject> call, Throwable t) {
                ExamineListActivity.this.hideLoadingAnim();
                if (page > 1)
                    page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 更多筛选
     */
    private void initSelectMenu() {

        //审批类型
        final ListView examineTypeView = new ListView(this);
        examineTypeAdapter = new GridDropDownAdapter(this, examineTypeList);
        examineTypeView.setDividerHeight(0);
        examineTypeView.setAdapter(examineTypeAdapter);
        //审批状态
        final ListView examineStateView = new ListView(this);
        examineStateView.setDividerHeight(0);
        examineStateAdapter = new ListDropDownAdapter(this, Arrays.asList(examineStateList));
        examineStateView.setAdapter(examineStateAdapter);
        //关注状态
        final ListView gzStateView = new ListView(this);
        gzStateView.setDividerHeight(0);
        gzStateAdapter = new ListDropDownAdapter(this, Arrays.asList(gzStateList));
        gzStateView.setAdapter(gzStateAdapter);


        //init popupViews
        popupViews.add(examineTypeView);
        popupViews.add(examineStateView);
        popupViews.add(gzStateView);

        //add item click event
        examineTypeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the row, labels the tab with the chosen name or the header for 不限, closes
                // the menu, then reloads from page 1 with the new filter.
                examineTypeAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(position == 0 ? headers[0] : examineTypeList.get(position));
                mDropDownMenu.closeMenu();
                // Position 0 sends "" as the type; any other row is translated from its display
                // name back to the code stored by initView.
                if (position != 0)
                    checkType = checkTypeMap.get(examineTypeList.get(position));
                else
                    checkType = "";
                page = 1;
                loadData();
            }
        });
        examineStateView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                examineStateAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(position == 0 ? headers[1] : examineStateList[position]);
                mDropDownMenu.closeMenu();
                // The position itself is the status code sent, so this relies on
                // examineStateList's order: 待审核 1, 已退回 2, 已通过 3.
                if (position != 0)
                    checkStatus = String.valueOf(position);
                else
                    checkStatus = "";
                page = 1;
                loadData();
            }
        });

        gzStateView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                gzStateAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(position == 0 ? headers[2] : gzStateList[position]);
                mDropDownMenu.closeMenu();
                // As with state, the position is the code: 已关注 1, 未关注 2.
                if (position != 0)
                    follow = String.valueOf(position);
                else
                    follow = "";
                page = 1;
                loadData();
            }
        });

        // The list content is inflated without a parent and passed to the drop-down menu below as
        // the view under its tabs.
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_examine_content, null);
        RecyclerView contentListRV = (RecyclerView) contentView.findViewById(R.id.rv_examine_list_content);
        refreshLayout = (SmartRefreshLayout) contentView.findViewById(R.id.rl_refresh_layout);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        contentListRV.setLayoutManager(linearLayoutManager);
        adapter = new ExamineListAdapter(this);
        adapter.setExamineItemClickListen(this);
        contentListRV.setAdapter(adapter);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        //初始化
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.iv_r_movie_search:
                searchET.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
                break;
            // Tapping the still-unfocusable field starts editing.
            case R.id.et_r_movie_search_keyword:
                inputSearch();
                break;
        }
    }

    private void inputSearch() {
        searchET.setFocusable(true);
        searchET.setFocusableInTouchMode(true);
        searchET.requestFocus();
        // toggleSoftInput flips the keyboard's state; with SHOW_FORCED a shown keyboard stays up
        // until it is hidden explicitly, which the search handler does.
        imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void onItemClick(String checkId, String checkType) {
        // checkType here is the tapped item's own code, a parameter that hides the field; the
        // detail screen receives only checkId.
        Class templeClazz = templetMap.get(checkType);
        if (templeClazz == null)
            templeClazz = DefaultTempletActivity.class;
        Intent intent = new Intent(this, templeClazz);
        intent.putExtra("checkId", checkId);
        startActivity(intent);
    }

    @Override
    public void onItemGzClick(String checkId) {
        // On success the list reloads from page 1 so the row's follow state comes from the server;
        // failures and errors leave the list as it is.
        UserApiCall.checkFollowCheck(checkId).enqueue(new MyCallback<JsonObject>() {
            @Override
            public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                page = 1;
                loadData();
            }

            @Override
            public void onMyFailure(Call<JsonObject> call, String msg) {

            }

            @Override
            public void onMyError(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    @Override
    public void onItemcancelGz(String checkId) {
        // As with following, a successful cancel reloads from page 1 and failures do nothing.
        UserApiCall.checkCancelFollowCheck(checkId).enqueue(new MyCallback<JsonObject>() {
            @Override
            public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                page = 1;
                loadData();
            }

            @Override
            public void onMyFailure(Call<JsonObject> call, String msg) {

            }

            @Override
            public void onMyError(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    /**
     * The approval screens post this after a decision: the list is loaded again from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckDealt(DesktopListItemEntity entity) {
        page = 1;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh always restarts at page 1; loadData's callback ends the refresh
        // animation.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Stops at the last page without a request; e.g. with pageTotal 3, page 3 just closes the
        // footer, while page 2 moves to 3 and loads. Before the first response pageTotal is 0, so
        // load-more makes no request.
        if (page >= pageTotal) {
            refreshLayout.finishLoadMore();
        } else {
            page++;
            loadData();
        }
    }
}
