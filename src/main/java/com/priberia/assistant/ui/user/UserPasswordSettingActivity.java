/*
 * Sets a new password. It is reached either from the forgot-password flow or from a login that
 * needs a password set, as the "from" extra says. onCreate reads the extras before it wires the
 * back and submit clicks. Submit checks the two entries locally, then posts the new password. On
 * success the forgot flow returns to login, while the other flow stores the passed Authorization
 * token, registers the push alias and registration id, and opens home. On any other status the
 * server's "error" message is shown.
 */
package com.priberia.assistant.ui.user;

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
import com.priberia.assistant.api.call.UserApiCall;
import com.priberia.assistant.core.Common;
import com.priberia.assistant.ui.HomeActivity;
import com.priberia.assistant.util.ToastUtils;
import com.priberia.assistant.widget.BaseActivity;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserPasswordSettingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_title_back)
    ImageView backIV;
    @BindView(R.id.et_user_password)
    EditText passwordET;
    @BindView(R.id.et_user_password_a)
    EditText confirmPasswordET;
    @BindView(R.id.btn_user_password_setting_submit)
    Button submitBTN;


    /**
     * Supplied by the launching screen and used only on the non-forget path, as the token to store
     * after success.
     */
    private String Authorization;
    /**
     * Missing extras leave this at 0. Any value other than FROM_USER_FORGET takes the
     * token-and-home path.
     */
    private int from = 0;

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

    /**
     * Used only to build the push alias on the non-forget path.
     */
    private String uid;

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

    /**
     * 设置密码
     */
    private void settingPassword() {
        // pa is the confirmation field and pw the first field. The emptiness and length checks run
        // on pa only, and the equality check then guarantees they hold for pw.
        String pa = confirmPasswordET.getText().toString();
        String pw = passwordET.getText().toString();
        if (TextUtils.isEmpty(pa)) {
            ToastUtils.showToastShort("密码不能为空。");
            return;
        }
        // Surrounding spaces are not counted: "  abc  " has trimmed length 3 and is rejected,
        // while "abcdef" passes. The untrimmed text is what gets sent.
        if (TextUtils.getTrimmedLength(pa) < 6) {
            ToastUtils.showToastShort("密码至少6位");
            return;
        }
        if (!TextUtils.equals(pa, pw)) {
            ToastUtils.showToastShort("两次输入的密码不一致");
            return;
        }
        showLoadingAnim();
        UserApiCall.twostepInitMyPassword(pw).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The animation is hidden first, so every response path leaves the screen
                // interactive.
                hideLoadingAnim();
                if (response.code() == 200) {

                    if (from == FROM_USER_FORGET) {
                        Intent intent = new Intent(UserPasswordSettingActivity.this, UserLoginActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // The token must be stored before HomeActivity starts, so that later
                        // requests there can use it.
                        Common.updateUserToken(Authorization);
                        ToastUtils.showToastShort("登录成功");
                        // The alias format matches the login screen's: prefix, underscore, uid. A
                        // missing uid extra gives "hxdymobile_null".
                        JPushInterface.setAlias(UserPasswordSettingActivity.this, 100, String.format("%s_%s", "hxdymobile", uid));
                        sendRid();
                        Intent intent = new Intent(UserPasswordSettingActivity.this, HomeActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } else {

                    try {
                        // The error body is read as JSON and its "error" string is shown. A read
                        // error or a body that is not such JSON is caught and only logged, so the
                        // user sees no message.
                        String error = response.errorBody().string();
                        ToastUtils.showToastShort(new Gson().fromJson(error, JsonObject.class).get("error").getAsString());
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                hideLoadingAnim();
                ToastUtils.showToastShort("网络错误，请重试");
            }
        });
    }

    /**
     * Uploads the device registration id and ignores both outcomes. Unlike the login screen's
     * version, it does not initialize push first.
     */
    private void sendRid() {
        UserApiCall.getRegistrationId(JPushInterface.getRegistrationID(this))
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {

                    }
                });
    }
}
