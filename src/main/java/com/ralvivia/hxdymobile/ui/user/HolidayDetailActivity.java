/*
 * Shows one leave request in detail and lets its owner cancel or revise it. onCreate takes the
 * request id from the "holiday" extra and fetches the full record. The reply fills the header
 * fields and loads the current and original approval flows into two HolidayFlowAdapter lists. The
 * check status decides which action blocks appear. Cancelling either deletes the request or
 * submits an edit carrying a typed reason, and a successful reply closes the screen.
 */
package com.ralvivia.hxdymobile.ui.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.UserApiCall;
import com.priberia.assistant.core.Common;
import com.priberia.assistant.http.MyCallback;
import com.priberia.assistant.util.DatesUtils;
import com.priberia.assistant.widget.BaseActivity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class HolidayDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_title_back)
    ImageView backIV;
    @BindView(R.id.tv_title_title)
    TextView titleTV;
    @BindView(R.id.tv_holiday_name)
    TextView nameTV;
    @BindView(R.id.tv_holiday_tag_name)
    TextView tagNameTV;
    @BindView(R.id.tv_holiday_state)
    TextView stateTV;
    @BindView(R.id.tv_holiday_department)
    TextView departmentTV;
    @BindView(R.id.tv_holiday_type)
    TextView typeTV;
    @BindView(R.id.tv_holiday_start_time)
    TextView startTimeTV;
    @BindView(R.id.tv_holiday_end_time)
    TextView endTimeTV;
    @BindView(R.id.tv_holiday_time)
    TextView timeTV;
    @BindView(R.id.tv_holiday_remark)
    TextView remarkTV;
    @BindView(R.id.tv_holiday_detail_open)
    TextView openTV;
    @BindView(R.id.tv_holiday_detail_new)
    TextView newTV;
    @BindView(R.id.rv_holiday_detail_new)
    RecyclerView newRV;
    @BindView(R.id.rv_holiday_detail_old)
    RecyclerView oldRV;
    @BindView(R.id.rl_holiday_detail_one_cx)
    RelativeLayout oneCxRL;
    @BindView(R.id.iv_holiday_detail_two_cx)
    ImageView twoCxIV;
    @BindView(R.id.iv_holiday_detail_revise)
    ImageView reviseIV;
    @BindView(R.id.ll_holiday_detail_old)
    LinearLayout oldLL;
    @BindView(R.id.ll_holiday_detail_revise)
    LinearLayout reviseLL;



    /**
     * Tracks whether the original flow list is expanded; it starts collapsed.
     */
    private boolean isShow=false;
    /**
     * The first four are cached by fillData from the fetched record and resent unchanged by
     * requestEditLeave; holidayId is set earlier, by initData.
     */
    private String leave_type,start_time,end_time,total_hours,holidayId;
    /**
     * Set only when the reason dialog is built, which is the only path that reaches
     * requestEditLeave.
     */
    private EditText cxRemarkET;
    private HolidayFlowAdapter oldAdapter,newAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holiday_detail);
        ButterKnife.bind(this);
        // initData starts the request before initView runs. This relies on the response being
        // handled after onCreate returns, because the handler uses the adapters that initView
        // creates.
        initData();
        initView();
    }

    private void initView() {
        titleTV.setText("请假详情");
        backIV.setOnClickListener(this);
        oneCxRL.setOnClickListener(this);
        twoCxIV.setOnClickListener(this);
        reviseIV.setOnClickListener(this);
        oldLL.setOnClickListener(this);
        oldAdapter=new HolidayFlowAdapter(this);
        newAdapter=new HolidayFlowAdapter(this);
        LinearLayoutManager oldLM=new LinearLayoutManager(this);
        LinearLayoutManager newLM=new LinearLayoutManager(this);
        oldRV.setLayoutManager(oldLM);
        newRV.setLayoutManager(newLM);
        oldRV.setAdapter(oldAdapter);
        newRV.setAdapter(newAdapter);
    }

    private void initData() {
        String holiday=getIntent().getStringExtra("holiday");
        // The extra must be a JSON object string with an id. Only the id is kept, and everything
        // shown is fetched again.
        holidayId=new JsonParser().parse(holiday).getAsJsonObject().get("id").getAsString();
        loadData();
    }

    private void loadData() {

        showLoadingAnim();
        UserApiCall.oaMyLeaveInfo(holidayId).enqueue(new MyCallback<JsonObject>() {
            @Override
            public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                hideLoadingAnim();
                // The body must hold a result object, and its fields fill the header before the
                // flows are read.
                JsonObject result=response.body().get("result").getAsJsonObject();
                fillData(result);
                //新申请
                JsonElement newFlow= result.get("check_flow");
                // original_leave must be present as an object even when it has no flow; only its
                // check_flow may be missing or JSON null.
                JsonElement oldFlow=result.get("original_leave").getAsJsonObject().get("check_flow");
                int submit_type = result.get("submit_type").getAsInt();
                // Only submit types 2 and 3 relabel newTV; any other value leaves the layout's
                // text in place.
                switch (submit_type){
                    //申请修改
                    case 2:
                        newTV.setText(String.format("申请%s(当前)","修改"));
                        break;
                    case 3:
                        newTV.setText(String.format("申请%s(当前)","撤销"));
                        break;
                }

                // A missing or JSON-null current flow hides its list instead of binding an empty
                // one.
                if (newFlow ==null||newFlow.isJsonNull()){
                    newRV.setVisibility(View.GONE);
                }else {
                    newRV.setVisibility(View.VISIBLE);
                    newAdapter.setData(newFlow.getAsJsonArray());
                }
                //原始申请
                if (oldFlow ==null||oldFlow.isJsonNull()){
                    //没有原始记录则直接显示新申请流程
                    oldLL.setVisibility(View.GONE);
                    // Without an original flow the current flow needs no heading, so newTV is
                    // hidden along with the original block.
                    newTV.setVisibility(View.GONE);
                }else {
                    oldLL.setVisibility(View.VISIBLE);
                    newTV.setVisibility(View.VISIBLE);
                    oldAdapter.setData(oldFlow.getAsJsonArray());
                }
            }

            // Failure and error only stop the loading animation; the fields keep whatever the
            // layout showed.
            @Override
            public void onMyFailure(Call<JsonObject> call, String msg) {
                hideLoadingAnim();}

            @Override
            public void onMyError(Call<JsonObject> call, Throwable t) {
                hideLoadingAnim();
            }
        });
    }

    private void fillData(JsonObject jsonObject) {
        //获取数据
        String real_name=jsonObject.get("real_name").getAsString();
        // real_name, department_name, leave_type, start_time, end_time, total_hours and
        // check_status are all required; a missing key makes the chained call throw.
        String department_name=jsonObject.get("department_name").getAsString();
        leave_type = jsonObject.get("leave_type").getAsString();
        start_time = jsonObject.get("start_time").getAsString();
        end_time = jsonObject.get("end_time").getAsString();
        total_hours = jsonObject.get("total_hours").getAsString();
        // Both action blocks are hidden first, so only the status branch below can show one of
        // them.
        reviseLL.setVisibility(View.GONE);
        oneCxRL.setVisibility(View.GONE);

        nameTV.setText(real_name);
        tagNameTV.setText(real_name);
        // Status 1 also shows the one-step cancel block and status 3 shows the revise block; every
        // other status shows neither.
        switch (jsonObject.get("check_status").getAsInt()){
            //已撤销
            case -1:
            case 8:
                changeColor("已撤销","#333333");
                break;
            //提交中
            case 0:
                changeColor("提交中","#939393");
                break;
            //待审批
            case 1:
                changeColor("待审批","#939393");
                oneCxRL.setVisibility(View.VISIBLE);
                break;
            //审批被拒绝
            case 2:
                changeColor("审批被拒绝","#c61a2a");
                break;
            //审批通过
            case 3:
                changeColor("审批通过","#7cc8b5");
                reviseLL.setVisibility(View.VISIBLE);
                break;
            //审批中
            case 4:
                changeColor("审批中","#e4b26a");
                break;
            //审批通过（修改被拒绝）
            case 5:
                changeColor("审批通过（修改被拒绝）","#458ddf");
                break;
            //审批通过（撤销被拒绝）
            case 6:
                changeColor("审批通过（撤销被拒绝）","#458ddf");
                break;
            //审批通过（已修改）
            case 7:
                changeColor("审批通过（已修改）","#7cc8b5");
                break;
        }
        // Same by-value lookup as the list row: leave_type as a string is matched against each map
        // value, and the last match wins.
        for(Map.Entry<String, Integer> typeEntry: Common.OPTIONS_LEAVE_TYPE.entrySet()){
            if(String.valueOf(typeEntry.getValue()).equals(leave_type)){
                typeTV.setText(typeEntry.getKey());
            }
        }
       departmentTV.setText(department_name);
       startTimeTV.setText(DatesUtils.tellMeAmOrPm(0,start_time));
       endTimeTV.setText(DatesUtils.tellMeAmOrPm(1,end_time));
       // Here timeTV shows total_hours, while the list row fills its own timeTV with create_time.
       timeTV.setText(total_hours);
        //备注

        if(jsonObject.get("remark")!=null&&!jsonObject.get("remark").isJsonNull()){
            remarkTV.setText(jsonObject.get("remark").getAsString());
        }
    }

    private void changeColor(String state,String color){
        stateTV.setText(state);
        stateTV.setTextColor(Color.parseColor(color));
    }

    @Override
    public void onClick(View v) {
        // One listener serves all five clickable views and dispatches by view id.
        switch (v.getId()){
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.ll_holiday_detail_old:
                //原有申请
                showOldHoliday();
                break;
            case R.id.rl_holiday_detail_one_cx:
                showCx(true);
                break;
            case R.id.iv_holiday_detail_two_cx:
                showCx(false);
                break;
            case R.id.iv_holiday_detail_revise:
                showRevise();
                break;
        }
    }

    private void showOldHoliday() {
        if(isShow){
            openTV.setText("展开");
            oldRV.setVisibility(View.GONE);
        }else{
            openTV.setText("收起");
            oldRV.setVisibility(View.VISIBLE);
        }
        // Flips isShow, so after the first tap the original flow is visible and openTV offers to
        // collapse it.
        isShow=!isShow?true:false;
    }

    /**
     * With flag true the dialog asks for a plain confirmation and then deletes the request. With
     * flag false it shows the dialog_holiday_detail_cx layout with an EditText for the reason, and
     * then submits the edit.
     */
    private void showCx(boolean flag) {
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        View view=View.inflate(this,R.layout.dialog_holiday_detail_cx,null);
        if(flag){
            builder.setTitle("提示");
            builder.setMessage("确定撤销申请吗？");
        }else{
            builder.setTitle("请输入撤销理由");
            builder.setView(view);
            cxRemarkET=(EditText)view.findViewById(R.id.et_holiday_edit_cx);
        }
        // The action runs from the button set with setNegativeButton, while the button set with
        // setPositiveButton only dismisses the dialog.
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if(flag){
                    requestDeleteLeave();
                }else{
                    requestEditLeave();
                }
            }
        });
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void requestEditLeave() {
        // Reads the field from the most recent reason dialog; an empty entry is sent as an empty
        // string.
        String remark=cxRemarkET.getText().toString();
        showLoadingAnim();
        // Resends the type and times cached by fillData, with the id, the typed reason and the
        // fixed strings "0" and "3".
        UserApiCall.oaEditLeave(leave_type,start_time,end_time,"0",holidayId,"3",remark).enqueue(new MyCallback<JsonObject>() {
            @Override
            public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                hideLoadingAnim();
                // Only a successful response closes the screen; failure and error just stop the
                // animation and leave it open.
                finish();
            }

            @Override
            public void onMyFailure(Call<JsonObject> call, String msg) {hideLoadingAnim();}

            @Override
            public void onMyError(Call<JsonObject> call, Throwable t) {
                hideLoadingAnim();
            }
        });
    }

    private void showRevise() {
        // Passes only the id, so the edit screen must load everything else itself.
        Intent intent=new Intent(this,HolidayOverEditActivity.class);
        intent.putExtra("holidayId",holidayId);
        startActivity(intent);
    }

    private void requestDeleteLeave() {
        showLoadingAnim();
        // Deletion needs only holidayId; as with the edit, success finishes the activity and
        // failure leaves it open.
        UserApiCall.oaDeleteLeave(holidayId).enqueue(new MyCallback<JsonObject>() {
            @Override
            public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                hideLoadingAnim();
                finish();
            }

            @Override
            public void onMyFailure(Call<JsonObject> call, String msg) {hideLoadingAnim();}

            @Override
            public void onMyError(Call<JsonObject> call, Throwable t) {
                hideLoadingAnim();
            }
        });
    }
}
