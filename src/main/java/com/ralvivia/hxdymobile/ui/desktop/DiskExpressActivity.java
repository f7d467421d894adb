/*
 * Shows one disk-shipment approval request and lets the current user pass it or send it back.
 * onCreate binds the views, reads the "checkId" extra, and loadData fetches the request detail.
 * The value of content.apply_view picks a filler: fillNewLL for "dcpship_apply", which has
 * per-region counts, and fillOldLL for anything else. Both fillers fill the shared header, collect
 * the earlier flow steps into peopleList, read the agree and disagree flags, build only the
 * dialogs those flags allow, and build checkProgressArray for the progress screen. The dialogs set
 * the remark, checkStatus and nextStep fields, and requestDealCheck sends them with flowId. A
 * successful request posts an event on EventBus's default bus.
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

public class DiskExpressActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_title_back)
    ImageView backIV;

    @BindView(R.id.tv_title_title)
    TextView titleTV;

    @BindView(R.id.tv_disk_express_ship_name)
    TextView shipNameTV;

    @BindView(R.id.tv_disk_express_cinema_num)
    TextView cinemaNumTV;

    @BindView(R.id.tv_disk_express_chain_detail_num)
    TextView chainDetailNumTV;

    @BindView(R.id.tv_disk_express_cinema_detail_num)
    TextView cinemaDetailNumTV;

    @BindView(R.id.tv_disk_express_other_detail_num)
    TextView otherDetailNumTV;

    @BindView(R.id.tv_disk_express_total_disk_count)
    TextView totalDiskCountTV;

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

    @BindView(R.id.rl_cinema_stop_back)
    RelativeLayout stopBackRL;

    @BindView(R.id.rl_cinema_stop_confirm)
    RelativeLayout confirmRL;

    @BindView(R.id.ll_disk_express_old)
    LinearLayout oldLL;

    @BindView(R.id.ll_disk_express_new)
    LinearLayout newLL;


    @BindView(R.id.tv_disk_express_new_ship_name)
    TextView newShipNameTV;

    @BindView(R.id.tv_disk_express_new_cinema_num)
    TextView newCinemaNumTV;


    @BindView(R.id.tv_disk_express_new_chain_detail_num)
    TextView newChainDetailNumTV;

    @BindView(R.id.tv_disk_express_new_bj_chain_detail_num)
    TextView newBjChainDetailNumTV;

    @BindView(R.id.tv_disk_express_new_sh_chain_detail_num)
    TextView newShChainDetailNumTV;

    @BindView(R.id.tv_disk_express_new_gz_chain_detail_num)
    TextView newGzChainDetailNumTV;

    @BindView(R.id.tv_disk_express_new_cinema_detail_num)
    TextView newCinemaDetailNumTV;

    @BindView(R.id.tv_disk_express_new_bj_cinema_detail_num)
    TextView newBjCinemaDetailNumTV;

    @BindView(R.id.tv_disk_express_new_sh_cinema_detail_num)
    TextView newShCinemaDetailNumTV;

    @BindView(R.id.tv_disk_express_new_gz_cinema_detail_num)
    TextView newGzCinemaDetailNumTV;

    @BindView(R.id.tv_disk_express_new_other_detail_num)
    TextView newOtherDetailNumTV;

    @BindView(R.id.tv_disk_express_new_total_disk_count)
    TextView newTotalDiskCountTV;

    @BindView(R.id.tv_disk_express_new_bj_total_disk_count)
    TextView newBjTotalDiskCountTV;

    @BindView(R.id.tv_disk_express_new_sh_total_disk_count)
    TextView newShTotalDiskCountTV;

    @BindView(R.id.tv_disk_express_new_gz_total_disk_count)
    TextView newGzTotalDiskCountTV;

    /**
     * Read from check.flow_id by whichever filler ran, and sent as the first argument of
     * checkDealCheck; it stays null until the detail has loaded.
     */
    private String flowId;
    /**
     * Read once from the launching intent in initData and used only by loadData.
     */
    private String checkId;
    /**
     * Becomes "无" once the detail has loaded. Whichever dialog is submitted then replaces it with
     * the text typed in the dialog, so a pass can send an empty string.
     */
    private String remark;

    private AlertDialog backDialog;
    private AlertDialog confirmDialog;

    /**
     * Copied from result.agree; initConfirmDialog creates confirmDialog only when this is true.
     */
    private boolean agree = false;
    /**
     * Copied from result.disagree; initBackDialog creates backDialog only when this is true.
     */
    private boolean disagree = false;

    /**
     * Holds the "step" of the person picked in the return dialog's spinner. It is sent with both
     * pass and return requests and becomes "0" when a return is submitted with nothing picked.
     */
    private String nextStep = "";

    /**
     * Holds the flow entries before the current step, in reverse order. For check_step 3 it holds
     * flow[2], flow[1], flow[0], so the spinner lists the nearest earlier approver first.
     */
    private List<JsonObject> peopleList = new ArrayList<>();

    /**
     * Built once by initCheckprogress and handed to ExamineProgressActivity as JSON text.
     */
    private JsonArray checkProgressArray = new JsonArray();
    /**
     * Holds the decision code sent to the server: "3" for pass and "2" for return. The fillers
     * declare a local variable with the same name, so the displayed status never changes this
     * field.
     */
    private String checkStatus = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView, because initView calls methods on the bound
        // views; it runs after setContentView so the ids resolve in this layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disk_express);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        titleTV.setText("硬盘递运审批");
        stopBackRL.setOnClickListener(this);
        confirmRL.setOnClickListener(this);
        peopleLL.setOnClickListener(this);
        backIV.setOnClickListener(this);

    }

    private void initData() {
        // A caller that omits the extra leaves checkId null, and it is passed on unchanged to the
        // request.
        checkId = getIntent().getStringExtra("checkId");
        loadData();
    }

    private void loadData() {
        // Failure and error show a toast; the fields stay blank and both dialogs stay null, so the
        // buttons then only show a toast.
        UserApiCall.checkGetCheckDetail(checkId).enqueue(new MyCallback<JsonObject>() {
            // Walks result.check.content, so those three objects must be present. A missing or
            // JSON-null apply_view falls back to the old layout.
            @Override
            public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject result = response.body();
                JsonObject contentJson = result.getAsJsonObject("result").getAsJsonObject("check").getAsJsonObject("content");
                if (contentJson.get("apply_view") == null || contentJson.get("apply_view").isJsonNull()) {
                    fillOldLL(result);
                    return;
                }
                String applyView = contentJson.get("apply_view").getAsString();
                // Only the exact string "dcpship_apply" selects the new layout; every other value
                // goes to fillOldLL.
                if ("dcpship_apply".equals(applyView)) {
                    fillNewLL(result);
                } else {
                    fillOldLL(result);
                }
            }

            @Override
            public void onMyFailure(Call<JsonObject> call, String msg) {
                Toast.makeText(DiskExpressActivity.this, "加载失败，请稍后重试", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onMyError(Call<JsonObject> call, Throwable t) {
                Toast.makeText(DiskExpressActivity.this, "加载失败，请稍后重试", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Reads every count as a string and appends " 家" before showing it. Only the three gz_* keys
     * are optional and default to "0"; JsonObject.get returns null for every other missing key, so
     * those keys must be present.
     */
    private void fillNewLL(JsonObject result) {
        JsonObject contentJson = result.getAsJsonObject("result").getAsJsonObject("check").getAsJsonObject("content");
        JsonObject checkJson = result.getAsJsonObject("result").getAsJsonObject("check");


        // The new layout's ship name label shows check.title, whereas fillOldLL uses
        // content.ship_name.
        String title = checkJson.get("title").getAsString();

        String cinema_num = contentJson.get("cinema_num").getAsString();

        String chain_detail_num = contentJson.get("chain_detail_num").getAsString();
        String bj_chain_detail_num = contentJson.get("bj_chain_detail_num").getAsString();
        String sh_chain_detail_num = contentJson.get("sh_chain_detail_num").getAsString();
        // Starts at "0" and is replaced only when the key is present and not JSON null; the same
        // pattern is used for the other two gz_* counts.
        String gz_chain_detail_num = "0";
        if (contentJson.get("gz_chain_detail_num") != null && !contentJson.get("gz_chain_detail_num").isJsonNull()) {
            gz_chain_detail_num = contentJson.get("gz_chain_detail_num").getAsString();
        }
        String cinema_detail_num = contentJson.get("cinema_detail_num").getAsString();
        String bj_cinema_detail_num = contentJson.get("bj_cinema_detail_num").getAsString();
        String sh_cinema_detail_num = contentJson.get("sh_cinema_detail_num").getAsString();
        String gz_cinema_detail_num = "0";
        if (contentJson.get("gz_cinema_detail_num") != null && !contentJson.get("gz_cinema_detail_num").isJsonNull()) {
            gz_cinema_detail_num = contentJson.get("gz_cinema_detail_num").getAsString();
        }
        String other_detail_num = contentJson.get("other_detail_num").getAsString();

        String total_disk_count = contentJson.get("total_disk_count").getAsString();
        String bj_total_disk_count = contentJson.get("bj_total_disk_count").getAsString();
        String sh_total_disk_count = contentJson.get("sh_total_disk_count").getAsString();
        String gz_total_disk_count = "0";
        if (contentJson.get("gz_total_disk_count") != null && !contentJson.get("gz_total_disk_count").isJsonNull()) {
            gz_total_disk_count = contentJson.get("gz_total_disk_count").getAsString();
        }


        newShipNameTV.setText(title);
        newCinemaNumTV.setText(cinema_num+" 家");
        newChainDetailNumTV.setText(chain_detail_num+" 家");
        newBjChainDetailNumTV.setText(bj_chain_detail_num+" 家");
        newShChainDetailNumTV.setText(sh_chain_detail_num+" 家");
        newGzChainDetailNumTV.setText(gz_chain_detail_num+" 家");
        newCinemaDetailNumTV.setText(cinema_detail_num+" 家");
        newBjCinemaDetailNumTV.setText(bj_cinema_detail_num+" 家");
        newShCinemaDetailNumTV.setText(sh_cinema_detail_num+" 家");
        newGzCinemaDetailNumTV.setText(gz_cinema_detail_num+" 家");
        newOtherDetailNumTV.setText(other_detail_num+" 家");
        newTotalDiskCountTV.setText(total_disk_count+" 家");

        newBjTotalDiskCountTV.setText(bj_total_disk_count+" 家");
        newShTotalDiskCountTV.setText(sh_total_disk_count+" 家");
        newGzTotalDiskCountTV.setText(gz_total_disk_count+" 家");




        // From here on the method matches fillOldLL, which fills the shared header, the approver
        // list, the flags and the dialogs.
        JsonArray flow = result.getAsJsonObject("result").getAsJsonArray("flow");
        flowId = checkJson.get("flow_id").getAsString();
        String createUserName = checkJson.get("create_user_name").getAsString();
        String createTime = checkJson.get("create_time").getAsString();
        // This local shadows the field of the same name, so showing the status leaves the value
        // that requestDealCheck sends untouched.
        String checkStatus = checkJson.get("check_status").getAsString();
        int checkStep = checkJson.get("check_step").getAsInt();

        nameTV.setText(createUserName);
        timeTV.setText(createTime);
        checkTitleTV.setText(title);

        // "1" shows as pending in grey and "2" as returned. Any other value, including "3", shows
        // as passed.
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
        // Copies flow entries from index check_step-1 down to 0. For check_step 0 the loop does
        // not run and peopleList stays empty.
        for (int i = checkStep - 1; i >= 0; i--) {
            peopleList.add(flow.get(i).getAsJsonObject());
        }
        // Nothing sets remark before this point on first load, so it becomes "无"; a dialog
        // overwrites it before any request is sent.
        if (TextUtils.isEmpty(remark)) {
            remark = "无";
        }
        // Both flags must be read before the two init*Dialog calls below, which test them.
        disagree = result.getAsJsonObject("result").get("disagree").getAsBoolean();
        agree = result.getAsJsonObject("result").get("agree").getAsBoolean();

        initBackDialog();
        initConfirmDialog();

        // Receives the inner "result" object, not the whole response.
        initCheckprogress(result.getAsJsonObject("result"));
    }

    /**
     * Fills the older single-region layout from content.ship_name and the four counts. It then
     * runs the same header, approver, flag, dialog and progress steps as fillNewLL.
     */
    private void fillOldLL(JsonObject result) {
        JsonObject contentJson = result.getAsJsonObject("result").getAsJsonObject("check").getAsJsonObject("content");
        String ship_name = contentJson.get("ship_name").getAsString();
        String cinema_num = contentJson.get("cinema_num").getAsString();
        String chain_detail_num = contentJson.get("chain_detail_num").getAsString();
        String other_detail_num = contentJson.get("other_detail_num").getAsString();
        String cinema_detail_num = contentJson.get("cinema_detail_num").getAsString();
        String total_disk_count = contentJson.get("total_disk_count").getAsString();

        shipNameTV.setText(ship_name);
        cinemaNumTV.setText(cinema_num+" 家");
        chainDetailNumTV.setText(chain_detail_num+" 家");
        cinemaDetailNumTV.setText(cinema_detail_num+" 家");
        otherDetailNumTV.setText(other_detail_num+" 家");
        totalDiskCountTV.setText(total_disk_count+" 家");


        JsonObject checkJson = result.getAsJsonObject("result").getAsJsonObject("check");
        JsonArray flow = result.getAsJsonObject("result").getAsJsonArray("flow");
        flowId = checkJson.get("flow_id").getAsString();
        String createUserName = checkJson.get("create_user_name").getAsString();
        String createTime = checkJson.get("create_time").getAsString();
        // This local also shadows the checkStatus field.
        String checkStatus = checkJson.get("check_status").getAsString();
        String title = checkJson.get("title").getAsString();
        int checkStep = checkJson.get("check_step").getAsInt();

        nameTV.setText(createUserName);
        timeTV.setText(createTime);
        checkTitleTV.setText(title);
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
        // Same reverse copy as in fillNewLL; for example, check_step 2 adds flow[1] and then
        // flow[0].
        for (int i = checkStep - 1; i >= 0; i--) {
            peopleList.add(flow.get(i).getAsJsonObject());
        }
        if (TextUtils.isEmpty(remark)) {
            remark = "无";
        }
        disagree = result.getAsJsonObject("result").get("disagree").getAsBoolean();
        agree = result.getAsJsonObject("result").get("agree").getAsBoolean();

        initBackDialog();
        initConfirmDialog();

        initCheckprogress(result.getAsJsonObject("result"));
    }

    /**
     * Builds the timeline list that ExamineProgressActivity shows. The first entry is synthesized
     * from the creator, with step 0, check_status 3 and create_time as its time. Recorded
     * check_flow entries follow, then the flow steps that are still pending, each marked
     * check_status 1 with an empty time. For example, a 4-step flow with check_step 2 and two
     * recorded entries gives: creator, 2 recorded entries, flow[2], flow[3].
     */
    private void initCheckprogress(JsonObject result) {
        JsonObject checkJson = result.getAsJsonObject("check");
        JsonArray flowArray = result.getAsJsonArray("flow");
        JsonArray checkFlowArray = new JsonArray();
        // The check_flow key must exist; a JSON null leaves the empty array, which leads to the
        // every-step-pending branch below.
        if(!checkJson.get("check_flow").isJsonNull()){
            checkFlowArray = checkJson.getAsJsonArray("check_flow");
        }
        int checkStep = checkJson.get("check_step").getAsInt();

        JsonObject item = new JsonObject();
        item.addProperty("step", 0);
        item.addProperty("remark", "");
        item.addProperty("check_time", checkJson.get("create_time").getAsString());
        item.addProperty("check_group", "");
        item.addProperty("check_status", 3);
        item.addProperty("check_user_id", checkJson.get("create_user_id").getAsString());
        item.addProperty("check_user_name", checkJson.get("create_user_name").getAsString());

        checkProgressArray.add(item);

        // With no recorded decisions, every flow step is listed as pending. addProperty changes
        // the flow objects themselves, so entries also held in peopleList gain these fields too.
        if(checkFlowArray.size() == 0){
            for (JsonElement element : flowArray) {
                JsonObject flowItem = element.getAsJsonObject();
                flowItem.addProperty("check_status", 1);
                flowItem.addProperty("check_time", "");
                checkProgressArray.add(flowItem);
            }
        }else{
            // Recorded decisions are copied as they are, in server order, and the last one decides
            // whether pending steps follow.
            checkProgressArray.addAll(checkFlowArray);
            JsonObject lastCheckFlowItem = checkFlowArray.get(checkFlowArray.size() - 1).getAsJsonObject();
            // A return to the first step ends the flow; otherwise the remaining steps are still pending
            if(lastCheckFlowItem.get("step").getAsInt() != 1 || lastCheckFlowItem.get("check_status").getAsInt() != 2){
                int step = checkJson.get("check_step").getAsInt();
                // Starts at index check_step, so the steps already covered by recorded entries are
                // not listed again.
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
    public void onClick(View v) {
        // Dispatches on the bound view ids registered in initView; any other id is ignored.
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

    /**
     * The array goes as a string because the intent extra is a String. Before the detail loads, it
     * sends "[]".
     */
    private void goExamineProgress() {
        Intent intent = new Intent(this, ExamineProgressActivity.class);
        intent.putExtra("checkProgressArray", checkProgressArray.toString());
        startActivity(intent);
    }

    /**
     * confirmDialog is null until the detail loads, and it stays null when loading failed or
     * result.agree was false.
     */
    private void showConfirmDialog() {
        if (confirmDialog != null) {
            confirmDialog.show();
        } else {
            Toast.makeText(this, "当前无法执行该操作", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * backDialog is null under the same conditions, depending on result.disagree instead of agree.
     */
    private void showBackDialog() {
        if (backDialog != null) {
            backDialog.show();
        } else {
            Toast.makeText(this, "当前无法执行该操作", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reuses the return dialog's layout but hides the people picker, so nextStep keeps whatever
     * the return dialog last set, or stays empty.
     */
    private void initConfirmDialog() {
        if (agree) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("审批事项处理");
            View view = View.inflate(this, R.layout.dislog_examine_disagree, null);
            Spinner spinner = (Spinner) view.findViewById(R.id.s_dialog_examine_name);
            TextView contentTV = (TextView) view.findViewById(R.id.tv_examine_content);
            final EditText remarkET = (EditText) view.findViewById(R.id.et_examine_disagree_remark);
            LinearLayout peopleLL = (LinearLayout) view.findViewById(R.id.ll_examine_people);

            contentTV.setText("您即将执行通过审批操作，如需添加说明，请在下面添加备注信息");
            peopleLL.setVisibility(View.GONE);


            builder.setView(view);
            builder.setPositiveButton("通过审批", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // An empty note is accepted here. The standard AlertDialog button closes the
                    // dialog after this listener runs.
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

    /**
     * Lists peopleList in a spinner so the user can choose which earlier step the request goes
     * back to.
     */
    private void initBackDialog() {
        if (disagree) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("审批事项处理");
            View view = View.inflate(this, R.layout.dislog_examine_disagree, null);
            Spinner peopleSV = (Spinner) view.findViewById(R.id.s_dialog_examine_name);
            final EditText remarkET = (EditText) view.findViewById(R.id.et_examine_disagree_remark);
            SpinnerPeopleAdapter adapter = new SpinnerPeopleAdapter(peopleList, this);
            peopleSV.setAdapter(adapter);

            peopleSV.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes peopleList directly, because the adapter was built from
                    // the same list in the same order.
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
                    // A return needs a note. When the note is empty, the request is skipped, but
                    // the standard button still closes the dialog, so the user must reopen it.
                    if (TextUtils.isEmpty(remark)) {
                        Toast.makeText(DiskExpressActivity.this, "退回审批必须填写备注", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // With nothing selected, for example when peopleList is empty because
                    // check_step was 0, the request goes back to step "0".
                    if (TextUtils.isEmpty(nextStep)) {
                        nextStep = "0";
                    }
                    checkStatus = "2";
                    requestDealCheck();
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
     * Sends flowId, checkStatus, remark and nextStep as the dialog left them. On success it shows
     * a toast and posts a new DesktopListItemEntity on EventBus's default bus. The activity stays
     * open and the dialogs remain usable, so a request can be sent again.
     */
    private void requestDealCheck() {
        UserApiCall.checkDealCheck(flowId, checkStatus, remark, nextStep).enqueue(new MyCallback<JsonObject>() {
            @Override
            public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {

                Toast.makeText(DiskExpressActivity.this, "审批完成", Toast.LENGTH_LONG).show();
                EventBus.getDefault().post(new DesktopListItemEntity());
            }

            @Override
            public void onMyFailure(Call<JsonObject> call, String msg) {
                Toast.makeText(DiskExpressActivity.this, "审批失败，请稍后重试", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onMyError(Call<JsonObject> call, Throwable t) {
                Toast.makeText(DiskExpressActivity.this, "审批失败，请稍后重试", Toast.LENGTH_LONG).show();
            }
        });
    }
}
