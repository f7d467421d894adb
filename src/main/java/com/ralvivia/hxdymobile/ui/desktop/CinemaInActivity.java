/*
 * Shows one cinema-transfer-in approval request, identified by the checkId intent extra, and lets
 * the user approve it or send it back. onCreate binds views and sets up listeners, then loadData
 * fetches the detail. Its success callback fills the header, the formatted notice text and the
 * attachment grid. It then reads the agree/disagree flags, builds the two decision dialogs and
 * assembles checkProgressArray for the progress screen. Both dialogs write checkStatus, remark and
 * nextStep into fields that requestDealCheck sends with flowId. A successful submission posts a
 * DesktopListItemEntity on the default EventBus.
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

/**
 * Acts as the click listener for its own buttons and for attachment taps in the grid.
 */
public class CinemaInActivity extends BaseActivity implements CinemaStopAttachmentAdapter.AttachmentItemClickListen, View.OnClickListener {
    @BindView(R.id.tv_title_title)
    TextView titleTV;
    @BindView(R.id.iv_title_back)
    ImageView backIV;
    @BindView(R.id.tv_cinema_stop_name)
    TextView nameTV;
    @BindView(R.id.tv_cinema_stop_time)
    TextView timeTV;
    @BindView(R.id.tv_cinema_stop_title)
    TextView checkTitleTV;
    @BindView(R.id.tv_cinema_stop_state)
    TextView stateTV;
    @BindView(R.id.ll_cinema_stop_people)
    LinearLayout peopleLL;
    @BindView(R.id.iv_cinema_stop_tag)
    ImageView tagIV;
    @BindView(R.id.tv_cinema_stop_content)
    public TextView contentTV;
    @BindView(R.id.rv_cinema_stop_attachment)
    public RecyclerView attachmentRV;
    @BindView(R.id.tv_cinema_stop_cinema)
    public TextView cinemaNameTV;
    @BindView(R.id.rl_cinema_stop_back)
    RelativeLayout stopBackRL;
    @BindView(R.id.rl_cinema_stop_confirm)
    RelativeLayout confirmRL;

    private CinemaStopAttachmentAdapter docAdapter;
    /**
     * Read once from the intent and used only to request the detail.
     */
    private String checkId;//提交审批ID
    /**
     * Filled from the loaded detail; requestDealCheck sends it to identify the check being
     * decided.
     */
    private String flowId;
    /**
     * Both flags come from the server response. A false flag means the matching dialog is never
     * built, so its button only shows a toast.
     */
    private boolean agree=false;//是否允许通过
    private boolean disagree=false;//是否允许驳回
    /**
     * These stay null until a successful load builds them, so taps before then, or after a failed
     * load, show the "cannot perform" toast.
     */
    private AlertDialog backDialog,confirmDialog;
    /**
     * Set by the dialogs to "3" for approve or "2" for return. The status shown in the header
     * comes from a separate local in loadData.
     */
    private String checkStatus;
    /**
     * The note sent with the decision. loadData uses its own local of the same name for the notice
     * text.
     */
    private String remark;
    /**
     * The step to return the check to, taken from the spinner item's step value and defaulting to
     * "0".
     */
    private String nextStep;
    /**
     * Earlier flow steps, newest first, that the return dialog offers as destinations.
     */
    private List<JsonObject> peopleList=new ArrayList<>();
    /**
     * The creator entry followed by the recorded and pending steps, passed as a JSON string to
     * ExamineProgressActivity.
     */
    private JsonArray checkProgressArray = new JsonArray();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cinema_in);
        // The views must be bound before initView uses them, and initView must create docAdapter
        // before the load response calls setDocData.
        ButterKnife.bind(this);
        initView();
        initData();
    }
    private void initView() {
        titleTV.setText("影院转入审批");
        // Shows attachments four per row.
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
        checkId=getIntent().getStringExtra("checkId");
        loadData();
    }

    private void loadData() {
        // The callback may arrive after the user has tapped around; until it does, flowId, the
        // dialogs and checkProgressArray are still empty.
        UserApiCall.checkGetCheckDetail(checkId).enqueue(new MyCallback<JsonObject>() {
            @Override
            public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Five %s slots, filled in order with cinema_name, cinema_code, join_date,
                // tongji_date and remark at the String.format call below.
                String content="%s（%s），从%s起加入我院线，自%s起（含），票房与我院线结算，请贵司知悉，并予以协助办理相关手续。备注：%s。";
                JsonObject result = response.body();
                // All keys read with getAsString or getAsInt here must be present and non-null in
                // the response body.
                JsonObject contentJson=result.getAsJsonObject("result").getAsJsonObject("check").getAsJsonObject("content");
                String cinema_name=contentJson.get("cinema_name").getAsString();
                String cinema_code=contentJson.get("cinema_code").getAsString();
                String join_date=contentJson.get("join_date").getAsString();
                String tongji_date=contentJson.get("tongji_date").getAsString();
                String remark=contentJson.get("remark").getAsString();
                String full_name=contentJson.get("full_name").getAsString();
                String apply_date=contentJson.get("apply_date").getAsString();
                JsonObject checkJson=result.getAsJsonObject("result").getAsJsonObject("check");
                JsonArray flow = result.getAsJsonObject("result").getAsJsonArray("flow");
                flowId=checkJson.get("flow_id").getAsString();
                String createUserName=checkJson.get("create_user_name").getAsString();
                String createTime=checkJson.get("create_time").getAsString();
                String checkStatus=checkJson.get("check_status").getAsString();
                String title=checkJson.get("title").getAsString();
                int checkStep=checkJson.get("check_step").getAsInt();
                nameTV.setText(createUserName);
                timeTV.setText(createTime);
                checkTitleTV.setText(title);
                // Status "1" is shown as pending, "2" as returned, and any other value as passed,
                // each in its own text color.
                if("1".equals(checkStatus)){
                    stateTV.setText("待审核");
                    stateTV.setTextColor(Color.parseColor("#939393"));
                }else if("2".equals(checkStatus)){
                    stateTV.setText("已退回");
                    stateTV.setTextColor(Color.parseColor("#333333"));
                }else{
                    stateTV.setText("已通过");
                    stateTV.setTextColor(Color.parseColor("#e4b26a"));
                }

                // Collects the flow steps before the current one in reverse. For example,
                // check_step 3 adds flow[2], flow[1], flow[0], so the nearest earlier step comes
                // first in the spinner. check_step 0 adds nothing.
                for(int i=checkStep-1;i>=0;i--){
                    peopleList.add(flow.get(i).getAsJsonObject());
                }

                // An empty remark is shown as "无" in the notice rather than leaving the last slot
                // blank.
                if(TextUtils.isEmpty(remark)){
                    remark="无";
                }
                contentTV.setText(String.format(content,cinema_name,cinema_code,join_date,tongji_date,remark));

                cinemaNameTV.setText(full_name+"\n"+apply_date);
                JsonElement docArray=contentJson.get("docs");
                // A missing or JSON-null docs value is passed on as null.
                docAdapter.setDocData(docArray==null||docArray.isJsonNull()?null:docArray.getAsJsonArray());

                // The flags must be set before the two init calls, and initBackDialog also needs
                // peopleList already filled.
                agree=result.getAsJsonObject("result").get("agree").getAsBoolean();
                disagree=result.getAsJsonObject("result").get("disagree").getAsBoolean();
                initBackDialog();
                initConfirmDialog();
                // This runs after initBackDialog, and it adds check_status and check_time onto
                // flow objects that peopleList also holds. The spinner items therefore gain these
                // keys too.
                initCheckprogress(result.getAsJsonObject("result"));
            }

            @Override
            public void onMyFailure(Call<JsonObject> call, String msg) {
                Toast.makeText(CinemaInActivity.this, "审批详情加载失败",Toast.LENGTH_LONG).show();
            }

            @Override
            public void onMyError(Call<JsonObject> call, Throwable t) {
                Toast.makeText(CinemaInActivity.this, "审批详情加载失败",Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * Builds the list the progress screen shows. It starts with one entry for the creator (step 0,
     * status 3, create time). If no check_flow history exists, every flow step follows as pending
     * (status 1, empty time). Otherwise the history is appended. Then, unless the last history
     * entry is step 1 with status 2, the flow steps from check_step onward are added as pending.
     */
    private void initCheckprogress(JsonObject result) {
        JsonObject checkJson = result.getAsJsonObject("check");
        JsonArray flowArray = result.getAsJsonArray("flow");
        JsonArray checkFlowArray = new JsonArray();
        // check_flow may be JSON null, which leaves the empty array and takes the all-pending
        // branch.
        if (!checkJson.get("check_flow").isJsonNull()) {
            checkFlowArray = checkJson.getAsJsonArray("check_flow");
        }

        int check_step = checkJson.get("check_step").getAsInt();

        JsonObject item;
        item = new JsonObject();
        item.addProperty("step", 0);
        item.addProperty("remark", "");
        item.addProperty("check_time", checkJson.get("create_time").getAsString());
        item.addProperty("check_group", "");
        item.addProperty("check_status", 3);
        item.addProperty("check_user_id", checkJson.get("create_user_id").getAsString());
        item.addProperty("check_user_name", checkJson.get("create_user_name").getAsString());
        checkProgressArray.add(item);

        if (checkFlowArray.size() == 0) {
            for (JsonElement element : flowArray) {
                JsonObject flowItem = element.getAsJsonObject();
                flowItem.addProperty("check_status", 1);
                flowItem.addProperty("check_time", "");
                checkProgressArray.add(flowItem);
            }
        } else {
            checkProgressArray.addAll(checkFlowArray);
            JsonObject lastCheckFlowItem = checkFlowArray.get(checkFlowArray.size() - 1).getAsJsonObject();
            // Example: with three flow steps, check_step 1 and one history entry of step 1 with
            // status 3, flow[1] and flow[2] are appended as pending. If that entry had status 2
            // instead, nothing is appended.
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
    private void goExamineProgress() {
        Intent intent = new Intent(this, ExamineProgressActivity.class);
        // Before a successful load this sends an empty array.
        intent.putExtra("checkProgressArray", checkProgressArray.toString());
        startActivity(intent);
    }
    private void showConfirmDialog() {
        // Null here means the load has not finished or failed, or the server did not allow
        // approving.
        if(confirmDialog!=null){
            confirmDialog.show();
        }else {
            Toast.makeText(this, "当前无法执行该操作",Toast.LENGTH_LONG).show();
        }
    }
    private void showBackDialog() {
        if(backDialog!=null){
            backDialog.show();
        }else {
            Toast.makeText(this, "当前无法执行该操作",Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Reuses the return dialog's layout but hides its people row. Only the remark field is read,
     * and the spinner stays unused.
     */
    private void initConfirmDialog() {
        if(agree) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("审批事项处理");
            View view = View.inflate(this, R.layout.dislog_examine_disagree, null);
            Spinner spinner = (Spinner) view.findViewById(R.id.s_dialog_examine_name);
            TextView contentTV= (TextView) view.findViewById(R.id.tv_examine_content);
            EditText remarkET = (EditText) view.findViewById(R.id.et_examine_disagree_remark);
            LinearLayout peopleLL= (LinearLayout) view.findViewById(R.id.ll_examine_people);
            contentTV.setText("您即将执行通过审批操作，如需添加说明，请在下面添加备注信息");
            peopleLL.setVisibility(View.GONE);
            builder.setView(view);
            builder.setPositiveButton("通过审批", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Approval keeps whatever nextStep already holds and does not require a
                    // remark.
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
        // Builds nothing when returning is not allowed, leaving backDialog null.
        if(disagree) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("审批事项处理");
            View view = View.inflate(this, R.layout.dislog_examine_disagree, null);
            Spinner peopleSV = (Spinner) view.findViewById(R.id.s_dialog_examine_name);
            EditText remarkET = (EditText) view.findViewById(R.id.et_examine_disagree_remark);
            SpinnerPeopleAdapter adapter = new SpinnerPeopleAdapter(peopleList, this);
            peopleSV.setAdapter(adapter);
            peopleSV.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes peopleList because the spinner adapter is built from
                    // that same list.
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
                    // AlertDialog closes after a button click, so an empty remark shows this toast
                    // and the user must reopen the dialog.
                    if(TextUtils.isEmpty(remark)){
                        Toast.makeText(CinemaInActivity.this, "退回审批必须填写备注",Toast.LENGTH_LONG).show();
                    }else {
                        // Falls back to step "0" when nothing was selected, for example when
                        // peopleList is empty.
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
    /*****************************审批操作*******************************/
    private void requestDealCheck() {
        // Sends the values the dialog just stored in the fields. The activity stays open after
        // both success and failure.
        UserApiCall.checkDealCheck(flowId, checkStatus, remark, nextStep).enqueue(new MyCallback<JsonObject>() {
            @Override
            public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Toast.makeText(CinemaInActivity.this, "审批完成",Toast.LENGTH_LONG).show();
                // Posts a DesktopListItemEntity event on the default EventBus after a successful
                // submission.
                EventBus.getDefault().post(new DesktopListItemEntity());
            }

            @Override
            public void onMyFailure(Call<JsonObject> call, String msg) {
                Toast.makeText(CinemaInActivity.this, "审批提交失败",Toast.LENGTH_LONG).show();
            }

            @Override
            public void onMyError(Call<JsonObject> call, Throwable t) {
                Toast.makeText(CinemaInActivity.this, "审批提交失败",Toast.LENGTH_LONG).show();
            }
        });
    }
}
