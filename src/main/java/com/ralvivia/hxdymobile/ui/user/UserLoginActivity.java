/*
 * Drives the phone-and-password login screen. onCreate binds the views, asks for storage
 * permission and wires the buttons, and every onResume runs a version check and a clock sync
 * against the server. A login tap sends the credentials asynchronously. On HTTP 200 the token and
 * login info are stored in Common, the push alias and registration ID are reported, and the screen
 * hands over to HomeActivity and finishes. The other links open the forgot-password and check-code
 * screens, and a refused storage permission sends the user to this app's page in the system
 * settings.
 */
package com.ralvivia.hxdymobile.ui.user;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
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

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;
import com.ralvivia.hxdymobile.api.call.StatisticApiCall;
import com.ralvivia.hxdymobile.api.call.UserApiCall;
import com.ralvivia.hxdymobile.core.AppConfig;
import com.ralvivia.hxdymobile.core.Common;
import com.ralvivia.hxdymobile.entity.statistic.AppInfoEntity;
import com.ralvivia.hxdymobile.entity.user.UserLoginEntity;
import com.ralvivia.hxdymobile.http.MyCallback;
import com.ralvivia.hxdymobile.ui.HomeActivity;
import com.ralvivia.hxdymobile.util.ActivityUtils;
import com.ralvivia.hxdymobile.util.ToastUtils;
import com.ralvivia.hxdymobile.widget.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Pan mode shifts the window instead of resizing it, so the focused field stays visible
        // above the soft keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Asked on every creation until granted; request code 1 must match the check in
        // onRequestPermissionsResult, which handles a refusal.
        int permission = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            //请求外部存储卡读写权限的方法
            ActivityCompat.requestPermissions(this,
                    AppConfig.PERMISSIONS_STORAGE,
                    1);
        }


        /**
         * 登录方法
         */
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });

        // The forgot-password and check-code taps go through this activity's onClick; the login
        // button keeps its own listener above, so it has no case in that switch.
        textForgotPassword.setOnClickListener(this);
        Common.updateUserToken("");
        checkCodeTV.setOnClickListener(this);
    }

    /**
     * Sends both field texts exactly as typed, with no trimming or empty check, and shows the
     * loading animation until the call answers.
     */
    private void login() {

        showLoadingAnim();

        UserApiCall.loginUser(editLoginPhone.getText().toString(), editLoginPassword.getText().toString()).enqueue(new Callback<UserLoginEntity>() {
            @Override
            public void onResponse(Call<UserLoginEntity> call, Response<UserLoginEntity> response) {
                // Only status 200 counts as success; any other code goes to the else branch and
                // marks the password field, and its body is never read.
                if (response.code() == 200) {//登录成功
                    UserLoginEntity entity = response.body();

                    Common.updateUserToken(entity.result.Authorization);
                    Common.setLoginInfo(entity);

                    ToastUtils.showToastShort("登录成功");
                    // RESULT_OK reaches a caller only if this screen was started for a result;
                    // finish() below delivers it.
                    UserLoginActivity.this.setResult(RESULT_OK);
                    sendRid(entity);
                    Intent intent = new Intent(UserLoginActivity.this, HomeActivity.class);
                    startActivity(intent);
                    finish();
                } else {//登录失败
                    editLoginPassword.setError("登录失败");
                    editLoginPassword.requestFocus();
                }
                // Runs after both branches, so the animation is hidden whether the login succeeded
                // or was refused; getAlias also runs in both cases.
                hideLoadingAnim();
                JPushInterface.getAlias(UserLoginActivity.this, 100);
            }


            @Override
            public void onFailure(Call<UserLoginEntity> call, Throwable t) {
                // A transport failure only hides the animation; no message is shown and the fields
                // keep their input.
                hideLoadingAnim();
            }
        });
    }

    /**
     * 根据用户角色生成工作台数据
     */
    private void requestMyRole() {
        // An fxItem entry is added when the result holds a boxoffice_s object, and a shujuItem
        // entry when it holds boxoffice_overview, in that order. With both present the stored
        // string is
        // [{"dataType":"fxItem","data":["tj"]},{"dataType":"shujuItem","data":["huaxiapiaofang"]}];
        // with neither present it is [].
        final JsonArray workDesktop = new JsonArray();
        final JsonObject fxItem = new JsonObject();
        UserApiCall.userListMyRole().enqueue(new MyCallback<JsonObject>() {
            @Override
            public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject result = response.body().getAsJsonObject("result");
                // Gson's getAsJsonObject returns null for an absent key, so each check tests for
                // presence; a key holding a non-object value would throw ClassCastException
                // instead.
                if (result.getAsJsonObject("boxoffice_s") != null) {
                    fxItem.addProperty("dataType", "fxItem");
                    JsonArray fxData = new JsonArray();
                    fxData.add("tj");
                    fxItem.add("data", fxData);
                    workDesktop.add(fxItem);
                }
                if (result.getAsJsonObject("my_review") != null) {
                    Common.setMyReview(true);
                    requestMyReview();
                }
                if (result.getAsJsonObject("boxoffice_overview") != null) {
                    JsonObject shujuItem = new JsonObject();
                    shujuItem.addProperty("dataType", "shujuItem");
                    JsonArray shujuData = new JsonArray();
                    shujuData.add("huaxiapiaofang");
                    shujuItem.add("data", shujuData);
                    workDesktop.add(shujuItem);
                }
                Common.setDeskTopData(workDesktop.toString());
            }

            @Override
            public void onMyFailure(Call<JsonObject> call, String msg) {
                // onMyFailure shows the message in an alert; onMyError below shows nothing and
                // stores no desktop data.
                showAlerDialog(msg);
            }

            @Override
            public void onMyError(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    private void requestMyReview() {

    }

    /**
     * 登录成功后，通知服务器推送
     */
    private void sendRid(UserLoginEntity entity) {
        // init runs before setAlias and getRegistrationID. The alias is the prefix, an underscore
        // and the uid, so uid 42 gives "hxdymobile_42".
        JPushInterface.init(this);
        JPushInterface.setAlias(this, 100, String.format("%s_%s", "hxdymobile", entity.result.uid));
        // The registration ID is sent to the server, but both callbacks are empty, so the outcome
        // never affects the move to HomeActivity.
        UserApiCall.getRegistrationId(JPushInterface.getRegistrationID(this)).enqueue(new Callback<JsonObject>() {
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
        intent.putExtra("from",FROM_USER_FORGET);
        startActivity(intent);
    }

    private void goCheckCode() {
        Intent intent = new Intent(this, UserCheckCodeLoginActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both calls run on every resume, the first one after onCreate included, and again on each
        // return from the forgot-password or check-code screens.
        checkVersion();
        checkApptime();
    }


    private void checkApptime() {
        // The current device time is rendered in GMT+8, whatever the device's own zone, as
        // year-month-day and 24-hour hours:minutes:seconds. It is sent with ActivityUtils.getInfo,
        // and the response is ignored.
        SimpleDateFormat dff = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dff.setTimeZone(TimeZone.getTimeZone("GMT+08"));//设置时区为GMT+8
        String ee = dff.format( new Date());
        UserApiCall.appSynctime(ActivityUtils.getInfo(this),ee).enqueue(new Callback<JsonObject>() {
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
                if (response.code() == 200) {
                    AppInfoEntity entity = response.body();
                    // Any difference from Common.VERSION_INFO, not just a newer version, opens the
                    // update prompt with the server's APK path; non-200 responses and failures are
                    // ignored.
                    if (!entity.result.version.equals(Common.VERSION_INFO)) {
                        ActivityUtils.checkVersion(entity.result.apk_path,UserLoginActivity.this,"版本更新");
                    }
                }
            }

            @Override
            public void onFailure(Call<AppInfoEntity> call, Throwable t) {
            }
        });
    }


    private long firstTime = 0;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // An empty results array, which comes when the request is interrupted, is treated like
            // a refusal: both open this app's details page so the user can grant storage access by
            // hand.
            if (grantResults.length <= 0 ||
                    grantResults[0] != PackageManager.PERMISSION_GRANTED) {//没有获得授权

                //跳转到应用详情设置页面，让用户手动同意授权
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 1);

            }
        }
    }
}
