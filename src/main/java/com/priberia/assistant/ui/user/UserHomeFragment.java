package com.priberia.assistant.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.UserApiCall;
import com.priberia.assistant.core.Common;
import com.priberia.assistant.ui.message.MessageActivity;
import com.priberia.assistant.widget.BaseActivity;
import com.priberia.assistant.widget.BaseFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * User home tab. It shows the account name and an unread-message marker, and opens the settings,
 * profile, message and praise screens.
 */
public class UserHomeFragment extends BaseFragment implements
        View.OnClickListener {
    @BindView(R.id.ll_user_home_message)
    LinearLayout messageLL;
    @BindView(R.id.ll_user_home_praise)
    LinearLayout praiseLL;
    @BindView(R.id.iv_user_home_setting)
    ImageView settingIV;
    @BindView(R.id.ll_user_home_userinfo)
    LinearLayout userInfoLL;
    @BindView(R.id.tv_user_home_name)
    TextView nameTV;
    @BindView(R.id.iv_user_home_message)
    ImageView messageIV;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so layout_ attributes on the layout's root element are not
        // applied.
        View view = inflater.inflate(R.layout.fragment_user_home, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initData();
        initView();
    }

    private void initData() {


    }

    /**
     * Shows the host's loading animation and hides it on every outcome: 200, any other code, or
     * failure. The host activity must be a BaseActivity.
     */
    private void loadData() {
        ((BaseActivity) getActivity()).showLoadingAnim();

        UserApiCall.infoMyAccount()
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Only a 200 updates the name, which is read from result.name in the body.
                        if (response.code() == 200) {
                            JsonObject jObject = response.body();

                            String name = jObject.getAsJsonObject("result").get("name").getAsString();
                            nameTV.setText(name);
                        }
                        ((BaseActivity) getActivity()).hideLoadingAnim();
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        ((BaseActivity) getActivity()).hideLoadingAnim();
                    }
                });
    }

    private void initView() {
        messageLL.setOnClickListener(this);
        praiseLL.setOnClickListener(this);
        settingIV.setOnClickListener(this);
        userInfoLL.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked on every resume, so the marker follows Common.MESSAGE_UNREAD_COUNT each time
        // this screen comes back.
        if (Common.MESSAGE_UNREAD_COUNT > 0) {
            messageIV.setVisibility(View.VISIBLE);
        } else {
            messageIV.setVisibility(View.GONE);
        }

        // Refetches on every resume, so a name changed on another screen shows up on return.
        loadData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_user_home_setting:
                goSetting();
                break;
            case R.id.ll_user_home_userinfo:
                goUserInfo();
                break;
            case R.id.ll_user_home_message:
                goMessage();
                break;
            case R.id.ll_user_home_praise:
                goPraise();
                break;
        }
    }

    private void goUserInfo() {
        Intent intent = new Intent(getActivity(), UserInfoActivity.class);
        startActivity(intent);
    }

    private void goSetting() {
        Intent intent = new Intent(getActivity(), SettingActivity.class);
        startActivity(intent);
    }

    private void goPraise() {
        Intent intent = new Intent(getActivity(), PraiseNewsListActivity.class);
        startActivity(intent);
    }

    private void goMessage() {
        Intent intent = new Intent(getActivity(), MessageActivity.class);
        startActivity(intent);
    }
}
