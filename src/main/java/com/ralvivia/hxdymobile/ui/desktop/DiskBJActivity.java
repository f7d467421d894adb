/*
 * Shows one disk resend approval request and lets the current user approve it or return it. On
 * creation the activity reads the check id from its intent and fetches the check detail. From that
 * response it fills the header and detail views, then builds the list of earlier approvers, the
 * approve and return dialogs, and the progress list. The dialogs are built only when the
 * response's agree or disagree flag is true, so tapping a button before loading, or without that
 * flag, shows a toast instead. Each dialog stores the remark, status and target step in fields,
 * and requestDealCheck sends them together with the flow id.
 */
package com.ralvivia.hxdymobile.ui.desktop;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
 * One onClick switch handles the four views registered in initView.
 */
public class DiskBJActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_title_back)
    ImageView backIV;
    @BindView(R.id.tv_title_title)
    TextView titleTV;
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
    @BindView(R.id.tv_disk_bj_film_name)
    TextView cinemaNameTV;
    @BindView(R.id.tv_disk_bj_code)
    TextView codeTV;
    @BindView(R.id.tv_disk_bj_phone)
    TextView phoneTV;
    @BindView(R.id.tv_disk_bj_chain)
    TextView chainTV;
    @BindView(R.id.tv_disk_bj_cause)
    TextView causeTV;
    @BindView(R.id.tv_disk_bj_number)
    TextView numberTV;
    @BindView(R.id.tv_disk_bj_movie)
    TextView movieTV;
    @BindView(R.id.tv_disk_bj_time)
    TextView bjTimeTV;
    @BindView(R.id.tv_disk_bj_people)
    TextView peopleTV;
    @BindView(R.id.tv_disk_bj_collect_phoen)
    TextView collectPhoneTV;

    /**
     * Id of the check to show, taken from the launching intent and passed unchanged to the detail
     * request; it is null if the extra is absent.
     */
    private String checkId;
    /**
     * Flow id from the loaded check, sent by requestDealCheck; it is set only by a successful
     * load, which is also the only place the dialogs are built.
     */
    private String flowId;
    /**
     * Remark sent with the decision; each dialog overwrites it with the typed text when its
     * positive button is pressed.
     */
    private String remark;
    /**
     * Decision code sent to the server: the approve dialog sets "3" and the return dialog sets
     * "2".
     */
    private String checkStatus;
    /**
     * Step to return the request to, taken from the selected approver's step field; the return
     * dialog falls back to "0" when nothing has set it.
     */
    private String nextStep;
    private AlertDialog backDialog;
    private AlertDialog confirmDialog;
    /**
     * Permission flags copied from the response; they decide whether initConfirmDialog and
     * initBackDialog build their dialogs at all.
     */
    private boolean agree = false;
    private boolean disagree = false;
    /**
     * Earlier approvers, nearest step first, backing the return dialog's spinner; spinner
     * positions index straight into this list.
     */
    private List<JsonObject> peopleList = new ArrayList<>();
    /**
     * Progress entries handed to ExamineProgressActivity as a JSON string; the array stays empty
     * until loadData succeeds.
     */
    private JsonArray checkProgressArray = new JsonArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disk_b_j);
        // Binding must run before initView, which dereferences the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        titleTV.setText("补寄硬盘审批");
        stopBackRL.setOnClickListener(this);
        confirmRL.setOnClickListener(this);
        peopleLL.setOnClickListener(this);
        backIV.setOnClickListener(this);
    }

    private void initData() {
        Intent intent = getIntent();
        checkId = intent.getStringExtra("checkId");
        loadData();
    }

    /**
     * Fetches the check detail and, in the success callback, fills the views and builds everything
     * that depends on the response. Each field is read with get(...).getAs..., so a missing or
     * JSON null field throws inside the callback and stops the steps after it.
     */
    private void loadData() {
        UserApiCall.checkGetCheckDetail(checkId).enqueue(new MyCallback<JsonObject>() {
            @Override
            public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject result = response.body();
                // Detail fields sit under result.check.content; the request-level fields read
                // further down sit one level up, under result.check.
                JsonObject contentJson = result.getAsJsonObject("result").getAsJsonObject("check").getAsJsonObject("content");

                String cinema_name = contentJson.get("cinema_name").getAsString();
                String cinema = contentJson.get("cinema").getAsString();
                String phone = contentJson.get("phone").getAsString();
                String chain_name = contentJson.get("chain_name").getAsString();
                String apply_reason = contentJson.get("apply_reason").getAsString();
                String disk_sn = contentJson.get("disk_sn").getAsString();
                String diskimage_name = contentJson.get("diskimage_name").getAsString();
                String send_out_date = contentJson.get("send_out_date").getAsString();
                String recipient_name = contentJson.get("recipient_name").getAsString();
                String recipient_phone = contentJson.get("recipient_phone").getAsString();

                cinemaNameTV.setText(cinema_name);
                codeTV.setText(cinema);
                phoneTV.setText(phone);
                chainTV.setText(chain_name);
                causeTV.setText(apply_reason);
                numberTV.setText(disk_sn);
                movieTV.setText(diskimage_name);
                bjTimeTV.setText(send_out_date);
                peopleTV.setText(recipient_name);
                collectPhoneTV.setText(recipient_phone);

                JsonObject checkJson = result.getAsJsonObject("result").getAsJsonObject("check");
                JsonArray flow = result.getAsJsonObject("result").getAsJsonArray("flow");

                flowId = checkJson.get("flow_id").getAsString();
                String createUserName = checkJson.get("create_user_name").getAsString();
                String createTime = checkJson.get("create_time").getAsString();
                String checkStatus = checkJson.get("check_status").getAsString();
                String title = checkJson.get("title").getAsString();
                int checkStep = checkJson.get("check_step").getAsInt();

                nameTV.setText(createUserName);
                timeTV.setText(createTime);
                checkTitleTV.setText(title);

                // Maps the status code to a label: "1" shows pending review, "2" shows returned,
                // and any other value shows approved.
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

                // Copies the flow entries before the current step in reverse order, so the nearest
                // earlier approver comes first. With check_step 3 it adds flow[2], flow[1] and
                // flow[0]; with 0 it adds nothing.
                for (int i = checkStep - 1; i >= 0; i--) {
                    peopleList.add(flow.get(i).getAsJsonObject());
                }

                // No dialog has set remark yet at this point, so it holds "无" until a dialog
                // replaces it.
                if (TextUtils.isEmpty(remark)) {
                    remark = "无";
                }

                disagree = result.getAsJsonObject("result").get("disagree").getAsBoolean();
                agree = result.getAsJsonObject("result").get("agree").getAsBoolean();

                // The dialogs are built only after peopleList is filled, because the return
                // dialog's spinner adapter reads that list.
                initBackDialog();
                initConfirmDialog();
                initCheckprogress(result.getAsJsonObject("result"));
            }

            // After a failed load the dialogs stay null and the progress array stays empty, so the
            // buttons fall back to toasts.
            @Override
            public void onMyFailure(Call<JsonObject> call, String msg) {
                Toast.makeText(DiskBJActivity.this, "加载失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onMyError(Call<JsonObject> call, Throwable t) {
                Toast.makeText(DiskBJActivity.this, "加载失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Builds checkProgressArray as the creator entry, followed by the recorded decisions, then the
     * steps still waiting.
     */
    private void initCheckprogress(JsonObject result) {
        JsonObject checkJson = result.getAsJsonObject("check");
        JsonArray flowArray = result.getAsJsonArray("flow");
        JsonArray checkFlowArray = new JsonArray();
        // check_flow may be JSON null; in that case the empty array created above stands for no
        // records.
        if (!checkJson.get("check_flow").isJsonNull()) {
            checkFlowArray = checkJson.getAsJsonArray("check_flow");
        }

        // 当前审批进度
        int step = checkJson.get("check_step").getAsInt();
        // Synthetic first entry for the request creator: step 0, status 3 and the creation time.
        JsonObject item = new JsonObject();
        item.addProperty("step", 0);
        item.addProperty("remark", "");
        item.addProperty("check_time", checkJson.get("create_time").getAsString());
        item.addProperty("check_group", "");
        item.addProperty("check_status", 3);
        item.addProperty("check_user_id", checkJson.get("create_user_id").getAsString());
        item.addProperty("check_user_name", checkJson.get("create_user_name").getAsString());
        checkProgressArray.add(item);
        if (checkFlowArray.size() == 0) {
            // 没有审批记录，直接显示寄件人和下一级审批人
            for (JsonElement element : flowArray) {
                JsonObject flowItem = element.getAsJsonObject();
                // These addProperty calls change the flow objects inside the response in place,
                // and peopleList holds the same instances.
                flowItem.addProperty("check_status", 1);
                flowItem.addProperty("check_time", "");
                checkProgressArray.add(flowItem);
            }
        } else {
            // 拼接已有记录和下一级审批人
            checkProgressArray.addAll(checkFlowArray);

            // 拼接后续，刚退回不再拼接
            JsonObject lastCheckFlowItem = checkFlowArray.get(checkFlowArray.size()-1).getAsJsonObject();
            if (!(lastCheckFlowItem.get("step").getAsInt() == 1 &&
                    lastCheckFlowItem.get("check_status").getAsInt() == 2)) {
                step = checkJson.get("check_step").getAsInt();
                // Appends the flow entries from index check_step onward as pending; with four flow
                // entries and check_step 2 it adds flow[2] and flow[3].
                for (int i = step; i < flowArray.size(); i++) {
                    JsonObject flowTempItem = flowArray.get(i).getAsJsonObject();
                    flowTempItem.addProperty("check_status", 1);
                    flowTempItem.addProperty("check_time", "");
                    checkProgressArray.add(flowTempItem);
                }
            }
        }

        // Logs only the recorded decisions, not the assembled progress array.
        Log.d("checkFlowArray===", checkFlowArray.toString());
    }

    @Override
    public void onClick(View v) {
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
            default:
                break;
        }
    }

    private void goExamineProgress() {
        Intent intent = new Intent(this, ExamineProgressActivity.class);
        // The array is passed as a string; before loading finishes it is an empty array.
        intent.putExtra("checkProgressArray", checkProgressArray.toString());
        startActivity(intent);
    }

    /**
     * confirmDialog stays null unless a load succeeded with agree true; otherwise the toast shows.
     */
    private void showConfirmDialog() {
        if (confirmDialog != null) {
            confirmDialog.show();
        } else {
            Toast.makeText(this, "当前无法执行该操作", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * backDialog stays null unless a load succeeded with disagree true; otherwise the toast shows.
     */
    private void showBackDialog() {
        if (backDialog != null) {
            backDialog.show();
        } else {
            Toast.makeText(this, "当前无法执行该操作", Toast.LENGTH_LONG).show();
        }
    }

    private void initConfirmDialog() {
        if (agree) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("审批事项处理");
            // Reuses the return dialog's layout but hides its approver row, so only the
            // explanation and the remark field are shown.
            View view = View.inflate(this, R.layout.dislog_examine_disagree, null);
            Spinner spinner = view.findViewById(R.id.s_dialog_examine_name);
            TextView contentTV = view.findViewById(R.id.tv_examine_content);
            EditText remarkET = view.findViewById(R.id.et_examine_disagree_remark);
            LinearLayout peopleLL = view.findViewById(R.id.ll_examine_people);
            contentTV.setText("您即将执行通过审批操作，如需添加说明，请在下面添加备注信息");
            peopleLL.setVisibility(View.GONE);
            builder.setView(view);
            builder.setPositiveButton("通过审批", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Unlike the return dialog, this one accepts an empty remark.
                    remark = remarkET.getText().toString();
                    checkStatus = "3";
                    requestDealCheck();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            confirmDialog = builder.create();
        }
    }

    private void initBackDialog() {
        if (disagree) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("审批事项处理");
            View view = View.inflate(this, R.layout.dislog_examine_disagree, null);
            Spinner peopleSV = view.findViewById(R.id.s_dialog_examine_name);
            EditText remarkET = view.findViewById(R.id.et_examine_disagree_remark);
            SpinnerPeopleAdapter adapter = new SpinnerPeopleAdapter(peopleList, this);
            peopleSV.setAdapter(adapter);
            peopleSV.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The position maps directly into peopleList because the adapter is built from
                    // the same list.
                    JsonObject people = peopleList.get(position);
                    nextStep = people.get("step").getAsString();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            builder.setView(view);
            builder.setPositiveButton("退回审批", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    remark = remarkET.getText().toString();
                    // Returning requires a remark; with an empty one, no request is sent.
                    if (TextUtils.isEmpty(remark)) {
                        Toast.makeText(DiskBJActivity.this, "退回审批必须填写备注", Toast.LENGTH_LONG).show();
                    } else {
                        // When no spinner selection has set nextStep, the request goes back to
                        // step 0, the creator's step in the progress list.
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
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            backDialog = builder.create();
        }
    }

    /**
     * Sends the decision held in the fields the dialogs set; it does not reload the detail or
     * close the activity.
     */
    private void requestDealCheck() {
        UserApiCall.checkDealCheck(flowId, checkStatus, remark, nextStep).enqueue(new MyCallback<JsonObject>() {
            @Override
            public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Toast.makeText(DiskBJActivity.this, "审批完成", Toast.LENGTH_LONG).show();
                // Posts an event on the default EventBus so its subscribers can react to the
                // completed decision.
                EventBus.getDefault().post(new DesktopListItemEntity());
            }

            @Override
            public void onMyFailure(Call<JsonObject> call, String msg) {
                Toast.makeText(DiskBJActivity.this, "审批失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onMyError(Call<JsonObject> call, Throwable t) {
                Toast.makeText(DiskBJActivity.this, "审批失败", Toast.LENGTH_LONG).show();
            }
        });
    }

}
