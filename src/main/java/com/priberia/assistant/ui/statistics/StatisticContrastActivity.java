/*
 * Hosts three comparison pages (day, line and movie) in a swipeable pager, with a clickable tab
 * bar above it. Each page fragment receives the activity's intent extras, so all three see the
 * same pid. Tab clicks move the pager, and pager scrolling recolours the tabs. The order of
 * fragmentList, the tab indices in onClick and the cases in onPageScrolled must therefore stay in
 * step.
 */
package com.priberia.assistant.ui.statistics;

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

public class StatisticContrastActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.iv_title_back)
    ImageView backIV;
    @BindView(R.id.tv_title_title)
    TextView titleTV;
    @BindView(R.id.iv_title_right)
    ImageView rightIV;
    @BindView(R.id.ll_statistic_detail_tab_day)
    LinearLayout dayLL;
    @BindView(R.id.ll_statistic_detail_tab_line)
    LinearLayout lineLL;
    @BindView(R.id.ll_statistic_detail_tab_movie)
    LinearLayout movieLL;
    @BindView(R.id.tv_statistic_detail_tab_day)
    TextView dayTV;
    @BindView(R.id.tv_statistic_detail_tab_line)
    TextView lineTV;
    @BindView(R.id.tv_statistic_detail_tab_movie)
    TextView movieTV;
    @BindView(R.id.v_statistic_detail_tab_day)
    View dayV;
    @BindView(R.id.v_statistic_detail_tab_line)
    View lineV;
    @BindView(R.id.v_statistic_detail_tab_movie)
    View movieV;
    @BindView(R.id.vp_statistic_contrast_detail_content)
    ViewPager contentVP;

    private StatisticContrastDayFragment statisticContrastDayFragment;
    private StatisticContrastLineFragment statisticContrastLineFragment;
    private StatisticContrastMovieFragment statisticContrastMovieFragment;
    /**
     * Page order is index 0 day, 1 line, 2 movie; the adapter serves pages straight from this
     * list.
     */
    private List<Fragment> fragmentList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_statistic_contrast);
        ButterKnife.bind(this);
        if (!getIntent().hasExtra("pid")) getIntent().putExtra("pid", getIntent().getStringExtra("id"));  // the scheme route passes "id"
        // Runs after the pid fallback so that the extras handed to each fragment include pid.
        this.initView();
    }

    private void initView() {
        this.titleTV.setText("专资数据对比");
        this.rightIV.setOnClickListener(this);
        this.backIV.setOnClickListener(this);
        this.dayLL.setOnClickListener(this);
        this.lineLL.setOnClickListener(this);
        this.movieLL.setOnClickListener(this);
        this.statisticContrastDayFragment = new StatisticContrastDayFragment();
        this.statisticContrastLineFragment = new StatisticContrastLineFragment();
        this.statisticContrastMovieFragment = new StatisticContrastMovieFragment();
        // All three fragments get the same full set of intent extras.
        this.statisticContrastDayFragment.setArguments(this.getIntent().getExtras());
        this.statisticContrastLineFragment.setArguments(this.getIntent().getExtras());
        this.statisticContrastMovieFragment.setArguments(this.getIntent().getExtras());
        this.fragmentList.add(this.statisticContrastDayFragment);
        this.fragmentList.add(this.statisticContrastLineFragment);
        this.fragmentList.add(this.statisticContrastMovieFragment);
        this.contentVP.setAdapter(new FragmentViewPagerAdapter(this.getSupportFragmentManager()));
        this.contentVP.addOnPageChangeListener(this);
        // The activity opens on the day page.
        this.contentVP.setCurrentItem(0);
    }

    /**
     * Puts all three tabs back to grey text and a light underline. Each highlight in
     * onPageScrolled calls this first, so only one tab stays coloured.
     */
    private void refreshTabStyle() {
        this.dayTV.setTextColor(Color.parseColor("#333333"));
        this.lineTV.setTextColor(Color.parseColor("#333333"));
        this.movieTV.setTextColor(Color.parseColor("#333333"));
        this.dayV.setBackgroundColor(Color.parseColor("#eaeaea"));
        this.lineV.setBackgroundColor(Color.parseColor("#eaeaea"));
        this.movieV.setBackgroundColor(Color.parseColor("#eaeaea"));
    }

    @Override
    public void onClick(View view) {
        // Tab clicks only change the pager page; the highlight then follows through
        // onPageScrolled.
        switch (view.getId()) {
            case R.id.iv_title_back:
                this.onBackPressed();
                break;
            case R.id.ll_statistic_detail_tab_day:
                this.contentVP.setCurrentItem(0);
                break;
            case R.id.ll_statistic_detail_tab_line:
                this.contentVP.setCurrentItem(1);
                break;
            case R.id.ll_statistic_detail_tab_movie:
                this.contentVP.setCurrentItem(2);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the leftmost page currently visible. During a swipe from page 0 to page 1,
        // the day tab stays highlighted until page 1 has fully settled, and the colours are
        // reapplied on every scroll frame.
        switch (position) {
            case 0:
                this.refreshTabStyle();
                this.dayTV.setTextColor(Color.parseColor("#61cbb4"));
                this.dayV.setBackgroundColor(Color.parseColor("#61cbb4"));
                break;
            case 1:
                this.refreshTabStyle();
                this.lineTV.setTextColor(Color.parseColor("#61cbb4"));
                this.lineV.setBackgroundColor(Color.parseColor("#61cbb4"));
                break;
            case 2:
                this.refreshTabStyle();
                this.movieTV.setTextColor(Color.parseColor("#61cbb4"));
                this.movieV.setBackgroundColor(Color.parseColor("#61cbb4"));
                break;
        }
    }

    /**
     * Left empty because tab highlighting is driven entirely by onPageScrolled.
     */
    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves pages straight from fragmentList, so the page count and order match that list.
     */
    public class FragmentViewPagerAdapter extends FragmentStatePagerAdapter {

        /*带参数的构造函数*/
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
            return fragmentList.size();
        }
    }
}
