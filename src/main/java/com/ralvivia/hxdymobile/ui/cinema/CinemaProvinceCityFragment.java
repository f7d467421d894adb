/*
 * Lets the user pick cities of one province at a time into three static maps on
 * CinemaProvinceFragment: provinceMap (province name to province JSON), provinceCityMap (city name
 * to city JSON) and provincePCityMap (province name to its chosen city items). Fragment arguments
 * give the starting province; onViewCreated calls initData, which calls loadDiquData, and a 200
 * response updates the maps, records the shown province and rebuilds both lists through
 * initCityView and then initView. Tapping a province reloads its cities, and tapping a city
 * toggles that one city. OK copies the maps into Common and opens CinemaContentFragment, while
 * back returns to CinemaProvinceFragment without copying.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.WholesaleApiCall;
import com.priberia.assistant.core.Common;
import com.priberia.assistant.entity.wholesale.WholesaleRegionSelectEntity;
import com.priberia.assistant.widget.BaseActivity;
import com.priberia.assistant.widget.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CinemaProvinceCityFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.relative_title_bar_return_wrapper)
    RelativeLayout relativeTitleBarReturnWrapper;
    @BindView(R.id.text_activity_title)
    TextView textActivityTitle;
    @BindView(R.id.lv_cinema_province)
    ListView provinceLV;
    @BindView(R.id.lv_cinema_province_city)
    ListView provinceCityLV;
    @BindView(R.id.text_activity_ok)
    TextView okTV;


    /**
     * provinceCode, provinceName and provinceJson describe the province most recently requested;
     * the current* fields change only after its cities have loaded.
     */
    private String provinceCode;//存放省的code
    private String provinceName;//存放省的name
    private String currentProvinceCode;//当前已加载城市列表的省code
    /**
     * Starts empty so the first load is never treated as a reload of the shown province.
     */
    private String currentProvinceName = "";//当前已加载城市列表的省name
    /**
     * Used to add the province entry back when a city of a fully cleared province is tapped.
     */
    private JsonObject currentProvinceJson;
    private JsonObject provinceJson;
    public List<WholesaleRegionSelectEntity.WholesaleRegionSelectItem> provinceResultList = new ArrayList<>();

    public List<WholesaleRegionSelectEntity.WholesaleRegionSelectItem> provinceCityResultList = new ArrayList<>();
    private CinemaProvinceCityAdapter provinceCityAdapter;

    private CinemaProvinceProvinceAdapter provinceAdapter;

    /**
     * Argument keys that a caller must fill; the getters below expose them.
     */
    private final String bundle_key_pcode = "provinceCode";
    private final String bundle_key_pname = "provinceName";
    private final String bundle_key_province = "province";

    private JsonArray provinceArray = new JsonArray();

    /**
     * Leaves the static maps as they are but does not copy them into Common.
     */
    @OnClick(R.id.relative_title_bar_return_wrapper)
    void returnClick() {
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fl_filter_menu, new CinemaProvinceFragment()).commit();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cinema_province_city, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.okTV.setOnClickListener(this);
        initData();
    }

    public String getBundleKeyPcode() {
        return this.bundle_key_pcode;
    }

    public String getBundleKeyPname() {
        return this.bundle_key_pname;
    }

    public String getBundleKeyProvince() {
        return this.bundle_key_province;
    }

    /**
     * Without arguments nothing is loaded; with them, the province key must hold a JSON object
     * string, or parsing fails.
     */
    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.provinceCode = bundle.getString(this.bundle_key_pcode);
            this.provinceName = bundle.getString(this.bundle_key_pname);
            this.provinceJson = new JsonParser().parse(bundle.getString(this.bundle_key_province)).getAsJsonObject();
            loadDiquData(this.provinceCode, "1");
        }

    }

    /**
     * Runs asynchronously; the province fields are read only when the response arrives, so a later
     * province tap can change what that response is filed under.
     */
    private void loadDiquData(String pCode, String ssxz) {
        Call<WholesaleRegionSelectEntity> call = WholesaleApiCall.collectionDiquOptions(pCode, ssxz);
        call.enqueue(new Callback<WholesaleRegionSelectEntity>() {
            @Override
            public void onResponse(Call<WholesaleRegionSelectEntity> call, Response<WholesaleRegionSelectEntity> response) {
                // A null activity means the fragment is no longer attached, so the response is
                // dropped.
                if (getActivity() == null) {
                    return;
                }
                if (response.code() == 200) {
                    ((BaseActivity) getActivity()).hideLoadingAnim();
                    provinceCityResultList = response.body().result;
                    // Reloading the shown province toggles the whole province: if it is not
                    // chosen, it is chosen with every returned city, otherwise it and all those
                    // cities are removed. For a different province, all its cities are chosen only
                    // when the province is not chosen yet, so a partial earlier choice is kept.
                    if (currentProvinceName.equals(provinceName)) {
                        if (CinemaProvinceFragment.provinceMap.get(provinceName) == null) {
                            CinemaProvinceFragment.provinceMap.put(provinceName, provinceJson);
                            for (WholesaleRegionSelectEntity.WholesaleRegionSelectItem provinceCity : provinceCityResultList) {
                                // Cities are stored as Gson JSON trees keyed by name.
                                CinemaProvinceFragment.provinceCityMap.put(provinceCity.name, new Gson().toJsonTree(provinceCity).getAsJsonObject());
                            }
                            // A copy is stored so that city toggles edit the chosen list without
                            // touching the displayed provinceCityResultList.
                            CinemaProvinceFragment.provincePCityMap.put(provinceName, new ArrayList<>(provinceCityResultList));
                        } else {
                            CinemaProvinceFragment.provinceMap.remove(provinceName);
                            for (WholesaleRegionSelectEntity.WholesaleRegionSelectItem provinceCity : provinceCityResultList) {
                                CinemaProvinceFragment.provinceCityMap.remove(provinceCity.name);
                            }
                            CinemaProvinceFragment.provincePCityMap.remove(provinceName);
                        }
                    } else {
                        if (CinemaProvinceFragment.provinceMap.get(provinceName) == null) {
                            CinemaProvinceFragment.provinceMap.put(provinceName, provinceJson);
                            for (WholesaleRegionSelectEntity.WholesaleRegionSelectItem provinceCity : provinceCityResultList) {
                                CinemaProvinceFragment.provinceCityMap.put(provinceCity.name, new Gson().toJsonTree(provinceCity).getAsJsonObject());
                            }
                            CinemaProvinceFragment.provincePCityMap.put(provinceName, new ArrayList<>(provinceCityResultList));
                        }
                    }
                    // Updated only after the map changes, so the comparison above still sees the
                    // previously shown province.
                    currentProvinceCode = provinceCode;
                    currentProvinceName = provinceName;
                    currentProvinceJson = provinceJson;
                    initCityView();
                }
            }

            @Override
            public void onFailure(Call<WholesaleRegionSelectEntity> call, Throwable t) {

            }
        });
    }

    private void initCityView() {
        // Built anew on each load; it shares the provinceCityResultList reference.
        provinceCityAdapter = new CinemaProvinceCityAdapter(getActivity(), provinceCityResultList);
        provinceCityLV.setAdapter(provinceCityAdapter);
        provinceCityAdapter.setOnClickListener(new CinemaProvinceCityAdapter.OnClickListener() {
            @Override
            public void onClick(WholesaleRegionSelectEntity.WholesaleRegionSelectItem cityInfo) {
                // City taps toggle one city of the province whose cities are shown.
                if (CinemaProvinceFragment.provinceCityMap.containsKey(cityInfo.name)) {
                    CinemaProvinceFragment.provinceCityMap.remove(cityInfo.name);
                    // The item is matched by WholesaleRegionSelectItem equality within the chosen
                    // list of the shown province.
                    CinemaProvinceFragment.provincePCityMap.get(currentProvinceName).remove(cityInfo);
                    // The province entry is dropped once none of its cities remains chosen.
                    if (CinemaProvinceFragment.provincePCityMap.get(currentProvinceName).isEmpty()) {
                        CinemaProvinceFragment.provinceMap.remove(currentProvinceName);
                        CinemaProvinceFragment.provincePCityMap.remove(currentProvinceName);
                    }
                } else {
                    JsonObject cityObj = new Gson().toJsonTree(cityInfo).getAsJsonObject();
                    CinemaProvinceFragment.provinceCityMap.put(cityInfo.name, cityObj);
                    // A province cleared whole is chosen again with its first city.
                    if (CinemaProvinceFragment.provincePCityMap.get(currentProvinceName) == null) {
                        CinemaProvinceFragment.provinceMap.put(currentProvinceName, currentProvinceJson);
                        CinemaProvinceFragment.provincePCityMap.put(currentProvinceName, new ArrayList<WholesaleRegionSelectEntity.WholesaleRegionSelectItem>());
                    }
                    CinemaProvinceFragment.provincePCityMap.get(currentProvinceName).add(cityInfo);
                }
                // Passes the same list again only to redraw the check marks.
                provinceCityAdapter.setCityData(provinceCityResultList);
            }
        });
        // The province list is also rebuilt after every city load.
        initView();
    }

    /**
     * Provinces come from Common.REGION_PROVINCE_DATA. A tap stores the requested province and
     * starts a new city load; the stored fields are what the later response compares against
     * currentProvinceName.
     */
    private void initView() {
        provinceAdapter = new CinemaProvinceProvinceAdapter(getActivity(), Common.REGION_PROVINCE_DATA);
        provinceLV.setAdapter(provinceAdapter);
        provinceAdapter.setOnClickListener(new CinemaProvinceProvinceAdapter.OnClickListener() {
            @Override
            public void onClick(WholesaleRegionSelectEntity.WholesaleRegionSelectItem provinceInfo) {
                provinceName = provinceInfo.name;
                provinceCode = provinceInfo.code;
                provinceJson = new Gson().toJsonTree(provinceInfo).getAsJsonObject();
                loadDiquData(provinceInfo.code, "1");
                provinceAdapter.notifyDataSetChanged();
            }

        });
        // The held province JSON is turned back into an item to find its row, and the list is
        // scrolled there.
        int position = provinceAdapter.getItemIndex(new Gson().fromJson(provinceJson, WholesaleRegionSelectEntity.WholesaleRegionSelectItem.class));
        this.provinceLV.setSelection(position);
    }

    @Override
    public void onClick(View v) {
        // Only the OK view is wired to this listener, in onViewCreated.
        switch (v.getId()) {
            case R.id.text_activity_ok: {
                selectOk();
                break;
            }
        }
    }

    /**
     * When no province is chosen, Common keeps its earlier selection; otherwise its three maps are
     * cleared and refilled from the static maps. Either way the content screen opens.
     */
    private void selectOk() {
        if (CinemaProvinceFragment.provinceMap.size() > 0) {
            Common.CINEMA_SELECT_OPTION_PROVINCE.clear();
            Common.cinema_province_city.clear();
            Common.CINEMA_SELECT_OPTION_PROVINCE_CITY.clear();
            Common.CINEMA_SELECT_OPTION_PROVINCE.putAll(CinemaProvinceFragment.provinceMap);
            Common.CINEMA_SELECT_OPTION_PROVINCE_CITY.putAll(CinemaProvinceFragment.provinceCityMap);
            Common.cinema_province_city.putAll(CinemaProvinceFragment.provincePCityMap);
        }
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fl_filter_menu, new CinemaContentFragment()).commit();
    }
}
