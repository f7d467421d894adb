/*
 * Sets a new password and then routes the user on. initData reads from, Authorization and uid from
 * the starting intent before initWidget attaches the click handlers. settingPassword validates the
 * two fields and sends the password. On HTTP 200 it either returns to a fresh login screen, when
 * from equals FROM_USER_FORGET, or stores Authorization as the token, registers for push and opens
 * HomeActivity.
 */
package com.ralvivia.hxdymobile.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;
import com.ralvivia.hxdymobile.api.call.UserApiCall;
import com.ralvivia.hxdymobile.core.Common;
import com.ralvivia.hxdymobile.ui.HomeActivity;
import com.ralvivia.hxdymobile.util.ToastUtils;
import com.ralvivia.hxdymobile.widget.BaseActivity;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserPasswordSettingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_title_back)
    ImageView backIV;
    @BindView(R.id.et_user_password)
    EditText passrwordET;
    @BindView(R.id.et_user_password_a)
    EditText passrwordAET;
    @BindView(R.id.btn_user_password_setting_submit)
    Button submitBTN;
    /**
     * Stays 0 when the intent lacks the "from" extra, which leads to the non-forget branch after a
     * successful submit.
     */
    private int from = 0;
    private String Authorization;
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_password_setting);
        ButterKnife.bind(this);
        initData();
        initWidget();
    }

    private void initWidget() {
        backIV.setOnClickListener(this);
        submitBTN.setOnClickListener(this);
    }

    private void initData() {
        Intent intent = getIntent();
        from = intent.getIntExtra("from", 0);
        Authorization = intent.getStringExtra("Authorization");
        uid = intent.getStringExtra("uid");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.btn_user_password_setting_submit:
                settingPassword();
                break;
        }
    }

    private void settingPassword() {
        String pa = passrwordAET.getText().toString();
        String pw = passrwordET.getText().toString();
        // Checks run in order on the confirmation field pa: empty, then fewer than 6 characters
        // after trimming, then equality with pw; only pw is sent. Trimming removes only leading
        // and trailing whitespace, so "  abc  " is rejected with a length of 3, while "ab cd1"
        // passes with 6.
        if (TextUtils.isEmpty(pa)) {
            ToastUtils.showToastShort("密码不能为空。");
        } else if (TextUtils.getTrimmedLength(pa) < 6) {
            ToastUtils.showToastShort("密码至少6位");
        } else if (!TextUtils.equals(pa, pw)) {
            ToastUtils.showToastShort("两次输入的密码不一致");
        } else {
            showLoadingAnim();
            UserApiCall.twostepInitMyPassword(pw).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    hideLoadingAnim();
                    if (response.code() == 200) {
                        // The forget path opens a new UserLoginActivity instead of logging the
                        // user in here.
                        if (from == FROM_USER_FORGET) {
                            Intent intent = new Intent(UserPasswordSettingActivity.this, UserLoginActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            // Uses the token passed in the intent, not anything from this
                            // response, then sets the alias "hxdymobile_<uid>" and reports the
                            // registration ID before opening HomeActivity.
                            Common.updateUserToken(Authorization);
                            ToastUtils.showToastShort("登录成功");
                            JPushInterface.setAlias(UserPasswordSettingActivity.this, 100, String.format("%s_%s", "hxdymobile", uid));
                            sendRid();
                            Intent intent = new Intent(UserPasswordSettingActivity.this, HomeActivity.class);
                            startActivity(intent);
                            finish();
                        }

                    } else {
                        try {
                            // Expects a JSON error body with a string field named error. Errors
                            // reading or parsing the body are caught.
                            String error = response.errorBody().string();
                            // The server's error text becomes the toast; a body without an error
                            // string is dropped by the catch, and no toast is shown.
                            ToastUtils.showToastShort(new Gson().fromJson(error, JsonObject.class).get("error").getAsString());
                        } catch (IOException | RuntimeException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // Transport failures always show a generic network-error toast, unlike the
                    // non-200 path.
                    hideLoadingAnim();
                    ToastUtils.showToastShort("网络错误，请稍后重试");
                }
            });
        }
    }

    private void sendRid() {
        // The registration ID is sent, and both callbacks ignore the outcome.
        UserApiCall.getRegistrationId(JPushInterface.getRegistrationID(this)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }
}
