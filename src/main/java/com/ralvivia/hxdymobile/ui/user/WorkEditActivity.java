/*
 * Form for filing an overtime entry. On creation it binds the views, wires click handlers and
 * requests the employee's department and name for the two read-only labels. Tapping the start or
 * end label opens a date-time picker whose callback stores the chosen Date and its text, and for
 * an end time computes whole hours from the start; choosing a new start clears the end and the
 * hours. The submit text in the title bar checks those fields in order and closes the screen on a
 * successful reply.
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
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.UserApiCall;
import com.priberia.assistant.http.MyCallback;
import com.priberia.assistant.widget.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

public class WorkEditActivity extends BaseActivity implements View.OnClickListener {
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
    /**
     * Declared and bound as a TextView. The end-time pick fills it, a start-time pick empties it,
     * and submit sends its text as the total time.
     */
    @BindView(R.id.et_holiday_edit_day)
    TextView hoursET;
    @BindView(R.id.et_holiday_edit_remark)
    EditText remarkET;

    private boolean isDay;
    /**
     * Used only as arguments to showTime(): editStart (true) edits the start time and editEnd
     * (false) edits the end time. The shown code never reassigns them.
     */
    private boolean editStart = true;
    private boolean editEnd = false;

    /**
     * Text and Date of each pick. The Dates stay null until picked, and endTime and endDate are
     * reset whenever a new start is picked.
     */
    private String startTime;
    private String endTime;
    private Date startDate;
    private Date endDate;
    /**
     * Used for both the labels and the submitted strings, so the server receives times in this
     * pattern, in the device's default time zone.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private long hours;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_edit);
        // Binding must follow setContentView, and initView and loadData must follow binding, since
        // both use the bound views.
        ButterKnife.bind(this);
        initView();
        loadData();
    }

    private void loadData() {
        // Fills department and name from result.department_name and result.real_name. On failure
        // or error the labels are left as they are.
        UserApiCall.oaMyEmployeeInfo().enqueue(new MyCallback<JsonObject>() {
            @Override
            public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject result = response.body().get("result").getAsJsonObject();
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

    private void showTime(boolean isStart) {
        // A new picker is built on every tap. The listener captures isStart, which decides whether
        // the pick is a start or an end.
        TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                if (isStart) {
                    startTimeTV.setText(format.format(date));
                    startTime = format.format(date);
                    startDate = date;
                    // A new start invalidates the old end and hours, so both are reset. The end
                    // label gets placeholder text, which is why submit checks the endTime field
                    // and not that label.
                    endTimeTV.setText("请选择");
                    endTime = "";
                    endDate = null;
                    hoursET.setText("");
                } else {
                    endTimeTV.setText(format.format(date));
                    endTime = format.format(date);
                    endDate = date;
                    // duration in hours needs a chosen start time
                    if (startDate != null) {
                        // For example, a start of 09:00 and an end of 17:30 differ by 30,600,000
                        // ms, which is 30,600 s and 8 hours after truncation. An end before the
                        // start gives zero or a negative count.
                        hours = (endDate.getTime() - startDate.getTime()) / 1000 / 3600;
                        hoursET.setText(String.valueOf(hours));
                    }
                }
            }
        });
        // The six flags show year, month, day, hour and minute but not seconds. isCyclic lets each
        // wheel wrap around.
        TimePickerView pvTime = builder.setType(new boolean[]{true, true, true, true, true, false})
                .isCyclic(true)
                .build();
        pvTime.show();

    }

    private void submit() {
        // Sends the visible labels; the end check reads the endTime field, which these locals
        // shadow, because the end label may hold a placeholder.
        String startTime = startTimeTV.getText().toString();
        String endTime = endTimeTV.getText().toString();
        String remark = remarkET.getText().toString();
        String totalTime = hoursET.getText().toString();
        // Checks run in order, and only the first one that fails shows its dialog; nothing is sent
        // in that case.
        if (TextUtils.isEmpty(startTime)) {
            showAlertDialog("请选择开始时间");
        } else if (TextUtils.isEmpty(this.endTime)) {
            showAlertDialog("请选择结束时间");
        } else if (startDate != null && endDate != null && !endDate.after(startDate)) {
            showAlertDialog("结束时间须晚于开始时间");
        } else if (TextUtils.isEmpty(totalTime)) {
            showAlertDialog("请输入时长");
        } else {
            // Every callback hides the loading animation, but only a successful response finishes
            // the activity, so after a failure the form stays filled for another try.
            showLoadingAnim();
            UserApiCall.oaAddWorkOvertime(startTime, endTime, totalTime, remark)
                    .enqueue(new MyCallback<JsonObject>() {
                        @Override
                        public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            hideLoadingAnim();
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
