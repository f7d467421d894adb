/*
 * onCreate binds the views, initView wires the back and tab clicks and paints tab 0 as selected,
 * and loadData requests the bill by the "id" and "cooperatorId" extras. A successful reply goes to
 * initPages, which sets the title and serialises the bill once into a Bundle shared by both tab
 * fragments. It then fills fragmentList and only afterwards attaches the pager adapter that reads
 * that list. Tab taps and swipes both end in onPageSelected, which recolours the two tab labels
 * and underlines.
 */
package com.priberia.assistant.ui.balance;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.BalanceApiCall;
import com.priberia.assistant.entity.balance.BalanceDetailEntity;
import com.priberia.assistant.widget.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One settlement bill (extras "id" = project id and "cooperatorId" = film side uid), in two tabs:
 * 上映收入 (BalanceFxsrFragment) and 我的供片 (BalanceFzkFragment). A scheme link ("link" extra)
 * of the pay operation opens on the second tab.
 */
public class BalanceDetailActivity extends BaseActivity implements View.OnClickListener,
        ViewPager.OnPageChangeListener {

    @BindView(R.id.iv_title_back)
    ImageView backIV;
    @BindView(R.id.tv_title_title)
    TextView titleTV;

    @BindView(R.id.ll_balance_detail_tab_fxsr)
    LinearLayout fxsrLL;
    @BindView(R.id.tv_balance_detail_tab_fxsr)
    TextView fxsrTV;
    @BindView(R.id.v_balance_detail_tab_fxsr)
    View fxsrV;
    @BindView(R.id.ll_balance_detail_tab_fzk)
    LinearLayout fzkLL;
    @BindView(R.id.tv_balance_detail_tab_fzk)
    TextView fzkTV;
    @BindView(R.id.v_balance_detail_tab_fzk)
    View fzkV;

    @BindView(R.id.vp_balance_detail_content)
    ViewPager contentVP;

    /**
     * Backs FragmentViewPagerAdapter by index; it is empty until initPages runs, so the pager
     * shows no pages while the bill loads.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_detail);
        // Binding must come before initView, which touches the bound fields.
        ButterKnife.bind(this);
        initView();
        loadData();
    }

    private void initView() {
        titleTV.setText("结算详情");
        backIV.setOnClickListener(this);
        fxsrLL.setOnClickListener(this);
        fzkLL.setOnClickListener(this);
        contentVP.addOnPageChangeListener(this);
        // Called directly because the listener only fires on later page changes; this colours the
        // first tab before any page exists.
        onPageSelected(0);
    }

    private void loadData() {
        showLoadingAnim();
        String id = getIntent().getStringExtra("id");
        String cooperatorId = getIntent().getStringExtra("cooperatorId");
        BalanceApiCall.settlementIssueBill(id, cooperatorId).enqueue(new Callback<BalanceDetailEntity>() {
            @Override
            public void onResponse(Call<BalanceDetailEntity> call, Response<BalanceDetailEntity> response) {
                hideLoadingAnim();
                // Only a 200 with a body and a non-null result builds the pages; any other reply,
                // like a failure, just hides the loading animation and leaves the pager empty.
                if (response.code() == 200 && response.body() != null && response.body().result != null) {
                    initPages(response.body());
                }
            }

            @Override
            public void onFailure(Call<BalanceDetailEntity> call, Throwable t) {
                hideLoadingAnim();
            }
        });
    }

    /**
     * Both tabs get the whole bill as JSON text under "entity".
     */
    private void initPages(BalanceDetailEntity entity) {
        // The title falls back from the issue name to the bill name; with neither, the fixed 结算详情
        // set in initView stays.
        if (entity.result.issue != null && entity.result.issue.name != null) {
            titleTV.setText(entity.result.issue.name);
        } else if (entity.result.bill != null && entity.result.bill.name != null) {
            titleTV.setText(entity.result.bill.name);
        }

        Bundle bundle = new Bundle();
        // Both fragments receive the same Bundle, and each parses its own BalanceDetailEntity from
        // this JSON string.
        bundle.putString("entity", new Gson().toJson(entity));
        BalanceFxsrFragment fxsrFragment = new BalanceFxsrFragment();
        fxsrFragment.setArguments(bundle);
        BalanceFzkFragment fzkFragment = new BalanceFzkFragment();
        fzkFragment.setArguments(bundle);

        // The order sets the page index: 0 上映收入, 1 我的供片.
        fragmentList.clear();
        fragmentList.add(fxsrFragment);
        fragmentList.add(fzkFragment);
        contentVP.setAdapter(new FragmentViewPagerAdapter(getSupportFragmentManager()));

        // Moving to page 1 has to follow setAdapter, because the pager cannot move before it has
        // pages; any link containing "/pay/" qualifies.
        String link = getIntent().getStringExtra("link");
        if (link != null && link.contains("/pay/")) {
            contentVP.setCurrentItem(1);
        }
    }

    @Override
    public void onClick(View view) {
        // Tab taps only move the pager; onPageSelected then recolours the tabs.
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.ll_balance_detail_tab_fxsr:
                contentVP.setCurrentItem(0);
                break;
            case R.id.ll_balance_detail_tab_fzk:
                contentVP.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The selected tab gets #61cbb4 for both text and underline, and the other gets #333333
        // text over an #eaeaea underline; position 1, for example, greys the first tab and
        // highlights the second.
        fxsrTV.setTextColor(Color.parseColor(position == 0 ? "#61cbb4" : "#333333"));
        fxsrV.setBackgroundColor(Color.parseColor(position == 0 ? "#61cbb4" : "#eaeaea"));
        fzkTV.setTextColor(Color.parseColor(position == 1 ? "#61cbb4" : "#333333"));
        fzkV.setBackgroundColor(Color.parseColor(position == 1 ? "#61cbb4" : "#eaeaea"));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Reads fragmentList live, so getCount is 0 until initPages fills the list, and the adapter is
     * attached only after that.
     */
    public class FragmentViewPagerAdapter extends FragmentStatePagerAdapter {

        public FragmentViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}
