/*
 * Edits an existing leave request whose id comes from the "holidayId" intent extra. On create it
 * fills the leave-type list and starts two independent requests. One shows the employee's name and
 * department; the other prefills type, start, end, day count and remark. The user picks a type,
 * then a start date and half-day, then an end date and half-day; the end choice asks the server
 * for the day count. Submit validates the fields and sends the edit, closing the screen on
 * success. leaveType, startTime, endTime and totalDay are the shared state read and written by the
 * loader, pickers, day-count request and submit.
 */
package com.ralvivia.hxdymobile.ui.user;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.UserApiCall;
import com.priberia.assistant.core.Common;
import com.priberia.assistant.http.MyCallback;
import com.priberia.assistant.widget.BaseActivity;
import com.ralvivia.hxdymobile.widget.MyGridview;
import com.ralvivia.hxdymobile.widget.PhotoAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class HolidayOverEditActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_title_title)
    TextView titleTV;
    @BindView(R.id.tv_title_right)
    TextView rightTV;
    @BindView(R.id.tv_holiday_edit_name)
    TextView nameTV;
    @BindView(R.id.tv_holiday_edit_department)
    TextView departmentNameTV;
    @BindView(R.id.tv_holiday_edit_type)
    TextView typeTV;

    @BindView(R.id.tv_holiday_edit_start_time)
    TextView startTimeTV;
    @BindView(R.id.tv_holiday_edit_end_time)
    TextView endTimeTV;
    @BindView(R.id.tv_holiday_edit_day)
    TextView dayCountTV;

    @BindView(R.id.et_holiday_edit_remark)
    EditText remarkET;

    @BindView(R.id.iv_title_back)
    ImageView backIV;

    @BindView(R.id.gv_holiday_edit_photo)
    MyGridview photoGV;

    private PhotoAdapter photoAdapter;


    /**
     * Display keys of Common.OPTIONS_LEAVE_TYPE in that map's iteration order; a picker index is
     * turned back into a key through this list.
     */
    private List<String> typeList = new ArrayList<>();


    private String department_type;
    /**
     * Holds the map value as a string, not the display key shown in typeTV.
     */
    private String leaveType;
    /**
     * After a date pick this is "yyyy-MM-dd"; after the half-day choice a time such as " 09:00:00"
     * is appended. Values loaded from the server are used as sent.
     */
    private String startTime;
    private String endTime;
    /**
     * Measured in days; the server exchanges hours, converted at 8 hours per day.
     */
    private double totalDay = 0;
    private String remark;
    private String holidayId;


    /**
     * Image paths passed back into the selector as preselected and shown by photoAdapter.
     */
    private ArrayList<String> selected = new ArrayList<>();
    /**
     * Request code used to recognise the image selector's result in onActivityResult.
     */
    private int REQUEST_CODE = 900;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holiday_edit);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        for (String key : Common.OPTIONS_LEAVE_TYPE.keySet()) {
            typeList.add(key);
        }
        // The two requests run in parallel with no ordering between them; each one fills only its
        // own views.
        loadEmployeeInfoData();
        loadHolidayDetail();
    }

    private void loadHolidayDetail() {
        holidayId = getIntent().getStringExtra("holidayId");
        showLoadingAnim();
        UserApiCall.oaMyLeaveInfo(holidayId).enqueue(new MyCallback<JsonObject>() {
            @Override
            public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                hideLoadingAnim();
                JsonObject jsonObject = response.body();
                // A response without a "result" object throws here.
                JsonObject result = jsonObject.get("result").getAsJsonObject();
                leaveType = result.get("leave_type").getAsString();
                startTime = result.get("start_time").getAsString();
                endTime = result.get("end_time").getAsString();
                // Hours become days at 8 per day; for example, total_hours 12 gives 1.5.
                totalDay = result.get("total_hours").getAsInt() / 8.0;
                // Reverse lookup from the stored type value to its display key. No match leaves
                // typeTV unchanged; if two keys share a value, the last one iterated wins.
                for (Map.Entry<String, Integer> entry : Common.OPTIONS_LEAVE_TYPE.entrySet()) {
                    if (leaveType.equals(entry.getValue().toString())) {
                        typeTV.setText(entry.getKey());
                    }
                }
                startTimeTV.setText(startTime);
                endTimeTV.setText(endTime);

                dayCountTV.setText(String.valueOf(totalDay));

                if (result.get("remark") != null && !result.get("remark").isJsonNull()) {
                    remarkET.setText(result.get("remark").getAsString());
                }
            }

            @Override
            public void onMyFailure(Call<JsonObject> call, String msg) {
                hideLoadingAnim();
                showAlertDialog("请假信息加载失败");
            }

            @Override
            public void onMyError(Call<JsonObject> call, Throwable t) {
                hideLoadingAnim();
                showAlertDialog("请假信息加载失败");
            }
        });
    }

    private void loadEmployeeInfoData() {
        UserApiCall.oaMyEmployeeInfo().enqueue(new MyCallback<JsonObject>() {
            @Override
            public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The department_type, department_name and real_name fields must all be present or
                // this callback throws.
                JsonObject result = response.body().get("result").getAsJsonObject();
                department_type = result.get("department_type").getAsString();
                String department_name = result.get("department_name").getAsString();
                String real_name = result.get("real_name").getAsString();
                departmentNameTV.setText(department_name);
                nameTV.setText(real_name);
            }

            // Failures are ignored here, so the name and department stay blank.
            @Override
            public void onMyFailure(Call<JsonObject> call, String msg) {

            }

            @Override
            public void onMyError(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    private void initView() {
        rightTV.setText("提交");
        rightTV.setTextColor(Color.parseColor("#61cbb4"));
        typeTV.setOnClickListener(this);
        startTimeTV.setOnClickListener(this);
        endTimeTV.setOnClickListener(this);
        rightTV.setOnClickListener(this);
        backIV.setOnClickListener(this);

        photoAdapter = new PhotoAdapter(this);
        photoGV.setAdapter(photoAdapter);
        photoGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a tap on the last cell opens the image selector; taps on other cells do
                // nothing here.
                if (parent.getCount() == position + 1) {
                    showSelectPhoto(parent.getCount());
                }
            }
        });
    }

    private void showSelectPhoto(int size) {
        // Allows up to 8 images with the camera option, starting from the current selection.
        ImageSelector.builder()
                .useCamera(true)
                .setSingle(false)
                .setMaxSelectCount(8)
                .setSelected(selected)
                .setViewImage(true)
                .start(this, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, as when the selector returns nothing, keeps the previous selection.
        if (requestCode == REQUEST_CODE && data != null) {
            selected = data.getStringArrayListExtra("select_result");
            photoAdapter.setData(selected);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.tv_holiday_edit_type:
                showType();
                break;
            case R.id.tv_title_right:
                submitHoliday();
                break;
            case R.id.tv_holiday_edit_start_time:
                showDatePicker("START");
                break;
            case R.id.tv_holiday_edit_end_time:
                showDatePicker("END");
                break;

        }
    }

    private void submitHoliday() {
        remark = remarkET.getText().toString();
        // The checks run in order and stop at the first failure. totalDay is 0 from a new start or
        // end pick until the day count arrives, so submission is refused during that gap.
        if (TextUtils.isEmpty(leaveType)) {
            showAlertDialog("请选择【请假类别】");
        } else if (TextUtils.isEmpty(startTime)) {
            showAlertDialog("请选择【开始时间】");
        } else if (TextUtils.isEmpty(endTime)) {
            showAlertDialog("请选择【结束时间】");
        } else if (totalDay <= 0) {
            showAlertDialog("该时间段不可以请假。");
        } else {
            showLoadingAnim();
            // Days go back to whole hours; for example, 1.5 days becomes "12" and 0.5 becomes "4".
            // The fractional part of the hours is dropped by the int cast.
            UserApiCall.oaEditLeave(leaveType, startTime, endTime, String.valueOf((int) (totalDay * 8)),
                    holidayId,
                    "2",
                    remark).enqueue(new MyCallback<JsonObject>() {
                @Override
                public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    hideLoadingAnim();
                    // The screen closes only on success; a failure or error just hides the loading
                    // animation and keeps the form open without a message.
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

    private void showDatePicker(final String which) {
        // A type is required first because loadDayCount sends leaveType along with the two
        // timestamps.
        if (TextUtils.isEmpty(leaveType)) {
            showAlertDialog("请先选择【请假类别】");
        } else {
            DatePickerDialog dpd = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // DatePicker months are zero-based, hence month + 1; "00" pads to two digits,
                    // so month 2 and day 7 become "03" and "07".
                    DecimalFormat decimalFormat = new DecimalFormat("00");
                    if (TextUtils.equals(which, "START")) {
                        startTime = String.format("%s-%s-%s", year, decimalFormat.format(month + 1), decimalFormat.format(dayOfMonth));
                        // A new start clears the end and the day count, so the end is always
                        // chosen after the current start.
                        endTime = "";
                        endTimeTV.setText("请选择");
                        dayCountTV.setText("");
                        totalDay = 0;
                    } else {
                        endTime = String.format("%s-%s-%s", year, decimalFormat.format(month + 1), decimalFormat.format(dayOfMonth));
                        dayCountTV.setText("");
                        totalDay = 0;
                    }
                    showTime(which);


                }
            }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
            dpd.show();
        }
    }

    private void showTime(final String which) {
        AlertDialog.Builder halfDayBuilder = new AlertDialog.Builder(this);

        // Item 0 is only pre-checked; the listener runs when the user taps an item, and the dialog
        // is not cancelable, so a half-day must be chosen.
        halfDayBuilder.setSingleChoiceItems(new String[]{"上午", "下午"}, 0,
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {

                        // Half-day slots: a start is 09:00 or 13:00, an end is 13:00 or 17:00
                        if (TextUtils.equals("START", which)) {
                            if (whichButton == 0) {
                                // The label shows the date plus the half-day name, while the field
                                // gets the full timestamp; for example, "…-03-07" with the morning
                                // option becomes "…-03-07 09:00:00".
                                startTimeTV.setText(String.format("%s %s", startTime, "上午"));
                                startTime += " 09:00:00";
                            } else {
                                startTimeTV.setText(String.format("%s %s", startTime, "下午"));
                                startTime += " 13:00:00";
                            }
                        } else {
                            if (whichButton == 0) {
                                endTimeTV.setText(String.format("%s %s", endTime, "上午"));
                                endTime += " 13:00:00";
                            } else {
                                endTimeTV.setText(String.format("%s %s", endTime, "下午"));
                                endTime += " 17:00:00";
                            }
                            // The day count is requested only after the end half-day, because a
                            // start choice has just cleared the end.
                            loadDayCount();
                        }
                        dialog.dismiss();
                    }
                });


        halfDayBuilder.setCancelable(false);
        halfDayBuilder.create().show();
    }

    /**
     * The server computes the day count from the full timestamps and the leave type. On failure
     * totalDay keeps its previous value, which is 0 after a new start or end, so submission stays
     * blocked.
     */
    private void loadDayCount() {
        showLoadingAnim();
        UserApiCall.oaCheckLeaveDays(startTime, endTime, leaveType)
                .enqueue(new MyCallback<JsonObject>() {
                    @Override
                    public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        hideLoadingAnim();
                        JsonObject jsonObject = response.body();
                        // "result" is read as a day count, and may be fractional, such as 0.5.
                        totalDay = jsonObject.get("result").getAsDouble();
                        dayCountTV.setText(String.valueOf(totalDay));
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

    private void showType() {
        // The chosen index maps through typeList to a display key, and its map value becomes
        // leaveType. Changing the type does not reset the dates or the day count.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                typeTV.setText(typeList.get(options1));
                leaveType = Common.OPTIONS_LEAVE_TYPE.get(typeList.get(options1)).toString();
            }
        })
                .build();
        pvOptions.setPicker(typeList);
        pvOptions.show();
    }
}
