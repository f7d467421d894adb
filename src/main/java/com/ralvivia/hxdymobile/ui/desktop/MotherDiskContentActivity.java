/*
 * Shows one approval request and its disk-version entries, and lets the current user pass the
 * request or send it back. onCreate binds the views, reads checkId from the launching intent and
 * fetches the request detail. The success callback fills the header and hands the disk list to
 * MotherDiskContentAdapter. It also fills peopleList for the return spinner, builds the pass and
 * return dialogs only when the server allows them, and assembles checkProgressArray for
 * ExamineProgressActivity. The dialogs write remark, checkStatus and nextStep into fields that
 * requestDealCheck sends along with flowId, so no decision can be submitted until the detail has
 * loaded.
 */
package com.ralvivia.hxdymobile.ui.desktop;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.UserApiCall;
import com.priberia.assistant.http.MyCallback;
import com.priberia.assistant.widget.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Handles taps itself for the four views that initView registers.
 */
public class MotherDiskContentActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_title_back)
    ImageView backIV;
    @BindView(R.id.tv_title_title)
    TextView titleTV;
    @BindView(R.id.iv_cinema_stop_tag)
    ImageView tagIV;


    @BindView(R.id.rl_cinema_stop_back)
    RelativeLayout stopBackRL;
    @BindView(R.id.rl_cinema_stop_confirm)
    RelativeLayout confirmRL;

    @BindView(R.id.tv_cinema_stop_name)
    TextView nameTV;
    @BindView(R.id.tv_cinema_stop_time)
    TextView timeTV;
    @BindView(R.id.tv_cinema_stop_state)
    TextView stateTV;

    @BindView(R.id.tv_cinema_stop_title)
    TextView checkTitleTV;

    @BindView(R.id.ll_cinema_stop_people)
    LinearLayout peopleLL;

    @BindView(R.id.rv_mother_disk_list)
    RecyclerView diskListRV;

    /**
     * Server-granted permissions taken from the detail response; while one is false, its dialog is
     * never built and its button only shows a toast.
     */
    private boolean agree = false;
    private boolean disagree = false;
    /**
     * checkId picks the request to load; flowId, read from the detail, is what the decision call
     * sends.
     */
    private String checkId;
    private String flowId;
    /**
     * Pending decision: checkStatus is "3" to pass or "2" to return, remark is the typed note, and
     * nextStep is the step string picked in the return spinner.
     */
    private String checkStatus;
    private String remark;
    private String nextStep;

    private AlertDialog backDialog;
    private AlertDialog confirmDialog;
    private MotherDiskContentAdapter adapter;
    /**
     * Flow entries up to the current step, newest first; spinner position i in the return dialog
     * is peopleList.get(i).
     */
    private List<JsonObject> peopleList = new ArrayList<>();
    /**
     * A creator entry followed by recorded and pending flow steps, sent as a JSON string to the
     * progress screen; it stays empty until the detail loads.
     */
    private JsonArray checkProgressArray = new JsonArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mother_disk_content);
        // Binding has to come before initView, which touches the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        titleTV.setText("母盘内容审批");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        diskListRV.setLayoutManager(linearLayoutManager);
        adapter = new MotherDiskContentAdapter(this);
        diskListRV.setAdapter(adapter);

        stopBackRL.setOnClickListener(this);
        confirmRL.setOnClickListener(this);

        peopleLL.setOnClickListener(this);
        backIV.setOnClickListener(this);
    }

    private void initData() {
        Intent intent = getIntent();
        // Null when the extra is absent; the value goes to the detail request as it is.
        checkId = intent.getStringExtra("checkId");
        loadData();
    }

    private void loadData() {
        // Failure and error callbacks show a toast; both dialogs stay null and the two action
        // buttons only show a toast.
        UserApiCall.checkGetCheckDetail(checkId).enqueue(new MyCallback<JsonObject>() {
            @Override
            public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject result = response.body();
                // Expects result.check and result.flow; if either is missing, the chained call
                // throws a NullPointerException inside the callback.
                JsonObject checkJson = result.getAsJsonObject("result").getAsJsonObject("check");
                JsonArray flow = result.getAsJsonObject("result").getAsJsonArray("flow");

                flowId = checkJson.get("flow_id").getAsString();
                String createUserName = checkJson.get("create_user_name").getAsString();
                String createTime = checkJson.get("create_time").getAsString();
                // A local used only for the label below; the checkStatus field still holds the
                // decision to send.
                String checkStatus = checkJson.get("check_status").getAsString();
                String title = checkJson.get("title").getAsString();
                int checkStep = checkJson.get("check_step").getAsInt();

                JsonObject contentJson = checkJson.getAsJsonObject("content");
                JsonElement diskimage_versions = contentJson.get("diskimage_versions");
                // The disk list is optional: when it is absent or JSON null, the adapter keeps its
                // empty array.
                if (diskimage_versions != null && !diskimage_versions.isJsonNull()) {
                    adapter.setDiskArray(diskimage_versions.getAsJsonArray());
                }

                nameTV.setText(createUserName);
                timeTV.setText(createTime);
                checkTitleTV.setText(title);

                // Status codes: "1" is pending review, "2" is returned, and any other value is
                // shown as passed.
                if ("1".equals(checkStatus)) {
                    stateTV.setText("待审核");
                    stateTV.setTextColor(Color.parseColor("#939393"));
                } else if ("2".equals(checkStatus)) {
                    stateTV.setText("已退回");
                    stateTV.setTextColor(Color.parseColor("#333333"));
                } else {
                    stateTV.setText("已通过");
                    stateTV.setTextColor(Color.parseColor("#e4b26a"));
                }
                // Walks flow backwards from index checkStep - 1. With checkStep 3 the list becomes
                // flow[2], flow[1], flow[0]; checkStep 0 adds nothing, and a checkStep above
                // flow.size() throws.
                for (int i = checkStep - 1; i >= 0; i--) {
                    peopleList.add(flow.get(i).getAsJsonObject());
                }

                // remark is still null on this first load, so it becomes "无" here until a dialog
                // overwrites it.
                if (TextUtils.isEmpty(remark)) {
                    remark = "无";
                }
                agree = result.getAsJsonObject("result").get("agree").getAsBoolean();
                disagree = result.getAsJsonObject("result").get("disagree").getAsBoolean();
                // Both dialogs read agree, disagree and peopleList, so they are built only after
                // those are set.
                initBackDialog();
                initConfirmDialog();

                initCheckprogress(result.getAsJsonObject("result"));
            }

            @Override
            public void onMyFailure(Call<JsonObject> call, String msg) {
                Toast.makeText(MotherDiskContentActivity.this, "审批详情加载失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onMyError(Call<JsonObject> call, Throwable t) {
                Toast.makeText(MotherDiskContentActivity.this, "审批详情加载失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Starts with a step-0 entry for the creator with check_status 3. If no decisions are
     * recorded, every flow step follows as pending (status 1, empty time). Otherwise the recorded
     * check_flow entries follow, then flow steps from index check_step on. Example: a 3-step flow,
     * check_step 1 and a last record of step 1 with status 3 give creator, that record, flow[1],
     * flow[2]. Pending entries are the flow objects themselves, so in the empty-record branch the
     * objects in peopleList also gain these properties.
     */
    private void initCheckprogress(JsonObject result) {
        JsonObject checkJson = result.getAsJsonObject("check");
        JsonArray flowArray = result.getAsJsonArray("flow");

        JsonArray checkFlowArray = new JsonArray();
        // check_flow has to be present but may be JSON null, which is treated like an empty list.
        if (!checkJson.get("check_flow").isJsonNull()) {
            checkFlowArray = checkJson.getAsJsonArray("check_flow");
        }

        int check_step = checkJson.get("check_step").getAsInt();

        JsonObject stepObject = new JsonObject();
        stepObject.addProperty("step", 0);
        stepObject.addProperty("remark", "");
        stepObject.addProperty("check_time", checkJson.get("create_time").getAsString());
        stepObject.addProperty("check_group", "");
        stepObject.addProperty("check_status", 3);
        stepObject.addProperty("check_user_id", checkJson.get("create_user_id").getAsString());
        stepObject.addProperty("check_user_name", checkJson.get("create_user_name").getAsString());

        checkProgressArray.add(stepObject);
        if (checkFlowArray.size() == 0) {
            for (JsonElement je : flowArray) {
                JsonObject flowTempObject = je.getAsJsonObject();
                flowTempObject.addProperty("check_status", 1);
                flowTempObject.addProperty("check_time", "");

                checkProgressArray.add(flowTempObject);
            }
        } else {
            checkProgressArray.addAll(checkFlowArray);
            JsonObject lastCheckFlowObject = checkFlowArray.get(checkFlowArray.size() - 1).getAsJsonObject();
            // When the last record is step 1 with status 2 (returned at the first step), no
            // pending steps are appended.
            if (lastCheckFlowObject.get("step").getAsInt() != 1 || lastCheckFlowObject.get("check_status").getAsInt() != 2) {
                int step = checkJson.get("check_step").getAsInt();
                for (int i = step; i < flowArray.size(); i++) {
                    JsonObject flowTempObject = flowArray.get(i).getAsJsonObject();
                    flowTempObject.addProperty("check_status", 1);
                    flowTempObject.addProperty("check_time", "");
                    checkProgressArray.add(flowTempObject);
                }
            }
        }
        Log.d("checkFlowArray===", checkFlowArray.toString());
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here fall through and nothing happens.
        switch (v.getId()) {
            case R.id.ll_cinema_stop_people:
                goExamineProgress();
                break;
            case R.id.rl_cinema_stop_back:
                showBackDialog();
                break;
            case R.id.rl_cinema_stop_confirm:
                showConfirmDialog();
                break;
            case R.id.iv_title_back:
                onBackPressed();
                break;
        }
    }

    /**
     * 查看审批进程
     */
    private void goExamineProgress() {
        Intent intent = new Intent(this, ExamineProgressActivity.class);
        // Before the detail loads, this passes "[]".
        intent.putExtra("checkProgressArray", checkProgressArray.toString());
        startActivity(intent);
    }

    /**
     * 显示通过审批弹框
     */
    private void showConfirmDialog() {
        // Null until the detail loads, and it stays null when agree is false.
        if (confirmDialog != null) {
            confirmDialog.show();
        } else {
            Toast.makeText(this, "当前无法执行该操作", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 显示退回审批弹框
     */
    private void showBackDialog() {
        if (backDialog != null) {
            backDialog.show();
        } else {
            Toast.makeText(this, "当前无法执行该操作", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 通过审批弹框
     */
    private void initConfirmDialog() {
        if (agree) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("审批事项处理");
            // Reuses the return dialog's layout with the people picker hidden.
            View view = View.inflate(this, R.layout.dislog_examine_disagree, null);

            Spinner spinner = view.findViewById(R.id.s_dialog_examine_name);
            TextView contentTV = view.findViewById(R.id.tv_examine_content);
            final EditText remarkET = view.findViewById(R.id.et_examine_disagree_remark);
            LinearLayout peopleLL = view.findViewById(R.id.ll_examine_people);

            contentTV.setText("您即将执行通过审批操作，如需添加说明，请在下面添加备注信息");
            peopleLL.setVisibility(View.GONE);
            builder.setView(view);
            builder.setPositiveButton("通过审批", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // A pass sends checkStatus "3" with any remark, even an empty one. nextStep is
                    // whatever the return spinner last set, or null.
                    remark = remarkET.getText().toString();
                    checkStatus = "3";
                    requestDealCheck();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            confirmDialog = builder.create();
        }
    }

    /**
     * 退回审批弹框
     */
    private void initBackDialog() {
        if (disagree) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("审批事项处理");
            View view = View.inflate(this, R.layout.dislog_examine_disagree, null);

            Spinner peopleSV = view.findViewById(R.id.s_dialog_examine_name);
            final EditText remarkET = view.findViewById(R.id.et_examine_disagree_remark);

            // The spinner lists peopleList, so the choices are the flow steps up to the current
            // one, newest first.
            SpinnerPeopleAdapter spinnerPeopleAdapter = new SpinnerPeopleAdapter(peopleList, this);
            peopleSV.setAdapter(spinnerPeopleAdapter);
            peopleSV.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    JsonObject object = peopleList.get(i);
                    // The chosen entry's step becomes the step the request is returned to.
                    nextStep = object.get("step").getAsString();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            builder.setView(view);
            builder.setPositiveButton("退回审批", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    remark = remarkET.getText().toString();
                    // A return needs a note; with an empty note nothing is sent.
                    if (TextUtils.isEmpty(remark)) {
                        Toast.makeText(MotherDiskContentActivity.this, "退回审批必须填写备注", Toast.LENGTH_LONG).show();
                    } else {
                        // With no selection the request goes back to step "0", the step number
                        // initCheckprogress gives the creator.
                        if (TextUtils.isEmpty(nextStep)) {
                            nextStep = "0";
                        }
                        checkStatus = "2";
                        requestDealCheck();
                    }
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            backDialog = builder.create();
        }
    }

    /**
     * 执行审批操作
     */
    private void requestDealCheck() {
        // On success, a DesktopListItemEntity is posted so EventBus subscribers can react. The
        // screen stays open, and failures show a toast.
        UserApiCall.checkDealCheck(flowId, checkStatus, remark, nextStep).enqueue(new MyCallback<JsonObject>() {
            @Override
            public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Toast.makeText(MotherDiskContentActivity.this, "审批完成", Toast.LENGTH_LONG).show();
                EventBus.getDefault().post(new DesktopListItemEntity());
            }

            @Override
            public void onMyFailure(Call<JsonObject> call, String msg) {
                Toast.makeText(MotherDiskContentActivity.this, "审批提交失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onMyError(Call<JsonObject> call, Throwable t) {
                Toast.makeText(MotherDiskContentActivity.this, "审批提交失败", Toast.LENGTH_LONG).show();
            }
        });
    }
}
