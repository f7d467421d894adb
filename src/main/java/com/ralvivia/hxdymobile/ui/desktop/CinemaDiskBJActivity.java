/*
 * Shows one disk-resend approval request and lets the user approve or return it. onCreate binds
 * the views, sets up the content and attachment lists and reads the checkId extra. loadData then
 * fetches the detail asynchronously, and its response fills the header, both lists, the list of
 * earlier steps and the permission flags. It then builds the two dialogs and the progress
 * timeline. The dialogs write remark, checkStatus and nextStep into shared fields, which
 * requestDealCheck submits. Until that response arrives, or whenever the matching permission is
 * false, a dialog field stays null and its button only shows a toast.
 */
package com.ralvivia.hxdymobile.ui.desktop;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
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
 * Acts as the click listener for the header back icon, the people row and both action buttons, and
 * as the attachment adapter's item listener.
 */
public class CinemaDiskBJActivity extends BaseActivity implements View.OnClickListener,CinemaStopAttachmentAdapter.AttachmentItemClickListen {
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
    @BindView(R.id.rv_cinema_disk_bj_content)
    RecyclerView contentRV;
    @BindView(R.id.rv_cinema_stop_attachment)
    public RecyclerView attachmentRV;

    private CinemaDiskBjAdapter adapter;
    private boolean agree=false;    //是否有通过权限
    private boolean disagree=false; //是否有退回权限
    /**
     * Flow steps before the current one, newest first, filled by loadData and handed to the return
     * dialog's spinner; each entry is the same object held in the response's flow array.
     */
    private List<JsonObject> peopleList= new ArrayList<>();
    /**
     * Timeline handed to ExamineProgressActivity: a creator entry followed by recorded and pending
     * steps, built once by initCheckprogress and left as an empty array until the detail loads.
     */
    private JsonArray checkProgressArray=new JsonArray();
    private String checkId;  //审批id
    private String nextStep; //下一步执行人编号
    private String remark;// 备注内容
    private String flowId;  //流程id
    /**
     * Value sent by requestDealCheck: set to "3" by the confirm dialog or "2" by the return dialog
     * just before the request; the local of the same name in loadData never writes it.
     */
    private String checkStatus;// 审批状态
    /**
     * Null until loadData builds it, and left null when the matching permission flag is false;
     * showBackDialog and showConfirmDialog depend on that null check.
     */
    private AlertDialog backDialog;
    private AlertDialog confirmDialog;
    private CinemaStopAttachmentAdapter docAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cinema_disk_b_j);
        // Binding has to run before initView, because the annotated view fields are null until
        // then.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        titleTV.setText("院线补寄硬盘审批");
        stopBackRL.setOnClickListener(this);
        confirmRL.setOnClickListener(this);
        peopleLL.setOnClickListener(this);
        backIV.setOnClickListener(this);
        //加载基础信息
        LinearLayoutManager manager =new LinearLayoutManager(this);
        adapter = new CinemaDiskBjAdapter(this);
        contentRV.setLayoutManager(manager);
        contentRV.setAdapter(adapter);

        //附件
        GridLayoutManager managerGrid =new GridLayoutManager(this,4);
        attachmentRV.setLayoutManager(managerGrid);
        docAdapter = new CinemaStopAttachmentAdapter(this);
        attachmentRV.setAdapter(docAdapter);
        // Attachment taps come back to onItemClick below.
        docAdapter.setListen(this);

    }

    private void initData() {
        // Null when the launching intent carried no checkId; it is passed unchanged to the detail
        // request.
        checkId = getIntent().getStringExtra("checkId");
        loadData();
    }

    private void loadData() {
        UserApiCall.checkGetCheckDetail(checkId).enqueue(new MyCallback<JsonObject>() {
            @Override
            public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject result = response.body();
                // The form fields come from result.check.content.data, and the attachments come
                // from content.docs further down.
                JsonObject contentJson = result.getAsJsonObject("result").getAsJsonObject("check").getAsJsonObject("content");
                if(contentJson.get("data")!=null && !contentJson.get("data").isJsonNull()){
                    adapter.setDataArr(contentJson.get("data").getAsJsonArray());
                }

                JsonObject checkJson = result.getAsJsonObject("result").getAsJsonObject("check");
                JsonArray flow = result.getAsJsonObject("result").getAsJsonArray("flow");
                flowId = checkJson.get("flow_id").getAsString();
                String createUserName = checkJson.get("create_user_name").getAsString();
                String createTime = checkJson.get("create_time").getAsString();
                // This local shadows the field and only picks the label below; any value other
                // than "1" or "2" falls through to the approved label.
                String checkStatus = checkJson.get("check_status").getAsString();
                String title = checkJson.get("title").getAsString();
                int checkStep = checkJson.get("check_step").getAsInt();
                nameTV.setText(createUserName);
                timeTV.setText(createTime);
                checkTitleTV.setText(title);

                if("1".equals(checkStatus)){
                    stateTV.setText("待审核");
                    stateTV.setTextColor(Color.parseColor("#939393"));
                }else if("2".equals(checkStatus)){
                    stateTV.setText("已退回");
                    stateTV.setTextColor(Color.parseColor("#333333"));
                }else {
                    stateTV.setText("已通过");
                    stateTV.setTextColor(Color.parseColor("#e4b26a"));
                }


                // Walks flow backwards from index checkStep-1 to 0, so checkStep 3 gives flow[2],
                // flow[1], flow[0]; a checkStep of 0 adds nothing.
                for(int i = checkStep-1;i>=0;i--){
                    peopleList.add(flow.get(i).getAsJsonObject());
                }
                //初始化值
                if(TextUtils.isEmpty(remark)){
                    remark="无";
                }
                //获取权限
                disagree = result.getAsJsonObject("result").get("disagree").getAsBoolean();
                agree = result.getAsJsonObject("result").get("agree").getAsBoolean();
                // The dialogs are built only at this point, after peopleList and both flags are
                // set, because initBackDialog gives peopleList to the spinner adapter and each
                // builder checks its flag.
                initBackDialog();
                initConfirmDialog();
                initCheckprogress(result.getAsJsonObject("result"));

                JsonElement docArray = contentJson.get("docs");
                if(docArray !=null && !docArray.isJsonNull()){
                    docAdapter.setDocData(docArray.getAsJsonArray());
                }
            }

            @Override
            public void onMyFailure(Call<JsonObject> call, String msg) {
                Toast.makeText(CinemaDiskBJActivity.this,"审批详情加载失败",Toast.LENGTH_LONG).show();
            }

            @Override
            public void onMyError(Call<JsonObject> call, Throwable t) {
                Toast.makeText(CinemaDiskBJActivity.this,"审批详情加载失败",Toast.LENGTH_LONG).show();
            }
        });
    }

    private void initCheckprogress(JsonObject result) {
        JsonObject checkJson = result.getAsJsonObject("check");
        JsonArray flowArray = result.getAsJsonArray("flow");
        JsonArray checkFlowArray = new JsonArray();
        // A JSON null check_flow is treated as no history and keeps the empty array.
        if (!checkJson.get("check_flow").isJsonNull()) {
            checkFlowArray = checkJson.getAsJsonArray("check_flow");
        }
        int step = checkJson.get("check_step").getAsInt();

        // A creator entry with step 0 and status 3 always heads the timeline, using the request's
        // creator id, name and create time.
        JsonObject item = new JsonObject();
        {
            item.addProperty("step",0);
            item.addProperty("remark","");
            item.addProperty("check_time",  checkJson.get("create_time").getAsString());
            item.addProperty("check_group","");
            item.addProperty("check_status", 3);
            item.addProperty("check_user_id", checkJson.get("create_user_id").getAsString());
            item.addProperty("check_user_name", checkJson.get("create_user_name").getAsString());
        }
        checkProgressArray.add(item);

        // With no history, every flow step is appended as pending (status 1, empty time);
        // addProperty changes these flow objects in place.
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
            // The request counts as returned when the last history record has step 1 and status 2,
            // and then no pending steps are added.
            boolean isBackStatus = (lastCheckFlowItem.get("step").getAsInt() == 1) && lastCheckFlowItem.get("check_status").getAsInt() == 2;
            if (!isBackStatus) {
                // 该流程未退回，走到某一步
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
        switch (v.getId()){
            case R.id.ll_cinema_stop_people:
                goExamineProgress();
                break;
            case R.id.rl_cinema_stop_back://退回
                showBackDialog();
                break;
            case R.id.rl_cinema_stop_confirm://通过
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
        Intent intent = new Intent(this,ExamineProgressActivity.class);
        // The timeline is passed as a JSON string, which is "[]" if the detail has not loaded yet.
        intent.putExtra("checkProgressArray",checkProgressArray.toString());
        startActivity(intent);
    }
    private void showConfirmDialog() {
        if (confirmDialog != null) {
            confirmDialog.show();
        } else {
            Toast.makeText(this, "当前无法执行该操作", Toast.LENGTH_LONG).show();
        }
    }

    private void showBackDialog() {
        if(backDialog != null){
            backDialog.show();
        }else {
            Toast.makeText(this,"当前无法执行该操作",Toast.LENGTH_LONG).show();
        }
    }
    private void initConfirmDialog(){
        if(agree){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("审批事项处理");
            // The confirm dialog reuses the return dialog's layout, changes the prompt text and
            // hides the people row.
            View view = View.inflate(this,R.layout.dislog_examine_disagree,null);
            final Spinner spinner = (Spinner) view.findViewById(R.id.s_dialog_examine_name);
            TextView contentTV = (TextView) view.findViewById(R.id.tv_examine_content);
            final EditText remarkET = (EditText) view.findViewById(R.id.et_examine_disagree_remark);
            LinearLayout peopleLL = (LinearLayout) view.findViewById(R.id.ll_examine_people);
            contentTV.setText("您即将执行通过审批操作，如需添加说明，请在下面添加备注信息");
            peopleLL.setVisibility(View.GONE);
            builder.setView(view);

            builder.setPositiveButton("通过审批", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // This takes the remark as typed, even when empty, and leaves nextStep as it
                    // was.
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
        if(disagree){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("审批事项处理");
            View view = View.inflate(this,R.layout.dislog_examine_disagree,null);
            Spinner peopleSV = (Spinner) view.findViewById(R.id.s_dialog_examine_name);
            final EditText remarkET = (EditText) view.findViewById(R.id.et_examine_disagree_remark);
            SpinnerPeopleAdapter adapter = new SpinnerPeopleAdapter(peopleList,this);
            peopleSV.setAdapter(adapter);
            peopleSV.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes peopleList directly, since the spinner adapter was
                    // built on that same list.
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
                    // A return needs a non-empty remark; otherwise only a toast is shown and
                    // nothing is sent.
                    if (TextUtils.isEmpty(remark)) {
                        Toast.makeText(CinemaDiskBJActivity.this, "退回审批必须填写备注", Toast.LENGTH_LONG).show();
                    } else {
                        // When no spinner selection has fired, nextStep falls back to "0".
                        if(TextUtils.isEmpty(nextStep)){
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

    private void requestDealCheck() {
        // The request sends the flow id from the detail, not checkId, together with the values the
        // dialog just set.
        UserApiCall.checkDealCheck(flowId,checkStatus,remark,nextStep).enqueue(new MyCallback<JsonObject>() {
            @Override
            public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Toast.makeText(CinemaDiskBJActivity.this,"审批完成",Toast.LENGTH_LONG).show();
                // On success a new DesktopListItemEntity is posted on the default EventBus for any
                // subscriber of that type, and this activity stays open.
                EventBus.getDefault().post(new DesktopListItemEntity());
            }

            @Override
            public void onMyFailure(Call<JsonObject> call, String msg) {
                Toast.makeText(CinemaDiskBJActivity.this,"审批提交失败",Toast.LENGTH_LONG).show();
            }

            @Override
            public void onMyError(Call<JsonObject> call, Throwable t) {
                Toast.makeText(CinemaDiskBJActivity.this,"审批提交失败",Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onItemClick(JsonArray thumbs) {
        Intent intent = new Intent(CinemaDiskBJActivity.this, PhotoLookActivity.class);
        // The thumbnail array from the attachment adapter is passed as a JSON string under
        // "photoArray".
        intent.putExtra("photoArray", thumbs.toString());
        startActivity(intent);
    }
}
