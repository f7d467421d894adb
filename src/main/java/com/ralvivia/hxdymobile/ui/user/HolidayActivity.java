/*
 * Shows the user's leave screen: a balance summary with "remaining" and "used" tabs, plus a paged
 * list of leave records in a RecyclerView that can be filtered by type. The network loads run as a
 * chain: onResume calls loadData for the balance, its success starts loadLeaveList, that success
 * starts loadUsedHoliday, and that success starts loadHolidayType. A failure at any step ends the
 * chain. Pull-to-refresh, load-more and the type picker all re-enter at loadLeaveList, so each
 * list page also reloads the used amounts and the type names. The fields page, lastPage and
 * leaveType are shared between the list request and the actions that trigger it.
 */
package com.ralvivia.hxdymobile.ui.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.UserApiCall;
import com.priberia.assistant.core.Common;
import com.priberia.assistant.http.MyCallback;
import com.priberia.assistant.widget.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class HolidayActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener, HolidayAdapter.OnItemClickListen {

    @BindView(R.id.iv_title_back)
    ImageView backIV;
    @BindView(R.id.tv_title_title)
    TextView titleTV;
    @BindView(R.id.iv_title_right)
    ImageView rightIV;
    @BindView(R.id.iv_holiday_surplus)
    ImageView surplusIV;
    @BindView(R.id.iv_holiday_used)
    ImageView usedIV;
    @BindView(R.id.rv_holiday_list)
    RecyclerView holidayRV;
    @BindView(R.id.ll_holiday_type)
    LinearLayout holidayTypeLL;
    @BindView(R.id.tv_holiday_type)
    TextView holidayTypeTV;
    @BindView(R.id.tv_holiday_used_other)
    TextView usedOtherTV;
    @BindView(R.id.tv_holiday_used_bj)
    TextView usedBjTV;
    @BindView(R.id.tv_holiday_used_sj)
    TextView usedSjTV;
    @BindView(R.id.tv_holiday_used_tx)
    TextView usedTxTV;
    @BindView(R.id.tv_holiday_used_year)
    TextView usedYearTV;
    @BindView(R.id.ll_holiday_used)
    LinearLayout usedTagLL;
    @BindView(R.id.tv_holiday_tx)
    TextView txTV;
    @BindView(R.id.tv_holiday_year)
    TextView yearTV;
    @BindView(R.id.ll_holiday_surplus)
    LinearLayout surplusTagLL;
    @BindView(R.id.rl_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_holiday_year)
    LinearLayout yearLL;
    @BindView(R.id.ll_holiday_tx)
    LinearLayout txLL;

    /**
     * Pages are 1-based. lastPage comes from the server's pageinfo "last", and load-more stops
     * once page reaches it.
     */
    private int page = 1;
    private int lastPage = 1;

    /**
     * Remaining amounts summed over every record in the balance response, reset before each sum
     * and shown divided by 8.0.
     */
    private int leaveYear = 0;
    private int leaveRest = 0;
    /**
     * Remaining amounts from a balance record whose year is not the current one. If several such
     * records come back, the last one in the array wins.
     */
    private int beforeLeaveYear = 0;
    private int beforeLeaveRest = 0;
    /**
     * Year label of that non-current record. It stays unset until a balance response contains such
     * a record, and the two dialogs read it.
     */
    private String beforeYear;
    /**
     * Formats today's date as a four-digit year, to compare against each balance record's "year"
     * string.
     */
    private SimpleDateFormat format= new SimpleDateFormat("yyyy");
    private HolidayAdapter adapter;
    /**
     * Type filter sent with each list request. The picker sets it to an empty string for the "默认"
     * entry, or to the code mapped from the chosen name otherwise.
     */
    private String leaveType;

    /**
     * Picker labels in display order. After a type load, index 0 is "默认", followed by the server's
     * names in response order. Until that load it is empty.
     */
    private List<String> typeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holiday);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
    }


    @Override
    protected void onResume() {
        super.onResume();

        //加载假期余额，随后加载请假列表
        page = 1;
        loadData();
    }

    /**
     * First step of the load chain. It fetches balances, updates the two remaining-amount views,
     * then always moves on to the list when the response arrives, even if "result" is missing or
     * null.
     */
    private void loadData() {
        showLoadingAnim();
        UserApiCall.oaHolidaySum().enqueue(new MyCallback<JsonObject>() {
            @Override
            public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {

                JsonElement resultElem = response.body().get("result");
                if (resultElem != null && !resultElem.isJsonNull()) {
                    JsonArray resultArr = resultElem.getAsJsonArray();

                    if (resultArr.size() > 0) {
                        // Totals are reset only when the array is non-empty, so an empty result
                        // leaves the previous totals and views unchanged.
                        leaveYear = 0;
                        leaveRest = 0;
                        for (JsonElement je : resultArr) {
                            int surplusLeaveYear = je.getAsJsonObject().get("year_remain").getAsInt();
                            int totalLeaveYear = je.getAsJsonObject().get("year_total").getAsInt();
                            int totalLeaveRest = je.getAsJsonObject().get("rest_total").getAsInt();
                            int surplusLeaveRest = je.getAsJsonObject().get("rest_remain").getAsInt();
                            String year = je.getAsJsonObject().get("year").getAsString();
                            // A string compare against the current year: a record for "2023"
                            // checked in another year counts as a prior-year record.
                            if (!TextUtils.equals(year, format.format(new Date()))){
                                beforeYear = year;
                                beforeLeaveYear = surplusLeaveYear;
                                beforeLeaveRest = surplusLeaveRest;
                            }

                            // The totals include every record, current year or not. For example,
                            // remains of 16 and 24 give 40, which shows as "5.0".
                            leaveYear = leaveYear + surplusLeaveYear;
                            leaveRest = leaveRest + surplusLeaveRest;
                        }

                        yearTV.setText(String.valueOf(leaveYear/8.0));
                        txTV.setText(String.valueOf(leaveRest/8.0));
                    }

                }

                hideLoadingAnim();

                // Starts the list request only after the balance request has answered; the list
                // success then continues the chain.
                loadLeaveList();
            }

            @Override
            public void onMyFailure(Call<JsonObject> call, String msg) {
                // On failure or error the chain stops here, so neither the list nor the used
                // amounts load.
                hideLoadingAnim();
            }

            @Override
            public void onMyError(Call<JsonObject> call, Throwable t) {
                hideLoadingAnim();
            }
        });
    }

    /**
     * Third step of the chain. It fills the used-leave views from per-type totals, then loads the
     * type names.
     */
    private void loadUsedHoliday(){
        UserApiCall.oaHolidayBreak().enqueue(new MyCallback<JsonObject>() {
            @Override
            public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonArray array = response.body().getAsJsonArray("result");
                // Sum of all records whose type matches none of the four codes below; it is shown
                // in usedOtherTV.
                int other = 0;
                for (JsonElement je : array){
                    String type= je.getAsJsonObject().get("leave_type").getAsString();
                    int breakHoliday = je.getAsJsonObject().get("break_holiday").getAsInt();
                    // Each of the four codes sets its own view. If a code repeats in the array,
                    // the later record overwrites the earlier one instead of adding to it.
                    if ("1".equals(type)){

                        usedSjTV.setText(String.valueOf(breakHoliday/8.0));
                    }else if ("3".equals(type)){
                        usedYearTV.setText(String.valueOf(breakHoliday/8.0));
                    }else if ("4".equals(type)){
                        usedTxTV.setText(String.valueOf(breakHoliday/8.0));
                    }else if ("2".equals(type)){
                        usedBjTV.setText(String.valueOf(breakHoliday/8.0));
                    }else {
                        // Totals of unmatched types are summed: 8 and 12 give 20, which shows as
                        // "2.5".
                        other = other + breakHoliday;
                    }
                }
                usedOtherTV.setText(String.valueOf(other/8.0));

                // Type names load only after the used amounts succeed.
                loadHolidayType();
            }

            // Failures stop the chain silently, so the type list keeps its old contents.
            @Override
            public void onMyFailure(Call<JsonObject> call, String msg) {

            }

            @Override
            public void onMyError(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    /**
     * Last step of the chain. It rebuilds typeList and the shared name-to-code map, then redraws
     * the list.
     */
    private void loadHolidayType() {
        UserApiCall.oaGetHolidayTypes().enqueue(new MyCallback<JsonObject>() {
            @Override
            public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonArray resultArr = response.body().get("result").getAsJsonArray();

                // Cleared before refilling, because this runs again after every successful list
                // page and would otherwise collect duplicates.
                typeList.clear();
                // Puts the sentinel entry first, so picker index 0 always means "no filter".
                Common.OPTIONS_LEAVE_TYPE.put("默认", 1111);
                typeList.add("默认");
                for (JsonElement je: resultArr){
                    int type = je.getAsJsonObject().get("type").getAsInt();
                    String name = je.getAsJsonObject().get("name").getAsString();
                    // Writes into a map in Common that the adapter and this activity both look up
                    // by name. A repeated name keeps the last code but still appears twice in the
                    // picker.
                    Common.OPTIONS_LEAVE_TYPE.put(name, type);
                    typeList.add(name);
                }
                // The rows drawn before the types arrived show their names now.
                adapter.notifyDataSetChanged();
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
     * Requests the current page with the current type filter. It is called from the chain,
     * refresh, load-more and the picker, and each of those sets page before calling.
     */
    private void loadLeaveList() {
        showLoadingAnim();
        UserApiCall.oaMyLeaveList(leaveType,String.valueOf(page), String.valueOf(pageSize)).enqueue(new MyCallback<JsonObject>() {
            @Override
            public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                hideLoadingAnim();
                // Both indicators are finished on every outcome, so a pending refresh or load-more
                // animation never hangs.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                JsonObject result = response.body().get("result").getAsJsonObject();
                JsonObject pageinfo = result.get("pageinfo").getAsJsonObject();
                // Recorded so onLoadMore can stop asking once page reaches the server's last page.
                lastPage = pageinfo.get("last").getAsInt();
                JsonArray data = result.get("data").getAsJsonArray();

                // Hands the rows to the adapter together with the page number they belong to.
                adapter.setData(data, page);
                // Continues the chain, so every successful page also reloads the used amounts and
                // type names.
                loadUsedHoliday();

            }

            @Override
            public void onMyFailure(Call<JsonObject> call, String msg) {
                hideLoadingAnim();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Undoes the increment made by onLoadMore, so the next load-more asks for the same
                // page again. Page 1 is never lowered below 1.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onMyError(Call<JsonObject> call, Throwable t) {
                hideLoadingAnim();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * Sets up the header, the click listeners and the list. It must run after ButterKnife.bind,
     * because every field used here is a bound view.
     */
    private void initView() {
        titleTV.setText("请假");
        rightIV.setImageResource(R.mipmap.ic_holiday_add);
        rightIV.setVisibility(View.VISIBLE);
        backIV.setOnClickListener(this);
        surplusIV.setOnClickListener(this);
        usedIV.setOnClickListener(this);
        holidayTypeLL.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Created before any load starts, because the network callbacks call setData and
        // notifyDataSetChanged on it.
        adapter = new HolidayAdapter(this);
        holidayRV.setAdapter(adapter);
        holidayRV.setLayoutManager(manager);
        txTV.setOnClickListener(this);
        yearTV.setOnClickListener(this);
        rightIV.setOnClickListener(this);

        // The header and footer give pull-to-refresh and load-more; this activity handles both
        // through onRefresh and onLoadMore.
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        adapter.setOnItemClickListen(this);
    }

    /**
     * Routes clicks by view id. The two tab images swap which summary block is visible and which
     * icon shows the selected state.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            // Remaining tab: shows the remaining block, hides the used block and marks this icon
            // as selected.
            case R.id.iv_holiday_surplus:
                surplusTagLL.setVisibility(View.VISIBLE);
                usedTagLL.setVisibility(View.GONE);
                usedIV.setImageResource(R.mipmap.ic_holiday_yixiujia_no);
                surplusIV.setImageResource(R.mipmap.ic_holiday_shengyujia_yes);
                break;
            // Used tab: the mirror of the case above.
            case R.id.iv_holiday_used:
                surplusTagLL.setVisibility(View.GONE);
                usedTagLL.setVisibility(View.VISIBLE);
                usedIV.setImageResource(R.mipmap.ic_holiday_yixiujia_yes);
                surplusIV.setImageResource(R.mipmap.ic_holiday_shengyujia_no);
                break;
            case R.id.tv_holiday_year:
                showYear();
                break;
            case R.id.tv_holiday_tx:
                showTx();
                break;
            case R.id.ll_holiday_type:
                showHolidayType();
                break;
            case R.id.iv_title_right:
                addLeave();
                break;

        }
    }

    /**
     * 假期创建操作
     */
    private void addLeave() {
        Intent intent = new Intent(this, HolidayEditActivity.class);
        startActivity(intent);
    }

    /**
     * Shows the prior-year remaining amount in a dialog; the single button dismisses it.
     */
    private void showYear() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Formats the stored amount divided by 8.0, so 12 appears as "1.5".
        builder.setMessage(String.format("%s年尚有年假：%s天。", beforeYear, beforeLeaveYear/8.0));
        builder.setNegativeButton("知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    /**
     * Same dialog as showYear, but for the prior-year remaining value from "rest_remain".
     */
    private void showTx() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(String.format("%s年尚有调休假：%s天。", beforeYear, beforeLeaveRest/8.0));
        builder.setNegativeButton("知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    /**
     * Opens a single-column picker over typeList. Choosing an entry updates the label and the
     * filter, then reloads from page 1.
     */
    private void showHolidayType() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                holidayTypeTV.setText(typeList.get(options1));
                // The sentinel entry clears the filter; any other name is turned into its type
                // code through the shared map.
                if ("默认".equals(typeList.get(options1))){
                    leaveType = "";
                } else {
                    leaveType = Common.OPTIONS_LEAVE_TYPE.get(typeList.get(options1)).toString();
                }

                // Reset to page 1, because pages of the old filter no longer apply.
                page = 1;
                loadLeaveList();
            }
        }).build();
        // The picker keeps the list instance it is given. If the type load has not run yet, the
        // list is empty and nothing can be chosen.
        pvOptions.setPicker(typeList);
        pvOptions.show();
    }

    /**
     * Pull-to-refresh reloads from page 1, which also reruns the used-amount and type-name steps.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadLeaveList();
    }

    /**
     * Asks for the next page only while pages remain. Otherwise it just closes the footer
     * animation.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With lastPage 3, load-more moves page from 1 to 2 to 3 and then stops.
        if (page >= lastPage) {
            refreshLayout.finishLoadMore();
        } else {
            page++;
            loadLeaveList();
        }
    }

    /**
     * Adapter row click. It opens the detail screen and passes the row's JSON as a string under
     * the "holiday" extra.
     */
    @Override
    public void onClick(JsonObject item) {
        Intent intent = new Intent(this, HolidayDetailActivity.class);
        intent.putExtra("holiday", item.toString());
        startActivity(intent);
    }
}
