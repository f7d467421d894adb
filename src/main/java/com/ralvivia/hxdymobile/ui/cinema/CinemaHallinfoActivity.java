/*
 * Shows a read-only table of cinema hall details built from a JSON array string passed in the
 * launching intent under the key hallInfo. onCreate binds the views, then initView links the
 * header and body horizontal scrollers and creates both list adapters. Only after that does
 * initData parse the JSON and hand the same array to both adapters, so the left and right lists
 * have the same rows.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.widget.BaseActivity;
import com.priberia.assistant.widget.MyListView;
import com.priberia.assistant.widget.SyncHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class CinemaHallinfoActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.tv_title_title)
    TextView titleTV;
    @BindView(R.id.iv_title_back)
    ImageView backIV;

    @BindView(R.id.sv_cinema_hallinfo_title)
    SyncHorizontalScrollView titleSV;
    @BindView(R.id.sv_cinema_hallinnfo_right_content)
    SyncHorizontalScrollView rightContentSV;
    @BindView(R.id.sv_cinema_hallinnfo_content)
    ScrollView contentSV;

    @BindView(R.id.lv_cinema_hallinfo_left_listview)
    MyListView leftLV;
    private CinemaHallinfoLeftAdapter leftAdapter;
    @BindView(R.id.lv_cinema_hallinfo_right_listview)
    MyListView rightLV;
    private CinemaHallinfoRightAdapter rightAdapter;

    private List<String> hallTitleList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cinema_hallinfo);
        ButterKnife.bind(this);
        // initView must run first, because initData calls setData on adapters that initView
        // creates.
        initView();
        initData();
    }

    private void initData() {
        String hallInfo = getIntent().getStringExtra("hallInfo");

        // The extra must hold a JSON array string, since Gson throws on malformed text or on a
        // root that is not an array.
        JsonArray hallInfoArr = new JsonParser().parse(hallInfo).getAsJsonArray();
        leftAdapter.setData(hallInfoArr);
        rightAdapter.setData(hallInfoArr);
    }

    private void initView() {
        // Each scroller is given the other, which ties the header row and the right-hand body
        // together in both directions.
        titleSV.setScrollView(rightContentSV);
        rightContentSV.setScrollView(titleSV);
        titleTV.setText("影厅信息");

        leftAdapter = new CinemaHallinfoLeftAdapter(CinemaHallinfoActivity.this);
        leftLV.setAdapter(leftAdapter);
        rightAdapter = new CinemaHallinfoRightAdapter(CinemaHallinfoActivity.this);
        rightLV.setAdapter(rightAdapter);
        backIV.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                this.onBackPressed();
                break;
        }
    }

}
