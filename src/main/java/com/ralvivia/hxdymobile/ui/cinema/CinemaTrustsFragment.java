/*
 * Lets the user pick management companies in a filter panel and commit or drop the choice. Editing
 * happens on a static working copy, trustsSelec, which is seeded from
 * Common.CINEMA_SELECT_OPTION_TRUSTS each time the view is built. The adapter reads that copy to
 * draw the marks, and this fragment toggles it on row taps. Confirm copies the working set back
 * into the shared option map. Both confirm and back swap the panel to CinemaContentFragment.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.core.Common;
import com.priberia.assistant.widget.BaseFragment;

import java.util.HashMap;

public class CinemaTrustsFragment extends BaseFragment implements View.OnClickListener, CinemaTrustsAdapter.CinemaClickListen {
    @BindView(R.id.iv_title_back)
    ImageView backIV;
    @BindView(R.id.tv_title_title)
    TextView titleTV;
    @BindView(R.id.tv_title_right)
    TextView rightTV;
    @BindView(R.id.rv_cinema_trusts)
    RecyclerView trustsRV;

    /**
     * Static so that CinemaTrustsAdapter can read it without a reference to this fragment. Entries
     * map a company name to its JSON object.
     */
    public static HashMap<String,JsonObject> trustsSelec = new HashMap<>();

    private CinemaTrustsAdapter adapter;

    public CinemaTrustsFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cinema_trusts, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        trustsRV.setLayoutManager(manager);
        // initData needs the layout manager already set and the views bound in onCreateView.
        initData();
    }

    private void initData() {
        // Clearing before putAll means the working copy starts out equal to the committed
        // selection, dropping any toggles left from an earlier visit.
        trustsSelec.clear();
        trustsSelec.putAll(Common.CINEMA_SELECT_OPTION_TRUSTS);
        titleTV.setText("管理公司");
        rightTV.setText("确定");

        // The list comes from the cached Common.cinema_trusts_list response; its "result" member
        // must be a JSON array or getAsJsonArray throws.
        JsonArray data = Common.cinema_trusts_list.get("result").getAsJsonArray();
        adapter = new CinemaTrustsAdapter(getActivity());
        adapter.setData(data);
        adapter.setCinemaClickListen(this);
        trustsRV.setAdapter(adapter);

        rightTV.setOnClickListener(this);
        backIV.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                goContentFragment();
                break;
            case R.id.tv_title_right:
                selectOk();
                break;
        }
    }

    /**
     * Replaces the committed selection with the working copy, so deselected names are removed
     * rather than left over.
     */
    private void selectOk() {
        Common.CINEMA_SELECT_OPTION_TRUSTS.clear();
        Common.CINEMA_SELECT_OPTION_TRUSTS.putAll(trustsSelec);
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fl_filter_menu, new CinemaContentFragment()).commit();
    }

    /**
     * Leaves without copying trustsSelec back, so toggles made here are discarded; the next
     * initData reseeds them.
     */
    private void goContentFragment() {
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fl_filter_menu, new CinemaContentFragment()).commit();
    }

    @Override
    public void onItemClick(JsonObject item) {
        String name = item.get("name").getAsString();
        if (trustsSelec.get(name) != null){
            trustsSelec.remove(name);
        }else {
            trustsSelec.put(name,item);
        }
        adapter.notifyDataSetChanged();
    }
}
