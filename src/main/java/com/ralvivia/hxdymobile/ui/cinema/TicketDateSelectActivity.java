/*
 * Hosts a date picker with day, week, month and year tabs: a ViewPager under a SmartTabLayout,
 * where each tab is a fragment created from its class name. onCreate binds the views, makes the
 * back button call finish(), and then calls initData. initData reads the selection mode from the
 * launching intent and builds the pager. The two result methods put the chosen value into an
 * intent with the display text and the mode, return RESULT_OK and close the screen.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.ui.data.DataDateSelectActivity;
import com.priberia.assistant.ui.data.DataDateSelectDayFragment;
import com.priberia.assistant.ui.data.DataDateSelectMonthFragment;
import com.priberia.assistant.ui.data.DataDateSelectWeekFragment;
import com.priberia.assistant.ui.data.DataDateSelectYearFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TicketDateSelectActivity extends DataDateSelectActivity {

    /**
     * Intent extra key used both for the mode the caller asks for and for the mode sent back in
     * the result.
     */
    public static final String SELECT_MODE = "DATE_SELECT_MODE";

    public static final String SELECT_MODE_SINGLE = "SELECT_MODE_SINGLE";

    public static final String SELECT_MODE_MULTI = "SELECT_MODE_MULTI";

    public static String DATE_SELECT_DISPLAY = "DATE_SELECT_DISPLAY";

    public static String DATE_SELECT_RESULT = "DATE_SELECT_RESULT";

    /**
     * Defaults to single-day selection; initData replaces it only when the launching intent
     * carries a non-empty mode string.
     */
    private String selectMode = SELECT_MODE_SINGLE;

    @BindView(R.id.relative_title_bar_return_wrapper)
    RelativeLayout relativeTitleBarReturnWrapper;


    @BindView(R.id.smart_tab_layout)
    SmartTabLayout smartTabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.text_activity_title)
    TextView textActivityTitle;
    private List<PagerInfo> fragmentList;

    @Override
    public String getSelectMode() {
        return selectMode;
    }

    private FragmentViewPagerAdapter viewPagerAdapter;

    /**
     * Caches one fragment per Integer page position from instantiateItem until destroyItem.
     */
    private HashMap<Object, Fragment> fragmentWeakContainer = new HashMap<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_date_select_acitvity);
        // Binding has to come before initData, because the adapter's constructor calls
        // viewPager.setAdapter.
        ButterKnife.bind(this);

        relativeTitleBarReturnWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initData();

    }

    @Override
    public void setSelectSingleDayResult(String result, String displayResult) {
        Intent intent = new Intent();
        intent.putExtra(DATE_SELECT_DISPLAY, displayResult);
        intent.putExtra(SELECT_MODE, SELECT_MODE_SINGLE);
        intent.putExtra(DATE_SELECT_RESULT, result);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void setSelectMultiDayResult(String resultFirst, String resultLast, String displayResult) {
        Intent intent = new Intent();
        intent.putExtra(DATE_SELECT_DISPLAY, displayResult);
        intent.putExtra(SELECT_MODE, SELECT_MODE_MULTI);
        // Both ends travel in one string joined by "x", so the receiver has to split on that
        // character to get the first and last values back.
        intent.putExtra(DATE_SELECT_RESULT, resultFirst + "x" + resultLast);
        setResult(RESULT_OK, intent);
        finish();

    }

    private void initData() {
        if (!TextUtils.isEmpty(getIntent().getStringExtra(SELECT_MODE))) {
            selectMode = getIntent().getStringExtra(SELECT_MODE);
        }
        // fragmentList has to exist before the adapter is built, because its constructor attaches
        // it to the pager and getCount reads this list.
        fragmentList = new ArrayList<>();
        viewPagerAdapter = new FragmentViewPagerAdapter();

        // The order in which tabs are added here must match the titles getPageTitle returns for
        // positions 0 to 3.
        PagerInfo info1 = new PagerInfo(DataDateSelectDayFragment.class);
        viewPagerAdapter.addItem(info1);

        PagerInfo info2 = new PagerInfo(DataDateSelectWeekFragment.class);
        viewPagerAdapter.addItem(info2);

        PagerInfo info3 = new PagerInfo(DataDateSelectMonthFragment.class);
        viewPagerAdapter.addItem(info3);

        PagerInfo info4 = new PagerInfo(DataDateSelectYearFragment.class);
        viewPagerAdapter.addItem(info4);

        // A limit of 4 covers all four tabs, so the pager keeps every page alive instead of
        // destroying pages that are off screen.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setCurrentItem(0);
        // The tab strip is attached only after the pages are added, so it builds one tab per page
        // from getPageTitle.
        smartTabLayout.setViewPager(viewPager);
    }

    class PagerInfo {
        public final Class<?> aClass;

        public PagerInfo(Class<?> aClass) {
            this.aClass = aClass;
        }
    }

    public class FragmentViewPagerAdapter extends FragmentStatePagerAdapter {

        public FragmentViewPagerAdapter() {
            super(getSupportFragmentManager());
            viewPager.setAdapter(this);
        }


        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager treat every current item as removed whenever
            // notifyDataSetChanged is called, so pages are re-created.
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            // A cached fragment for this position is returned as it is; otherwise a new one is
            // built from the PagerInfo class with an empty argument bundle.
            Fragment mWeakFragment = fragmentWeakContainer.get(position);
            if (mWeakFragment == null) {
                Bundle bundle = new Bundle();
                mWeakFragment = Fragment.instantiate(getApplicationContext(), fragmentList.get(position).aClass.getName(), bundle);
            }
            return mWeakFragment;
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title = "";

            // Positions outside 0 to 3 match no case and get an empty title.
            switch (position) {
                case 0:
                    title = getString(R.string.data_date_select_day);
                    break;
                case 1:
                    title = getString(R.string.data_date_select_week);
                    break;
                case 2:
                    title = getString(R.string.data_date_select_month);
                    break;
                case 3:
                    title = getString(R.string.data_date_select_year);
                    break;
            }

            return title;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Reusing the cached fragment keeps one instance per position; the superclass creates
            // one only on the first request, and that one is then stored.
            Fragment mWeakFragment = fragmentWeakContainer.get(position);
            if (mWeakFragment == null) {
                mWeakFragment = (Fragment) super.instantiateItem(container, position);
                fragmentWeakContainer.put(position, mWeakFragment);
            }
            return mWeakFragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            // The cache entry is removed so that the next instantiateItem for this position
            // creates a new fragment.
            Fragment mWeakFragment = fragmentWeakContainer.get(position);
            if (mWeakFragment != null) {
                fragmentWeakContainer.remove(position);
            }
        }

        public void addItem(PagerInfo info) {
            fragmentList.add(info);
            notifyDataSetChanged();
        }
    }
}
