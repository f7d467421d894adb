/*
 * Runs the login screen. It checks storage permission on create and checks the app version and
 * syncs the device clock on every resume. A tap on the login button shows the loading animation
 * and posts the phone and password. On an HTTP 200 it stores the returned token and login info,
 * registers a push alias and registration id, and opens the home screen. On any other code it
 * marks the password field with an error. The two text links open the check-code login screen and
 * the forgot-password screen, which is tagged so that it can later route back here.
 */
package com.priberia.assistant.ui.user;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonObject;
import com.priberia.assistant.ui.HomeActivity;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.StatisticApiCall;
import com.priberia.assistant.api.call.UserApiCall;
import com.priberia.assistant.core.AppConfig;
import com.priberia.assistant.core.Common;
import com.priberia.assistant.entity.statistic.AppInfoEntity;
import com.priberia.assistant.entity.user.UserLoginEntity;
import com.priberia.assistant.util.ActivityUtils;
import com.priberia.assistant.util.ToastUtils;
import com.priberia.assistant.widget.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The login button has its own listener. The activity-level onClick handles only the check-code
 * and forgot-password links.
 */
public class UserLoginActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.icon_image)
    ImageView iconImage;
    @BindView(R.id.edit_login_phone)
    EditText editLoginPhone;
    @BindView(R.id.edit_login_password)
    EditText editLoginPassword;
    @BindView(R.id.linear_wrapper_login)
    LinearLayout linearWrapperLogin;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.text_forgot_password)
    TextView textForgotPassword;
    @BindView(R.id.activity_login)
    RelativeLayout activityLogin;
    @BindView(R.id.tv_login_checkcode)
    TextView checkCodeTV;

    private long firstTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // Pan mode shifts the window instead of resizing it, so the input fields stay visible
        // while the keyboard is open.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Request code 1 must match the check in onRequestPermissionsResult, which sends the user
        // to the app settings page if the permission is denied.
        int permission = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    this,
                    AppConfig.PERMISSIONS_STORAGE,
                    1
            );
        }


        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The animation is hidden on each failure path. On success it stays up, because
                // goHome finishes this activity.
                showLoadingAnim();
                login();
            }
        });
        textForgotPassword.setOnClickListener(this);
        // Any stored token is overwritten each time this screen is created, so only a token
        // returned by a later login is stored.
        Common.updateUserToken("");
        checkCodeTV.setOnClickListener(this);
    }

    private void login() {
        // The fields are sent exactly as typed, with no local check. Empty input still goes to the
        // server, and the server's answer decides the result.
        UserApiCall.loginUser(editLoginPhone.getText().toString(), editLoginPassword.getText().toString())
                .enqueue(new Callback<UserLoginEntity>() {
                    @Override
                    public void onResponse(Call<UserLoginEntity> call, Response<UserLoginEntity> response) {
                        // Only status 200 counts as success. Other 2xx codes and all errors take
                        // the else branch.
                        if (response.code() == 200) {
                            UserLoginEntity entity = response.body();
                            Common.updateUserToken(entity.result.Authorization);
                            Common.setLoginInfo(entity);
                            ToastUtils.showToastShort("登录成功");
                            // The result is set before goHome calls finish, so a caller that
                            // started this screen for a result receives RESULT_OK.
                            setResult(RESULT_OK);
                            // sendRid only enqueues its request, so navigation does not wait for
                            // the registration id upload.
                            sendRid(entity);
                            goHome();
                        } else {
                            editLoginPassword.setError("登录失败");
                            editLoginPassword.requestFocus();
                            hideLoadingAnim();
                        }
                        // The alias query uses the same sequence number, 100, as setAlias. It runs
                        // after both success and failure.
                        JPushInterface.getAlias(UserLoginActivity.this, 100);
                    }

                    @Override
                    public void onFailure(Call<UserLoginEntity> call, Throwable t) {
                        hideLoadingAnim();
                        ToastUtils.showToastShort("登录失败，请检查网络");
                    }
                });
    }


    /**
     * Finishing here removes the login screen from the back stack, so Back on the home screen does
     * not return to it.
     */
    private void goHome() {
        Intent intent = new Intent(UserLoginActivity.this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Initializes push and sets the alias to the prefix plus the user's uid; for example, uid 42
     * gives "hxdymobile_42". It then uploads the device registration id. Both outcomes of that
     * upload are ignored.
     */
    private void sendRid(UserLoginEntity entity) {
        JPushInterface.init(this);
        JPushInterface.setAlias(this, 100, String.format("%s_%s", "hxdymobile", entity.result.uid));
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

    @Override
    public void onClick(View v) {
        // Ids not listed here do nothing.
        switch (v.getId()) {
            case R.id.tv_login_checkcode:
                goCheckCode();
                break;
            case R.id.text_forgot_password:
                goForgetPassword();
                break;
        }
    }

    private void goForgetPassword() {
        Intent intent = new Intent(this, ForgetPasswordActivity.class);
        // The "from" extra tells UserPasswordSettingActivity to return to this login screen after
        // a reset, instead of logging in and going home.
        intent.putExtra("from", FROM_USER_FORGET);
        startActivity(intent);
    }

    /**
     * 跳转验证码页面
     */
    private void goCheckCode() {
        Intent intent = new Intent(this, UserCheckCodeLoginActivity.class);
        startActivity(intent);

    }


    /**
     * 每次resume的时候检查版本并同步时间
     */
    @Override
    protected void onResume() {
        // Because these run on each resume, they repeat after returning from the forgot-password
        // screen, the check-code screen or the settings page.
        super.onResume();
        checkVersion();
        checkApptime();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1) {
            // An empty result array, which can occur when the request is interrupted, is treated
            // the same as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            } else {
                // 打开应用详情设置页面
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + this.getPackageName()));
                // Code 1 is reused here, but no result handler is shown in this class.
                startActivityForResult(intent, 1);
            }
        }
    }

    private void checkApptime() {
        // The timestamp is always formatted in GMT+08, whatever the device's zone. It has the form
        // year-month-day, then 24-hour time to the second.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        // The device info and formatted time are posted fire-and-forget. Both callbacks are empty,
        // so a failure is not shown.
        UserApiCall.appSynctime(ActivityUtils.getInfo(this), format.format(new Date())
                )
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                    }
                });
    }

    private void checkVersion() {
        StatisticApiCall.getAppInfo().enqueue(new Callback<AppInfoEntity>() {
            @Override
            public void onResponse(Call<AppInfoEntity> call, Response<AppInfoEntity> response) {
                // A non-200 status or a network failure skips the check without any message.
                if (response.code() == 200) {
                    AppInfoEntity entity = response.body();
                    // Any difference in the version string triggers the update prompt, whether the
                    // server's version is newer or older.
                    if (!entity.result.version.equals(Common.VERSION_INFO)) {
                        ActivityUtils.checkVersion(entity.result.apk_path, UserLoginActivity.this, "版本更新");
                    }
                }
            }

            @Override
            public void onFailure(Call<AppInfoEntity> call, Throwable t) {

            }
        });
    }

}
