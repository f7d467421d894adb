/*
 * Shows the details of one approval request, chosen by the "checkId" intent extra and fetched
 * asynchronously through UserApiCall.checkGetCheckDetail. onCreate binds the views and then calls
 * initData, which wires the clicks and starts loadData. The response callback fills the header
 * views and then hands the same "result" object to initCheckprogress, which builds
 * checkProgressArray. Tapping the people row passes that array as a JSON string to
 * ExamineProgressActivity, so before the response arrives it sends an empty array. Both failure
 * paths only show a toast.
 */
package com.ralvivia.hxdymobile.ui.desktop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import retrofit2.Call;
import retrofit2.Response;

public class DefaultTempletActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_title_back)
    ImageView backIV;
    @BindView(R.id.tv_title_title)
    TextView titleTV;
    @BindView(R.id.tv_templet_default)
    TextView contentTV;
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

    /**
     * Read from the "checkId" intent extra in initData and sent as the only argument of the detail
     * request.
     */
    private String checkId;
    /**
     * Filled from check.flow_id when the detail response arrives.
     */
    private String flowId;
    /**
     * Filled with the first check_step entries of the flow array, in reverse step order.
     */
    private List<JsonObject> peopleList = new ArrayList<>();
    /**
     * Creator entry followed by per-step entries, built by initCheckprogress. It is only appended
     * to and never cleared, so each call adds more entries.
     */
    private JsonArray checkProgressArray = new JsonArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default_templet);
        // Must run before initData, because initData writes to titleTV, backIV and peopleLL, which
        // stay null until they are bound.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleTV.setText("审批内容");
        backIV.setOnClickListener(this);
        peopleLL.setOnClickListener(this);
        checkId = getIntent().getStringExtra("checkId");
        loadData();
    }

    private void loadData() {
        // The body is expected to look like {result: {check: {...}, flow: [...]}}, and both
        // handlers below read from that shape.
        UserApiCall.checkGetCheckDetail(checkId).enqueue(new MyCallback<JsonObject>() {
            @Override
            public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject result = response.body();
                JsonElement contentJson = result.getAsJsonObject("result").getAsJsonObject("check").get("content");
                // A missing or JSON-null content shows a placeholder. Otherwise toString() prints
                // the JSON form, so a string value appears with its surrounding quotes.
                if (contentJson == null || contentJson.isJsonNull()) {
                    contentTV.setText("无");
                } else {
                    contentTV.setText(contentJson.toString());
                }
                JsonObject checkJson = result.getAsJsonObject("result").getAsJsonObject("check");
                JsonArray flow = result.getAsJsonObject("result").getAsJsonArray("flow");
                flowId = checkJson.get("flow_id").getAsString();

                String createUserName = checkJson.get("create_user_name").getAsString();
                String createTime = checkJson.get("create_time").getAsString();
                String checkStatus = checkJson.get("check_status").getAsString();
                String title = checkJson.get("title").getAsString();
                int checkstep = checkJson.get("check_step").getAsInt();
                nameTV.setText(createUserName);
                timeTV.setText(createTime);
                checkTitleTV.setText(title);
                // check_status "1" is shown as pending and "2" as returned. Any other value,
                // including unexpected ones, is shown as passed, each with its own text color.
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
                // Walks backwards from check_step - 1; for example, with check_step 3 it adds
                // flow[2], flow[1] and then flow[0].
                for (int i = checkstep - 1; i >= 0; i--) {
                    peopleList.add(flow.get(i).getAsJsonObject());
                }
                initCheckprogress(result.getAsJsonObject("result"));
            }

            @Override
            public void onMyFailure(Call<JsonObject> call, String msg) {
                // Failure and error are handled the same way: a toast and no retry, so the views
                // keep their layout defaults.
                Toast.makeText(DefaultTempletActivity.this, "审批详情加载失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onMyError(Call<JsonObject> call, Throwable t) {
                Toast.makeText(DefaultTempletActivity.this, "审批详情加载失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Builds the progress list from check and flow. For example, with 4 flow steps, check_step 2,
     * and a check_flow of two entries whose last one is not step 1 with status 2, the result is
     * the creator entry, both check_flow entries, then flow[2] and flow[3] marked status 1.
     */
    private void initCheckprogress(JsonObject result) {
        JsonObject checkJson = result.getAsJsonObject("check");
        JsonArray flowArray = result.getAsJsonArray("flow");
        JsonArray checkFlowArray = new JsonArray();
        // A JSON-null check_flow leaves the empty array created above, which sends the code down
        // the "nothing reviewed yet" branch.
        if (!checkJson.get("check_flow").isJsonNull()) {
            checkFlowArray = checkJson.getAsJsonArray("check_flow");
        }
        //当前步数
        int checkStep = checkJson.get("check_step").getAsInt();
        // Synthetic step-0 entry for the creator, with status 3 and the creation time, so the list
        // always starts with the submission.
        JsonObject item = new JsonObject();
        item.addProperty("step", 0);
        item.addProperty("remark", "");
        item.addProperty("check_time", checkJson.get("create_time").getAsString());
        item.addProperty("check_group", "");
        item.addProperty("check_status", 3);
        item.addProperty("check_user_id", checkJson.get("create_user_id").getAsString());
        item.addProperty("check_user_name", checkJson.get("create_user_name").getAsString());
        checkProgressArray.add(item);
        // No review history, so every flow step is appended as status 1 with an empty time.
        if (checkFlowArray.size() == 0) {
            //全部未审核，标记为1
            for (JsonElement element1 : flowArray) {
                JsonObject object = element1.getAsJsonObject();
                // addProperty changes the flow array's own objects in place, so the response's
                // flow entries carry these values from here on.
                object.addProperty("check_status", 1);
                object.addProperty("check_time", "");
                checkProgressArray.add(object);
            }
        } else {
            checkProgressArray.addAll(checkFlowArray);
            JsonObject lastCheckFlowItem = checkFlowArray.get(checkFlowArray.size() - 1).getAsJsonObject();
            // When the last review record is step 1 with status 2, no pending steps are appended
            // after the history.
            if (!(lastCheckFlowItem.get("step").getAsInt() == 1 && lastCheckFlowItem.get("check_status").getAsInt() == 2)) {
                //没有退回第一次
                //flowCheck截取步数之前的 之后的标记为1
                for (int i = checkStep; i < flowArray.size(); i++) {
                    JsonObject object = flowArray.get(i).getAsJsonObject();
                    object.addProperty("check_status", 1);
                    object.addProperty("check_time", "");
                    checkProgressArray.add(object);
                }
            }
        }

        Log.d("checkFlowArray===", checkFlowArray.toString());
    }

    /**
     * Sends the list as a JSON string extra; ExamineProgressActivity has to parse it back.
     */
    private void goExamineProgress() {
        Intent intent = new Intent(this, ExamineProgressActivity.class);
        intent.putExtra("checkProgressArray", checkProgressArray.toString());
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // The people row opens the progress screen and the back icon behaves like the system back
        // key; other views are ignored.
        switch (v.getId()) {
            case R.id.ll_cinema_stop_people:
                goExamineProgress();
                break;
            case R.id.iv_title_back:
                onBackPressed();
                break;
            default:
                break;

        }
    }

}
