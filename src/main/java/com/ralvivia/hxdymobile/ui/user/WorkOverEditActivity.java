/*
 * Lets the user change an existing overtime record and send it again. onCreate binds the views,
 * wires up the clicks and then starts two independent requests. One fills in the department and
 * name. The other loads the record named by the "holidayId" extra into the start, end, hours and
 * remark fields. The time picker rewrites the same start and end strings and Dates, clearing the
 * end when a new start is picked and working out the hours when an end is picked. submit checks
 * the shown values and sends the edit, closing the screen on success.
 */
package com.ralvivia.hxdymobile.ui.user;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.UserApiCall;
import com.priberia.assistant.http.MyCallback;
import com.priberia.assistant.widget.BaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

public class WorkOverEditActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_title_back)
    ImageView backIV;
    @BindView(R.id.tv_title_title)
    TextView titleTV;
    @BindView(R.id.tv_title_right)
    TextView rightTV;


    @BindView(R.id.tv_holiday_edit_department)
    TextView departmentNameTV;
    @BindView(R.id.tv_holiday_edit_name)
    TextView nameTV;
    @BindView(R.id.tv_holiday_edit_start_time)
    TextView startTimeTV;
    @BindView(R.id.tv_holiday_edit_end_time)
    TextView endTimeTV;
    @BindView(R.id.et_holiday_edit_day)
    EditText hoursET;
    @BindView(R.id.et_holiday_edit_remark)
    EditText remarkET;

    private String department_type;
    /**
     * Fixed flags for showTime: editStart (true) picks the start time, editEnd (false) picks the
     * end time. Neither is reassigned.
     */
    private boolean editStart = true;
    private boolean editEnd = false;

    /**
     * These are null until the detail parses or a time is picked. The picker's hour count and
     * submit's order check are skipped while either is null.
     */
    private Date startDate;
    private Date endDate;
    /**
     * endTime is set to "" when a new start is picked, and submit reads that as no end chosen.
     */
    private String startTime;
    private String endTime;
    /**
     * Taken from the intent on load and sent back with the edit, so the server updates this
     * record.
     */
    private String workId;
    private long hours;
    /**
     * Both parses server times and formats picks. Server times in any other pattern leave the
     * Dates unset.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Held as a double, so a loaded 8 appears in the hours field as "8.0".
     */
    private double totalHours = 0;
    private boolean isDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_over_edit);

        ButterKnife.bind(this);

        // Runs after ButterKnife.bind, because both steps write to the bound views.
        initView();
        loadData();
    }


    private void loadData() {
        loadEmployeeInfoData();
        loadWorkDetail();
    }


    private void loadWorkDetail() {
        // The record id arrives under the extra key "holidayId".
        workId = getIntent().getStringExtra("holidayId");
        showLoadingAnim();
        UserApiCall.oaMyLeaveInfo(workId).enqueue(new MyCallback<JsonObject>() {
            @Override
            public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                hideLoadingAnim();
                // Expects a body with a result object holding start_time, end_time and
                // total_hours. If any is missing, this callback throws.
                JsonObject result = response.body().get("result").getAsJsonObject();
                startTime = result.get("start_time").getAsString();
                endTime = result.get("end_time").getAsString();
                // Overtime is kept in hours, as the field shows and submit sends them.
                totalHours = result.get("total_hours").getAsInt();
                startTimeTV.setText(startTime);
                endTimeTV.setText(endTime);
                try {
                    startDate = format.parse(startTime);
                    endDate = format.parse(endTime);
                } catch (ParseException e) {
                    // After a parse failure the Dates keep their earlier values, which are null on
                    // first load.
                    e.printStackTrace();
                }
                // A loaded value of 8 appears here as "8.0", and submit sends that text unchanged
                // unless it is edited.
                hoursET.setText(String.valueOf(totalHours));
                // The remark is optional, so the field stays empty when it is absent or null.
                if (result.get("remark")!=null && !result.get("remark").isJsonNull()){
                    remarkET.setText(result.get("remark").getAsString());
                }

            }

            @Override
            public void onMyFailure(Call<JsonObject> call, String msg) {
                // On failure the screen keeps its placeholders. Only the spinner is removed.
                hideLoadingAnim();
            }

            @Override
            public void onMyError(Call<JsonObject> call, Throwable t) {
                hideLoadingAnim();
            }
        });

    }

    private void loadEmployeeInfoData() {
        UserApiCall.oaMyEmployeeInfo().enqueue(new MyCallback<JsonObject>() {
            @Override
            public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Fills only the department and name labels, so this request is independent of the
                // detail load.
                JsonObject result = response.body().get("result").getAsJsonObject();
                department_type = result.get("department_type").getAsString();
                String department_name = result.get("department_name").getAsString();
                String real_name = result.get("real_name").getAsString();

                departmentNameTV.setText(department_name);
                nameTV.setText(real_name);
            }

            @Override
            public void onMyFailure(Call<JsonObject> call, String msg) {

            }

            @Override
            public void onMyError(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    private void initView() {
        titleTV.setText("加班");
        rightTV.setText("提交");
        rightTV.setTextColor(Color.parseColor("#61cbb4"));

        rightTV.setOnClickListener(this);
        startTimeTV.setOnClickListener(this);
        endTimeTV.setOnClickListener(this);
        backIV.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the ids of the four views registered in initView.
        switch (v.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;

            case R.id.tv_title_right:
                submit();
                break;
            case R.id.tv_holiday_edit_start_time:
                showTime(editStart);
                break;
            case R.id.tv_holiday_edit_end_time:
                showTime(editEnd);
                break;
        }
    }

    /**
     * isStart depends on which label was tapped, so one picker serves both fields.
     */
    private void showTime(final boolean isStart) {
        TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (isStart) {
                    startTimeTV.setText(format.format(date));
                    startTime = format.format(date);
                    startDate = date;
                    // A new start makes the old end and hours meaningless. The user must pick an
                    // end again, and that pick works out the hours.
                    endTimeTV.setText("请选择");
                    endTime = "";
                    endDate = null;
                    hoursET.setText("");
                } else {
                    endTimeTV.setText(format.format(date));
                    endTime = format.format(date);
                    endDate = date;
                    // Whole hours, truncated. 09:00 to 17:30 is 30,600,000 ms, which gives 8.
                    // Without a start (detail not loaded or unparsable) no count is made; an end
                    // before the start gives a negative count, which submit refuses.
                    if (startDate != null) {
                        hours = (endDate.getTime() - startDate.getTime()) / 1000 / 3600;
                        hoursET.setText(String.valueOf(hours));
                    }
                }

            }
        });

        // The six flags show the year, month, day, hour and minute wheels and hide seconds.
        // isCyclic lets the wheels wrap around.
        builder.setType(new boolean[]{true, true, true, true, true, false})
                .isCyclic(true)

                .build().show();
    }


    private void submit() {
        // Sends what the views show; the end check reads the endTime field, which these locals
        // shadow, because the end label may hold a placeholder. The end must follow the start.
        String startTime = startTimeTV.getText().toString();
        String endTime = endTimeTV.getText().toString();
        String remark = remarkET.getText().toString();
        String totalTime = hoursET.getText().toString();

        // Checks run in order, and the first one that fails shows its message and sends nothing.
        if (TextUtils.isEmpty(startTime)) {
            showAlertDialog("请选择开始时间");
        } else if (TextUtils.isEmpty(this.endTime)) {
            showAlertDialog("请选择结束时间");
        } else if (startDate != null && endDate != null && !endDate.after(startDate)) {
            showAlertDialog("结束时间须晚于开始时间");
        } else if (TextUtils.isEmpty(totalTime)) {
            // The hours field can be typed into by hand, and only emptiness is checked.
            showAlertDialog("时长不为空");
        } else {
            showLoadingAnim();
            // Sends the edit under workId and closes the screen only on success.
            UserApiCall.oaEditWorkOvertime(startTime, endTime,totalTime, workId, "2", remark).enqueue(new MyCallback<JsonObject>() {
                @Override
                public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    hideLoadingAnim();
                    // Closes the screen only after a successful response. On failure it stays open
                    // with the entered values.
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
}
