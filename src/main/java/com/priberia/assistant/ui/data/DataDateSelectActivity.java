/*
 * Hosts five date-picker fragments in a tabbed ViewPager and hands the user's choice back to the
 * activity that started it. The launching intent may set SELECT_MODE, and the fragments read it
 * through getSelectMode. When a choice is made, they call setSelectSingleDayResult or
 * setSelectMultiDayResult, which put the result extras on a RESULT_OK intent and finish. Pages are
 * listed as PagerInfo entries in fragmentList and created by class name in the nested adapter,
 * which keeps live fragments in fragmentCache by position.
 */
package com.priberia.assistant.ui.data;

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
import com.priberia.assistant.ui.statistics.DataDateSelectCustomDayFragment;
import com.priberia.assistant.widget.BaseActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataDateSelectActivity extends BaseActivity {
    @BindView(R.id.relative_title_bar_return_wrapper)
    RelativeLayout relativeTitleBarReturnWrapper;
    @BindView(R.id.text_activity_title)
    TextView textActivityTitle;
    @BindView(R.id.smart_tab_layout)
    SmartTabLayout smartTabLayout;
    private FragmentViewPagerAdapter viewPagerAdapter;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Extra key for the selection mode, whose value is SELECT_MODE_SINGLE or SELECT_MODE_MULTI;
     * the same key carries the mode back in the result intent.
     */
    public static final String SELECT_MODE = "DATE_SELECT_MODE";
    public static final String SELECT_MODE_SINGLE = "SELECT_MODE_SINGLE";
    public static final String SELECT_MODE_MULTI = "SELECT_MODE_MULTI";

    public static String DATE_SELECT_DISPLAY = "DATE_SELECT_DISPLAY";
    public static String DATE_SELECT_RESULT = "DATE_SELECT_RESULT";

    /**
     * Defaults to single; initData replaces it only when the launching intent carries a non-empty
     * mode string.
     */
    private String selectMode = SELECT_MODE_SINGLE;

    public String getSelectMode() {
        return selectMode;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and bound before initData, because the adapter constructor and
        // the tab setup use viewPager and smartTabLayout.
        setContentView(R.layout.data_date_select_acitvity);
        ButterKnife.bind(this);
        // Leaving through the title bar finishes without setResult, so the caller gets the default
        // canceled result and no extras.
        relativeTitleBarReturnWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initData();
    }

    /**
     * 设置用户选择结果
     */
    public void setSelectSingleDayResult(String result, String displayResult) {
        Intent intent = new Intent();
        intent.putExtra(DATE_SELECT_DISPLAY, displayResult);
        intent.putExtra(SELECT_MODE, SELECT_MODE_SINGLE);
        intent.putExtra(DATE_SELECT_RESULT, result);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void setSelectMultiDayResult(String resultFirst, String resultLast, String displayResult) {
        Intent intent = new Intent();
        intent.putExtra(DATE_SELECT_DISPLAY, displayResult);
        intent.putExtra(SELECT_MODE, SELECT_MODE_MULTI);
        // Both bounds travel in one extra joined by a single x, so bounds A and B arrive as "AxB";
        // the mode extra tells the receiver which form to expect.
        intent.putExtra(DATE_SELECT_RESULT, resultFirst + "x" + resultLast);
        setResult(RESULT_OK, intent);
        finish();
    }

    private List<PagerInfo> fragmentList;

    private void initData() {
        if (!TextUtils.isEmpty(getIntent().getStringExtra(SELECT_MODE))) {
            selectMode = getIntent().getStringExtra(SELECT_MODE);
        }
        // fragmentList is created before the adapter because the adapter's constructor attaches
        // itself to viewPager and getCount reads this list.
        fragmentList = new ArrayList<>();
        viewPagerAdapter = new FragmentViewPagerAdapter();
        // The order here sets page positions, and getPageTitle's switch gives titles for positions
        // 0 to 4 in this same order.
        viewPagerAdapter.addItem(new DataDateSelectActivity.PagerInfo(DataDateSelectDayFragment.class));
        viewPagerAdapter.addItem(new DataDateSelectActivity.PagerInfo(DataDateSelectWeekFragment.class));
        viewPagerAdapter.addItem(new DataDateSelectActivity.PagerInfo(DataDateSelectMonthFragment.class));
        viewPagerAdapter.addItem(new DataDateSelectActivity.PagerInfo(DataDateSelectYearFragment.class));
        viewPagerAdapter.addItem(new PagerInfo(DataDateSelectCustomDayFragment.class));
        // With five pages, a limit of five keeps every page within range of any current page, so
        // swiping alone does not destroy pages.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setCurrentItem(0);
        smartTabLayout.setViewPager(viewPager);
    }


    /**
     * Names a page's fragment class; the adapter creates it by name through Fragment.instantiate,
     * so each listed class needs a public no-argument constructor.
     */
    class PagerInfo {
        public final Class<?> aClass;

        public PagerInfo(Class<?> aClass) {
            this.aClass = aClass;
        }
    }

    /**
     * State pager adapter that caches each created fragment in fragmentCache, keyed by
     * page position.
     */
    public class FragmentViewPagerAdapter extends FragmentStatePagerAdapter {
        public FragmentViewPagerAdapter() {
            super(getSupportFragmentManager());
            viewPager.setAdapter(this);
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as gone makes each notifyDataSetChanged, including the one in
            // addItem, have the pager drop and re-request its current pages.
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = fragmentCache.get(position);
            if (fragment == null) {
                Bundle bundle = new Bundle();
                fragment = Fragment.instantiate(getApplicationContext(),
                        fragmentList.get(position).aClass.getName(), bundle);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String tabTitle = "";
            switch (position) {
                case 0:
                    tabTitle = getString(R.string.data_date_select_day);
                    break;

                case 1:
                    tabTitle = getString(R.string.data_date_select_week);
                    break;

                case 2:
                    tabTitle = getString(R.string.data_date_select_month);
                    break;

                case 3:
                    tabTitle = getString(R.string.data_date_select_year);
                    break;

                case 4:
                    tabTitle = "按时段";
                    break;

                default:
                    break;
            }

            return tabTitle;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A position already in fragmentCache reuses its fragment; otherwise the parent's
            // instantiateItem, which calls getItem, creates one, and it is cached under the
            // position.
            Fragment fragment = fragmentCache.get(position);
            if (fragment == null) {
                fragment = (Fragment) super.instantiateItem(container, position);
                fragmentCache.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);

            // The entry is removed after the parent has detached the fragment, so a later visit to
            // this position goes through creation again.
            Fragment fragment = fragmentCache.get(position);
            if (fragment != null) {// 判断是否为空
                fragmentCache.remove(position);
            }
        }


        public void addItem(DataDateSelectActivity.PagerInfo pagerInfo) {
            fragmentList.add(pagerInfo);
            notifyDataSetChanged();
        }


    }

    private HashMap<Object, Fragment> fragmentCache = new HashMap<>();
}
