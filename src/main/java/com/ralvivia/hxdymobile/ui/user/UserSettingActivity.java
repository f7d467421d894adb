/*
 * Shows the account settings screen. It binds its views, writes the installed app version into the
 * version row, and wires rows to open the agreement page, open the change-password screen, log
 * out, or close the screen. ButterKnife.bind must run before initView, because every listener and
 * the version text go through the bound fields. Logging out is an asynchronous call whose
 * callbacks hide the loading animation, and the screen closes once any server reply arrives.
 */
package com.ralvivia.hxdymobile.ui.user;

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
import com.ralvivia.hxdymobile.api.call.UserApiCall;
import com.ralvivia.hxdymobile.core.Common;
import com.ralvivia.hxdymobile.entity.common.ResponseData;
import com.ralvivia.hxdymobile.util.ToastUtils;
import com.ralvivia.hxdymobile.widget.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserSettingActivity extends BaseActivity{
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

    /**
     * The back arrow in the title bar only closes this screen. Its click is attached through this
     * annotation, not in initView.
     */
    @OnClick(R.id.relative_title_bar_return_wrapper)
    void returnClick() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_setting_activity);
        // Binding must come before initView, since the fields stay null until it fills them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        PackageManager pm = getPackageManager();
        PackageInfo packInfo = null;
        try {
            // Flag 0 asks for no extra package details, because only versionName and versionCode
            // are read.
            packInfo = pm.getPackageInfo(getPackageName(),0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // For example, versionName 1.2.0 and versionCode 15 give "1.2.0  Build 15" with two
        // spaces. If the package lookup failed, the row is left empty.
        textVersion.setText((packInfo == null ? "" : packInfo.versionName + "  Build " + packInfo.versionCode));

        relativeUserPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Common.actionToUrl(view.getContext(), "https://devs.app-vendor.example//h5/agreement.html");
            }
        });

        btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingAnim();
                UserApiCall.userLogOut().enqueue(new Callback<ResponseData>() {
                    @Override
                    public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                        ToastUtils.showToastShort("已退出登录");
                        hideLoadingAnim();
                        finish();
                    }
                    @Override
                    public void onFailure(Call<ResponseData> call, Throwable t) {
                        ToastUtils.showToastShort(String.valueOf("Failed"));
                        hideLoadingAnim();
                    }
                });
            }
        });

        relativeUserChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(view.getContext(), UserChangePassActivity.class));
            }
        });
    }
}
