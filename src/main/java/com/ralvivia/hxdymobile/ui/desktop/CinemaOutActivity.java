/*
 * Shows one cinema-transfer approval item and lets the user pass or return it. onCreate binds the
 * views and reads the checkId extra, then loadData fetches the detail. On success it fills the
 * header, status and formatted content text, feeds attachments to a grid adapter, collects earlier
 * approvers for the return dialog, and builds the pass and return dialogs only when the server's
 * agree and disagree flags allow them. It also assembles a progress timeline that the people row
 * hands to ExamineProgressActivity as JSON. Either dialog stores its remark, status and next step
 * in fields, and requestDealCheck sends them with the flowId saved during loading.
 */
package com.ralvivia.hxdymobile.ui.desktop;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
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

public class CinemaOutActivity extends BaseActivity implements CinemaStopAttachmentAdapter.AttachmentItemClickListen,
        View.OnClickListener {

    @BindView(R.id.tv_cinema_stop_content) public TextView contentTV;
    @BindView(R.id.tv_cinema_stop_cinema) public TextView cinemaNameTV;
    @BindView(R.id.rv_cinema_stop_attachment) public RecyclerView attachmentRV;
    @BindView(R.id.iv_title_back) ImageView backIV;
    @BindView(R.id.tv_title_title) TextView titleTV;
    @BindView(R.id.iv_cinema_stop_tag) ImageView tagIV;
    @BindView(R.id.rl_cinema_stop_back) RelativeLayout stopBackRL;
    @BindView(R.id.rl_cinema_stop_confirm) RelativeLayout confirmRL;
    @BindView(R.id.tv_cinema_stop_name) TextView nameTV;
    @BindView(R.id.tv_cinema_stop_time) TextView timeTV;
    @BindView(R.id.tv_cinema_stop_state) TextView stateTV;
    @BindView(R.id.tv_cinema_stop_title) TextView checkTitleTV;
    @BindView(R.id.ll_cinema_stop_people) LinearLayout peopleLL;
    private CinemaStopAttachmentAdapter docAdapter;
    /**
     * Taken from the launching intent's "checkId" extra and sent unchanged to the detail request,
     * null included.
     */
    private String checkId;
    /**
     * Server permissions from the detail response. They stay false until it loads, so no dialog
     * exists before then.
     */
    private boolean agree = false;
    private boolean disagree = false;
    private AlertDialog backDialog;
    private AlertDialog confirmDialog;
    /**
     * Earlier approvers a return can be sent to, most recent step first. Filled once in loadData
     * and shown in the return dialog's spinner.
     */
    private List<JsonObject> peopleList = new ArrayList<>();
    /**
     * Set to "3" for pass or "2" for return just before requestDealCheck. This is not the status
     * read from the server.
     */
    private String checkStatus;
    private String remark;
    private String flowId;
    /**
     * The "step" of the approver picked in the return dialog, sent as the target of a return. That
     * dialog defaults it to "0" when nothing was picked.
     */
    private String nextStep;
    /**
     * Timeline for the progress screen: the application row followed by recorded and pending
     * steps, built by initCheckprogress.
     */
    private JsonArray checkProgressArray = new JsonArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it, and initView uses those views, so this order is required.
        setContentView(R.layout.activity_cinema_out);
        ButterKnife.bind(this);
        initView();
        initData();

    }

    private void initView() {
        titleTV.setText("影院转出审批");

        // Attachments are laid out four per row. Taps come back through onItemClick because the
        // adapter's listener is this activity.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        attachmentRV.setLayoutManager(manager);
        docAdapter = new CinemaStopAttachmentAdapter(this);
        attachmentRV.setAdapter(docAdapter);
        docAdapter.setListen(this);


        stopBackRL.setOnClickListener(this);
        confirmRL.setOnClickListener(this);
        peopleLL.setOnClickListener(this);

        backIV.setOnClickListener(this);


    }

    private void initData() {
        checkId = getIntent().getStringExtra("checkId");
        loadData();


    }

    private void loadData() {
        // The request is asynchronous. Until it succeeds, the dialogs stay null and the timeline
        // stays empty.
        UserApiCall.checkGetCheckDetail(checkId)
                .enqueue(new MyCallback<JsonObject>() {
                    @Override
                    public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Seven %s slots, filled in order by the format call below: cinema_name,
                        // cinema_code, remove_date, join_chain, tongji_date, tongji_date1, then
                        // the remark.
                        String content = "我院线旗下 %s（%s），自 %s与我院线终止合同关系，转入%s，经我院线确认，该影院的统计票房截止日期为%s，%s，前（含）的票房与我院线结算，请贵司知悉，并予以协助办理相关手续。备注 :%s。";
                        JsonObject result = response.body();
                        // Every key along result.check.content must be present. A missing one
                        // makes this chain or a getAsString call throw before any view is filled.
                        JsonObject contentJson = result.getAsJsonObject("result").getAsJsonObject("check").getAsJsonObject("content");
                        String cinema_name = contentJson.get("cinema_name").getAsString();
                        String cinema_code = contentJson.get("cinema_code").getAsString();
                        String remove_date = contentJson.get("remove_date").getAsString();
                        String join_chain = contentJson.get("join_chain").getAsString();
                        String tongji_date = contentJson.get("tongji_date").getAsString();
                        String tongji_date1 = contentJson.get("tongji_date1").getAsString();
                        // This local remark hides the field of the same name. It only feeds the
                        // content text; the field is set by the dialogs.
                        String remark = contentJson.get("remark").getAsString();
                        String full_name = contentJson.get("full_name").getAsString();
                        String apply_date = contentJson.get("apply_date").getAsString();

                        JsonObject checkJson = result.getAsJsonObject("result").getAsJsonObject("check");
                        JsonArray flow = result.getAsJsonObject("result").getAsJsonArray("flow");
                        // Kept in a field because requestDealCheck identifies the item by it.
                        flowId = checkJson.get("flow_id").getAsString();
                        String createUserName = checkJson.get("create_user_name").getAsString();
                        String createTime = checkJson.get("create_time").getAsString();
                        // This local value drives only the status label. The field checkStatus is
                        // what gets submitted.
                        String checkStatus = checkJson.get("check_status").getAsString();
                        String title = checkJson.get("title").getAsString();
                        int checkStep = checkJson.get("check_step").getAsInt();

                        nameTV.setText(createUserName);
                        timeTV.setText(createTime);
                        checkTitleTV.setText(title);
                        // "1" shows pending in grey and "2" shows returned. Any other value,
                        // including an unexpected one, shows passed.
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

                        //退回时可选的审批人列表
                        for (int i = checkStep - 1; i >= 0; i--) {
                            peopleList.add(flow.get(i).getAsJsonObject());
                        }

                        // An empty remark prints as "无" in the template instead of a blank.
                        if (TextUtils.isEmpty(remark)) {
                            remark = "无";
                        }
                        contentTV.setText(String.format(content, cinema_name, cinema_code, remove_date, join_chain, tongji_date, tongji_date1, remark));

                        cinemaNameTV.setText(full_name + "\n" + apply_date);


                        JsonElement docArray = contentJson.get("docs");
                        // A missing or JSON-null docs entry is passed as null rather than cast,
                        // since getAsJsonArray on JSON null would throw.
                        docAdapter.setDocData(docArray == null || docArray.isJsonNull() ? null : docArray.getAsJsonArray());

                        // Both flags must be read before the dialogs are built. peopleList must
                        // already be filled, because initBackDialog hands it to the spinner
                        // adapter.
                        agree = result.getAsJsonObject("result").get("agree").getAsBoolean();
                        disagree = result.getAsJsonObject("result").get("disagree").getAsBoolean();

                        initBackDialog();
                        initConfirmDialog();

                        initCheckprogress(result.getAsJsonObject("result"));
                    }

                    @Override
                    public void onMyFailure(Call<JsonObject> call, String msg) {
                        Toast.makeText(CinemaOutActivity.this, "审批详情加载失败", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onMyError(Call<JsonObject> call, Throwable t) {
                        Toast.makeText(CinemaOutActivity.this, "审批详情加载失败", Toast.LENGTH_LONG).show();
                    }
                });
    }


    /**
     * Builds the rows shown by the progress screen. check_status 1 marks a pending row; the
     * application row gets 3, which the status label treats as passed.
     */
    private void initCheckprogress(JsonObject result) {
        JsonObject checkJson = result.getAsJsonObject("check");
        JsonArray flowArray = result.getAsJsonArray("flow");
        JsonArray checkFlowArray = new JsonArray();
        // A JSON-null check_flow means no step has been recorded yet. The empty array then selects
        // the first branch below.
        if (!checkJson.get("check_flow").isJsonNull()) {
            checkFlowArray = checkJson.getAsJsonArray("check_flow");
        }
        checkJson.get("check_step").getAsInt();

        //填写申请
        JsonObject item = new JsonObject();
        // Synthetic first row for the application itself: step 0, status 3, timed at create_time
        // and credited to the creator.
        item.addProperty("step", 0);
        item.addProperty("remark", "");
        item.addProperty("check_time", checkJson.get("create_time").getAsString());
        item.addProperty("check_group", "");
        item.addProperty("check_status", 3);
        item.addProperty("check_user_id", checkJson.get("create_user_id").getAsString());
        item.addProperty("check_user_name", checkJson.get("create_user_name").getAsString());
        checkProgressArray.add(item);

        //审批人员
        if (checkFlowArray.size() == 0) {
            for (JsonElement element : flowArray) {
                JsonObject flowItem = element.getAsJsonObject();
                flowItem.addProperty("check_status", 1);
                flowItem.addProperty("check_time", "");
                checkProgressArray.add(flowItem);
            }
        } else {
            // Recorded steps come first, in server order. The last record then decides whether
            // pending steps follow.
            checkProgressArray.addAll(checkFlowArray);
            JsonObject lastCheckFlowItem = checkFlowArray.get(checkFlowArray.size() - 1).getAsJsonObject();
            // Pending steps are added unless the latest record is a return (status 2) at step 1.
            // Example: with three flow steps, check_step 1 and a last record of step 1 with status
            // 3, flow[1] and flow[2] are added as pending. If that record had status 2, nothing
            // more is added.
            if (lastCheckFlowItem.get("step").getAsInt() != 1 || lastCheckFlowItem.get("check_status").getAsInt() != 2) {
                int step = checkJson.get("check_step").getAsInt();
                for (int i = step; i < flowArray.size(); i++) {
                    JsonObject flowTempItem = flowArray.get(i).getAsJsonObject();
                    flowTempItem.addProperty("check_status", 1);
                    flowTempItem.addProperty("check_time", "");
                    checkProgressArray.add(flowTempItem);
                }
            }
        }
        Log.d("checkFlowArray===", checkFlowArray.toString());

    }


    @Override
    public void onItemClick(JsonArray thumbs) {
        Intent intent = new Intent(this, PhotoLookActivity.class);
        intent.putExtra("photoArray", thumbs.toString());
        startActivity(intent);

    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id for the four views registered in initView; any other id is
        // ignored.
        switch (v.getId()) {
            case R.id.ll_cinema_stop_people:
                //审批流程
                goExamineProgress();
                break;
            case R.id.rl_cinema_stop_back:
                //退回
                showBackDialog();
                break;
            case R.id.rl_cinema_stop_confirm:
                //确认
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
        // Serialized as text for the intent. Before loading finishes, this is an empty array.
        intent.putExtra("checkProgressArray", checkProgressArray.toString());
        startActivity(intent);
    }

    private void showConfirmDialog() {
        // The dialog is null while the detail has not loaded, after a failed load, or when the
        // server did not grant agree. All of these give the same toast.
        if (confirmDialog != null) {
            confirmDialog.show();
        } else {
            Toast.makeText(this, "当前无法执行该操作", Toast.LENGTH_LONG).show();
        }

    }

    private void showBackDialog() {
        // This dialog is null under the same conditions as the confirm dialog, with disagree in
        // place of agree.
        if (backDialog != null) {
            backDialog.show();
        } else {
            Toast.makeText(this, "当前无法执行该操作", Toast.LENGTH_LONG).show();
        }
    }

    private void initConfirmDialog() {
        // Built once per successful load. Without agree the field stays null, and
        // showConfirmDialog refuses.
        if (agree) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("审批事项处理");
            // Reuses the return dialog's layout and hides its approver row. contentTV and peopleLL
            // here are the dialog's own views, not the activity fields with the same names.
            View view = View.inflate(this, R.layout.dislog_examine_disagree, null);
            Spinner spinner = view.findViewById(R.id.s_dialog_examine_name);
            final TextView contentTV = view.findViewById(R.id.tv_examine_content);
            final EditText remarkET = view.findViewById(R.id.et_examine_disagree_remark);
            final LinearLayout peopleLL = view.findViewById(R.id.ll_examine_people);
            contentTV.setText("您即将执行通过审批操作，如需添加说明，请在下面添加备注信息");
            peopleLL.setVisibility(View.GONE);

            builder.setView(view);

            builder.setPositiveButton("通过审批", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // A pass accepts an empty remark. nextStep is sent with whatever value the
                    // field already holds.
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
            // The spinner lists peopleList in order, so selecting position i stores the "step" of
            // peopleList.get(i) as a string.
            final Spinner peopleSV = view.findViewById(R.id.s_dialog_examine_name);
            final EditText remarkET = view.findViewById(R.id.et_examine_disagree_remark);
            SpinnerPeopleAdapter adapter = new SpinnerPeopleAdapter(peopleList, this);
            peopleSV.setAdapter(adapter);
            peopleSV.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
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
                    // A return needs a remark. With none, only a toast is shown and nothing is
                    // sent, though the button still closes the dialog.
                    if (TextUtils.isEmpty(remark)) {
                        Toast.makeText(CinemaOutActivity.this, "退回审批必须填写备注", Toast.LENGTH_LONG).show();
                    } else {
                        // If no approver pick was recorded, the return goes to step 0.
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
     * Sends the fields set by the last confirmed dialog. Failure and error callbacks show a toast.
     */
    private void requestDealCheck() {
        // Uses flowId from loading plus the three fields set by the dialog that called this.
        UserApiCall.checkDealCheck(flowId, checkStatus, remark, nextStep)
                .enqueue(new MyCallback<JsonObject>() {
                    @Override
                    public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        Toast.makeText(CinemaOutActivity.this, "审批完成", Toast.LENGTH_LONG).show();
                        // Posts a new DesktopListItemEntity on the default bus so that subscribers
                        // can react to the finished approval. This screen stays open.
                        EventBus.getDefault().post(new DesktopListItemEntity());
                    }

                    @Override
                    public void onMyFailure(Call<JsonObject> call, String msg) {
                        Toast.makeText(CinemaOutActivity.this, "审批提交失败", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onMyError(Call<JsonObject> call, Throwable t) {
                        Toast.makeText(CinemaOutActivity.this, "审批提交失败", Toast.LENGTH_LONG).show();
                    }
                });
    }
}
