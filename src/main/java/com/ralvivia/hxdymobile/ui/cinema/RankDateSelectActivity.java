/*
 * Lets the user pick a ranking period from a JSON array passed in the launching intent under
 * "rankSelectArr". The entries are split into year and month lists by the length of their "time"
 * string. Years are shown first. Tapping the year or month label swaps the adapter's data and
 * recolours the labels, with `current` recording which list is on screen. Choosing an item writes
 * it back as JSON under "selectRank", sets result code 100 and closes the screen.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.widget.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class RankDateSelectActivity extends BaseActivity
    implements RankDateAdapter.OnItemClickListen, View.OnClickListener {

  @BindView(R.id.tv_rank_date_select_year) TextView yearTV;

  @BindView(R.id.tv_rank_date_select_month) TextView monthTV;

  @BindView(R.id.rv_rank_date_select) RecyclerView selectRV;

  @BindView(R.id.iv_title_back) ImageView backIV;

  @BindView(R.id.tv_title_title) TextView titleTV;

  private RankDateAdapter dateAdapter;

  private List<JsonObject> monthList = new ArrayList<>();
  private List<JsonObject> yearList = new ArrayList<>();

  /**
   * 0: 年榜 1:月榜
   */
  private int current = 0;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_rank_date_select);
    ButterKnife.bind(this);
    // initData runs first so both lists are filled before initView hands yearList to the adapter.
    initData();
    initView();
  }

  private void initView() {
    titleTV.setText("选择日期");
    LinearLayoutManager manager = new LinearLayoutManager(this);
    selectRV.setLayoutManager(manager);
    dateAdapter = new RankDateAdapter(this);
    dateAdapter.setOnItemClickListen(this);

    // The initial list matches the starting value of current (0, years).
    dateAdapter.setData(yearList);
    selectRV.setAdapter(dateAdapter);

    yearTV.setOnClickListener(this);
    monthTV.setOnClickListener(this);
    backIV.setOnClickListener(this);
  }

  private void initData() {
    String rankSelectArr = getIntent().getStringExtra("rankSelectArr");
    // The extra must be present and hold a JSON array, otherwise parsing throws and the screen
    // cannot open.
    JsonArray rankArr = new JsonParser().parse(rankSelectArr).getAsJsonArray();
    monthList.clear();
    yearList.clear();
    for (JsonElement item : rankArr) {
      String date = item.getAsJsonObject().get("time").getAsString();
      // Every item needs a string "time". A value of four characters or fewer goes to yearList and
      // anything longer goes to monthList, so "2017" is a year and "201705" a month.
      if (date.length() > 4) {
        monthList.add(item.getAsJsonObject());
      } else {
        yearList.add(item.getAsJsonObject());
      }
    }
  }

  @Override public void onItemClick(JsonObject item) {
    // Reusing the launching intent means its original extras, including rankSelectArr, are
    // returned alongside selectRank.
    Intent intent = getIntent();
    intent.putExtra("selectRank", item.toString());
    setResult(100, intent);
    onBackPressed();
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_title_back:
        onBackPressed();
        break;
      case R.id.tv_rank_date_select_year:
        selectYear();
        break;
      case R.id.tv_rank_date_select_month:
        selectMonth();
        break;
    }
  }

  private void selectMonth() {
    // Returns early when months are already shown, so the adapter is not reset and the colours
    // stay as they are.
    if (current == 1) return;
    changeColor();
    monthTV.setTextColor(Color.parseColor("#61cbb4"));
    dateAdapter.setData(monthList);
    current = 1;
  }

  private void selectYear() {
    if (current == 0) return;
    changeColor();
    yearTV.setTextColor(Color.parseColor("#61cbb4"));
    dateAdapter.setData(yearList);
    current = 0;
  }

  /**
   * Greys both labels so the caller only has to highlight the newly chosen one.
   */
  private void changeColor() {
    yearTV.setTextColor(Color.parseColor("#939393"));
    monthTV.setTextColor(Color.parseColor("#939393"));
  }
}
