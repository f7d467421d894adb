/*
 * Shows the account settings screen. After the layout is inflated and its views are bound,
 * initView fills in the installed app's version and wires three tap handlers. The terms row opens
 * a web page through Common.actionToUrl. The change-password row starts UserChangePassActivity.
 * The logout button calls the logout API while the loading animation shows, and closes the screen
 * when the server answers. The title bar's return wrapper simply finishes the activity.
 */
package com.priberia.assistant.ui.user;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.UserApiCall;
import com.priberia.assistant.core.Common;
import com.priberia.assistant.entity.common.ResponseData;
import com.priberia.assistant.util.ToastUtils;
import com.priberia.assistant.widget.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserSettingActivity extends BaseActivity {

    @BindView(R.id.relative_title_bar_return_wrapper)
    RelativeLayout relativeTitleBarReturnWrapper;
    @BindView(R.id.text_activity_title)
    TextView textActivityTitle;
    @BindView(R.id.btn_logout)
    Button btnLogout;
    @BindView(R.id.text_version)
    TextView textVersion;
    @BindView(R.id.relative_version)
    RelativeLayout relativeVersion;
    @BindView(R.id.relative_user_permission)
    RelativeLayout relativeUserPermission;
    @BindView(R.id.relative_user_change_password)
    RelativeLayout relativeUserChangePassword;

    @OnClick(R.id.relative_title_bar_return_wrapper)
    void returnClick() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_setting_activity);
        // Binding must follow setContentView, because it looks the annotated views up in the
        // inflated layout. It must also come before initView, which uses those fields.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        //显示当前版本
        PackageManager packageManager = getPackageManager();
        // Stays null if the package lookup fails, and the ternary below turns that into an empty
        // version label.
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // With versionName 2.1.0 and versionCode 57 the label reads "2.1.0  Build 57", with two
        // spaces before Build.
        textVersion.setText(packInfo != null ? new StringBuffer()
                .append(packInfo.versionName).append("  Build ").append(packInfo.versionCode) : "");
        //使用条款点击效果
        relativeUserPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.actionToUrl(v.getContext(), "https://devs.company.example//h5/agreement.html");
            }
        });
        //退出登录按钮
        btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both callbacks below hide this animation, so every outcome of the call clears
                // it.
                showLoadingAnim();
                UserApiCall.userLogOut().enqueue(new Callback<ResponseData>() {
                    @Override
                    public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                        // Any HTTP response counts as a completed logout, whatever its status
                        // code; only a transport failure keeps the screen open.
                        ToastUtils.showToastShort("已退出登录");
                        hideLoadingAnim();
                        finish();
                    }

                    @Override
                    public void onFailure(Call<ResponseData> call, Throwable t) {
                        hideLoadingAnim();
                        ToastUtils.showToastShort("Failed");
                    }
                });
            }
        });
        //修改密码
        relativeUserChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserSettingActivity.this.startActivity(new Intent(v.getContext(), UserChangePassActivity.class));
            }
        });
    }

}
