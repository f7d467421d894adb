/*
 * Lists report pictures filtered by period, read state and year, and opens a detail screen when an
 * item is tapped. Each radio-group listener looks up the checked button's label in a map filled by
 * initData, stores the code in a current-filter field and calls loadData. loadData sends all three
 * codes, passes the returned array to DataPicAdapter and records every item id in msgId. The two
 * period groups act as one choice, since checking either clears the other. The right title button
 * walks msgId, marking items read one request at a time, and then reloads. initData runs before
 * initView, so the first request is sent before the adapter and listeners are set up.
 */
package com.ralvivia.hxdymobile.ui.desktop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.StatisticApiCall;
import com.priberia.assistant.http.MyCallback;
import com.priberia.assistant.widget.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class DataPicActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_title_back)
    ImageView backIV;
    @BindView(R.id.tv_title_title)
    TextView titleTV;
    @BindView(R.id.rv_data_pic_list)
    RecyclerView picListRV;
    @BindView(R.id.tv_title_right)
    TextView rightTV;
    @BindView(R.id.rg_data_pic_periodical)
    RadioGroup periodicalRG;
    @BindView(R.id.rg_data_pic_periodical_two)
    RadioGroup periodicalTwoRG;
    @BindView(R.id.rg_data_pic_read)
    RadioGroup readRG;
    @BindView(R.id.rg_data_pic_year)
    RadioGroup yearRG;

    private DataPicAdapter adapter;
    /**
     * Keys are the exact button labels; a label missing from a map yields a null code. Each "all"
     * label maps to an empty code.
     */
    private HashMap<String, String> periodicalType = new HashMap<>();
    private HashMap<String, String> readType = new HashMap<>();
    private HashMap<String, String> yearType = new HashMap<>();
    private String currentPeriodicalType = "";
    /**
     * Starts at the unread code, so the first load is filtered to unread items until a read button
     * is checked.
     */
    private String currentReadType = "0";
    private String currentYearType = "";
    /**
     * Ids of the last successfully loaded list, rebuilt on each load and used up from the front by
     * readAll.
     */
    private List<Integer> msgId = new ArrayList<>();
    /**
     * Number of the most recent loadData request. Responses from earlier requests are ignored.
     */
    private int loadSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_pic);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        periodicalType.put("全部", "");
        periodicalType.put("年报", "1");
        periodicalType.put("月报", "2");
        periodicalType.put("周报", "3");
        periodicalType.put("档期报", "4");
        periodicalType.put("快报", "5");
        periodicalType.put("季报", "6");
        //读
        readType.put("全部", "");
        readType.put("已读", "1");
        readType.put("未读", "0");
        //年
        yearType.put("全部", "");
        yearType.put("2019年", "2019");
        yearType.put("2020年", "2020");
        yearType.put("2021年", "2021");
        loadData();
    }

    private void initView() {
        titleTV.setText("示例票房分析");
        backIV.setOnClickListener(this);
        rightTV.setOnClickListener(this);
        periodicalRG.setOnCheckedChangeListener(periodicalListener);
        // The label of the checked button is the lookup key, so renaming a button in the layout
        // without updating readType sends a null code.
        readRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                int radioButtonId = radioGroup.getCheckedRadioButtonId();
                RadioButton rb = (RadioButton) findViewById(radioButtonId);
                String radioButtonLabel = rb.getText().toString();
                Log.d("RadioGroup", i + "====RadioGroup===" + radioButtonLabel);
                currentReadType = readType.get(radioButtonLabel);
                loadData();
            }
        });
        yearRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                int radioButtonId = radioGroup.getCheckedRadioButtonId();
                RadioButton rb = (RadioButton) findViewById(radioButtonId);
                String radioButtonLabel = rb.getText().toString();
                Log.d("RadioGroup", i + "====RadioGroup===" + radioButtonLabel);
                currentYearType = yearType.get(radioButtonLabel);
                loadData();
            }
        });
        periodicalTwoRG.setOnCheckedChangeListener(periodicalListenerTwo);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        picListRV.setLayoutManager(manager);
        adapter = new DataPicAdapter(this);
        picListRV.setAdapter(adapter);
        // The tapped row's tag string is forwarded unchanged as the "dataPic" extra, which
        // DataPicDetailActivity splits back into id, title and picture path.
        adapter.setOnItemClickListen(new DataPicAdapter.OnItemClickListen() {
            @Override
            public void onItemClick(String str) {
                Intent intent = new Intent(DataPicActivity.this, DataPicDetailActivity.class);
                intent.putExtra("dataPic", str);
                startActivity(intent);
            }
        });
    }

    /**
     * Sends the three current filter codes. Every outcome hides the loading animation, except a
     * stale response, which is ignored.
     */
    private void loadData() {
        showLoadingAnim();
        // The sequence number is taken before enqueueing. For example, two quick filter changes
        // send requests 1 and 2, and if request 1 answers after request 2 was sent, its callback
        // sees seq 1 against loadSeq 2 and returns while the loading animation stays up.
        final int seq = ++loadSeq;
        StatisticApiCall.getMyProject(currentYearType, currentPeriodicalType, currentReadType).enqueue(new MyCallback<JsonObject>() {
            @Override
            public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (seq != loadSeq) {
                    return;
                }
                hideLoadingAnim();
                JsonObject jsonObject = response.body();
                // A missing or JSON-null result leaves both the adapter and msgId as they were.
                if (jsonObject.get("result") != null
                        && !jsonObject.get("result").isJsonNull()) {
                    JsonArray result = jsonObject.get("result").getAsJsonArray();
                    adapter.setData(result);
                    // msgId is cleared and refilled from the same array the adapter shows, so
                    // readAll marks exactly the displayed items; each item must carry an integer
                    // "id".
                    msgId.clear();
                    for (JsonElement item : result) {
                        int id = item.getAsJsonObject().get("id").getAsInt();
                        msgId.add(id);
                    }
                }
            }

            @Override
            public void onMyFailure(Call<JsonObject> call, String msg) {
                hideLoadingAnim();
            }

            @Override
            public void onMyError(Call<JsonObject> call, Throwable t) {
                hideLoadingAnim();
            }
        });
    }

    /**
     * Listener for the first period group, kept in a field so the other group's listener can
     * detach and reattach it.
     */
    RadioGroup.OnCheckedChangeListener periodicalListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // The other group's listener is removed around clearCheck. Otherwise clearing would
            // run that listener, which would clear this group in turn and then look up a button
            // while none is checked.
            periodicalTwoRG.setOnCheckedChangeListener(null);
            periodicalTwoRG.clearCheck();
            periodicalTwoRG.setOnCheckedChangeListener(periodicalListenerTwo);
            int radioButtonId = radioGroup.getCheckedRadioButtonId();
            RadioButton rb = (RadioButton) findViewById(radioButtonId);
            String radioButtonLabel = rb.getText().toString();
            Log.d("RadioGroup", i + "====RadioGroup===" + radioButtonLabel);
            currentPeriodicalType = periodicalType.get(radioButtonLabel);
            loadData();
        }
    };
    /**
     * Mirror of periodicalListener for the second period group; both write the same
     * currentPeriodicalType using one periodicalType map.
     */
    RadioGroup.OnCheckedChangeListener periodicalListenerTwo = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            periodicalRG.setOnCheckedChangeListener(null);
            periodicalRG.clearCheck();
            periodicalRG.setOnCheckedChangeListener(periodicalListener);
            int radioButtonId = radioGroup.getCheckedRadioButtonId();
            RadioButton rb = (RadioButton) findViewById(radioButtonId);
            String radioButtonLabel = rb.getText().toString();
            Log.d("RadioGroup", i + "====RadioGroup===" + radioButtonLabel);
            currentPeriodicalType = periodicalType.get(radioButtonLabel);
            loadData();
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.tv_title_right:
                readAll();
                break;
        }
    }

    /**
     * Marks ids one at a time by recursion: each success calls readAll again on the shortened
     * list. For example, msgId [7, 9] marks 7, then 9, then calls loadData once the list is empty.
     * A failure or error ends the chain without a reload and leaves the remaining ids in msgId.
     */
    private void readAll() {
        if (msgId != null && msgId.size() > 0) {
            // Removing before sending means an id whose mark fails is not retried by the next
            // readAll call.
            Integer id = msgId.remove(0);
            StatisticApiCall.markAsRead(String.valueOf(id)).enqueue(new MyCallback<JsonObject>() {
                @Override
                public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    readAll();
                }

                @Override
                public void onMyFailure(Call<JsonObject> call, String msg) {

                }

                @Override
                public void onMyError(Call<JsonObject> call, Throwable t) {

                }
            });
        } else {
            loadData();
        }
    }
}
