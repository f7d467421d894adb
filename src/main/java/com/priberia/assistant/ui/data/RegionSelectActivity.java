/*
 * Loads every city from the server, files each under the first letter of its pinyin and shows them
 * in a letter-indexed ListView beneath a header of fixed choices. onCreate binds the views, adds
 * the header before attaching the adapter, wires the side bar and then starts the request. The
 * response runs through filledData, then PinyinComparator, then CityAdapter.setData. The side bar
 * and each row read the adapter's list, which stays empty until the response arrives, or for good
 * if the request fails. Every pick, from the header or from a row, ends in selectCity, which sets
 * the result and closes the screen.
 */
package com.priberia.assistant.ui.data;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.DataApiCall;
import com.priberia.assistant.entity.data.CityAllEntity;
import com.priberia.assistant.entity.data.MovieReginRankingEntity;
import com.priberia.assistant.widget.BaseActivity;
import com.priberia.assistant.widget.CharacterParser;
import com.priberia.assistant.widget.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Region picker: the whole country, a city grade, a hot city or any city of the letter-indexed
 * list. The pick goes back with RESULT_OK as the JSON of a CityInfo under
 * SELECT_CITY_JSON. A grade pick has isGrade set and code "-1"; the whole country is grade -1.
 */
public class RegionSelectActivity extends BaseActivity {

    /**
     * The value is a Gson JSON string, not a parcelled object, so the caller must parse it back
     * into a CityInfo.
     */
    public static final String SELECT_CITY_JSON = "SELECT_CITY_JSON";

    @BindView(R.id.relative_title_bar_return_wrapper)
    RelativeLayout relativeTitleBarReturnWrapper;
    @BindView(R.id.text_activity_title)
    TextView textActivityTitle;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;

    private CharacterParser characterParser;
    /**
     * Created in onCreate before the header or data exist; the side-bar listener and initData both
     * use it.
     */
    private CityAdapter adapter;

    /**
     * Back leaves without setResult, so the caller receives RESULT_CANCELED and no intent data.
     */
    @OnClick(R.id.relative_title_bar_return_wrapper)
    void returnClick() {
        this.finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before binding because the binding searches the window's decor view.
        setContentView(R.layout.region_select_activity);
        ButterKnife.bind(this);
        textActivityTitle.setText("选择地区");
        characterParser = CharacterParser.getInstance();
        adapter = new CityAdapter();
        // The header goes in before setAdapter, so it is already part of the list when the adapter
        // is attached.
        initHeader();
        listView.setAdapter(adapter);
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Maps the side bar's letter to the first city filed under it, or to -1 when no
                // city is, as happens before the data arrives.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    // Adapter positions don't count the header, so it is added back: with one
                    // header, a first 'B' city at index 3 is selected at row 4.
                    listView.setSelection(position + listView.getHeaderViewsCount());
                }
            }
        });
        initData();
    }

    private void initData() {
        // Both callback paths hide the animation again.
        showLoadingAnim();
        DataApiCall.getCityAll().enqueue(new Callback<CityAllEntity>() {
            @Override
            public void onResponse(Call<CityAllEntity> call, Response<CityAllEntity> response) {
                // A missing body (as on an HTTP error response), data or list leaves the adapter
                // as it was; the animation is still hidden.
                if (response.body() != null && response.body().data != null && response.body().data.list != null) {
                    List<MovieReginRankingEntity.CityInfo> list = filledData(response.body().data.list);
                    // The comparator reads the letters filledData has just set, so these steps
                    // must stay in this order; Collections.sort is stable, so cities with the same
                    // letter keep the order the server gave.
                    Collections.sort(list, new PinyinComparator());
                    adapter.setData(list);
                }
                hideLoadingAnim();
            }

            @Override
            public void onFailure(Call<CityAllEntity> call, Throwable t) {
                // A failed request only stops the animation; the list stays empty and no message
                // shows.
                hideLoadingAnim();
            }
        });
    }

    /**
     * The header's buttons: the whole country and the four city grades, and the hot cities (codes
     * as the city list gives them). Its recent-visit buttons are left as the layout has them.
     */
    private void initHeader() {
        // Inflated with the list as parent to get its layout params but not attached;
        // addHeaderView then adds it as the list's first row.
        View header = LayoutInflater.from(this).inflate(R.layout.region_select_header, listView, false);
        listView.addHeaderView(header);
        // -1 stands for the whole country; 1 to 4 are the city grades.
        setGradeClick(header, R.id.button_country, -1);
        setGradeClick(header, R.id.button_first_city, 1);
        setGradeClick(header, R.id.button_second_city, 2);
        setGradeClick(header, R.id.button_third_city, 3);
        setGradeClick(header, R.id.button_fourth_city, 4);
        // Codes are given as ints and turned into strings in setCityID.
        setCityClick(header, R.id.button_beijing, 110000000);
        setCityClick(header, R.id.button_shanghai, 310000000);
        setCityClick(header, R.id.button_chongqing, 500000000);
        setCityClick(header, R.id.button_hangzhou, 330100000);
        setCityClick(header, R.id.button_chengdu, 510100000);
        setCityClick(header, R.id.button_guangzhou, 440100000);
        setCityClick(header, R.id.button_shenzhen, 440300000);
        setCityClick(header, R.id.button_nanjing, 320100000);
        setCityClick(header, R.id.button_suzhou, 320500000);
        setCityClick(header, R.id.button_wuhan, 420100000);
    }

    private void setGradeClick(View header, int buttonId, final int grade) {
        header.findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's own text becomes the pick's name; the cast needs every id passed
                // here to be a Button.
                setGradeCity(grade, ((Button) view).getText().toString());
            }
        });
    }

    private void setCityClick(View header, int buttonId, final int id) {
        header.findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCityID(id, ((Button) view).getText().toString());
            }
        });
    }

    /**
     * Returns a city whose code is the decimal text of id, e.g. 110000000 becomes "110000000".
     */
    private void setCityID(int id, String city) {
        MovieReginRankingEntity.CityInfo cityInfo = new MovieReginRankingEntity.CityInfo();
        cityInfo.code = String.valueOf(id);
        cityInfo.name = city;
        selectCity(cityInfo);
    }

    /**
     * Returns a city grade instead of a code. isGrade tells the reader to look at grade; code
     * "-1" tells readers that only know codes that no single city is meant.
     */
    private void setGradeCity(int grade, String city) {
        MovieReginRankingEntity.CityInfo cityInfo = new MovieReginRankingEntity.CityInfo();
        cityInfo.isGrade = true;
        cityInfo.grade = grade;
        cityInfo.code = "-1";
        cityInfo.name = city;
        selectCity(cityInfo);
    }

    /**
     * Returns the pick.
     */
    private void selectCity(MovieReginRankingEntity.CityInfo cityInfo) {
        Intent intent = new Intent();
        // Gson writes the CityInfo's fields as they stand, including isGrade and grade for a grade
        // pick.
        intent.putExtra(SELECT_CITY_JSON, new Gson().toJson(cityInfo));
        setResult(RESULT_OK, intent);
        // finish follows setResult so the result goes back with the close.
        RegionSelectActivity.this.finish();
    }

    /**
     * Gives each city the upper-case first letter of its pinyin as sort letter, "#" when that is
     * not A-Z.
     */
    private List<MovieReginRankingEntity.CityInfo> filledData(List<MovieReginRankingEntity.CityInfo> list) {
        // Works in place on the given list and returns that same list.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).name == null || list.get(i).name.equals("")) {
                // A null or empty name becomes a single space, which is also what that row shows
                // as its title.
                list.get(i).name = " ";
            }
            String pinyin = characterParser.getPinyin(list.get(i).name);
            // Only the first pinyin character counts: a name whose pinyin begins "shang" gets "S";
            // anything not A-Z after upper-casing files under "#".
            String sortString = pinyin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                list.get(i).setSortLetters(sortString);
            } else {
                list.get(i).setSortLetters("#");
            }
        }
        return list;
    }

    /**
     * "@" sorts ahead of every other letter and "#" after every other letter. The rest are
     * compared alphabetically.
     */
    public class PinyinComparator implements Comparator<MovieReginRankingEntity.CityInfo> {

        @Override
        public int compare(MovieReginRankingEntity.CityInfo o1, MovieReginRankingEntity.CityInfo o2) {
            // Plain compareTo would put '#' (35) ahead of 'A' (65), so '#' is forced last and '@'
            // first: "A" vs "#" gives -1, "#" vs "B" gives 1, "C" vs "B" gives a positive value.
            if (o1.getSortLetters().equals(o2.getSortLetters())) {
                return 0;
            } else if (o1.getSortLetters().equals("@")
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

    /**
     * The cities under their letters: the first city of each letter shows the letter above it.
     */
    private class CityAdapter extends BaseAdapter {

        /**
         * Empty until setData, so getCount is 0 and every section lookup returns -1 before the
         * response.
         */
        private List<MovieReginRankingEntity.CityInfo> list = new ArrayList<>();

        void setData(List<MovieReginRankingEntity.CityInfo> list) {
            // Keeps the given list itself, the one filledData changed in place.
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            // Recycled rows are reused; their child views are looked up again on each bind.
            if (view == null) {
                view = LayoutInflater.from(RegionSelectActivity.this).inflate(R.layout.region_select_item, parent, false);
            }
            TextView tvLetter = (TextView) view.findViewById(R.id.catalog);
            TextView tvTitle = (TextView) view.findViewById(R.id.title);
            final MovieReginRankingEntity.CityInfo cityInfo = list.get(position);
            // The letter shows only on the first row of its section: for letters A, A, B, rows 0
            // and 2 show it and row 1 hides it.
            if (position == getPositionForSection(cityInfo.getSortLetters().charAt(0))) {
                tvLetter.setVisibility(View.VISIBLE);
                tvLetter.setText(cityInfo.getSortLetters());
            } else {
                tvLetter.setVisibility(View.GONE);
            }
            tvTitle.setText(cityInfo.name);
            // Set on every bind so a recycled row picks the city now at its position.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectCity(cityInfo);
                }
            });
            return view;
        }

        /**
         * Returns the first row whose sort letter is section, or -1 if none is.
         */
        int getPositionForSection(int section) {
            // Compares the first character's code with section, e.g. 'B' is 66; the first match is
            // the section's top row because the list is sorted by letter.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getSortLetters().charAt(0) == section) {
                    return i;
                }
            }
            return -1;
        }
    }
}
