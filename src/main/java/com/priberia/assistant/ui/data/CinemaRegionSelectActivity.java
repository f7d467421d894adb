/*
 * Shows a parent region followed by its sub-regions and returns the one the user taps. The caller
 * passes the parent as JSON under PARENT_JSON. initData asks the server for that parent's
 * sub-regions, puts the parent at the head of the reply, and only then builds the list through
 * initView. A tap hands the chosen region back as JSON under the same key with RESULT_OK and
 * closes the screen. The letter sidebar stays hidden; filledData derives a sort letter for each
 * name, and PinyinComparator orders entries by such letters.
 */
package com.priberia.assistant.ui.data;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.DataApiCall;
import com.priberia.assistant.entity.data.CinemasDiquListEntity;
import com.priberia.assistant.entity.data.MovieReginRankingEntity;
import com.priberia.assistant.entity.data.RegionInfo;
import com.priberia.assistant.widget.BaseActivity;
import com.priberia.assistant.widget.CharacterParser;
import com.priberia.assistant.widget.SideBar;

import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CinemaRegionSelectActivity extends BaseActivity {

    public static final String PARENT_JSON = "PARENT_JSON";
    @BindView(R.id.relative_title_bar_return_wrapper)
    RelativeLayout relativeTitleBarReturnWrapper;
    @BindView(R.id.text_activity_title)
    TextView textActivityTitle;
    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;
    private CinemaRegionSortAdapter adapter;
    /**
     * Null until a response with a non-null list arrives; it then holds the parent at index 0
     * followed by the server's sub-regions.
     */
    public List<RegionInfo> regionList;

    @OnClick(R.id.relative_title_bar_return_wrapper)
    void returnClick() {
        this.finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.region_select_activity);
        ButterKnife.bind(this);
        sidrbar.setVisibility(View.GONE);
        initData();
    }

    private void initData() {
        // Without a parent JSON extra, nothing is requested and the list stays empty.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(PARENT_JSON))) {
            final RegionInfo parent = new Gson().fromJson(getIntent().getStringExtra(PARENT_JSON), RegionInfo.class);
            showLoadingAnim();
            DataApiCall.getDiquList(parent.code).
                    enqueue(new Callback<CinemasDiquListEntity>() {
                        @Override
                        public void onResponse(Call<CinemasDiquListEntity> call, Response<CinemasDiquListEntity> response) {
                            // A missing body, data or list only ends the spinner and leaves the
                            // screen empty; reading the list on the next line would otherwise
                            // throw.
                            if (response.body() == null || response.body().data == null
                                    || response.body().data.list == null) {
                                hideLoadingAnim();
                                return;
                            }
                            regionList = response.body().data.list;
                            // Putting the parent at index 0 places the adapter's parent-region
                            // label on it and the sub-region label on index 1. Choosing this entry
                            // returns the parent unchanged.
                            regionList.add(0, parent);
                            hideLoadingAnim();
                            initView();
                        }

                        @Override
                        public void onFailure(Call<CinemasDiquListEntity> call, Throwable t) {
                            hideLoadingAnim();
                        }
                    });

        }
    }

    /**
     * This runs only after the response arrives, because the adapter takes regionList as it
     * stands then.
     */
    private void initView() {
        adapter = new CinemaRegionSortAdapter(this, regionList);
        listView.setAdapter(adapter);
        adapter.setOnClickListener(new CinemaRegionSortAdapter.OnClickListener() {
            @Override
            public void onClick(RegionInfo cityInfo) {
                Intent intent = new Intent();
                intent.putExtra(PARENT_JSON, new Gson().toJson(cityInfo));
                setResult(RESULT_OK, intent);
                CinemaRegionSelectActivity.this.finish();
            }
        });
    }

    /**
     * Returns a city chosen by numeric id: the id becomes the code string, so 110 gives "110", and
     * the result goes back under PARENT_JSON before the screen finishes.
     */
    private void setCityID(int id, String city) {

        MovieReginRankingEntity.CityInfo cityInfo = new MovieReginRankingEntity.CityInfo();
        cityInfo.code = String.valueOf(id);
        cityInfo.name = city;

        Intent intent = new Intent();
        intent.putExtra(PARENT_JSON, new Gson().toJson(cityInfo));
        setResult(RESULT_OK, intent);
        CinemaRegionSelectActivity.this.finish();
    }

    /**
     * Returns a grade choice instead of a single city: isGrade marks it, grade carries the given
     * number, and code is left unset.
     */
    private void setGradeCity(int grade, String city) {
        MovieReginRankingEntity.CityInfo cityInfo = new MovieReginRankingEntity.CityInfo();
        cityInfo.isGrade = true;
        cityInfo.grade = grade;
        cityInfo.name = city;
        Intent intent = new Intent();
        intent.putExtra(PARENT_JSON, new Gson().toJson(cityInfo));
        setResult(RESULT_OK, intent);
        CinemaRegionSelectActivity.this.finish();
    }

    /**
     * 为ListView填充数据
     *
     * @param list
     * @return
     */
    private List<MovieReginRankingEntity.CityInfo> filledData(List<MovieReginRankingEntity.CityInfo> list) {
        // Gives each entry a sort letter taken from the first character of its name's pinyin,
        // changing the entries in place and returning the same list.
        for (int i = 0; i < list.size(); i++) {
            // An empty name becomes a single space before conversion, so the parser is never
            // handed an empty name.
            if (list.get(i).name.equals("")) {
                list.get(i).name = " ";
            }
            // 汉字转换成拼音
            String pinyin = characterParser.getPinyin(list.get(i).name);
            // Example: a name whose pinyin starts with "b" gets "B". One that starts with a digit
            // or another symbol fails the A-Z test below and gets "#", which the comparator places
            // last.
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {

                list.get(i).setSortLetters(sortString.toUpperCase());
            } else {
                list.get(i).setSortLetters("#");
            }
        }
        return list;

    }

    public class PinyinComparator implements Comparator<RegionInfo> {

        @Override
        public int compare(RegionInfo o1, RegionInfo o2) {
            if (o1.getSortLetters().equals(o2.getSortLetters())) {
                return 0;
            }
            // Only the sort letters decide: "@" sorts before everything, "#" after everything, and
            // letters sort alphabetically in between. So "B" against "#" gives -1, and "#" against
            // "A" gives 1.
            if (o1.getSortLetters().equals("@")
                    || o2.getSortLetters().equals("#")) {
                return -1;
            } else if (o1.getSortLetters().equals("#")
                    || o2.getSortLetters().equals("@")) {
                return 1;
            } else {
                return o1.getSortLetters().compareTo(o2.getSortLetters());
            }
        }

    }
}
