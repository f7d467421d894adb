/*
 * Builds the news screen: a tabbed ViewPager whose pages are created only after three chained
 * requests finish. onActivityCreated starts the group-list request. Its success stores the groups
 * and requests banners, and the banner success stores them and requests ads. The ad success builds
 * the pager and then hides the loading animation, while an empty reply or a failure stops the
 * chain and calls a hide of the animation. The inner adapter keeps live page fragments in
 * fragmentCache by position, treats position 0 as the all-news page and maps later positions onto
 * the stored groups for titles and group ids.
 */
package com.priberia.assistant.ui.news;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.NewsApiCall;
import com.priberia.assistant.entity.news.NewsBannerADEntity;
import com.priberia.assistant.entity.news.NewsGroupEntity;
import com.priberia.assistant.entity.news.NewsGroupInfo;
import com.priberia.assistant.widget.BaseActivity;
import com.priberia.assistant.widget.BaseFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsFragment extends BaseFragment {
    @BindView(R.id.smart_tab_layout)
    SmartTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Live page fragments keyed by autoboxed Integer position: instantiateItem fills it and
     * destroyItem removes the entry, so getItem and instantiateItem hand back the same fragment
     * for a position while its page exists.
     */
    private HashMap<Object, Fragment> fragmentCache = new HashMap<Object, Fragment>();
    private FragmentViewPagerAdapter viewPagerAdapter;
    /**
     * Page descriptors in pager order; created in initViewPager, so the adapter's getCount and
     * getItem must not run before that.
     */
    private List<PagerInfo> fragmentList;

    // store group
    private List<NewsGroupInfo> groupInfoList;

    // for banner
    private List<NewsBannerADEntity.NewsBannerAD> bannerList;
    /**
     * Set only by the banner reply in initBannerData and null until then; it is filled before the
     * pager exists, so pages created later can read it.
     */
    public List<NewsBannerADEntity.NewsBannerAD> getBannerList() {
        return bannerList;
    }

    // for ad list
    private List<NewsBannerADEntity.NewsBannerAD> adList;

    public List<NewsBannerADEntity.NewsBannerAD> getAdList() {
        return adList;
    }

    /**
     * Describes one pager page by the Fragment class that getItem instantiates by name.
     */
    class PagerInfo {
        public final Class<?> aClass;

        public PagerInfo(Class<?> aClass) {
            this.aClass = aClass;
        }
    }

    public NewsFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_new, null);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Started here because every step of the request chain reads getActivity(), which is
        // attached by now.
        initTabsData();
    }

    private void initTabsData() {

        // The animation is shown only for a BaseActivity host; the last success and each failure
        // branch hide it again.
        if (this.getActivity() instanceof BaseActivity) {
            ((BaseActivity) this.getActivity()).showLoadingAnim();
        }

        // First of three chained asynchronous requests (groups, then banners, then ads); each
        // success starts the next, so the pager is built only after all three have answered.
        NewsApiCall.getNewsGroupList().enqueue(new Callback<NewsGroupEntity>() {
            @Override
            public void onResponse(Call<NewsGroupEntity> call, Response<NewsGroupEntity> response) {
                // A Retrofit reply without a body, as for a non-2xx status, ends the chain here,
                // so neither banners, ads nor pager load.
                if (response.body() == null) {
                    hideLoadingAnim();
                    return;
                }
                // Kept for the adapter, which maps page position n to entry n - 1 for its tab
                // title and group id.
                groupInfoList = response.body().data.list;

                // init banner list
                initBannerData();
            }

            // A network or conversion failure only hides the animation; nothing in this chain
            // retries.
            @Override
            public void onFailure(Call<NewsGroupEntity> call, Throwable t) {
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).hideLoadingAnim();
                }
            }
        });

    }

    private void initBannerData() {
        NewsApiCall.getNewsBanner().enqueue(new Callback<NewsBannerADEntity>() {
            @Override
            public void onResponse(Call<NewsBannerADEntity> call, Response<NewsBannerADEntity> response) {
                if (response.body() == null) {
                    hideLoadingAnim();
                    return;
                }
                bannerList = response.body().data.list;

                initADData();
            }

            @Override
            public void onFailure(Call<NewsBannerADEntity> call, Throwable t) {
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).hideLoadingAnim();
                }
            }
        });
    }

    private void initADData() {
        NewsApiCall.getNewsAD().enqueue(new Callback<NewsBannerADEntity>() {
            @Override
            public void onResponse(Call<NewsBannerADEntity> call, Response<NewsBannerADEntity> response) {
                // A refused reply ends the chain; a screen left meanwhile gets no pager.
                if (response.body() == null || getActivity() == null) {
                    hideLoadingAnim();
                    return;
                }
                adList = response.body().data.list;
                // groupInfoList is safe to read here because the group reply stored it before the
                // banner request was started.
                initViewPager(groupInfoList.size());

                // Hidden only after the pager is built, so the animation covers the whole chain.
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).hideLoadingAnim();
                }


            }

            @Override
            public void onFailure(Call<NewsBannerADEntity> call, Throwable t) {
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).hideLoadingAnim();
                }
            }
        });
    }

    private void initViewPager(int size) {
        // A fresh list each time, so getCount starts from zero before addItem runs.
        fragmentList = new ArrayList<PagerInfo>();

        // The adapter's constructor attaches itself to viewPager, so no separate setAdapter call
        // is needed here.
        viewPagerAdapter = new FragmentViewPagerAdapter();

        // Position 0 is the all-news page; instantiateItem gives it no group_id argument.
        viewPagerAdapter.addItem(new PagerInfo(NewsAllFragment.class));

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any page change stops and releases the host activity's video view.
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).stopAndReleaseVideoView();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Keeps up to 5 pages on each side alive, so their fragments stay in fragmentCache
        // instead of being destroyed.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setCurrentItem(0);
        // Wired last, after the adapter has its pages, since the tab layout reads titles through
        // getPageTitle.
        tabLayout.setViewPager(viewPager);
    }

    public class FragmentViewPagerAdapter extends FragmentStatePagerAdapter {

        public FragmentViewPagerAdapter() {
            // The child fragment manager makes page fragments children of this fragment rather
            // than of the activity.
            super(getChildFragmentManager());
            viewPager.setAdapter(this);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged, including the one in addItem, drop
            // and re-create all current pages.
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            // A cached page is reused; otherwise the class named in fragmentList is instantiated
            // with an empty Bundle, which instantiateItem may replace for group pages.
            Fragment fragment = fragmentCache.get(position);
            if (fragment == null) {
                Bundle bundle = new Bundle();
                fragment = Fragment.instantiate(getActivity().getApplicationContext(),
                        fragmentList.get(position).aClass.getName(), bundle);
            }

            return fragment;
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        long getGroupID(int position) {
            // Group pages are shifted by one because position 0 is the all-news page: position 2
            // reads groupInfoList entry 1. Callers must pass a position of at least 1, as
            // instantiateItem does.
            return groupInfoList.get(position - 1).id;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // With groups A and B the tabs read news_all, A, B.
            return position == 0 ? getString(R.string.news_all) : groupInfoList.get(position - 1).name;
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = fragmentCache.get(position);
            if (fragment == null) {
                // Only on a cache miss does the base adapter run, calling getItem and adding the
                // fragment through the child manager.
                fragment = (Fragment) super.instantiateItem(container, position);

                if (position != 0) {
                    Bundle bundle = new Bundle();
                    // Group pages receive their group id under the key group_id.
                    bundle.putLong("group_id", getGroupID(position));
                    fragment.setArguments(bundle);
                }
                fragmentCache.put(position, fragment);
            }

            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            // Dropping the cache entry with the page means a later instantiateItem for this
            // position builds a new fragment.
            Fragment fragment = fragmentCache.get(position);
            if (fragment != null) {
                fragmentCache.remove(position);
            }
        }

        public void addItem(PagerInfo pagerInfo) {
            fragmentList.add(pagerInfo);
            // Combined with POSITION_NONE, each add rebuilds every page currently shown.
            notifyDataSetChanged();
        }
    }

    private static final int INDEX_ALL = 0;
    private static final int INDEX_DISTRIBUTION = 1;
    private static final int INDEX_MOVIE_TECH = 2;
    private static final int INDEX_INDUSTRY_INVESTMENT = 3;
}
