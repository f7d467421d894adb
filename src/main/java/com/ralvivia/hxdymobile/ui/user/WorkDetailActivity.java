/*
 * Shows one overtime request and lets the user withdraw or revise it. The JSON passed in the
 * holiday extra supplies the request id. loadData fetches the full record, fillData writes the
 * fields and status, and two approval-flow lists are filled: one from the record and one from its
 * original_leave entry. Withdrawal either deletes the request outright or, with a typed reason,
 * submits an edit with type 3. Revising hands the id to WorkOverEditActivity. onCreate starts the
 * fetch in initData before initView creates the adapters, so the response is expected only after
 * onCreate has returned.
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
import com.priberia.assistant.http.MyCallback;
import com.priberia.assistant.widget.BaseActivity;

import retrofit2.Call;
import retrofit2.Response;

public class WorkDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_title_back) ImageView backIV;
    @BindView(R.id.tv_title_title) TextView titleTV;
    @BindView(R.id.tv_holiday_name) TextView nameTV;
    @BindView(R.id.tv_holiday_state) TextView stateTV;
    @BindView(R.id.tv_holiday_department) TextView departmentTV;
    @BindView(R.id.tv_holiday_start_time) TextView startTimeTV;
    @BindView(R.id.tv_holiday_end_time) TextView endTimeTV;
    @BindView(R.id.tv_holiday_time) TextView timeTV;
    @BindView(R.id.tv_holiday_remark) TextView remarkTV;
    @BindView(R.id.rl_holiday_detail_one_cx) RelativeLayout oneCxRL;
    @BindView(R.id.iv_holiday_detail_two_cx) ImageView twoCxIV;
    @BindView(R.id.ll_holiday_detail_revise) LinearLayout reviseLL;
    @BindView(R.id.ll_holiday_detail_old) LinearLayout oldLL;
    @BindView(R.id.rv_holiday_detail_old) RecyclerView oldRV;
    @BindView(R.id.tv_holiday_detail_open) TextView openTV;
    @BindView(R.id.tv_holiday_detail_new) TextView newTV;
    @BindView(R.id.rv_holiday_detail_new) RecyclerView newRV;
    @BindView(R.id.iv_holiday_detail_revise) ImageView reviseIV;
    /**
     * Tracks whether the original approval list is expanded. It starts false to match the list's
     * collapsed state.
     */
    private boolean isShow = false;
    private EditText cxRemarkET;
    /**
     * start_time and end_time are filled by fillData and later sent back unchanged when a
     * withdrawal reason is submitted.
     */
    private String workId, leave_type, start_time, end_time,total_hours;
    private HolidayFlowAdapter newAdapter, oldAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_detail);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        // 加班详情
        String work = getIntent().getStringExtra("holiday");
        // The extra must be a JSON object string with an id member. Only that id is kept, and
        // everything shown is reloaded from the server.
        workId = new JsonParser().parse(work).getAsJsonObject().get("id").getAsString();
        loadData();
    }

    private void loadData() {
        showLoadingAnim();
        UserApiCall.oaMyLeaveInfo(workId).enqueue(new MyCallback<JsonObject>() {
            @Override
            public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                hideLoadingAnim();
                // Every field shown on the screen comes from the result object of the reply body.
                JsonObject data = response.body().get("result").getAsJsonObject();
                // 填充数据
                fillData(data);
                JsonElement checkFlow = data.get("check_flow");
                JsonElement originalFlow = data.get("original_leave").getAsJsonObject().get("check_flow");
                // submit_type 2 labels the current list as a modification request and 3 labels it
                // as a withdrawal request, for example "申请撤销(当前)". Any other value keeps the
                // label's existing text.
                int submit_type = data.get("submit_type").getAsInt();
                switch (submit_type) {
                    case 2: newTV.setText(String.format("申请%s(当前)", "修改")); break;
                    case 3: newTV.setText(String.format("申请%s(当前)", "撤销")); break;
                }
                // 数据不为空，刷新列表
                if (checkFlow == null || checkFlow.isJsonNull()) {
                    newRV.setVisibility(View.GONE);
                } else {
                    newRV.setVisibility(View.VISIBLE);
                    newAdapter.setData(checkFlow.getAsJsonArray());
                }
                // Without an original flow there is nothing to compare, so both the collapsible
                // old list and the label that marks the current list are hidden.
                if (originalFlow == null || originalFlow.isJsonNull()) {
                    oldLL.setVisibility(View.GONE);
                    newTV.setVisibility(View.GONE);
                } else {
                    oldLL.setVisibility(View.VISIBLE);
                    newTV.setVisibility(View.VISIBLE);
                    oldAdapter.setData(originalFlow.getAsJsonArray());
                }
            }

            @Override
            public void onMyFailure(Call<JsonObject> call, String msg) {
                // Failures only stop the loading animation, and the screen keeps whatever the
                // layout showed.
                hideLoadingAnim();
            }

            @Override
            public void onMyError(Call<JsonObject> call, Throwable t) {
                hideLoadingAnim();
            }
        });
    }

    private void fillData(JsonObject data) {
        String name = data.get("real_name").getAsString();
        String department = data.get("department_name").getAsString();
        leave_type = data.get("leave_type").getAsString();
        start_time = data.get("start_time").getAsString();
        end_time = data.get("end_time").getAsString();
        total_hours = data.get("total_hours").getAsString();
        // 初始化状态
        reviseLL.setVisibility(View.GONE);
        oneCxRL.setVisibility(View.GONE);
        // 基础数据填充
        nameTV.setText(name);
        // Each status gets a label and a color. Only status 1 shows the withdraw row and only
        // status 3 shows the revise area, because both start hidden just above. An unlisted value
        // leaves the status text and color unchanged.
        int state = data.get("check_status").getAsInt();
        switch (state) {
            case -1: changeColor("已撤销", "#333333"); break;
            case 0: changeColor("提交中", "#939393"); break;
            case 1: changeColor("待审批", "#939393");
                oneCxRL.setVisibility(View.VISIBLE); break;
            case 2: changeColor("审批被拒绝", "#c61a2a"); break;
            case 3: changeColor("审批通过", "#7cc8b5");
                reviseLL.setVisibility(View.VISIBLE); break;
            case 4: changeColor("审批中", "#e4b26a"); break;
            case 5: changeColor("审批通过（修改被拒绝）", "#458ddf"); break;
            case 6: changeColor("审批通过（撤销被拒绝）", "#458ddf"); break;
            case 7: changeColor("审批通过（已修改）", "#7cc8b5"); break;
            case 8: changeColor("已撤销", "#333333"); break;
        }
        departmentTV.setText(department);
        startTimeTV.setText(start_time);
        endTimeTV.setText(end_time);
        timeTV.setText(total_hours);
        // The remark is optional. When it is missing or JSON null, the text view keeps its layout
        // text.
        if (data.get("remark") != null && !data.get("remark").isJsonNull())
        remarkTV.setText(data.get("remark").getAsString());
    }

    private void changeColor(String state, String color) {
        // Color.parseColor takes #RRGGBB strings, so "#c61a2a" becomes an opaque red for the
        // rejected status.
        stateTV.setText(state);stateTV.setTextColor(Color.parseColor(color));
    }

    /**
     * 初始化界面
     */
    private void initView() {
        titleTV.setText("加班详情");
        backIV.setOnClickListener(this); oneCxRL.setOnClickListener(this); twoCxIV.setOnClickListener(this);
        reviseIV.setOnClickListener(this); oldLL.setOnClickListener(this);
        // Both adapters are created here, after initData has already queued the request, and
        // loadData's callback fills them.
        oldAdapter = new HolidayFlowAdapter(this);
        newAdapter = new HolidayFlowAdapter(this);
        LinearLayoutManager oldLM = new LinearLayoutManager(this);
        LinearLayoutManager newLM = new LinearLayoutManager(this);
        oldRV.setLayoutManager(oldLM); newRV.setLayoutManager(newLM);
        oldRV.setAdapter(oldAdapter); newRV.setAdapter(newAdapter);
    }
    /**
     * 点击事件
     * @param v
     */
    @Override
    public void onClick(View v) {
        // oneCxRL opens the confirm-only withdrawal dialog that deletes the request. twoCxIV opens
        // the dialog that asks for a reason and submits an edit. reviseIV leaves for the edit
        // screen.
        switch (v.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.ll_holiday_detail_old:
                showOldFlow();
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

    // 显示原请假单
    private void showOldFlow() {
        // The first tap expands: isShow is false, so the list becomes visible and the label
        // switches to 收起. The next tap reverses both.
        if (isShow) {
            openTV.setText("展开");
            oldRV.setVisibility(View.GONE);
        } else {
            openTV.setText("收起");
            oldRV.setVisibility(View.VISIBLE);
        }
        isShow = !isShow;
    }

    /**
     * 编辑或提示
     * @param flag 显示编辑或提示 true 提示 false 编辑
     */
    private void showCx(final boolean flag) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The reason layout is inflated on both paths but is attached to the dialog only when flag
        // is false.
        View view = View.inflate(this, R.layout.dialog_holiday_detail_cx, null);
        if (flag) {
            builder.setTitle("提示");
            builder.setMessage("确定撤销申请吗？");
        } else {
            builder.setTitle("请输入撤销理由");
            builder.setView(view);
            // cxRemarkET is set only on this path. requestEditWorkOvertime reads it and is reached
            // only when flag is false.
            cxRemarkET = (EditText) view.findViewById(R.id.et_holiday_edit_cx);
        }
        // The confirm action sits in the negative button slot and the cancel action in the
        // positive slot. Tapping 确定 therefore runs the request.
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                if (flag) {
                    requestDeleteWorkOvertime();
                } else {
                    requestEditWorkOvertime();
                }
            }
        });
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }
    /**
     * 编辑
     */
    private void requestEditWorkOvertime() {
        // An empty reason is sent as an empty string, since nothing is checked here.
        String remark = cxRemarkET.getText().toString();
        showLoadingAnim();
        // The edit reuses the times loaded by fillData and sends type "3", the same value loadData
        // labels as a withdrawal request, together with workId and the reason.
        UserApiCall.oaEditWorkOvertime(start_time, end_time,
                "0", workId, "3", remark).enqueue(new MyCallback<JsonObject>() {
            @Override
            public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                hideLoadingAnim();
                // Success closes the screen. On failure the dialog is already dismissed, so the
                // typed reason is lost and the user must reopen the dialog.
                finish();
            }

            @Override
            public void onMyFailure(Call<JsonObject> call, String msg) {
                hideLoadingAnim();
            }

            @Override
            public void onMyError(Call<JsonObject> call, Throwable t) {
                hideLoadingAnim();
            }
        });
    }

    // 修改
    private void showRevise() {
        Intent reviseIntent = new Intent(this, WorkOverEditActivity.class);
        // The edit screen receives only the id, under the key holidayId.
        reviseIntent.putExtra("holidayId", workId);
        startActivity(reviseIntent);
        // Finishing here means going back from the edit screen does not return to this detail,
        // which may now be outdated.
        finish();
    }

    // 删除
    private void requestDeleteWorkOvertime() {
        showLoadingAnim();
        UserApiCall.oaDeleteWorkOvertime(workId).enqueue(new MyCallback<JsonObject>() {
            @Override
            public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                hideLoadingAnim();
                // Success closes the screen. Failures only hide the animation and leave the
                // request as shown.
                finish();
            }

            @Override
            public void onMyFailure(Call<JsonObject> call, String msg) {
                hideLoadingAnim();
            }

            @Override
            public void onMyError(Call<JsonObject> call, Throwable t) {
                hideLoadingAnim();
            }
        });
    }
}
