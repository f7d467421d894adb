/*
 * Hosts five statistics pages (day, city, province, line and movie) in a ViewPager under a row of
 * tab headers. All five are built once in initView and get this activity's intent extras as
 * arguments. Tapping a header moves the pager to that index, and onPageSelected repaints the
 * headers so only the current one is highlighted. Tab indices, fragmentList order and both switch
 * statements must therefore agree. The title bar's right icon opens the contrast screen with the
 * same extras, and the back icon acts as a back press.
 */
package com.priberia.assistant.ui.statistics;

import android.content.Intent;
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

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.widget.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class StatisticDetailActivity extends BaseActivity implements View.OnClickListener,
        ViewPager.OnPageChangeListener {

    @BindView(R.id.iv_title_back)
    ImageView backIV;
    @BindView(R.id.tv_title_title)
    TextView titleTV;
    @BindView(R.id.iv_title_right)
    ImageView rightIV;

    /**
     * Each tab has a clickable container (LL), a label (TV) and an underline (V), and their
     * colours mark the selection.
     */
    @BindView(R.id.ll_statistic_detail_tab_day)
    LinearLayout dayLL;
    @BindView(R.id.tv_statistic_detail_tab_day)
    TextView dayTV;
    @BindView(R.id.v_statistic_detail_tab_day)
    View dayV;
    @BindView(R.id.ll_statistic_detail_tab_city)
    LinearLayout cityLL;
    @BindView(R.id.tv_statistic_detail_tab_city)
    TextView cityTV;
    @BindView(R.id.v_statistic_detail_tab_city)
    View cityV;
    @BindView(R.id.ll_statistic_detail_tab_province)
    LinearLayout provinceLL;
    @BindView(R.id.tv_statistic_detail_tab_province)
    TextView provinceTV;
    @BindView(R.id.v_statistic_detail_tab_province)
    View provinceV;
    @BindView(R.id.ll_statistic_detail_tab_line)
    LinearLayout lineLL;
    @BindView(R.id.tv_statistic_detail_tab_line)
    TextView lineTV;
    @BindView(R.id.v_statistic_detail_tab_line)
    View lineV;
    @BindView(R.id.ll_statistic_detail_tab_movie)
    LinearLayout movieLL;
    @BindView(R.id.tv_statistic_detail_tab_movie)
    TextView movieTV;
    @BindView(R.id.v_statistic_detail_tab_movie)
    View movieV;

    @BindView(R.id.vp_statistic_detail_content)
    ViewPager contentVP;

    private StatisticDayFragment statisticDayFragment;
    private StatisticCityFragment statisticCityFragment;
    private StatisticProvinceFragment statisticProvinceFragment;
    private StatisticLineFragment statisticLineFragment;
    private StatisticMovieFragment statisticMovieFragment;

    /**
     * Pager pages in tab order: 0 day, 1 city, 2 province, 3 line, 4 movie. The adapter serves
     * these exact instances.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistic_detail);
        ButterKnife.bind(this);
        // This must run before initView, because the fragments' arguments are taken from these
        // extras and StatisticDayFragment reads its pid from them.
        if (!getIntent().hasExtra("pid")) getIntent().putExtra("pid", getIntent().getStringExtra("id"));  // the scheme route passes "id"
        initView();
    }

    private void initView() {
        titleTV.setText("统计");

        rightIV.setImageResource(R.mipmap.ic_statistic_contrast);
        rightIV.setVisibility(View.VISIBLE);

        rightIV.setOnClickListener(this);
        backIV.setOnClickListener(this);

        dayLL.setOnClickListener(this);
        cityLL.setOnClickListener(this);
        provinceLL.setOnClickListener(this);
        lineLL.setOnClickListener(this);
        movieLL.setOnClickListener(this);

        // The page listener is added only after the adapter is set, so the starting page 0 is
        // highlighted here by hand.
        refreshTabStyle();

        dayTV.setTextColor(Color.parseColor("#61cbb4"));
        dayV.setBackgroundColor(Color.parseColor("#61cbb4"));

        statisticDayFragment = new StatisticDayFragment();
        statisticCityFragment = new StatisticCityFragment();
        statisticProvinceFragment = new StatisticProvinceFragment();
        statisticLineFragment = new StatisticLineFragment();
        statisticMovieFragment = new StatisticMovieFragment();

        // Every page receives the same extras, including the pid copied in onCreate.
        statisticDayFragment.setArguments(getIntent().getExtras());
        statisticCityFragment.setArguments(getIntent().getExtras());
        statisticProvinceFragment.setArguments(getIntent().getExtras());
        statisticLineFragment.setArguments(getIntent().getExtras());
        statisticMovieFragment.setArguments(getIntent().getExtras());

        fragmentList.add(statisticDayFragment);
        fragmentList.add(statisticCityFragment);
        fragmentList.add(statisticProvinceFragment);
        fragmentList.add(statisticLineFragment);
        fragmentList.add(statisticMovieFragment);

        contentVP.setAdapter(new FragmentViewPagerAdapter(getSupportFragmentManager()));
        contentVP.addOnPageChangeListener(this);
    }

    @Override
    public void onClick(View view) {
        // Header ids map to the matching fragmentList indices.
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.ll_statistic_detail_tab_day:
                contentVP.setCurrentItem(0);
                break;
            case R.id.ll_statistic_detail_tab_city:
                contentVP.setCurrentItem(1);
                break;
            case R.id.ll_statistic_detail_tab_province:
                contentVP.setCurrentItem(2);
                break;
            case R.id.ll_statistic_detail_tab_line:
                contentVP.setCurrentItem(3);
                break;
            case R.id.ll_statistic_detail_tab_movie:
                contentVP.setCurrentItem(4);
                break;
            case R.id.iv_title_right:
                goStatisticContrast();
                break;
        }
    }

    private void goStatisticContrast() {
        Intent intent = new Intent(this, StatisticContrastActivity.class);
        // Forwards every extra, pid included, to the contrast screen.
        intent.putExtras(getIntent().getExtras());
        startActivity(intent);
    }

    private void refreshTabStyle() {
        // Puts all five headers in the unselected colours. Each selection calls this first and
        // then colours one header.
        dayTV.setTextColor(Color.parseColor("#333333"));
        cityTV.setTextColor(Color.parseColor("#333333"));
        provinceTV.setTextColor(Color.parseColor("#333333"));
        lineTV.setTextColor(Color.parseColor("#333333"));
        movieTV.setTextColor(Color.parseColor("#333333"));

        dayV.setBackgroundColor(Color.parseColor("#eaeaea"));
        cityV.setBackgroundColor(Color.parseColor("#eaeaea"));
        provinceV.setBackgroundColor(Color.parseColor("#eaeaea"));
        lineV.setBackgroundColor(Color.parseColor("#eaeaea"));
        movieV.setBackgroundColor(Color.parseColor("#eaeaea"));
    }

    /**
     * Required by the listener interface; scrolling needs no handling.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Each case resets all headers, then highlights the one for the new page. Positions
        // outside 0 to 4 change nothing.
        switch (position){
            case 0:
                refreshTabStyle();
                dayTV.setTextColor(Color.parseColor("#61cbb4"));
                dayV.setBackgroundColor(Color.parseColor("#61cbb4"));
                break;
            case 1:
                refreshTabStyle();
                cityTV.setTextColor(Color.parseColor("#61cbb4"));
                cityV.setBackgroundColor(Color.parseColor("#61cbb4"));
                break;
            case 2:
                refreshTabStyle();
                provinceTV.setTextColor(Color.parseColor("#61cbb4"));
                provinceV.setBackgroundColor(Color.parseColor("#61cbb4"));
                break;
            case 3:
                refreshTabStyle();
                lineTV.setTextColor(Color.parseColor("#61cbb4"));
                lineV.setBackgroundColor(Color.parseColor("#61cbb4"));
                break;
            case 4:
                refreshTabStyle();
                movieTV.setTextColor(Color.parseColor("#61cbb4"));
                movieV.setBackgroundColor(Color.parseColor("#61cbb4"));
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Inner class so it can read the activity's fragmentList. getItem returns the prebuilt
     * instances instead of creating new ones.
     */
    public class FragmentViewPagerAdapter extends FragmentStatePagerAdapter {

        public FragmentViewPagerAdapter(FragmentManager fm) {
            super(fm);
            contentVP.setAdapter(this);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // Five pages, matching the five tab headers.
            return fragmentList.size();
        }
    }
}
