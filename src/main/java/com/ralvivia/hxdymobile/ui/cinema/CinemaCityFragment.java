/*
 * Shows a city-selection screen: a pinyin-sorted city list with a letter side bar, where tapping a
 * city toggles it in a selection map. On view creation, initData copies the saved selection from
 * Common into the static cityMap. It then takes the city list from Common.REGION_CITY_DATA or,
 * when that is null, fetches it through WholesaleApiCall, tags and sorts it, and calls initView to
 * wire the adapter, side bar and header buttons. The OK button writes cityMap back to
 * Common.CINEMA_SELECT_OPTION_CITY; both OK and return put CinemaContentFragment into
 * R.id.fl_filter_menu.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.WholesaleApiCall;
import com.priberia.assistant.core.Common;
import com.priberia.assistant.entity.data.MovieReginRankingEntity;
import com.priberia.assistant.entity.wholesale.WholesaleRegionSelectEntity;
import com.priberia.assistant.ui.data.SortAdapter;
import com.priberia.assistant.widget.BaseActivity;
import com.priberia.assistant.widget.BaseFragment;
import com.priberia.assistant.widget.CharacterParser;
import com.priberia.assistant.widget.SideBar;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description: 选择城市界面.
 */
public class CinemaCityFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.text_activity_ok)
    TextView okTV;

    @BindView(R.id.text_activity_title)
    TextView textActivityTitle;

    @BindView(R.id.relative_title_bar_return_wrapper)
    RelativeLayout relativeTitleBarReturnWrapper;

    @BindView(R.id.list_view)
    ListView listView;

    @BindView(R.id.sidrbar)
    SideBar sidrbar;

    private JsonArray cityArray = new JsonArray();

    private SortAdapter adapter;

    private CharacterParser characterParser;

    /**
     * The list shown by the adapter; after the first successful fetch this same list object is
     * stored in Common.REGION_CITY_DATA, so later visits sort and show that shared list.
     */
    public List<WholesaleRegionSelectEntity.WholesaleRegionSelectItem> resultList;

    /**
     * Static working copy of the selection, keyed by city name with each item stored as a JSON
     * tree; it is refilled from Common on each initData and copied back only in selectOk.
     */
    public static HashMap<String, JsonObject> cityMap = new HashMap<>();

    private PinyinComparator pinyinComparator;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root keeps no layout params from a container.
        View view = inflater.inflate(R.layout.fragment_cinema_city, null);
        // Binds the @BindView fields and the @OnClick return handler; onViewCreated relies on okTV
        // being set by this call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        okTV.setOnClickListener(this);
        initData();
    }

    /**
     * Leaves without copying cityMap into Common.CINEMA_SELECT_OPTION_CITY, so toggles made on
     * this screen are not kept there.
     */
    @OnClick(R.id.relative_title_bar_return_wrapper)
    void returnClick() {
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_filter_menu, new CinemaContentFragment()).commit();
    }

    private void initData() {
        // Clearing before putAll makes the working map exactly the saved selection, dropping
        // entries left over from an earlier visit.
        cityMap.clear();
        cityMap.putAll(Common.CINEMA_SELECT_OPTION_CITY);
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        ((BaseActivity) getActivity()).showLoadingAnim();
        // The first visit fetches from the network; later visits reuse the cached list, whose
        // items already carry sort letters, and only sort it again.
        if (Common.REGION_CITY_DATA == null) {
            WholesaleApiCall.collectionCityOptions().enqueue(new Callback<WholesaleRegionSelectEntity>() {
                @Override
                public void onResponse(Call<WholesaleRegionSelectEntity> call, Response<WholesaleRegionSelectEntity> response) {
                    // The response can arrive after the fragment has been detached; with no
                    // activity there is no view or loading overlay to update, so the result is
                    // dropped and nothing is cached.
                    if (getActivity() == null) {
                        return;
                    }
                    // Only status 200 fills the list; any other code just hides the loading
                    // overlay and leaves the list without an adapter.
                    if (response.code() == 200) {
                        resultList = response.body().result;
                        for (int i = 0; i < resultList.size(); i++) {
                            // An empty name is replaced by a single space so getPinyin is never
                            // handed an empty name.
                            if (resultList.get(i).name.equals("")) {
                                resultList.get(i).name = " ";
                            }
                            String pinyin = characterParser.getPinyin(resultList.get(i).name);
                            // The sort letter is the first pinyin character in upper case: a name
                            // whose pinyin starts with "b" gets "B", while one starting with a
                            // digit or symbol fails the [A-Z] test and gets "#".
                            String sortString = pinyin.substring(0, 1).toUpperCase();
                            if (sortString.matches("[A-Z]")) {
                                resultList.get(i).setSortLetters(sortString.toUpperCase());
                            } else {
                                resultList.get(i).setSortLetters("#");
                            }
                        }
                        // Collections.sort is stable, so cities sharing a letter keep their server
                        // order and only the letter sections are rearranged.
                        Collections.sort(resultList, pinyinComparator);
                        ((BaseActivity) getActivity()).hideLoadingAnim();
                        initView();
                        // Cached only after initView has run, so the next visit skips the network
                        // call.
                        Common.REGION_CITY_DATA = resultList;
                    } else {
                        ((BaseActivity) getActivity()).hideLoadingAnim();
                    }
                }

                @Override
                public void onFailure(Call<WholesaleRegionSelectEntity> call, Throwable t) {
                    hideLoadingAnim();
                }
            });
        } else {
            // Sort letters were set on the first load, so this sort only restores section order on
            // the shared list.
            resultList = Common.REGION_CITY_DATA;
            Collections.sort(resultList, pinyinComparator);
            ((BaseActivity) getActivity()).hideLoadingAnim();
            initView();
        }
    }

    private void initView() {
        adapter = new SortAdapter(getActivity(), resultList);
        listView.setAdapter(adapter);
        // The header layout is inflated here and its buttons wired through ViewHolder, which binds
        // them in its constructor.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.region_select_header, null);
        ViewHolder viewHolder = new ViewHolder(headerView);
        initHeaderAction(viewHolder);
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The three label entries of the side bar jump to the top of the list; any other
                // entry is a single letter looked up as a section by its first char.
                if (s.equals("最近") || s.equals("区域") || s.equals("热门")) {
                    listView.setSelection(0);
                } else {
                    int position = adapter.getPositionForSection(s.charAt(0));
                    // -1 means no city has that letter, so the list stays where it is.
                    if (position != -1) {
                        listView.setSelection(position);
                    }
                }
            }
        });
        adapter.setOnClickListener(new SortAdapter.OnClickListener() {
            @Override
            public void onClick(WholesaleRegionSelectEntity.WholesaleRegionSelectItem cityInfo) {
                // Tapping a city toggles it: a name already in the map is removed, a new one is
                // stored as the Gson JSON tree of the item. Keys are names, so two items with the
                // same name share one entry and toggle together.
                if (cityMap.containsKey(cityInfo.name)) {
                    cityMap.remove(cityInfo.name);
                } else {
                    JsonObject cityJson = new Gson().toJsonTree(cityInfo).getAsJsonObject();
                    cityMap.put(cityInfo.name, cityJson);
                }
                // Redraws the rows after the map has changed.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_activity_ok:
                selectOk();
                break;
            default:
                break;
        }
    }

    private void selectOk() {
        // Clearing first means cities removed on this screen are also removed from the shared
        // selection; if cityMap is empty the shared selection stays empty.
        Common.CINEMA_SELECT_OPTION_CITY.clear();
        if (cityMap.size() > 0) {
            Common.CINEMA_SELECT_OPTION_CITY.putAll(cityMap);
        }
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_filter_menu, new CinemaContentFragment()).commit();
    }

    /**
     * Orders items by sort letter only: equal letters compare as 0, "@" goes before any other
     * letter, "#" after any other, and the rest compare alphabetically. For "B" against "#", the
     * second branch returns -1, so "B" comes first; for "C" against "A", compareTo gives 2, so "A"
     * comes first.
     */
    public class PinyinComparator implements Comparator<WholesaleRegionSelectEntity.WholesaleRegionSelectItem> {

        @Override
        public int compare(WholesaleRegionSelectEntity.WholesaleRegionSelectItem o1, WholesaleRegionSelectEntity.WholesaleRegionSelectItem o2) {
            if (o1.getSortLetters().equals(o2.getSortLetters())) {
                return 0;
            } else if (o1.getSortLetters().equals("@") || o2.getSortLetters().equals("#")) {
                return -1;
            } else if (o1.getSortLetters().equals("#") || o2.getSortLetters().equals("@")) {
                return 1;
            } else {
                return o1.getSortLetters().compareTo(o2.getSortLetters());
            }
        }
    }

    /**
     * Holds the header buttons; ButterKnife binds them in the constructor, so the fields are ready
     * as soon as it returns.
     */
    static class ViewHolder {

        @BindView(R.id.button_click_record1)
        Button buttonClickRecord1;

        @BindView(R.id.button_click_record2)
        Button buttonClickRecord2;

        @BindView(R.id.button_click_record3)
        Button buttonClickRecord3;

        @BindView(R.id.button_country)
        Button buttonCountry;

        @BindView(R.id.button_first_city)
        Button buttonFirstCity;

        @BindView(R.id.button_second_city)
        Button buttonSecondCity;

        @BindView(R.id.button_third_city)
        Button buttonThirdCity;

        @BindView(R.id.button_fourth_city)
        Button buttonFourthCity;

        @BindView(R.id.button_beijing)
        Button buttonBeijing;

        @BindView(R.id.button_shanghai)
        Button buttonShanghai;

        @BindView(R.id.button_chongqing)
        Button buttonChongqing;

        @BindView(R.id.button_hangzhou)
        Button buttonHangzhou;

        @BindView(R.id.button_chengdu)
        Button buttonChengdu;

        @BindView(R.id.button_guangzhou)
        Button buttonGuangzhou;

        @BindView(R.id.button_shenzhen)
        Button buttonShenzhen;

        @BindView(R.id.button_nanjing)
        Button buttonNanjing;

        @BindView(R.id.button_suzhou)
        Button buttonSuzhou;

        @BindView(R.id.button_wuhan)
        Button buttonWuhan;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Builds a CityInfo whose code is the decimal text of cityID, for example 42 becomes "42",
     * with the given name.
     */
    private void setCityID(int cityID, String name){
        MovieReginRankingEntity.CityInfo cityInfo = new MovieReginRankingEntity.CityInfo();
        cityInfo.code = String.valueOf(cityID);
        cityInfo.name = name;
    }

    /**
     * Builds a CityInfo flagged as a grade entry with the given grade and name; the header passes
     * -1 for the country button and 1 to 4 for the four grade buttons.
     */
    private void setGradeCity(int grade, String name){
        MovieReginRankingEntity.CityInfo cityInfo = new MovieReginRankingEntity.CityInfo();
        cityInfo.isGrade = true;
        cityInfo.grade   = grade;
        cityInfo.name    = name;
    }

    //点击时间处理

    private void initHeaderAction(ViewHolder viewHolder) {
        // Each handler reads the tapped button's own text as the name, so whatever label the
        // layout shows is the name that gets used.
        viewHolder.buttonCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = ((Button) view).getText().toString();
                setGradeCity(-1,name);

            }
        });
        viewHolder.buttonFirstCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = ((Button) view).getText().toString();
                setGradeCity(1,name);
            }
        });
        viewHolder.buttonSecondCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = ((Button) view).getText().toString();
                setGradeCity(2,name);
            }
        });
        viewHolder.buttonThirdCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = ((Button) view).getText().toString();
                setGradeCity(3,name);
            }
        });
        viewHolder.buttonFourthCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = ((Button) view).getText().toString();
                setGradeCity(4,name);
            }
        });
        // The named-city buttons each pass one fixed numeric ID to setCityID, with the button
        // label again supplying the name.
        viewHolder.buttonBeijing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = ((Button) view).getText().toString();
                setCityID(110000000,name);
            }
        });
        viewHolder.buttonChengdu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = ((Button) view).getText().toString();
                setCityID(510100000,name);
            }
        });
        viewHolder.buttonShanghai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = ((Button) view).getText().toString();
                setCityID(310000000,name);
            }
        });
        viewHolder.buttonChongqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = ((Button) view).getText().toString();
                setCityID(500000000,name);
            }
        });
        viewHolder.buttonHangzhou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = ((Button) view).getText().toString();
                setCityID(330100000,name);
            }
        });
        viewHolder.buttonGuangzhou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = ((Button) view).getText().toString();
                setCityID(440100000,name);
            }
        });
        viewHolder.buttonShenzhen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = ((Button) view).getText().toString();
                setCityID(440300000,name);
            }
        });
        viewHolder.buttonNanjing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = ((Button) view).getText().toString();
                setCityID(320100000,name);
            }
        });
        viewHolder.buttonSuzhou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = ((Button) view).getText().toString();
                setCityID(320500000,name);
            }
        });
        viewHolder.buttonWuhan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = ((Button) view).getText().toString();
                setCityID(420100000,name);
            }
        });
    }
}
