/*
 * Screen that shows one message: it reads the message id from the "id" intent extra, fetches that
 * message's detail and passes its "content" JSON array to MessageDetailAdapter. After a successful
 * load it sends a request that marks the message as read. The back icon closes the screen.
 */
package com.priberia.assistant.ui.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.MessageApiCall;
import com.priberia.assistant.entity.message.MessageDetailEntity;
import com.priberia.assistant.widget.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_title_back)
    ImageView backIV;
    @BindView(R.id.tv_title_title)
    TextView titleTV;
    @BindView(R.id.rv_message_detail_content)
    RecyclerView contentRV;

    private MessageDetailAdapter adapter;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);
        // initData starts the request before initWidget creates the adapter, so the code relies on
        // the response arriving after onCreate has finished.
        initData();
        initWidget();

    }

    private void initData() {
        // A missing "id" extra leaves id null, and that null is then passed to both API calls.
        id = getIntent().getStringExtra("id");
        loadData();
    }

    private void loadData() {
        MessageApiCall.msgMyMsgInfo(id).enqueue(new Callback<MessageDetailEntity>() {
            @Override
            public void onResponse(Call<MessageDetailEntity> call, Response<MessageDetailEntity> response) {
                // Only HTTP 200 fills the list and marks the message read; other statuses and
                // failures leave the list empty without any feedback.
                if (response.code() == 200) {
                    // Expects the result object to have a "content" member that is a JSON array.
                    adapter.setData(response.body().result.getAsJsonArray("content"));
                    tagMsgRead();
                }
            }

            @Override
            public void onFailure(Call<MessageDetailEntity> call, Throwable t) {

            }
        });
    }

    /**
     * Sends the read-status change and ignores its outcome; a failure does not retry and does not
     * change the screen.
     */
    private void tagMsgRead() {
        MessageApiCall.msgChangeMsgRead(id).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    private void initWidget() {
        titleTV.setText("详情");
        backIV.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        contentRV.setLayoutManager(linearLayoutManager);

        adapter = new MessageDetailAdapter(this);
        contentRV.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
        }
    }
}
