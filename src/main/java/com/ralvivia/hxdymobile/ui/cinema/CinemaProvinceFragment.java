/*
 * Shows the province list inside the fl_filter_menu container, lets the user open one province's
 * cities, and stages the chosen regions until the user confirms or backs out. On every resume it
 * copies the committed selection from Common into three static maps. It then fills the list from
 * the cached list in Common, or from a region request whose items get letter keys, are sorted and
 * are cached. Tapping a row opens CinemaProvinceCityFragment with that item as arguments.
 * Confirming copies the staged maps back into Common, returning clears them, and both swap
 * CinemaContentFragment into the container.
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

public class CinemaProvinceFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Staged selection, reloaded from Common on each resume and written back by selectOk. Being
     * public and static, it is shared by every instance and read by CinemaProvinceProvinceAdapter
     * to draw checkmarks.
     */
    public static HashMap<String, JsonObject> provinceMap = new HashMap<>();
    public static HashMap<String, JsonObject> provinceCityMap = new HashMap<>();

    @BindView(R.id.text_activity_ok)
    TextView okTV;
    @BindView(R.id.relative_title_bar_return_wrapper)
    RelativeLayout relativeTitleBarReturnWrapper;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;
    @BindView(R.id.text_activity_title)
    TextView textActivityTitle;
    @BindView(R.id.list_view)
    ListView listView;
    private CharacterParser characterParser;
    /**
     * After a fetch or a cache hit this is the very list object held in
     * Common.REGION_PROVINCE_DATA, so sorting it also sorts the cache.
     */
    public List<WholesaleRegionSelectEntity.WholesaleRegionSelectItem> resultList;
    private CinemaProvinceAdapter adapter;
    private PinyinComparator pinyinComparator;
    private JsonArray provinceArray = new JsonArray();

    /**
     * Staged counterpart of Common.cinema_province_city. Unlike the other two maps, initData adds
     * to it without clearing it first.
     */
    public static HashMap<String, List<WholesaleRegionSelectEntity.WholesaleRegionSelectItem>> provincePCityMap = new HashMap<>();

    /**
     * Discards the staged selection in all three maps, leaves Common untouched, and goes back to
     * CinemaContentFragment.
     */
    @OnClick(R.id.relative_title_bar_return_wrapper)
        // 返回事件
    void returnClick() {
        provinceMap.clear();
        provinceCityMap.clear();
        provincePCityMap.clear();
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_filter_menu, new CinemaContentFragment())
                .commit();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cinema_city, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        okTV.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this fragment reloads the staged maps from
        // Common and rebuilds the adapter and listeners.
        initData();
    }

    /**
     * Resets the staged maps from Common and shows the loading animation. It then builds the list
     * from Common.REGION_PROVINCE_DATA or, when that is null, from an asynchronous region request.
     * Each successful path hides the animation and calls initView once the data is sorted.
     */
    private void initData() {

        provinceMap.clear();
        provinceCityMap.clear();

        provinceMap.putAll(Common.CINEMA_SELECT_OPTION_PROVINCE);
        provinceCityMap.putAll(Common.CINEMA_SELECT_OPTION_PROVINCE_CITY);

        // putAll without a prior clear merges into what provincePCityMap already holds, so keys
        // dropped from Common stay here until returnClick clears the map.
        provincePCityMap.putAll(Common.cinema_province_city);

        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();

        ((BaseActivity) getActivity()).showLoadingAnim();

        // Only a load with no cached list goes to the network. A failed or non-200 load leaves the
        // cache null, so the next resume asks again.
        if (Common.REGION_PROVINCE_DATA == null) {
            Call<WholesaleRegionSelectEntity> wholesaleRegion = WholesaleApiCall.collectionDiquOptions("", "");
            wholesaleRegion.enqueue(new Callback<WholesaleRegionSelectEntity>() {
                @Override
                public void onResponse(Call<WholesaleRegionSelectEntity> call, Response<WholesaleRegionSelectEntity> response) {
                    // The callback can arrive after the fragment has left its activity. Without
                    // this check, the BaseActivity casts below would act on null.
                    if (getActivity() == null) {
                        return;
                    }
                    // Any other status only hides the animation; the list is not built and nothing
                    // is cached.
                    if (response.code() == 200) {
                        resultList = response.body().result;
                        for (int i = 0; i < resultList.size(); i++) {
                            // An empty name becomes a single space so the text handed to getPinyin
                            // is not empty; substring(0, 1) below throws on an empty string.
                            if (resultList.get(i).name.equals("")) {
                                resultList.get(i).name = " ";
                            }
                            String pinyin = characterParser.getPinyin(resultList.get(i).name);
                            // The upper-cased first pinyin letter becomes the section key. A
                            // pinyin starting with 'g' gives 'G', while one starting with a digit
                            // or a space fails the [A-Z] match and is filed under '#'.
                            String sortString = pinyin.substring(0, 1).toUpperCase();
                            if (sortString.matches("[A-Z]")) {
                                resultList.get(i).setSortLetters(sortString.toUpperCase());
                            } else {
                                resultList.get(i).setSortLetters("#");
                            }
                        }
                        // Sorts by section key only. Collections.sort is stable, so rows sharing a
                        // letter keep the order the server sent.
                        Collections.sort(resultList, pinyinComparator);
                        ((BaseActivity) getActivity()).hideLoadingAnim();
                        initView();
                        Common.REGION_PROVINCE_DATA = resultList;
                    } else {
                        ((BaseActivity) getActivity()).hideLoadingAnim();
                    }
                }

                @Override
                public void onFailure(Call<WholesaleRegionSelectEntity> call, Throwable t) {
                    // A failed request only hides the animation and caches nothing.
                    hideLoadingAnim();
                }
            });
        } else {
            // The cached items already carry their section keys from the fetch, so only the sort
            // is repeated, reordering Common's list in place.
            resultList = Common.REGION_PROVINCE_DATA;
            Collections.sort(resultList, pinyinComparator);
            ((BaseActivity) getActivity()).hideLoadingAnim();
            initView();
        }
    }

    /**
     * Builds a fresh CinemaProvinceAdapter over resultList and hooks up the sidebar and row taps.
     * It needs resultList set, which both callers ensure first.
     */
    private void initView() {


        adapter = new CinemaProvinceAdapter(getActivity(), resultList);
        listView.setAdapter(adapter);

        View viewHeader = LayoutInflater.from(getActivity()).inflate(R.layout.region_select_header, null);
        ViewHolder header = new ViewHolder(viewHeader);
        initHeaderAction(header);

        // The three non-letter sidebar labels jump to the top. Any other entry jumps to the first
        // row whose section matches its first character, and -1 from the adapter means no such
        // row, so the list stays put.
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                if (s.equals("最近") || s.equals("区域") || s.equals("热门")) {
                    listView.setSelection(0);

                } else {
                    int position = adapter.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        listView.setSelection(position);
                    }
                }
            }
        });

        adapter.setOnClickListener(new CinemaProvinceAdapter.OnClickListener() {
            @Override
            public void onClick(WholesaleRegionSelectEntity.WholesaleRegionSelectItem pInfo) {
                // Gson turns the tapped item into a JsonObject. Its string form, the item's name
                // and its code travel under keys the target fragment supplies, so that fragment
                // decides its own argument names.
                JsonObject provinceJson = new Gson().toJsonTree(pInfo).getAsJsonObject();
                adapter.notifyDataSetChanged();
                CinemaProvinceCityFragment cinemaProvinceCityFragment = new CinemaProvinceCityFragment();
                Bundle bundle = new Bundle();
                bundle.putString(cinemaProvinceCityFragment.getBundleKeyProvince(), provinceJson.toString());
                bundle.putString(cinemaProvinceCityFragment.getBundleKeyPname(), pInfo.name);
                bundle.putString(cinemaProvinceCityFragment.getBundleKeyPcode(), pInfo.code);
                cinemaProvinceCityFragment.setArguments(bundle);
                // No addToBackStack is called, so the system back action does not bring this list
                // back through the fragment manager.
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fl_filter_menu, cinemaProvinceCityFragment)
                        .commit();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.text_activity_ok: // 确定
                selectOk();
                break;


            default:
                break;
        }
    }

    /**
     * Commits the staged selection into Common, but only when provinceMap is non-empty; with an
     * empty provinceMap, Common keeps its previous selection. Either way it then returns to
     * CinemaContentFragment.
     */
    private void selectOk() {

        if (provinceMap.size() > 0) {
            // Each Common map is cleared before putAll so keys absent from the staged maps do not
            // linger there.
            Common.CINEMA_SELECT_OPTION_PROVINCE.clear();
            Common.cinema_province_city.clear();
            Common.CINEMA_SELECT_OPTION_PROVINCE_CITY.clear();
            Common.CINEMA_SELECT_OPTION_PROVINCE.putAll(provinceMap);
            Common.CINEMA_SELECT_OPTION_PROVINCE_CITY.putAll(provinceCityMap);
            Common.cinema_province_city.putAll(provincePCityMap);
        }
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_filter_menu, new CinemaContentFragment())
                .commit();

    }


    /**
     * Holds the region header's buttons. ButterKnife.bind fills them through
     * CinemaProvinceFragment$ViewHolder_ViewBinding, which throws if the header layout lacks any
     * of their ids.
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
     * Builds a CityInfo from a fixed code and the button text, storing the int as its decimal
     * string, so 440100000 becomes "440100000".
     */
    private void setCityID(int code, String city) {
        MovieReginRankingEntity.CityInfo cityInfo = new MovieReginRankingEntity.CityInfo();
        cityInfo.code = String.valueOf(code);
        cityInfo.name = city;

    }

    /**
     * Builds a CityInfo flagged as graded, with the grade and the button text. The header passes
     * -1 for buttonCountry and 1 to 4 for the four grade buttons.
     */
    private void setGradeCity(int grade, String city) {
        MovieReginRankingEntity.CityInfo cityInfo = new MovieReginRankingEntity.CityInfo();
        cityInfo.isGrade = true;
        cityInfo.grade = grade;
        cityInfo.name = city;

    }

    /**
     * Gives a listener to every header button except the three click-record buttons. Each listener
     * reads the tapped button's current text, so the label on screen is the name passed on.
     */
    private void initHeaderAction(ViewHolder header) {
        header.buttonCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button button = (Button) v;
                setGradeCity(-1, button.getText().toString());
            }
        });
        header.buttonFirstCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button button = (Button) v;
                setGradeCity(1, button.getText().toString());
            }
        });
        header.buttonSecondCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button button = (Button) v;
                setGradeCity(2, button.getText().toString());
            }
        });
        header.buttonThirdCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button button = (Button) v;
                setGradeCity(3, button.getText().toString());
            }
        });
        header.buttonFourthCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button button = (Button) v;
                setGradeCity(4, button.getText().toString());
            }
        });

        header.buttonBeijing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button button = (Button) v;
                setCityID(110000000, button.getText().toString());
            }
        });

        header.buttonChengdu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button button = (Button) v;
                setCityID(510100000, button.getText().toString());
            }
        });

        header.buttonShanghai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button button = (Button) v;
                setCityID(310000000, button.getText().toString());
            }
        });
        header.buttonChongqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button button = (Button) v;
                setCityID(500000000, button.getText().toString());
            }
        });
        header.buttonHangzhou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button button = (Button) v;
                setCityID(330100000, button.getText().toString());
            }
        });
        header.buttonGuangzhou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button button = (Button) v;
                setCityID(440100000, button.getText().toString());
            }
        });
        header.buttonShenzhen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button button = (Button) v;
                setCityID(440300000, button.getText().toString());
            }
        });
        header.buttonNanjing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button button = (Button) v;
                setCityID(320100000, button.getText().toString());
            }
        });
        header.buttonSuzhou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button button = (Button) v;
                setCityID(320500000, button.getText().toString());
            }
        });
        header.buttonWuhan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button button = (Button) v;
                setCityID(420100000, button.getText().toString());
            }
        });
    }


    /**
     * Orders items by section key. Equal keys give 0, "@" sorts before everything and "#" after
     * everything, and other keys compare as strings. For example, "#" against "A" returns 1, so
     * '#' rows end up last, while "B" against "D" is negative.
     */
    public class PinyinComparator implements Comparator<WholesaleRegionSelectEntity.WholesaleRegionSelectItem> {

        public int compare(WholesaleRegionSelectEntity.WholesaleRegionSelectItem o1, WholesaleRegionSelectEntity.WholesaleRegionSelectItem o2) {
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

}
