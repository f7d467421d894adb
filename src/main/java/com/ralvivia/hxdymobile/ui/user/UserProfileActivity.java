/*
 * Shows a user's profile together with that user's news list in one RecyclerView. initView sets
 * the back action, a fixed title and a vertical list backed by UserProfileRecyclerAdapter, then
 * calls initData, which needs the user id from the intent. The two requests are chained: user info
 * must arrive before the news request starts, and the adapter gets both results in one setData
 * call.
 */
package com.ralvivia.hxdymobile.ui.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.ralvivia.hxdymobile.api.call.NewsApiCall;
import com.ralvivia.hxdymobile.api.call.UserApiCall;
import com.ralvivia.hxdymobile.entity.news.NewsEntity;
import com.ralvivia.hxdymobile.entity.user.UserInfoEntity;
import com.ralvivia.hxdymobile.widget.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserProfileActivity extends BaseActivity {

    /**
     * Callers must put a long under this key, because the lookup uses getLongExtra and any other
     * type yields the default -1.
     */
    public static final String INTENT_KEY_USER_ID = "INTENT_KEY_USER_ID";

    @BindView(R.id.relative_title_bar_return_wrapper)
    RelativeLayout relativeTitleBarReturnWrapper;
    @BindView(R.id.text_activity_title)
    TextView textActivityTitle;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;

    UserProfileRecyclerAdapter recyclerAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.title_and_recyler_list_layout);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        relativeTitleBarReturnWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textActivityTitle.setText("我收藏的");
        recyclerAdapter = new UserProfileRecyclerAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerList.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerList.setAdapter(recyclerAdapter);
        recyclerList.setItemAnimator(new DefaultItemAnimator());

        // Called last, so the adapter and layout manager exist before any response reaches
        // setData.
        initData();
    }


    private void initData() {
        long id = getIntent().getLongExtra(INTENT_KEY_USER_ID, -1);
        // -1 marks a missing extra, and the screen closes without any request; a real id of -1
        // would be treated the same way.
        if (id == -1) {
            finish();
            return;
        }
        showLoadingAnim();
        UserApiCall.getUserInfo(id).enqueue(new Callback<UserInfoEntity>() {
            @Override
            public void onResponse(Call<UserInfoEntity> call, final Response<UserInfoEntity> userInfo) {

                // Every path, including a null body or a failure at either step, ends by hiding
                // the loading animation.
                if (userInfo.body() == null) {
                    hideLoadingAnim();
                    return;
                }
                // The news request uses the id returned by the server rather than the intent id,
                // with CURSOR and COUNT setting the page. userInfo is final, so this inner
                // callback can still read it.
                NewsApiCall.getNewsListNewByUser(CURSOR, COUNT, userInfo.body().data.id).enqueue(new Callback<NewsEntity>() {
                    @Override
                    public void onResponse(Call<NewsEntity> call, Response<NewsEntity> response) {
                        if (response.body() == null) {
                            hideLoadingAnim();
                            return;
                        }
                        recyclerAdapter.setData(response.body().data.list, userInfo.body().data);
                        hideLoadingAnim();
                    }

                    @Override
                    public void onFailure(Call<NewsEntity> call, Throwable t) {
                        hideLoadingAnim();
                    }
                });
            }

            @Override
            public void onFailure(Call<UserInfoEntity> call, Throwable t) {
                hideLoadingAnim();
            }
        });
    }
}
