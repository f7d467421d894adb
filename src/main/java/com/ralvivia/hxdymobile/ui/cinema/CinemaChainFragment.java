/*
 * Chain filter page inside a filter menu: it lists the chains from Common.cinema_chains_list and
 * lets the user toggle any number of them before confirming. The selection lives in the static
 * chainSelec map, which initData reloads from Common.CINEMA_SELECT_OPTION_CHAIN each time the view
 * is created. Taps change only this working copy, and the adapter reads it to draw check marks.
 * Confirming writes the copy back to Common and puts CinemaContentFragment in its place; going
 * back puts the same fragment in place without writing, so the edits are dropped.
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

public class CinemaChainFragment extends BaseFragment implements View.OnClickListener,
        CinemaChainAdapter.CinemaChainClickListen {
    @BindView(R.id.tv_title_title)
    TextView titleTV;
    @BindView(R.id.tv_title_right)
    TextView rightTV;
    @BindView(R.id.rv_cinema_chain)
    RecyclerView chainRV;
    @BindView(R.id.iv_title_back)
    ImageView backIV;
    private CinemaChainAdapter adapter;
    /**
     * Static so CinemaChainAdapter can read it without a reference to this fragment; maps chain
     * name to chain object.
     */
    public static HashMap<String, JsonObject> chainSelec = new HashMap<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cinema_chain, null);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        chainRV.setLayoutManager(manager);
        // initData runs here because it uses titleTV, rightTV and chainRV, which are bound in
        // onCreateView.
        initData();
    }

    private void initData() {
        // Cleared first so that names toggled during an earlier visit do not remain if they are
        // not in the saved selection.
        chainSelec.clear();
        chainSelec.putAll(Common.CINEMA_SELECT_OPTION_CHAIN);
        titleTV.setText("院线");
        rightTV.setText("确定");
        // Common.cinema_chains_list must already hold a "result" array at this point; otherwise
        // this line throws.
        JsonArray chains = Common.cinema_chains_list.get("result").getAsJsonArray();
        adapter = new CinemaChainAdapter(getActivity());
        adapter.setChains(chains);
        adapter.setCinemaChainClickListen(this);
        chainRV.setAdapter(adapter);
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
            default:
                break;
        }
    }

    private void selectOk() {
        // Replaces the saved selection with the working copy, clearing it first so that chains
        // deselected here are removed there too.
        Common.CINEMA_SELECT_OPTION_CHAIN.clear();
        Common.CINEMA_SELECT_OPTION_CHAIN.putAll(chainSelec);
        getActivity().getSupportFragmentManager().beginTransaction().
                replace(R.id.fl_filter_menu, new CinemaContentFragment()).commit();
    }

    private void goContentFragment() {
        getActivity().getSupportFragmentManager().beginTransaction().
                replace(R.id.fl_filter_menu, new CinemaContentFragment()).commit();
    }

    @Override
    public void onItemClick(JsonObject chain) {
        String name = chain.get("name").getAsString();
        // Toggles by name: tapping chain A when it is absent adds it, and tapping it again removes
        // it. The whole list is then redrawn, because only the chain object, not its position,
        // reaches this method.
        if (chainSelec.get(name) != null) {
            chainSelec.remove(name);
        } else {
            chainSelec.put(name, chain);
        }
        adapter.notifyDataSetChanged();
    }
}
