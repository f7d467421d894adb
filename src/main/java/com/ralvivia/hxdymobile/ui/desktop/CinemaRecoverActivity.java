/*
 * Shows one cinema reopening approval request and lets the current approver pass it or send it
 * back. onCreate binds the views and wires the click listeners, then reads checkId from the
 * launching Intent and fetches the request detail. The response callback fills the text views,
 * collects the earlier flow steps for the send-back picker, builds each decision dialog only when
 * its server flag allows it, and assembles the progress list passed to ExamineProgressActivity.
 * The dialogs set the remark, checkStatus and nextStep fields, which requestDealCheck submits
 * together with the flowId taken from the detail. No decision can be submitted before the detail
 * has loaded, because until then both dialogs are null.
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
 * Implements the attachment adapter's tap callback to open attachments, and View.OnClickListener
 * to route the four clickable views by id.
 */
public class CinemaRecoverActivity extends BaseActivity implements CinemaStopAttachmentAdapter.AttachmentItemClickListen, View.OnClickListener {

    @BindView(R.id.tv_cinema_stop_content)
    public TextView contentTV;//内容
    @BindView(R.id.tv_cinema_stop_cinema)
    public TextView cinemaNameTV;//电影院名称
    @BindView(R.id.rv_cinema_stop_attachment)
    public RecyclerView attachmentRV;//附件
    @BindView(R.id.iv_title_back)
    ImageView backIV;//返回键
    @BindView(R.id.tv_title_title)
    TextView titleTV;//标题
    @BindView(R.id.iv_cinema_stop_tag)
    ImageView tagIV;//标签
    @BindView(R.id.rl_cinema_stop_back)
    RelativeLayout stopBackRL;//退回
    @BindView(R.id.rl_cinema_stop_confirm)
    RelativeLayout confirmRL;//通过
    @BindView(R.id.tv_cinema_stop_name)
    TextView nameTV;//姓名
    @BindView(R.id.tv_cinema_stop_time)
    TextView timeTV;//时间
    @BindView(R.id.tv_cinema_stop_state)
    TextView stateTV;//状态
    @BindView(R.id.tv_cinema_stop_title)
    TextView checkTitleTV;//审批标题
    @BindView(R.id.ll_cinema_stop_people)
    LinearLayout peopleLL;//选择人

    private CinemaStopAttachmentAdapter docAdapter;
    /**
     * Request id from the Intent's "checkId" extra, sent unchanged to the detail call; it is null
     * if the extra is absent.
     */
    private String checkId;
    /**
     * Set from check.flow_id in the detail response; identifies the record that requestDealCheck
     * acts on.
     */
    private String flowId;
    /**
     * Decision code submitted by requestDealCheck: the pass dialog sets "3" and the send-back
     * dialog sets "2".
     */
    private String checkStatus;
    /**
     * Filled from the dialog's remark box just before submitting; it is separate from the
     * same-named local in loadData.
     */
    private String remark;
    /**
     * Step value of the flow entry last chosen in the send-back spinner. It is sent with every
     * submission, passes included, and becomes "0" on a send-back when nothing was chosen.
     */
    private String nextStep;
    /**
     * Server flags read from result.agree and result.disagree. Each one decides whether its dialog
     * gets built, and a button whose dialog was not built shows a toast instead.
     */
    private boolean agree = false;
    private boolean disagree = false;
    private AlertDialog backDialog;
    private AlertDialog confirmDialog;
    //下一步信息
    private List<JsonObject> peopleList = new ArrayList<>();

    //审批进度信息
    private JsonArray checkProgressArray = new JsonArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cinema_recover);
        // Must follow setContentView, since the bindings look the views up in the inflated layout,
        // and initView relies on them.
        ButterKnife.bind(this);

        initView();
        initData();
    }

    private void initView() {
        titleTV.setText("影院恢复营业审批");

        // Lays out attachment thumbnails four per row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        attachmentRV.setLayoutManager(manager);
        docAdapter = new CinemaStopAttachmentAdapter(this);
        attachmentRV.setAdapter(docAdapter);
        // Taps on attachments come back to onItemClick.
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

    /**
     * Every key read below must be present in the response, or the callback throws. Failures and
     * errors show a toast, and the screen stays unfilled.
     */
    private void loadData() {
        // The request runs asynchronously, and everything below happens when it returns. Until
        // then the views are empty, peopleList and checkProgressArray are empty, and both dialogs
        // are null.
        UserApiCall.checkGetCheckDetail(checkId)
                .enqueue(new MyCallback<JsonObject>() {
                    @Override
                    public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {

                        // The seven %s slots are filled in this order by the format call below:
                        // cinema name, cinema code, open_date, stop_date, open_date1, open_date2,
                        // remark.
                        String content = "我院线旗下 %s（%s），申请从%s起恢复营业，该影院停业时已向贵司来函说明，自%s（停片日）起停业，经我院线确认，该影院自停片日起至恢复营业 %s前，无放映，无专资票房与统计票房，并保证自重新开业日%s起，向贵司上报准确票房，请贵司予以协助恢复该影院供片。备注：%s。";

                        JsonObject result = response.body();
                        JsonObject contentJson = result
                                .getAsJsonObject("result")
                                .getAsJsonObject("check")
                                .getAsJsonObject("content");
                        String cinema_name = contentJson.get("cinema_name").getAsString();
                        String cinema_code = contentJson.get("cinema_code").getAsString();
                        String stop_date = contentJson.get("stop_date").getAsString();
                        String open_date = contentJson.get("open_date").getAsString();
                        String open_date1 = contentJson.get("open_date1").getAsString();
                        String open_date2 = contentJson.get("open_date2").getAsString();
                        String remark = contentJson.get("remark").getAsString();
                        String full_name = contentJson.get("full_name").getAsString();
                        String apply_date = contentJson.get("apply_date").getAsString();

                        //检查审批流程信息
                        JsonObject checkJson = result
                                .getAsJsonObject("result")
                                .getAsJsonObject("check");
                        JsonArray flow = result
                                .getAsJsonObject("result")
                                .getAsJsonArray("flow");

                        //审核数据
                        flowId = checkJson.get("flow_id").getAsString();
                        String createUserName = checkJson.get("create_user_name").getAsString();
                        String createTime = checkJson.get("create_time").getAsString();
                        String checkStatus = checkJson.get("check_status").getAsString();
                        String title = checkJson.get("title").getAsString();
                        // Used as a count: the loop below takes this many entries from the front
                        // of flow.
                        int checkStep = checkJson.get("check_step").getAsInt();

                        nameTV.setText(createUserName);
                        timeTV.setText(createTime);
                        checkTitleTV.setText(title);
                        // "1" shows as pending and "2" as returned; any other value shows as
                        // passed.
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

                        //审批人数据
                        for (int i = checkStep - 1; i >= 0; i--) {
                            // Walks backwards so the spinner lists the nearest earlier step first;
                            // for example, checkStep 3 adds flow[2], flow[1], flow[0]. These are
                            // the same JsonObject instances held in flow, so properties that
                            // initCheckprogress later adds to them show up here too.
                            peopleList.add(flow.get(i).getAsJsonObject());
                        }

                        // This is the local remark. An empty value becomes "无" so that the
                        // sentence's trailing remark slot is never blank.
                        if (TextUtils.isEmpty(remark)) {
                            remark = "无";
                        }

                        contentTV.setText(String.format(content, cinema_name, cinema_code, open_date, stop_date, open_date1, open_date2, remark));
                        // Applicant name and apply date go on two lines.
                        cinemaNameTV.setText(full_name + "\n" + apply_date);
                        //附件
                        JsonElement docArray = contentJson.get("docs");
                        // A missing or JSON-null docs key passes null to the adapter instead of
                        // throwing.
                        docAdapter.setDocData(docArray == null || docArray.isJsonNull() ? null : docArray.getAsJsonArray());

                        // Both flags must be set before the two init calls below, because each
                        // call reads its flag once and either builds its dialog or leaves it null
                        // for this screen's lifetime.
                        agree = result.getAsJsonObject("result").get("agree").getAsBoolean();
                        disagree = result.getAsJsonObject("result").get("disagree").getAsBoolean();

                        //初始化dialog
                        initBackDialog();
                        initConfirmDialog();

                        // Runs last, on the same result object, after peopleList has been filled
                        // from the same flow entries.
                        initCheckprogress(result.getAsJsonObject("result"));
                    }

                    @Override
                    public void onMyFailure(Call<JsonObject> call, String msg) {
                        Toast.makeText(CinemaRecoverActivity.this, "审批详情加载失败", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onMyError(Call<JsonObject> call, Throwable t) {
                        Toast.makeText(CinemaRecoverActivity.this, "网络异常，审批详情加载失败", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Builds checkProgressArray for the progress screen, starting with a made-up submission entry.
     * If no check_flow records exist, every flow step follows, marked pending. Otherwise the
     * recorded entries follow, then the pending flow steps from index check_step onward. For
     * example, a 4-step flow with check_step 2 and two records gives: submission, record 1, record
     * 2, flow[2], flow[3].
     */
    private void initCheckprogress(JsonObject result) {
        JsonObject checkJson = result.getAsJsonObject("check");
        JsonArray flowArray = result.getAsJsonArray("flow");
        JsonArray checkFlowArray = new JsonArray();
        // check_flow may be JSON null; the empty default then takes the not-yet-reviewed branch.
        if (!checkJson.get("check_flow").isJsonNull()) {
            checkFlowArray = checkJson.getAsJsonArray("check_flow");
        }
        int checkStep = checkJson.get("check_step").getAsInt();
        //第一条数据为提交部分的数据
        JsonObject item = new JsonObject();
        // Step 0 with status 3 shows the submission itself as done, using the creator's id and
        // name and the creation time.
        item.addProperty("step", 0);
        item.addProperty("remark", "");
        item.addProperty("check_time", checkJson.get("create_time").getAsString());
        item.addProperty("check_group", "");
        item.addProperty("check_status", 3);
        item.addProperty("check_user_id", checkJson.get("create_user_id").getAsString());
        item.addProperty("check_user_name", checkJson.get("create_user_name").getAsString());
        checkProgressArray.add(item);


        if (checkFlowArray.size() == 0) {
            //说明此审批流未审核
            for (JsonElement element : flowArray) {
                JsonObject flowItem = element.getAsJsonObject();
                // addProperty edits the flow objects in place, setting status 1 (pending) and an
                // empty time for display.
                flowItem.addProperty("check_status", 1);
                flowItem.addProperty("check_time", "");
                checkProgressArray.add(flowItem);
            }
        } else {
            checkProgressArray.addAll(checkFlowArray);

            JsonObject lastCheckFlowItem = checkFlowArray.get(checkFlowArray.size() - 1).getAsJsonObject();
            // A last record of step 1 with status 2 means the request went back to the first step,
            // so no pending steps are added after it.
            if (lastCheckFlowItem.get("step").getAsInt() != 1 ||
                    lastCheckFlowItem.get("check_status").getAsInt() != 2) {
                //除非已退回到第一步，否则补上后续未审核的步骤
                int step = checkJson.get("check_step").getAsInt();
                // Begins at index check_step, so with check_step 2 on a 4-step flow it appends
                // flow[2] and flow[3].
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
                //跳转到审核进度界面
                goExamineProgress();
                break;
            case R.id.rl_cinema_stop_back:
                //退回
                showBackDialog();
                break;
            case R.id.rl_cinema_stop_confirm:
                //通过
                showConfirmDialog();
                break;
            case R.id.iv_title_back:
                // The title back icon acts like the system back key.
                onBackPressed();
                break;
        }
    }

    //跳转到审核进度界面
    private void goExamineProgress() {
        Intent intent = new Intent(this, ExamineProgressActivity.class);
        // Passed as a JSON string; before the detail loads this is just "[]".
        intent.putExtra("checkProgressArray", checkProgressArray.toString());
        startActivity(intent);
    }

    private void showConfirmDialog() {
        // Null until the detail loads, and built only when agree is true; in any other case the
        // user sees a toast.
        if (confirmDialog != null) {
            confirmDialog.show();
        } else {
            Toast.makeText(this, "当前无法执行该操作", Toast.LENGTH_LONG).show();
        }
    }

    private void showBackDialog() {
        // Null until the detail loads, and built only when disagree is true.
        if (backDialog != null) {
            backDialog.show();
        } else {
            Toast.makeText(this, "当前无法执行该操作", Toast.LENGTH_LONG).show();
        }
    }

    //新建通过dialog
    private void initConfirmDialog() {

        if (agree) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("审批事项处理");

            // Reuses the send-back dialog layout, hiding its approver picker section.
            final View view = View.inflate(this, R.layout.dislog_examine_disagree, null);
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
                    //处理提交
                    remark = remarkET.getText().toString();
                    checkStatus = "3";
                    // "3" is the pass code, which the status text in loadData displays as passed.
                    // The remark may be empty for a pass.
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

    //新建退回dialog
    private void initBackDialog() {
        if (disagree) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("审批事项处理");

            final View view = View.inflate(this, R.layout.dislog_examine_disagree, null);
            Spinner peopleSV = (Spinner) view.findViewById(R.id.s_dialog_examine_name);
            final EditText remarkET = (EditText) view.findViewById(R.id.et_examine_disagree_remark);

            // Lists peopleList, which loadData fills before it calls this method.
            SpinnerPeopleAdapter adapter = new SpinnerPeopleAdapter(peopleList, this);
            peopleSV.setAdapter(adapter);
            peopleSV.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    JsonObject people = peopleList.get(position);
                    // The chosen entry's step becomes the send-back target.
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
                    //处理提交
                    remark = remarkET.getText().toString();
                    if (TextUtils.isEmpty(remark)) {
                        // A send-back needs a remark, so nothing is submitted without one. The
                        // AlertDialog still closes on the button press, so the user has to reopen
                        // it.
                        Toast.makeText(CinemaRecoverActivity.this, "退回审批必须填写备注", Toast.LENGTH_LONG).show();
                    } else {
                        if (TextUtils.isEmpty(nextStep)) {
                            //如果默认option是不选择的，则传入为零
                            nextStep = "0";
                        }
                        // "2" is the send-back code, which loadData displays as returned.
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
     * Submits flowId with the current checkStatus, remark and nextStep fields, so the dialog
     * handlers must set them first. On success it shows a toast and posts a new
     * DesktopListItemEntity on the default EventBus. The screen stays open, and the dialogs can be
     * used again.
     */
    private void requestDealCheck() {
        UserApiCall.checkDealCheck(flowId, checkStatus, remark, nextStep)
                .enqueue(new MyCallback<JsonObject>() {
                    @Override
                    public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        Toast.makeText(CinemaRecoverActivity.this, "审批完成", Toast.LENGTH_LONG).show();
                        EventBus.getDefault().post(new DesktopListItemEntity());
                    }

                    @Override
                    public void onMyFailure(Call<JsonObject> call, String msg) {
                        Toast.makeText(CinemaRecoverActivity.this, "审批提交失败，请重试", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onMyError(Call<JsonObject> call, Throwable t) {
                        Toast.makeText(CinemaRecoverActivity.this, "网络异常，审批提交失败，请重试", Toast.LENGTH_LONG).show();
                    }
                });
    }


}
