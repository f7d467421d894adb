/*
 * Runs a cinema filter panel whose choices live in static collections on Common, which other
 * screens also read and write. onCreateView binds the views and makes every option row report to
 * the single onClick dispatcher. onResume then redraws the labels and toggle highlights from
 * Common. Toggle rows add or remove a code string in a Common list as they flip, and selector rows
 * swap a picker fragment into the fl_filter_menu container. Reset and confirm rewrite the Common
 * collections and then post a CinemaListEntity on the default EventBus. Views must be bound before
 * any fill or click method runs, because those methods all use the bound fields.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.entity.cinema.CinemaListEntity;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.core.Common;
import com.priberia.assistant.entity.wholesale.WholesaleRegionSelectEntity;
import com.priberia.assistant.widget.BaseFragment;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * The fragment is its own click listener, so one switch in onClick routes every tap by view id.
 * Each toggle row is paired with a boolean flag that records whether it is highlighted.
 */
public class CinemaContentFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.rv_cinema_sound)
    RecyclerView soundRV;
    @BindView(R.id.rv_cinema_image)
    RecyclerView imageRV;

    /**
     * Toggle rows come in LinearLayout/TextView pairs: the layout takes the click and carries the
     * background, and the text color shows the selection. State rows write to cinema_status, black
     * rows to cinema_block_types, d rows to cinema_effect_4ds and ym rows to
     * cinema_effect_screents.
     */
    @BindView(R.id.ll_cinema_state_open)
    LinearLayout openLL;
    @BindView(R.id.tv_cinema_state_open)
    TextView openTV;
    @BindView(R.id.ll_cinema_state_stop)
    LinearLayout stopLL;
    @BindView(R.id.tv_cinema_state_stop)
    TextView stopTV;
    @BindView(R.id.ll_cinema_state_sb)
    LinearLayout sbLL;
    @BindView(R.id.tv_cinema_state_sb)
    TextView sbTV;
    @BindView(R.id.ll_cinema_black_zj)
    LinearLayout zjLL;
    @BindView(R.id.tv_cinema_black_zj)
    TextView zjTV;
    @BindView(R.id.ll_cinema_black_jc)
    LinearLayout jcLL;
    @BindView(R.id.tv_cinema_black_jc)
    TextView jcTV;
    @BindView(R.id.ll_cinema_d_dx)
    LinearLayout dxLL;
    @BindView(R.id.tv_cinema_d_dx)
    TextView dxTV;
    @BindView(R.id.ll_cinema_d_mx)
    LinearLayout mxLL;
    @BindView(R.id.tv_cinema_d_mx)
    TextView mxTV;
    @BindView(R.id.ll_cinema_d_other)
    LinearLayout otherLL;
    @BindView(R.id.tv_cinema_d_other)
    TextView otherTV;
    @BindView(R.id.ll_cinema_ym_sx)
    LinearLayout sxLL;
    @BindView(R.id.tv_cinema_ym_sx)
    TextView sxTV;
    @BindView(R.id.ll_cinema_ym_be)
    LinearLayout beLL;
    @BindView(R.id.tv_cinema_ym_be)
    TextView beTV;

    /**
     * Selector rows: a tap opens a picker fragment. Each TextView shows the keys of the matching
     * Common map, refilled in onResume.
     */
    @BindView(R.id.ll_cinema_city)
    LinearLayout cityLL;
    @BindView(R.id.tv_cinema_city)
    TextView cityTV;
    @BindView(R.id.ll_cinema_province)
    LinearLayout provinceLL;
    @BindView(R.id.tv_cinema_province)
    TextView provinceTV;
    @BindView(R.id.ll_cinema_company)
    LinearLayout companyLL;
    @BindView(R.id.tv_cinema_company)
    TextView companyTV;
    @BindView(R.id.ll_cinema_chain)
    LinearLayout chainLL;
    @BindView(R.id.tv_cinema_chain)
    TextView chainTV;

    /**
     * Reset clears all criteria, and confirm turns the picked map entries into code and id lists;
     * both then post a CinemaListEntity.
     */
    @BindView(R.id.tv_cinema_resetting)
    TextView resettingTV;
    @BindView(R.id.tv_cinema_confirm)
    TextView confirmTV;

    /**
     * One highlight flag per toggle row. The click methods choose add or remove by the flag, not
     * by the Common list, so a flag and its list entry must agree. The fill methods resync them
     * from non-empty lists on resume.
     */
    private boolean openState = false;
    private boolean stopState= false;
    private boolean sbState = false;
    private boolean zjState = false;
    private boolean jcState = false;
    private boolean dxState = false;
    private boolean mxState = false;
    private boolean otherState = false;
    private boolean sxState = false;
    private boolean beState = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout's top-level layout_ attributes are not resolved against
        // any container.
        View view = inflater.inflate(R.layout.fragment_cinema_content, null);
        // Binding has to come before initView, which dereferences the bound fields.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Both grids use three columns. Auto-measure lets each RecyclerView size itself from its
        // items instead of needing a fixed size.
        GridLayoutManager soundManager = new GridLayoutManager(getActivity(), 3);
        soundManager.setAutoMeasureEnabled(true);
        GridLayoutManager imageManager = new GridLayoutManager(getActivity(), 3);
        imageManager.setAutoMeasureEnabled(true);
        soundRV.setLayoutManager(soundManager);
        imageRV.setLayoutManager(imageManager);

        CinemaSoundAdapter soundAdapter = new CinemaSoundAdapter(getActivity());
        soundRV.setAdapter(soundAdapter);

        CinemaImageAdapter imageAdapter = new CinemaImageAdapter(getActivity());
        imageRV.setAdapter(imageAdapter);

        // Every option row shares this fragment as its listener, and onClick tells them apart by
        // id. A row added to the layout therefore also needs a case there and a registration here.
        openLL.setOnClickListener(this);
        sbLL.setOnClickListener(this);
        stopLL.setOnClickListener(this);

        zjLL.setOnClickListener(this);
        jcLL.setOnClickListener(this);

        dxLL.setOnClickListener(this);
        mxLL.setOnClickListener(this);
        otherLL.setOnClickListener(this);

        sxLL.setOnClickListener(this);
        beLL.setOnClickListener(this);

        cityLL.setOnClickListener(this);
        provinceLL.setOnClickListener(this);


        confirmTV.setOnClickListener(this);
        resettingTV.setOnClickListener(this);
        chainLL.setOnClickListener(this);
        companyLL.setOnClickListener(this);

    }

    @Override
    public void onResume() {
        // Refills from Common on every resume, so anything written into those collections while
        // this fragment was not resumed shows up here. The label fills and toggle fills touch
        // separate views, so their order carries no dependency.
        super.onResume();
        fillCityData();
        fillProvinceData();
        fillChainData();
        fillTrustData();
        fillCinemaState();
        fillCinemaBlack();
        fill4D();
        fillYM();
    }

    /**
     * Syncs the two screen-effect rows with cinema_effect_screents: "1" highlights sx and "2"
     * highlights be, and a missing code grays its row and clears its flag. An empty list skips the
     * block, leaving both rows and flags as they were.
     */
    private void fillYM() {
        if (!Common.cinema_effect_screents.isEmpty()) {
            if (Common.cinema_effect_screents.contains("1")) {
                sxLL.setBackgroundResource(R.drawable.common_green_rec_left_round);
                sxTV.setTextColor(Color.parseColor("#61cbb4"));
                sxState = true;
            } else {
                sxLL.setBackgroundResource(R.color.color_nineteen);
                sxTV.setTextColor(Color.parseColor("#333333"));
                sxState = false;
            }

            if (Common.cinema_effect_screents.contains("2")) {
                beLL.setBackgroundResource(R.drawable.common_green_rec_left_round);
                beTV.setTextColor(Color.parseColor("#61cbb4"));
                beState = true;
            } else {
                beLL.setBackgroundResource(R.color.color_nineteen);
                beTV.setTextColor(Color.parseColor("#333333"));
                beState = false;
            }
        }
    }

    /**
     * Same scheme for cinema_effect_4ds with three codes: "1" for dx, "2" for mx and "3" for
     * other. For example, the list ["1","3"] turns dx and other green with true flags and leaves
     * mx gray with a false flag. An empty list changes nothing.
     */
    private void fill4D() {
        if (!Common.cinema_effect_4ds.isEmpty()) {
            if (Common.cinema_effect_4ds.contains("1")) {
                dxLL.setBackgroundResource(R.drawable.common_green_rec_left_round);
                dxTV.setTextColor(Color.parseColor("#61cbb4"));
                dxState = true;
            } else {
                dxLL.setBackgroundResource(R.color.color_nineteen);
                dxTV.setTextColor(Color.parseColor("#333333"));
                dxState = false;
            }

            if (Common.cinema_effect_4ds.contains("2")) {
                mxLL.setBackgroundResource(R.drawable.common_green_rec_left_round);
                mxTV.setTextColor(Color.parseColor("#61cbb4"));
                mxState = true;
            } else {
                mxLL.setBackgroundResource(R.color.color_nineteen);
                mxTV.setTextColor(Color.parseColor("#333333"));
                mxState = false;
            }

            if (Common.cinema_effect_4ds.contains("3")) {
                otherLL.setBackgroundResource(R.drawable.common_green_rec_left_round);
                otherTV.setTextColor(Color.parseColor("#61cbb4"));
                otherState = true;
            } else {
                otherLL.setBackgroundResource(R.color.color_nineteen);
                otherTV.setTextColor(Color.parseColor("#333333"));
                otherState = false;
            }
        }
    }

    /**
     * Syncs the two black rows with cinema_block_types: "4" drives zj and "3" drives jc. An empty
     * list changes nothing.
     */
    private void fillCinemaBlack() {
        if (!Common.cinema_block_types.isEmpty()) {
            if (Common.cinema_block_types.contains("4")) {
                zjLL.setBackgroundResource(R.drawable.common_green_rec_left_round);
                zjTV.setTextColor(Color.parseColor("#61cbb4"));
                zjState = true;
            } else {
                zjLL.setBackgroundResource(R.color.color_nineteen);
                zjTV.setTextColor(Color.parseColor("#333333"));
                zjState = false;
            }

            if (Common.cinema_block_types.contains("3")) {
                jcLL.setBackgroundResource(R.drawable.common_green_rec_left_round);
                jcTV.setTextColor(Color.parseColor("#61cbb4"));
                jcState = true;
            } else {
                jcLL.setBackgroundResource(R.color.color_nineteen);
                jcTV.setTextColor(Color.parseColor("#333333"));
                jcState = false;
            }
        }
    }

    /**
     * Syncs the three state rows with cinema_status: "1" drives sb, "2" drives open and "3" drives
     * stop. contains compares with equals, so the codes must be stored as exactly these strings.
     */
    private void fillCinemaState() {
        if (!Common.cinema_status.isEmpty()) {
            if (Common.cinema_status.contains("1")) {
                sbLL.setBackgroundResource(R.drawable.common_green_rec_left_round);
                sbTV.setTextColor(Color.parseColor("#61cbb4"));
                sbState = true;
            } else {
                sbLL.setBackgroundResource(R.color.color_nineteen);
                sbTV.setTextColor(Color.parseColor("#333333"));
                sbState = false;
            }

            if (Common.cinema_status.contains("2")) {
                openLL.setBackgroundResource(R.drawable.common_green_rec_left_round);
                openTV.setTextColor(Color.parseColor("#61cbb4"));
                openState = true;
            } else {
                openLL.setBackgroundResource(R.color.color_nineteen);
                openTV.setTextColor(Color.parseColor("#333333"));
                openState = false;
            }

            if (Common.cinema_status.contains("3")) {
                stopLL.setBackgroundResource(R.drawable.common_green_rec_left_round);
                stopTV.setTextColor(Color.parseColor("#61cbb4"));
                stopState = true;
            } else {
                stopLL.setBackgroundResource(R.color.color_nineteen);
                stopTV.setTextColor(Color.parseColor("#333333"));
                stopState = false;
            }
        }
    }

    /**
     * Joins the keys of CINEMA_SELECT_OPTION_TRUSTS into the company label, each key followed by a
     * space. Keys A and B give "A B " with a trailing space, and an empty map gives an empty
     * label. The order is the map's iteration order.
     */
    private void fillTrustData() {
        Set<String> keySet = Common.CINEMA_SELECT_OPTION_TRUSTS.keySet();
        Iterator<String> iterator = keySet.iterator();
        StringBuffer stringBuffer = new StringBuffer();
        while (iterator.hasNext()) {
            String key = iterator.next();
            stringBuffer.append(key + " ");
        }
        companyTV.setText(stringBuffer.toString());
    }

    /**
     * Same join for CINEMA_SELECT_OPTION_CHAIN into the chain label, one space after each key.
     */
    private void fillChainData() {
        Set<String> chainKey = Common.CINEMA_SELECT_OPTION_CHAIN.keySet();
        Iterator<String> chainKeyIte = chainKey.iterator();
        StringBuffer chainStringBuffer = new StringBuffer();
        while (chainKeyIte.hasNext()) {
            String key = chainKeyIte.next();
            chainStringBuffer.append(key + " ");
        }
        chainTV.setText(chainStringBuffer.toString());
    }

    /**
     * Writes each province key followed by "/", then the name of each of its cities followed by
     * ",", with no separator between provinces. P with cities x and y, then Q with z, gives
     * "P/x,y,Q/z,".
     */
    private void fillProvinceData() {
        Set<String> provinceKeySet = Common.cinema_province_city.keySet();
        Iterator<String> provinceKeyIte = provinceKeySet.iterator();
        StringBuffer provinceStringBuffer = new StringBuffer();
        while (provinceKeyIte.hasNext()) {
            String key = provinceKeyIte.next();
            provinceStringBuffer.append(key + "/");
            // The list is iterated directly, so every key must map to a non-null list. An empty
            // list leaves just "P/".
            List<WholesaleRegionSelectEntity.WholesaleRegionSelectItem> cityList = Common.cinema_province_city.get(key);
            for (WholesaleRegionSelectEntity.WholesaleRegionSelectItem item : cityList) {
                provinceStringBuffer.append(item.name + ",");
            }
        }
        provinceTV.setText(provinceStringBuffer.toString());
    }

    /**
     * Same space-separated join of the CINEMA_SELECT_OPTION_CITY keys into the city label.
     */
    private void fillCityData() {
        Set<String> cityKeySet = Common.CINEMA_SELECT_OPTION_CITY.keySet();
        Iterator<String> keyIte = cityKeySet.iterator();
        StringBuffer stringBuffer = new StringBuffer();
        while (keyIte.hasNext()) {
            stringBuffer.append(keyIte.next() + " ");
        }
        cityTV.setText(stringBuffer.toString());
    }

    @Override
    public void onClick(View v) {
        // Only ids registered in initView reach here, and each maps to exactly one handler. The
        // case labels compile because the R.id fields are constants.
        switch (v.getId()) {
            case R.id.ll_cinema_state_open:
                clickOpen();
                break;
            case R.id.ll_cinema_state_stop:
                clickStop();
                break;
            case R.id.ll_cinema_state_sb:
                clickSb();
                break;
            case R.id.ll_cinema_black_zj:
                clickZj();
                break;
            case R.id.ll_cinema_black_jc:
                clickJc();
                break;
            case R.id.ll_cinema_chain:
                selectChain();
                break;
            case R.id.ll_cinema_city:
                selectCity();
                break;
            case R.id.ll_cinema_province:
                selectProvince();
                break;
            case R.id.ll_cinema_company:
                selectTrust();
                break;
            case R.id.ll_cinema_d_dx:
                clickDx();
                break;
            case R.id.ll_cinema_d_mx:
                clickMx();
                break;
            case R.id.ll_cinema_d_other:
                clickOther();
                break;
            case R.id.ll_cinema_ym_sx:
                clickSx();
                break;
            case R.id.ll_cinema_ym_be:
                clickBe();
                break;
            case R.id.tv_cinema_resetting:
                resettingSelect();
                break;
            case R.id.tv_cinema_confirm:
                confirmSelect();
                break;
        }
    }

    private void selectTrust() {
        // Swaps a new CinemaTrustsFragment into the activity's fl_filter_menu container. The
        // transaction is not added to the back stack, so Back does not restore the previous
        // contents, and commit schedules the change rather than applying it at once.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_filter_menu, new CinemaTrustsFragment())
                .commit();
    }

    private void selectChain() {
        // Same replace-and-commit into fl_filter_menu, with a new CinemaChainFragment.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_filter_menu, new CinemaChainFragment())
                .commit();
    }

    private void selectProvince() {
        // Same replace-and-commit into fl_filter_menu, with a new CinemaProvinceFragment.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_filter_menu, new CinemaProvinceFragment())
                .commit();
    }

    private void resettingSelect() {
        // Empties every criteria list and every selection map in Common before posting. This lets
        // any subscriber that reads Common after the event see the cleared state. The labels,
        // highlights and flags on this screen are left as they are here.
        Common.cinema_chains.clear();
        Common.cinema_companies.clear();
        Common.cinema_status.clear();
        Common.cinema_shengs.clear();
        Common.cinema_shis.clear();
        Common.cinema_xians.clear();
        Common.cinema_cities.clear();
        Common.cinema_address.clear();
        Common.cinema_sound_types.clear();
        Common.cinema_block_types.clear();
        Common.cinema_effect_4ds.clear();
        Common.cinema_effect_screents.clear();
        Common.cinema_frame_type.clear();
        Common.cinema_province_city.clear();
        Common.CINEMA_SELECT_OPTION_CITY.clear();
        Common.CINEMA_SELECT_OPTION_PROVINCE.clear();
        Common.CINEMA_SELECT_OPTION_PROVINCE_CITY.clear();
        Common.CINEMA_SELECT_OPTION_CHAIN.clear();
        Common.CINEMA_SELECT_OPTION_TRUSTS.clear();
        // A freshly constructed CinemaListEntity goes to every subscriber registered for that type
        // on the default bus.
        EventBus.getDefault().post(new CinemaListEntity());
    }

    /**
     * Turns the chosen map entries into plain strings that replace those in the request lists. City
     * and province-city entries contribute their "code" member, which goes to cinema_cities and
     * cinema_shis. Chain and trust entries contribute their "id" member, which goes to
     * cinema_chains and cinema_companies. Every JsonObject must carry that member, because Gson's
     * get returns null for a missing one and getAsString would then throw.
     */
    private void confirmSelect() {
        // Cleared first, so each confirm rebuilds these four lists from scratch and an emptied map
        // yields an empty list. The toggle-backed lists are not touched here, because the click
        // methods update them on each tap.
        Common.cinema_cities.clear();
        Common.cinema_shis.clear();
        Common.cinema_chains.clear();
        Common.cinema_companies.clear();
        // For example, two city entries whose objects hold code "a" and "b" leave cinema_cities as
        // ["a","b"], in the map's iteration order. The map keys themselves are not used.
        if (Common.CINEMA_SELECT_OPTION_CITY!=null&&Common.CINEMA_SELECT_OPTION_CITY.size()>0){
            Set<Map.Entry<String, JsonObject>> entrySet = Common.CINEMA_SELECT_OPTION_CITY.entrySet();
            Iterator<Map.Entry<String, JsonObject>> iterator = entrySet.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, JsonObject> entry = iterator.next();
                JsonObject value = entry.getValue();
                Common.cinema_cities.add(value.get("code").getAsString());
            }
        }

        if (Common.CINEMA_SELECT_OPTION_PROVINCE_CITY!=null&&Common.CINEMA_SELECT_OPTION_PROVINCE_CITY.size()>0){
            Set<Map.Entry<String, JsonObject>> entrySet = Common.CINEMA_SELECT_OPTION_PROVINCE_CITY.entrySet();
            Iterator<Map.Entry<String, JsonObject>> iterator = entrySet.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, JsonObject> entry = iterator.next();
                JsonObject value = entry.getValue();
                Common.cinema_shis.add(value.get("code").getAsString());
            }
        }

        // Chain and trust entries supply their id member instead of code.
        if (Common.CINEMA_SELECT_OPTION_CHAIN!=null&&Common.CINEMA_SELECT_OPTION_CHAIN.size()>0){
            Set<Map.Entry<String, JsonObject>> entrySet = Common.CINEMA_SELECT_OPTION_CHAIN.entrySet();
            Iterator<Map.Entry<String, JsonObject>> iterator = entrySet.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, JsonObject> entry = iterator.next();
                JsonObject value = entry.getValue();
                Common.cinema_chains.add(value.get("id").getAsString());
            }
        }

        if (Common.CINEMA_SELECT_OPTION_TRUSTS!=null&&Common.CINEMA_SELECT_OPTION_TRUSTS.size()>0){
            Set<Map.Entry<String, JsonObject>> entrySet = Common.CINEMA_SELECT_OPTION_TRUSTS.entrySet();
            Iterator<Map.Entry<String, JsonObject>> iterator = entrySet.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, JsonObject> entry = iterator.next();
                JsonObject value = entry.getValue();
                Common.cinema_companies.add(value.get("id").getAsString());
            }
        }
        // Posted only after all four lists are rebuilt, so a subscriber that reads Common sees the
        // complete set.
        EventBus.getDefault().post(new CinemaListEntity());
    }

    private void openCinemaMap() {
        Intent intent = new Intent(getActivity(), CinemaMapActivity.class);
        startActivity(intent);
    }

    /**
     * Same replace-and-commit into fl_filter_menu, with a new CinemaCityFragment.
     */
    private void selectCity() {
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_filter_menu, new CinemaCityFragment())
                .commit();
    }

    /**
     * Flips the be row. When it is highlighted, it grays the row, clears the flag and removes "2"
     * from cinema_effect_screents; otherwise it highlights the row, sets the flag and adds "2".
     * Two taps from a clear state add the code and then remove it.
     */
    private void clickBe() {
        if (beState) {
            beLL.setBackgroundResource(R.color.color_nineteen);
            beTV.setTextColor(Color.parseColor("#333333"));
            beState = false;
            Common.cinema_effect_screents.remove("2");
        } else {
            beLL.setBackgroundResource(R.drawable.common_green_rec_left_round);
            beTV.setTextColor(Color.parseColor("#61cbb4"));
            beState = true;
            Common.cinema_effect_screents.add("2");
        }
    }

    /**
     * Same flip for the sx row, using code "1" in cinema_effect_screents.
     */
    private void clickSx() {
        if (sxState) {
            sxLL.setBackgroundResource(R.color.color_nineteen);
            sxTV.setTextColor(Color.parseColor("#333333"));
            sxState = false;
            Common.cinema_effect_screents.remove("1");
        } else {
            sxLL.setBackgroundResource(R.drawable.common_green_rec_left_round);
            sxTV.setTextColor(Color.parseColor("#61cbb4"));
            sxState = true;
            Common.cinema_effect_screents.add("1");
        }
    }

    /**
     * Same flip for the other row, using code "3" in cinema_effect_4ds.
     */
    private void clickOther() {
        if (otherState) {
            otherLL.setBackgroundResource(R.color.color_nineteen);
            otherTV.setTextColor(Color.parseColor("#333333"));
            otherState = false;
            Common.cinema_effect_4ds.remove("3");
        } else {
            otherLL.setBackgroundResource(R.drawable.common_green_rec_left_round);
            otherTV.setTextColor(Color.parseColor("#61cbb4"));
            otherState = true;
            Common.cinema_effect_4ds.add("3");
        }
    }

    /**
     * Same flip for the mx row, using code "2" in cinema_effect_4ds.
     */
    private void clickMx() {
        if (mxState) {
            mxLL.setBackgroundResource(R.color.color_nineteen);
            mxTV.setTextColor(Color.parseColor("#333333"));
            mxState = false;
            Common.cinema_effect_4ds.remove("2");
        } else {
            mxLL.setBackgroundResource(R.drawable.common_green_rec_left_round);
            mxTV.setTextColor(Color.parseColor("#61cbb4"));
            mxState = true;
            Common.cinema_effect_4ds.add("2");
        }
    }

    /**
     * Same flip for the dx row, using code "1" in cinema_effect_4ds.
     */
    private void clickDx() {
        if (dxState) {
            dxLL.setBackgroundResource(R.color.color_nineteen);
            dxTV.setTextColor(Color.parseColor("#333333"));
            dxState = false;
            Common.cinema_effect_4ds.remove("1");
        } else {
            dxLL.setBackgroundResource(R.drawable.common_green_rec_left_round);
            dxTV.setTextColor(Color.parseColor("#61cbb4"));
            dxState = true;
            Common.cinema_effect_4ds.add("1");
        }
    }

    /**
     * Same flip for the jc row, using code "3" in cinema_block_types.
     */
    private void clickJc() {
        if (jcState) {
            jcLL.setBackgroundResource(R.color.color_nineteen);
            jcTV.setTextColor(Color.parseColor("#333333"));
            jcState = false;
            Common.cinema_block_types.remove("3");
        } else {
            jcLL.setBackgroundResource(R.drawable.common_green_rec_left_round);
            jcTV.setTextColor(Color.parseColor("#61cbb4"));
            jcState = true;
            Common.cinema_block_types.add("3");
        }
    }

    /**
     * Same flip for the zj row, using code "4" in cinema_block_types.
     */
    private void clickZj() {
        if (zjState) {
            zjLL.setBackgroundResource(R.color.color_nineteen);
            zjTV.setTextColor(Color.parseColor("#333333"));
            zjState = false;
            Common.cinema_block_types.remove("4");
        } else {
            zjLL.setBackgroundResource(R.drawable.common_green_rec_left_round);
            zjTV.setTextColor(Color.parseColor("#61cbb4"));
            zjState = true;
            Common.cinema_block_types.add("4");
        }
    }

    /**
     * Same flip for the sb row, using code "1" in cinema_status.
     */
    private void clickSb() {
        if (sbState) {
            sbLL.setBackgroundResource(R.color.color_nineteen);
            sbTV.setTextColor(Color.parseColor("#333333"));
            sbState = false;
            Common.cinema_status.remove("1");
        } else {
            sbLL.setBackgroundResource(R.drawable.common_green_rec_left_round);
            sbTV.setTextColor(Color.parseColor("#61cbb4"));
            sbState = true;
            Common.cinema_status.add("1");
        }
    }

    /**
     * Same flip for the stop row, using code "3" in cinema_status.
     */
    private void clickStop() {
        if (stopState) {
            stopLL.setBackgroundResource(R.color.color_nineteen);
            stopTV.setTextColor(Color.parseColor("#333333"));
            stopState = false;
            Common.cinema_status.remove("3");
        }else {
            stopLL.setBackgroundResource(R.drawable.common_green_rec_left_round);
            stopTV.setTextColor(Color.parseColor("#61cbb4"));
            stopState = true;
            Common.cinema_status.add("3");
        }
    }

    /**
     * Same flip for the open row, using code "2" in cinema_status. A later confirm leaves
     * cinema_status as these taps set it.
     */
    private void clickOpen() {
        if (openState) {
            openLL.setBackgroundResource(R.color.color_nineteen);
            openTV.setTextColor(Color.parseColor("#333333"));
            openState = false;
            Common.cinema_status.remove("2");
        } else {
            openLL.setBackgroundResource(R.drawable.common_green_rec_left_round);
            openTV.setTextColor(Color.parseColor("#61cbb4"));
            openState = true;
            Common.cinema_status.add("2");
        }
    }
}
