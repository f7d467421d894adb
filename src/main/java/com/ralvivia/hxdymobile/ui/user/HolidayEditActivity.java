/*
 * Collects a leave request from the user and submits it. onCreate binds the views, wires the click
 * handlers and starts a request that fills in the employee's department and name. A leave type
 * must be picked before either date. Picking a start date and half-day clears the end, while
 * picking an end date and half-day asks the server for the day count. submitHoliday then checks
 * the type, both times and a positive count before sending the duration in hours. Photos chosen
 * through the grid's selector are kept in a list shown by the grid adapter.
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

import retrofit2.Call;
import retrofit2.Response;

public class HolidayEditActivity extends BaseActivity implements View.OnClickListener {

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
    @BindView(R.id.gv_holiday_edit_photo)
    MyGridview photoGV;

    private PhotoAdapter photoAdapter;
    private String department_type;

    /**
     * Display names of the leave types, in the key order of Common.OPTIONS_LEAVE_TYPE; picker
     * indexes map straight back into this list.
     */
    private List<String> typeList = new ArrayList<>();
    /**
     * Values sent to the server. leaveType holds the map value for the chosen name. Each time is a
     * year-month-day string followed by a clock time, built by the date dialog and then the
     * half-day dialog.
     */
    private String leaveType, startTime, endTime, remark;
    /**
     * Leave length in days as returned by the server. It is 0 until known, and onDateSet resets it
     * so a count never outlives a date change.
     */
    private double totalDay = 0;

    /**
     * Paths returned by the image selector, handed back to it so earlier picks open already
     * checked.
     */
    private ArrayList<String> selected = new ArrayList<>();
    /**
     * Tags the selector's result so onActivityResult can recognise it.
     */
    private int REQUEST_CODE = 900;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holiday_edit);
        // Must follow setContentView because the lookups search the inflated layout, and initView
        // then touches the bound views.
        ButterKnife.bind(this);

        initView();
        initData();
    }

    private void initData() {
        for (String key : Common.OPTIONS_LEAVE_TYPE.keySet()) {
            typeList.add(key);
        }

        // Fetches the employee info once the type list is filled; the two steps do not depend on
        // each other.
        loadData();
    }

    private void loadData() {
        UserApiCall.oaMyEmployeeInfo().enqueue(new MyCallback<JsonObject>() {
            @Override
            public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The body's "result" object must hold department_type, department_name and
                // real_name, each read with getAsString; the last two fill the header fields.
                JsonObject obj = response.body().get("result").getAsJsonObject();
                department_type = obj.get("department_type").getAsString();
                String department_name = obj.get("department_name").getAsString();
                String real_name = obj.get("real_name").getAsString();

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
        // The right title text acts as the submit button and is coloured to stand out. Only the
        // five views registered below reach onClick.
        titleTV.setText("请假");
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
                // Only a tap on the last cell opens the selector; with four cells, position 3
                // matches because 4 == 3 + 1.
                if (parent.getCount() == position + 1) {
                    //选择图片
                    showSelectPhoto(parent.getCount());
                }
            }
        });
    }

    private void showSelectPhoto(int count) {
        // Allows camera capture and up to eight images. Passing selected keeps earlier picks
        // checked, so the returned list is the complete choice.
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(false)  //设置是否单选
                .setMaxSelectCount(8) // 图片的最大选择数量
                .setSelected(selected) // 把已选的图片传入默认选中。
                .setViewImage(true) //是否点击放大图片查看
                .start(this, REQUEST_CODE); // 打开相册
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any result that carries an intent updates the list. The
        // returned list replaces selected, so the next launch sees it.
        if (requestCode == REQUEST_CODE && data != null) {
            //获取选择器返回的数据
            selected = data.getStringArrayListExtra("select_result");
            photoAdapter.setData(selected);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; any other id is ignored.
        switch (v.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.tv_title_right:
                submitHoliday();
                break;
            case R.id.tv_holiday_edit_type:
                showType();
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
        // Checks stop at the first failing value, in the order type, start, end, count. totalDay
        // stays 0 until the count request succeeds, so a pending or failed count also blocks
        // submission.
        remark = remarkET.getText().toString();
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
            // Duration is sent as whole hours at eight per day, truncated: 1.5 days gives 12 and
            // 0.3 gives 2. The screen closes only on a successful response.
            UserApiCall.oaAddLeave(leaveType, startTime, endTime, String.valueOf((int) (totalDay * 8)), remark).enqueue(new MyCallback<JsonObject>() {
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

    /**
     * which is "START" or "END". The type must be chosen first because the day-count request sends
     * it. The dialog opens on today's date.
     */
    private void showDatePicker(final String which) {
        if (TextUtils.isEmpty(leaveType)) {
            showAlertDialog("请先选择【请假类别】");
        } else {
            DatePickerDialog datePickerDialog = new DatePickerDialog(HolidayEditActivity.this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // The dialog's month is zero-based, hence month + 1, and DecimalFormat("00")
                    // pads to two digits, so month index 2 becomes "03" and day 7 becomes "07".
                    DecimalFormat format = new DecimalFormat("00");

                    // A new start invalidates the range, so the end and the count are cleared. A
                    // new end clears only the count until loadDayCount refills it. Both strings
                    // are reassigned here, so the clock time appended later never piles up.
                    if (TextUtils.equals(which, "START")) {
                        startTime = String.format("%s-%s-%s", year, format.format(month + 1), format.format(dayOfMonth));
                        endTime = "";
                        endTimeTV.setText("请选择");
                        dayCountTV.setText("");
                        totalDay = 0;
                    } else {
                        endTime = String.format("%s-%s-%s", year, format.format(month + 1), format.format(dayOfMonth));
                        dayCountTV.setText("");
                        totalDay = 0;
                    }

                    // Appends the half-day clock time; only the end path goes on to request the
                    // count.
                    showTime(which);
                }
            }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();
        }
    }

    private void showTime(final String start) {
        AlertDialog.Builder listDialog = new AlertDialog.Builder(this);
        // Index 0 is preselected, but the listener fires only on a tap, and setCancelable(false)
        // keeps the dialog open until one is tapped.
        listDialog.setSingleChoiceItems(new String[]{"上午", "下午"}, 0, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (TextUtils.equals("START", start)) {
                    if (which == 0) {
                        startTimeTV.setText(String.format("%s %s", startTime, "上午"));
                        // Start times are 09:00 for the first half and 13:00 for the second. The
                        // label is set before appending, so it shows only the date and the half.
                        startTime += " 09:00:00";
                    } else {
                        startTimeTV.setText(String.format("%s %s", startTime, "下午"));
                        startTime += " 13:00:00";
                    }
                } else {
                    if (which == 0) {
                        endTimeTV.setText(String.format("%s %s", endTime, "上午"));
                        // End times mark the end of the chosen half: 13:00 for the first and 17:00
                        // for the second. A first-half start and a second-half end on the same
                        // date span 09:00 to 17:00.
                        endTime += " 13:00:00";
                    } else {
                        endTimeTV.setText(String.format("%s %s", endTime, "下午"));
                        endTime += " 17:00:00";
                    }

                    // The count is requested only once the end carries a clock time, using the
                    // current start and type.
                    loadDayCount();
                }

                dialog.dismiss();
            }
        });
        listDialog.setCancelable(false);
        listDialog.create().show();
    }

    private void loadDayCount() {
        showLoadingAnim();
        UserApiCall.oaCheckLeaveDays(startTime, endTime, leaveType).enqueue(new MyCallback<JsonObject>() {
            @Override
            public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                hideLoadingAnim();
                JsonObject jsonObject = response.body();
                // The "result" field is read as a number of days and shown unformatted, so 1.5
                // shows as "1.5" and 2 as "2.0".
                totalDay = jsonObject.get("result").getAsDouble();

                dayCountTV.setText(String.valueOf(totalDay));
            }

            @Override
            public void onMyFailure(Call<JsonObject> call, String msg) {
                // On failure totalDay keeps the 0 set in onDateSet, so submitHoliday refuses to
                // send.
                hideLoadingAnim();

            }

            @Override
            public void onMyError(Call<JsonObject> call, Throwable t) {
                hideLoadingAnim();

            }
        });
    }

    private void showType() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes typeList. The label shows the display name, while leaveType
                // takes the map's value for that name as a string.
                typeTV.setText(typeList.get(options1));
                leaveType = Common.OPTIONS_LEAVE_TYPE.get(typeList.get(options1)).toString();
            }
        }).build();
        pvOptions.setPicker(typeList);
        pvOptions.show();
    }
}
