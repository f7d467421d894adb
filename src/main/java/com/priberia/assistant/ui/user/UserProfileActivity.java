/*
 * Shows, for a given user id passed in the intent, that user's info together with a list of their
 * news items in a vertical RecyclerView. Loading chains two requests. The first fetches the user's
 * info. Its returned id is then used to fetch the user's news, and only when both bodies are
 * present does the adapter get the list and the user data. Every exit path hides the loading
 * animation. A missing id closes the screen immediately.
 */
package com.priberia.assistant.ui.user;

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
import com.priberia.assistant.api.call.NewsApiCall;
import com.priberia.assistant.api.call.UserApiCall;
import com.priberia.assistant.entity.news.NewsEntity;
import com.priberia.assistant.entity.user.UserInfoEntity;
import com.priberia.assistant.widget.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 用户主页
 */
public class UserProfileActivity extends BaseActivity{
    @BindView(R.id.relative_title_bar_return_wrapper)
    RelativeLayout relativeTitleBarReturnWrapper;
    @BindView(R.id.text_activity_title)
    TextView textActivityTitle;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;

    /**
     * Callers must put a long under this key. Without it the default of -1 closes the activity.
     */
    public static final String INTENT_KEY_USER_ID = "INTENT_KEY_USER_ID";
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
            public void onClick(View view) {
                finish();
            }
        });
        // The title text is fixed to "我收藏的" whichever user id is shown.
        textActivityTitle.setText("我收藏的");
        recyclerAdapter = new UserProfileRecyclerAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerList.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerList.setAdapter(recyclerAdapter);
        recyclerList.setItemAnimator(new DefaultItemAnimator());
        // Runs last, so the adapter is attached before any response can call setData.
        initData();
    }

    private void initData() {
        long id = getIntent().getLongExtra(INTENT_KEY_USER_ID, -1);
        // -1 serves as the missing marker, so a real id of -1 would also close the screen.
        if (id == -1) {
            finish();
            return;
        }
        showLoadingAnim();

        UserApiCall.getUserInfo(id).enqueue(new Callback<UserInfoEntity>() {
            @Override
            public void onResponse(Call<UserInfoEntity> call, final Response<UserInfoEntity> userInfo) {
                // Retrofit gives a null body for non-2xx statuses, so an error response ends here
                // without a message.
                if (userInfo.body() == null) {
                    hideLoadingAnim();
                    return;
                }
                // The news query uses the id in the returned user data rather than the intent id,
                // along with the CURSOR and COUNT constants.
                NewsApiCall.getNewsListNewByUser(CURSOR, COUNT, userInfo.body().data.id).enqueue(new Callback<NewsEntity>() {
                    @Override
                    public void onResponse(Call<NewsEntity> call, Response<NewsEntity> response) {
                        if (response.body() == null) {
                            hideLoadingAnim();
                            return;
                        }
                        // The user response is captured through the final parameter, so both
                        // bodies reach the adapter in one call.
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
