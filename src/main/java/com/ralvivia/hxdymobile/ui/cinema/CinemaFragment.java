/*
 * Shows a paged, pull-to-refresh list of cinemas with a side drawer of filters, a keyword search
 * box and a tap-through to a detail screen. Every reload goes through loadData, which reads the
 * current filter selections from static sets on Common and sends them with the search code or name
 * and the page number. It feeds the returned rows and page info back to the adapter and the title.
 * Refresh, search and a CinemaListEntity event all reset page to 1 first; load-more raises it
 * until it reaches lastPage, and a failed request steps it back. Chain and trust lists are fetched
 * once into Common and shared afterwards.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.entity.cinema.CinemaListEntity;
import com.ralvivia.hxdymobile.R;
import com.ralvivia.hxdymobile.api.call.CinemaApiCall;
import com.priberia.assistant.core.Common;
import com.priberia.assistant.http.MyCallback;
import com.priberia.assistant.util.NumUtils;
import com.priberia.assistant.widget.BaseActivity;
import com.priberia.assistant.widget.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Iterator;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as its own click, refresh, load-more and list-item listener, so every user action funnels
 * into the methods of this class.
 */
public class CinemaFragment extends BaseFragment implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener, CinemaListAdapter.OnItemClickListen {

    @BindView(R.id.dl_drawer_layout)
    DrawerLayout menuListDL;
    @BindView(R.id.rv_cinema_list)
    RecyclerView cinemaListRV;
    @BindView(R.id.fl_filter_menu)
    FrameLayout filterMenuFL;
    @BindView(R.id.rl_refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.et_r_movie_search_keyword)
    EditText searchET;
    @BindView(R.id.iv_r_movie_search)
    ImageView searchIV;
    @BindView(R.id.iv_title_msg)
    ImageView msgIV;
    @BindView(R.id.tv_title_title)
    TextView titleTV;

    private CinemaListAdapter adapter;
    /**
     * After a non-empty search, exactly one of these is non-empty; otherwise both are empty. Both
     * are sent on every page load, so paging and refreshing keep the last search.
     */
    private String cinemaCode = "", cinemaName = "";
    /**
     * page is the page that was last requested; a failed load-more steps it back. lastPage comes
     * from the server's pageinfo and sets the limit for onLoadMore.
     */
    private int page = 1, lastPage = 1;
    /**
     * Set in initData, which runs after initView; the editor listener and inputSearch can rely on
     * it only because they fire on later user actions.
     */
    private InputMethodManager imm;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root view's layout parameters are not resolved
        // against a container. ButterKnife then fills the @BindView fields from this view.
        View view = inflater.inflate(R.layout.fragment_cinema, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume can run many times while onDestroy runs once. The check prevents a second
        // EventBus registration, which the library rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread when a CinemaListEntity is posted. The event's contents are not
     * read; the event only signals that the filter choices held in Common should be applied.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CinemaListEntity event) {
        menuListDL.closeDrawer(filterMenuFL);
        // A fresh filter panel replaces the old one, so the drawer reopens in its initial state.
        // The list then reloads from page 1 with the filters now held in Common.
        CinemaContentFragment cinemaContentFragment = new CinemaContentFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fl_filter_menu, cinemaContentFragment).commit();
        page = 1;
        loadData();
    }

    private void initView() {
        titleTV.setText("影院");
        msgIV.setVisibility(View.VISIBLE);
        msgIV.setImageResource(R.mipmap.ic_film_screen);
        msgIV.setOnClickListener(this);

        searchIV.setOnClickListener(this);
        searchET.setOnClickListener(this);
        // The box starts non-focusable, so a tap reaches onClick as a click, which then calls
        // inputSearch to make the box editable and raise the keyboard.
        searchET.setFocusable(false);
        searchET.setFocusableInTouchMode(false);
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The search icon sends IME_ACTION_SEARCH through onClick too. Returning false
                // leaves the default editor handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Focus is dropped and the keyboard hidden before searching, which restores
                    // the tap-to-edit state set up above.
                    searchET.setFocusable(false);
                    searchET.setFocusableInTouchMode(false);
                    imm.hideSoftInputFromWindow(searchET.getWindowToken(), 0);
                    // Purely numeric text is sent as a cinema code and anything else as a name.
                    // For example, "12345" gives cinemaCode "12345" with an empty name, and "abc"
                    // gives an empty code with cinemaName "abc".
                    if (NumUtils.isNumeric(searchET.getText().toString())) {
                        cinemaCode = searchET.getText().toString();
                        cinemaName = "";
                    } else {
                        cinemaCode = "";
                        cinemaName = searchET.getText().toString();
                    }
                    // Empty text clears both terms whatever the numeric check returned, so an
                    // empty search lists cinemas without a keyword.
                    if(TextUtils.isEmpty(searchET.getText().toString())) {
                        cinemaCode = "";
                        cinemaName = "";
                    }
                    page = 1;
                    loadData();
                }
                return false;
            }
        });
        // Puts the filter panel into the drawer's container at start-up; the same replace is
        // repeated on every filter event.
        CinemaContentFragment cinemaContentFragment = new CinemaContentFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fl_filter_menu, cinemaContentFragment).commit();

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        cinemaListRV.setLayoutManager(manager);
        adapter = new CinemaListAdapter(getActivity());
        cinemaListRV.setAdapter(adapter);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        adapter.setOnItemClickListen(this);
    }

    /**
     * Gets the input manager first, then starts the list request and the two one-time lookups. The
     * three requests run in parallel, and their callbacks may arrive in any order.
     */
    private void initData() {
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        loadData();
        loadChainsList();
        loadTrustsList();
    }

    private void loadTrustsList() {
        // Fetched only while the cached value is null, so later fragments reuse it. A failed or
        // erroring request leaves it null, and the next creation of this fragment tries again.
        if (Common.cinema_trusts_list == null) {
            CinemaApiCall.cinemaTrustGetTrustsList().enqueue(new MyCallback<JsonObject>() {
                @Override
                public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    Common.cinema_trusts_list = response.body();
                }

                @Override
                public void onMyFailure(Call<JsonObject> call, String msg) {

                }

                @Override
                public void onMyError(Call<JsonObject> call, Throwable t) {

                }
            });
        }
    }

    private void loadChainsList() {
        // Follows the same fetch-once rule as loadTrustsList, applied to the chain list.
        if (Common.cinema_chains_list == null) {
            CinemaApiCall.chainGetChainsList().enqueue(new MyCallback<JsonObject>() {
                @Override
                public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    Common.cinema_chains_list =  response.body();
                }

                @Override
                public void onMyFailure(Call<JsonObject> call, String msg) {

                }

                @Override
                public void onMyError(Call<JsonObject> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Copies every string of a selection set into the request array in the set's iteration order.
     * A null set leaves the array empty.
     */
    private void fillSelectData(Set<String> dataSrc, JsonArray resultArray) {
        if (dataSrc != null) {
            for (Iterator<String> it = dataSrc.iterator(); it.hasNext(); ) {
                resultArray.add(it.next());
            }
        }
    }

    /**
     * Sends one page request for the current page, search term and filters. Callers set page
     * before calling, so this method changes page only to undo a failed request.
     */
    private void loadData() {
        ((BaseActivity)getActivity()).showLoadingAnim();
        // The arrays are built fresh on every call, so a selection removed from Common since the
        // last request is no longer sent.
        JsonArray cinema_chains = new JsonArray();
        JsonArray cinema_companies = new JsonArray();
        JsonArray cinema_status = new JsonArray();
        JsonArray cinema_shengs = new JsonArray();
        JsonArray cinema_shis = new JsonArray();
        JsonArray cinema_xians = new JsonArray();
        JsonArray cinema_cities = new JsonArray();
        JsonArray cinema_address = new JsonArray();
        JsonArray cinema_sound_types = new JsonArray();
        JsonArray cinema_block_types = new JsonArray();
        JsonArray cinema_effect_screents = new JsonArray();
        JsonArray cinema_effect_4ds = new JsonArray();
        JsonArray cinema_frame_type = new JsonArray();

        fillSelectData(Common.cinema_chains, cinema_chains);
        fillSelectData(Common.cinema_companies, cinema_companies);
        fillSelectData(Common.cinema_status, cinema_status);
        fillSelectData(Common.cinema_shengs, cinema_shengs);
        fillSelectData(Common.cinema_shis, cinema_shis);
        fillSelectData(Common.cinema_xians, cinema_xians);
        fillSelectData(Common.cinema_cities, cinema_cities);
        fillSelectData(Common.cinema_address, cinema_address);
        fillSelectData(Common.cinema_sound_types, cinema_sound_types);
        fillSelectData(Common.cinema_block_types, cinema_block_types);
        fillSelectData(Common.cinema_effect_4ds, cinema_effect_4ds);
        fillSelectData(Common.cinema_effect_screents, cinema_effect_screents);
        fillSelectData(Common.cinema_frame_type, cinema_frame_type);

        // The two effect arrays are passed with 4D first and screen second, matching the order of
        // the fill calls above.
        CinemaApiCall.cinemaGetFdmCinemas(cinemaCode, cinemaName, cinema_chains, cinema_companies, cinema_status, cinema_shengs, cinema_shis, cinema_xians, cinema_cities, cinema_address, cinema_sound_types, cinema_block_types, cinema_effect_4ds, cinema_effect_screents, cinema_frame_type, page, pageSize).enqueue(new MyCallback<JsonObject>() {
            @Override
            public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The fragment may have been detached while the request ran. Returning here avoids
                // touching the activity and views of a screen that is gone.
                if (getActivity() == null) return;
                ((BaseActivity)getActivity()).hideLoadingAnim();
                // Both finish calls are made because the request may have come from either
                // pull-to-refresh or load-more.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                JsonObject jsonObject = response.body();
                // A body without a result keeps the current list and lastPage unchanged.
                if (jsonObject.get("result") == null || jsonObject.get("result").isJsonNull()) return;
                JsonObject result = jsonObject.get("result").getAsJsonObject();
                if (result.get("pageinfo") != null && !result.get("pageinfo").isJsonNull()) {
                    JsonObject pageinfo = result.get("pageinfo").getAsJsonObject();
                    // "last" becomes the bound for onLoadMore. "total" is shown in the title, so
                    // the count covers the whole filtered set, not just the loaded rows.
                    lastPage = pageinfo.get("last").getAsInt();
                    int total = pageinfo.get("total").getAsInt();
                    titleTV.setText(String.format("影院（%s家）", total));
                }
                if (result.get("data") != null && !result.get("data").isJsonNull()) {
                    JsonArray data = result.get("data").getAsJsonArray();
                    // The rows are handed over together with the page number they were requested
                    // for.
                    adapter.setCinemaData(data, page);
                }
            }

            @Override
            public void onMyFailure(Call<JsonObject> call, String msg) {
                // Undoes the increment from onLoadMore before the detach check, so the counter
                // stays correct even if the screen is gone. For example, a failed request for page
                // 3 leaves page at 2, and the next load-more asks for page 3 again. Page 1 is
                // never lowered.
                if (page > 1) page--;
                if (getActivity() == null) return;
                ((BaseActivity)getActivity()).hideLoadingAnim();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onMyError(Call<JsonObject> call, Throwable t) {
                if (page > 1) page--;
                if (getActivity() == null) return;
                ((BaseActivity)getActivity()).hideLoadingAnim();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_msg:
                showMenu();
                break;
            case R.id.iv_r_movie_search:
                // Runs the search box's editor listener as if the keyboard's search key had been
                // pressed, so both entry points share one search path.
                searchET.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
                break;
            case R.id.et_r_movie_search_keyword:
                inputSearch();
                break;
        }
    }

    private void showMenu() {
        menuListDL.openDrawer(filterMenuFL);
    }

    private void inputSearch() {
        // Undoes the non-focusable state from initView, then forces the keyboard up for the
        // now-focused box.
        searchET.setFocusable(true);
        searchET.setFocusableInTouchMode(true);
        searchET.requestFocus();
        imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With lastPage 4, page 4 stops the footer without sending a request, while page 2 becomes
        // 3 and loads.
        if (page == lastPage) {
            refreshLayout.finishLoadMore();
        }else {
            page++;
            loadData();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Starts over from page 1 with the current search and filters.
        page = 1;
        loadData();
    }

    @Override
    public void onItemClick(String cinemaCode) {
        Intent intent = new Intent(getActivity(), CinemaDetailActivity.class);
        // "cinemaCode" is the extra key under which the detail screen receives the tapped cinema's
        // code.
        intent.putExtra("cinemaCode", cinemaCode);
        startActivity(intent);
    }
}
