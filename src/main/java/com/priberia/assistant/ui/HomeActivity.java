package com.priberia.assistant.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.MessageApiCall;
import com.priberia.assistant.api.call.UserApiCall;
import com.priberia.assistant.core.Common;
import com.priberia.assistant.entity.message.MessageCountEntity;
import com.priberia.assistant.entity.user.UserInfoEntity;
import com.priberia.assistant.ui.data.DataFragment;
import com.priberia.assistant.ui.distribution.DistributionFragment;
import com.priberia.assistant.ui.news.NewsFragment;
import com.priberia.assistant.ui.user.UserHomeFragment;
import com.priberia.assistant.ui.user.UserLoginActivity;
import com.priberia.assistant.widget.BaseActivity;
import com.ralvivia.hxdymobile.ui.cinema.CinemaFragment;
import com.ralvivia.hxdymobile.ui.desktop.DesktopFragment;
import com.ralvivia.hxdymobile.ui.desktop.DesktopListItemEntity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The start: without a stored token it opens the login screen. Signed in, it loads what the
 * pages read from Common (roles, approval types, options, unread count), then shows the pages
 * under a tab bar.
 */
public class HomeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.rg_home_tabs)
    RadioGroup tabsRG;

    private final List<String> titles = new ArrayList<>();
    private final List<Class<? extends Fragment>> pages = new ArrayList<>();
    private Fragment currentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        if (!Common.checkUser(this)) {
            finish();
            return;
        }
        JPushInterface.init(this);
        addPage("工作台", DesktopFragment.class);
        addPage("影院", CinemaFragment.class);
        addPage("数据", DataFragment.class);
        addPage("发行", DistributionFragment.class);
        addPage("资讯", NewsFragment.class);
        addPage("我的", UserHomeFragment.class);
        Common.loadOptionsData();
        loadUnreadCount();
        loadProfile();
    }

    private void addPage(String title, Class<? extends Fragment> page) {
        titles.add(title);
        pages.add(page);
    }

    private void initPages() {
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < pages.size(); i++) {
            RadioButton tab = (RadioButton) inflater.inflate(R.layout.home_tab, tabsRG, false);
            tab.setId(i + 1);
            tab.setText(titles.get(i));
            tabsRG.addView(tab);
        }
        tabsRG.setOnCheckedChangeListener(this);
        if (!pages.isEmpty()) {
            ((RadioButton) tabsRG.getChildAt(0)).setChecked(true);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        showPage(checkedId - 1);
    }

    private void showPage(int index) {
        String tag = "home_page_" + index;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentPage != null) {
            transaction.hide(currentPage);
        }
        Fragment page = getSupportFragmentManager().findFragmentByTag(tag);
        if (page == null) {
            page = Fragment.instantiate(this, pages.get(index).getName());
            transaction.add(R.id.fl_home_content, page, tag);
        } else {
            transaction.show(page);
        }
        transaction.commitAllowingStateLoss();
        currentPage = page;
    }

    /**
     * The data page reads the company type of the profile; the workbench builds its sections from
     * the roles, then from the approval types. The pages show once all three have been asked for.
     */
    private void loadProfile() {
        UserApiCall.getUserProfile().enqueue(new Callback<UserInfoEntity>() {
            @Override
            public void onResponse(Call<UserInfoEntity> call, Response<UserInfoEntity> response) {
                if (response.code() == 200 && response.body().data != null) {
                    Common.setCurrentUserInfo(response.body().data);
                }
                loadRoles();
            }

            @Override
            public void onFailure(Call<UserInfoEntity> call, Throwable t) {
                loadRoles();
            }
        });
    }

    private void loadRoles() {
        UserApiCall.userListMyRole().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200 && Common.responseCheck(response.body().get("status").getAsLong(), HomeActivity.this)
                        && response.body().get("result").isJsonObject()) {
                    Common.USER_LIST_MY_ROLE_JSON = response.body().getAsJsonObject("result");
                }
                loadCheckTypes();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                loadCheckTypes();
            }
        });
    }

    private void loadCheckTypes() {
        UserApiCall.checkGetMyCheckType().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200 && response.body().get("result").isJsonArray()) {
                    Common.CHECK_GET_MY_CHECKC_TYPE_JSON = response.body().getAsJsonArray("result");
                }
                if (tabsRG.getChildCount() == 0) {
                    initPages();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (tabsRG.getChildCount() == 0) {
                    initPages();
                }
            }
        });
    }

    /**
     * The approval screens post this after a decision: the workbench's counts are loaded again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckDealt(DesktopListItemEntity entity) {
        loadCheckTypes();
    }

    private void loadUnreadCount() {
        MessageApiCall.getUnreadMessageCount().enqueue(new Callback<MessageCountEntity>() {
            @Override
            public void onResponse(Call<MessageCountEntity> call, Response<MessageCountEntity> response) {
                if (response.code() == 200 && response.body().data != null) {
                    MessageCountEntity.Data data = response.body().data;
                    Common.MESSAGE_UNREAD_COUNT = data.message + data.account + data.report + data.comment + data.news;
                }
            }

            @Override
            public void onFailure(Call<MessageCountEntity> call, Throwable t) {
            }
        });
    }

    /**
     * Pages start pickers through the activity; their results go back to the page on show.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode >> 16) == 0 && currentPage != null) {
            currentPage.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * OkHttpUtils posts an empty UserInfoEntity on a 401: the session is over.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSessionExpired(UserInfoEntity entity) {
        if (!isFinishing()) {
            Intent intent = new Intent(this, UserLoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }
}
