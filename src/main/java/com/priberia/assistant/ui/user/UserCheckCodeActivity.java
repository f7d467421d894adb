/*
 * Verifies the SMS code for the phone number passed in the intent, then signs the user in.
 * initWidget either sends a new code or resumes a countdown kept in Common.CODE_TIMING, which
 * outlives this activity. goTiming ticks that counter on timeTV, and isCountingDown gates the
 * resend tap. goCheck posts the code to loginBySms. On HTTP 200 it stores the login info and
 * token, then opens UserPasswordSettingActivity when the result's "two-step-init" is 1 and
 * HomeActivity otherwise, finishing this screen either way. Server errors are shown from the
 * "error" field of the error body.
 */
package com.priberia.assistant.ui.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.UserApiCall;
import com.priberia.assistant.core.Common;
import com.priberia.assistant.entity.user.UserLoginEntity;
import com.priberia.assistant.ui.HomeActivity;
import com.priberia.assistant.util.ToastUtils;
import com.priberia.assistant.widget.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 验证码验证界面
 */

public class UserCheckCodeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_title_back)
    ImageView backIV;
    @BindView(R.id.et_user_check_code)
    EditText codeET;
    @BindView(R.id.tv_user_check_code_time)
    TextView timeTV;
    @BindView(R.id.tv_user_check_code_phone)
    TextView phoneTV;
    @BindView(R.id.btn_user_check_code_check)
    Button checkBTN;
    /**
     * token and phone are read from the intent extras in initData and sent with every code
     * request; phone also goes to loginBySms.
     */
    private String token;
    private String phone;
    /**
     * goTiming sets this and clears it only when the shared counter reaches 0; while it is true,
     * taps on timeTV send nothing.
     */
    private boolean isCountingDown = false;//是否正在发送短信
    /**
     * goCheck recomputes this from the "from" extra before each login request.
     */
    private boolean reset_password = false;   //默认不是修改密码登录

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_check_code);
        ButterKnife.bind(this);
        initData();
        initWidget();
    }

    //初始化数据
    private void initData() {
        token = getIntent().getStringExtra("token");
        phone = getIntent().getStringExtra("phone");
    }

    //初始化控件
    private void initWidget() {
        backIV.setOnClickListener(this);
        timeTV.setOnClickListener(this);
        checkBTN.setOnClickListener(this);

        phoneTV.setText(String.format("验证码已发送至 %s", phone));

        // Common.CODE_TIMING is shared across instances; it starts at 60 and goTiming sets it back
        // to 60 when a countdown finishes. Exactly 60 means idle, so a new SMS is sent. Any other
        // value means a count is still running, so only the timer is started from that value.
        if (Common.CODE_TIMING == 60) {
            sendSMS();
            goTiming();
        } else {
            goTiming();
        }
    }


    private void sendSMS() {
        UserApiCall.sendCode(phone, token).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Only status 200 counts as sent; for other codes the reason is read from the JSON
                // error body below.
                if (response.code() == 200) {
                    Toast.makeText(UserCheckCodeActivity.this,
                            "短信已发送。", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // If there is no error body, the text is not JSON, or the "error" key is
                        // missing, control goes to the catch, which shows the generic toast
                        // instead of the dialog.
                        String error = response.errorBody().string();
                        JsonObject errorJson = new Gson().fromJson(error, JsonObject.class);
                        showMyDialog(errorJson.get("error").getAsString());
                    } catch (Exception e) {

                        e.printStackTrace();
                        Toast.makeText(UserCheckCodeActivity.this,
                                "短信发送失败，请稍后重试。", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(UserCheckCodeActivity.this,
                        "短信发送失败，请稍后重试。", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //对话框
    private void showMyDialog(String error) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(error);
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;

            case R.id.tv_user_check_code_time:
                // A tap during a count is ignored. Once goTiming has reset the counter, a tap
                // sends again and restarts the timer from 60.
                if (!isCountingDown) {
                    sendSMS();
                    goTiming();
                }
                break;

            case R.id.btn_user_check_code_check:
                goCheck();
                break;

            default:
                break;
        }
    }

    //校验验证码
    private void goCheck() {

        // reset_password is false only when the "from" extra equals FROM_USER_CHECK; a missing
        // extra reads as 0 and is compared the same way.
        if (getIntent().getIntExtra("from", 0) == FROM_USER_CHECK) {
            reset_password = false;
        } else {
            reset_password = true;
        }

        final String code = codeET.getText().toString();
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, "请输入验证码。", Toast.LENGTH_SHORT).show();
        } else {
            UserApiCall.loginBySms("hxdymobile", phone, code, reset_password).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.code() == 200) {
                        // The whole body is mapped onto UserLoginEntity, while "result" supplies
                        // the token, the uid and the two-step flag.
                        JsonObject result = response.body().getAsJsonObject("result");
                        // Stored as the password login stores it: later screens read uid and username.
                        Common.setLoginInfo(new Gson().fromJson(response.body(), UserLoginEntity.class));
                        // A value of 1 sends the user to set a password first; any other value
                        // goes straight home.
                        if (1 == result.get("two-step-init").getAsInt()) {
                            goSettingPassword(result);
                        } else {
                            goHome(result);
                        }

                    } else {
                        try {
                            String error = response.errorBody().string();
                            ToastUtils.showToastShort(new Gson().fromJson(error, JsonObject.class).get("error").getAsString());
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToastShort("登录失败，请稍后重试。");
                        }
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    ToastUtils.showToastShort("登录失败，请稍后重试。");
                }
            });
        }
    }

    private void goHome(JsonObject result) {
        //持久化 token 等信息：
        Common.updateUserToken(result.get("Authorization").getAsString());
        ToastUtils.showToastShort("登录成功");
        // The alias joins the fixed prefix and the uid, so uid 42 gives "hxdymobile_42"; 100 is
        // the sequence number passed to JPush.
        JPushInterface.setAlias(this, 100, String.format("%s_%s", "hxdymobile", result.get("uid").getAsString()));
        //注册 ID
        sendRid();
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        // finish removes this screen, so Back from HomeActivity does not return to code entry.
        finish();

    }

    //设置密码界面
    private void goSettingPassword(JsonObject result) {
        Common.updateUserToken(result.get("Authorization").getAsString());

        Intent intent = new Intent(this, UserPasswordSettingActivity.class);
        // All incoming extras are copied forward, so the next screen still has token, phone and
        // from, plus the new Authorization and uid.
        intent.putExtras(getIntent().getExtras());
        intent.putExtra("Authorization", result.get("Authorization").getAsString());
        intent.putExtra("uid", result.get("uid").getAsString());
        startActivity(intent);
        finish();
    }

    // 发送注册 ID
    private void sendRid() {
        // Reports this device's JPush registration id. Both callbacks are empty, so the result
        // does not affect the login flow.
        UserApiCall.getRegistrationId(
                JPushInterface.getRegistrationID(this))
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {

                    }
                });
    }

    // 验证码时间问题
    private void goTiming() {
        isCountingDown = true;

        // Ticks every 1100 ms. Starting from 60 it shows "59 s" through "0 s", and the run 66 000
        // ms after the first resets the counter.
        timeTV.post(new Runnable() {
            @Override
            public void run() {
                if (Common.CODE_TIMING > 0) {
                    Common.CODE_TIMING--;
                    timeTV.setText(String.valueOf(Common.CODE_TIMING) + " s");
                    timeTV.postDelayed(this, 1100);
                } else {
                    // Resetting to 60 marks the countdown idle for initWidget's check and
                    // re-enables resend taps through isCountingDown.
                    Common.CODE_TIMING = 60;
                    timeTV.setText("短信重发");
                    // No postDelayed is queued on this branch, so the tick loop ends here.
                    timeTV.removeCallbacks(this);
                    isCountingDown = false;
                }

            }
        });
    }
}
