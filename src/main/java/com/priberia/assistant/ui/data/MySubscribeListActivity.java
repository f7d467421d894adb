/*
 * Shows the user's subscriptions as a paged vertical list, with an unsubscribe action and a
 * screenshot share button. initData requests one page at offset CURSOR with size COUNT and passes
 * the result to the adapter. After each page that has data, CURSOR advances by COUNT.
 * Unsubscribing calls the remove API and, on any response, resets CURSOR, clears the adapter and
 * reloads from the start. The share button captures the list as an image and opens the share panel
 * with the saved file path.
 */
package com.priberia.assistant.ui.data;

import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.DataApiCall;
import com.priberia.assistant.core.Common;
import com.priberia.assistant.core.ShareEntity;
import com.priberia.assistant.entity.common.BaseEntity;
import com.priberia.assistant.entity.data.SubscribeListEntity;
import com.priberia.assistant.util.ScreenShotUtils;
import com.priberia.assistant.widget.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MySubscribeListActivity extends BaseActivity {

    @BindView(R.id.relative_title_bar_return_wrapper)
    RelativeLayout relativeTitleBarReturnWrapper;
    @BindView(R.id.text_activity_title)
    TextView textActivityTitle;
    @BindView(R.id.relative_title_bar_share_wrapper)
    RelativeLayout relativeTitleBarShareWrapper;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;

    SubscribeRecyclerAdapter adapter;

    /**
     * Bound by the ButterKnife binding to the title bar's return area; it simply closes the
     * screen.
     */
    @OnClick(R.id.relative_title_bar_return_wrapper)
    void returnClick() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_subscribe_list_activity);
        // Must run after setContentView so the annotated views exist to be looked up.
        ButterKnife.bind(this);
        textActivityTitle.setText("我订阅的");
        adapter = new SubscribeRecyclerAdapter(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerList.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerList.setAdapter(adapter);
        recyclerList.setItemAnimator(new DefaultItemAnimator());

        // The adapter reports which item to unsubscribe; the removal and reload happen here.
        adapter.setActionListener(new SubscribeRecyclerAdapter.ActionListener() {
            @Override
            public void onUnsubscribe(SubscribeListEntity.SubscribeItem subscribeItem) {
                DataApiCall.subscribeRemove(subscribeItem.id).enqueue(new Callback<BaseEntity>() {
                    @Override
                    public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                        // After a successful removal, loading restarts from offset 0 into an
                        // emptied list. A failed removal triggers no reload and leaves the list as
                        // it is.
                        CURSOR = 0;
                        adapter.clear();
                        initData();
                    }

                    // A failed removal is ignored; the user gets no feedback and the list is
                    // unchanged.
                    @Override
                    public void onFailure(Call<BaseEntity> call, Throwable t) {

                    }
                });
            }
        });

        // The first load starts at whatever CURSOR holds when the screen is created.
        initData();

        relativeTitleBarShareWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading indicator is shown first; the capture runs on the main thread 1000
                // ms later and hides the indicator once the bitmap is saved.
                showLoadingAnim();
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Saves the recycler's current drawing as a JPEG under the external
                        // storage root and returns the path used for the share image.
                        final String url = ScreenShotUtils.saveViewBitmap(MySubscribeListActivity.this,
                                recyclerList, Environment.getExternalStorageDirectory().getPath(), "hy_screenShot.jpg");
                        hideLoadingAnim();
                        ShareEntity shareEntity = new ShareEntity();
                        shareEntity.shareType = ShareEntity.SHARE_TYPE_IMG;
                        shareEntity.imageUrl = url;
                        Common.showSharePanel(shareEntity, MySubscribeListActivity.this);
                    }
                }, 1000);
            }
        });
    }

    private void initData() {
        // Request and response are asynchronous, so CURSOR changes only when the response arrives.
        DataApiCall.getSubscribeList(CURSOR, COUNT).enqueue(new Callback<SubscribeListEntity>() {
            @Override
            public void onResponse(Call<SubscribeListEntity> call, Response<SubscribeListEntity> response) {
                if (response.body() != null) {
                    if (response.body().data != null) {
                        adapter.setData(response.body().data.list);
                        // The list is hidden only when the very first page is empty; an empty
                        // later page leaves earlier rows visible.
                        if (CURSOR == 0 && response.body().data.list.size() == 0) {
                            recyclerList.setVisibility(View.GONE);
                        }
                        // CURSOR advances by COUNT even when fewer items came back, e.g. with
                        // COUNT 10, pages start at offsets 0, 10, 20.
                        CURSOR += COUNT;
                    } else {
                        // A missing data object or missing body on the first page also hides the
                        // list; on later pages it changes nothing.
                        if (CURSOR == 0) {
                            recyclerList.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (CURSOR == 0) {
                        recyclerList.setVisibility(View.GONE);
                    }
                }
            }

            // Network failures are ignored, leaving CURSOR and the list unchanged.
            @Override
            public void onFailure(Call<SubscribeListEntity> call, Throwable t) {
            }
        });
    }

}
