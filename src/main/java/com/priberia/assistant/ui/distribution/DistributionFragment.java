/*
 * Picks one of two layouts for the distribution screen from the current user's company type.
 * initData shows the loading animation and fetches the user profile. An error status shows its
 * message, and status 210001 opens UserLoginActivity with request code 1, which onActivityResult
 * answers by running initData again. On success the profile is stored through Common before
 * anything else, because initChainData, initCompanyData and initCinemaData read company_id and
 * company back from it. Types "ZHIPIAN" and "FAXING" get a tab strip over a ViewPager holding
 * DistributionNow and DistributionComplete. "CHAIN", "YINGTOU" and "CINEMA" get a title and a
 * single list whose adapter is filled by one more request.
 */
package com.priberia.assistant.ui.distribution;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.DistributionApiCall;
import com.priberia.assistant.api.call.UserApiCall;
import com.priberia.assistant.core.AppConfig;
import com.priberia.assistant.core.Common;
import com.priberia.assistant.entity.distribution.ChainInfoEntity;
import com.priberia.assistant.entity.distribution.CinemaInfoEntity;
import com.priberia.assistant.entity.distribution.CompanyInfoEntity;
import com.priberia.assistant.entity.user.UserInfoEntity;
import com.priberia.assistant.ui.user.UserLoginActivity;
import com.priberia.assistant.util.ToastUtils;
import com.priberia.assistant.widget.BaseActivity;
import com.priberia.assistant.widget.BaseFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DistributionFragment extends BaseFragment {
    /**
     * Page index of the DistributionNow tab; getPageTitle gives every other position the complete
     * title.
     */
    private static final int INDEX_NOW = 0;
    private static final int INDEX_COMPLETE = 1;

    @BindView(R.id.smart_tab_layout)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.text_activity_title)
    TextView textActivityTitle;
    @BindView(R.id.relative_title_wrapper)
    RelativeLayout relativeTitleWrapper;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;

    /**
     * Pages in tab order. getCount and getItem read it, so it must exist before the pager adapter
     * is used.
     */
    private List<PagerInfo> fragmentList;
    private FragmentViewPagerAdapter viewPagerAdapter;
    /**
     * Fragments the pager has instantiated, keyed by boxed Integer position. instantiateItem fills
     * a slot and destroyItem empties it.
     */
    private HashMap<Object, Fragment> fragmentCache = new HashMap<>();

    /**
     * Only the adapter that matches the company type is created. The others stay null, and the
     * request callbacks check for that before use.
     */
    ChainRecyclerAdapter chainRecyclerAdapter;
    CompanyRecyclerAdapter companyRecyclerAdapter;
    CinemaRecyclerAdapter cinemaRecyclerAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_distribution, null);
        ButterKnife.bind(this, view);
        // Everything after binding happens in network callbacks that run after this method has
        // returned.
        initData();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initData() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingAnim();
        }

        UserApiCall.getUserProfile().enqueue(new Callback<UserInfoEntity>() {
            @Override
            public void onResponse(Call<UserInfoEntity> call, Response<UserInfoEntity> response) {
                // A status that is a key in AppConfig.CODE_HASH is an error, and its mapped text
                // is shown as a short toast.
                if (AppConfig.CODE_HASH.containsKey(response.body().status)) {
                    ToastUtils.showToastShort(AppConfig.CODE_HASH.get(response.body().status));
                    if (getActivity() instanceof BaseActivity) {
                        ((BaseActivity) getActivity()).hideLoadingAnim();
                    }
                    // Only this status leads to the login screen. It is started from the host
                    // activity with request code 1, the same code onActivityResult here checks
                    // before reloading.
                    if (response.body().status == 210001L) {
                        Intent intent = new Intent(getContext(), UserLoginActivity.class);
                        getActivity().startActivityForResult(intent, 1);
                    }
                } else {
                    // Stored first, because the init*Data methods below read the company id and
                    // name from Common rather than from this response.
                    Common.setCurrentUserInfo(response.body().data);
                    String type = response.body().data.company_type;
                    // These two types use the tabbed pager. Each child fragment shows and hides
                    // the loading animation for its own requests, so it is hidden here right away.
                    if ( type.equals("ZHIPIAN") ||
                            type.equals("FAXING") ) {
                        smartTabLayout.setVisibility(View.VISIBLE);
                        viewPager.setVisibility(View.VISIBLE);

                        relativeTitleWrapper.setVisibility(View.GONE);
                        recyclerList.setVisibility(View.GONE);

                        initZhipianFaxingData();
                        if (getActivity() instanceof BaseActivity) {
                            ((BaseActivity) getActivity()).hideLoadingAnim();
                        }
                    } else {
                        // Single-list layout: the title shows the company name, and the type
                        // decides which adapter fills the list.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        recyclerList.setLayoutManager(layoutManager);

                        smartTabLayout.setVisibility(View.GONE);
                        viewPager.setVisibility(View.GONE);

                        relativeTitleWrapper.setVisibility(View.VISIBLE);
                        recyclerList.setVisibility(View.VISIBLE);

                        textActivityTitle.setText(response.body().data.company);
                        // Each branch installs its adapter before starting the request that fills
                        // it. The loading animation stays up until that request's callback.
                        if (type.equals("CHAIN")) {
                            chainRecyclerAdapter = new ChainRecyclerAdapter(getContext());
                            recyclerList.setAdapter(chainRecyclerAdapter);
                            initChainData();

                        } else if (type.equals("YINGTOU")) {
                            companyRecyclerAdapter = new CompanyRecyclerAdapter(getContext());
                            recyclerList.setAdapter(companyRecyclerAdapter);
                            initCompanyData();

                        } else if (type.equals("CINEMA")) {
                            cinemaRecyclerAdapter = new CinemaRecyclerAdapter(getContext());
                            recyclerList.setAdapter(cinemaRecyclerAdapter);
                            initCinemaData();

                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<UserInfoEntity> call, Throwable t) {
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).hideLoadingAnim();
                }
            }
        });
    }

    /**
     * Fetches company info using the id and name saved by initData and passes the whole body to
     * the adapter, then hides the loading animation. On failure only the animation is hidden.
     */
    private void initCompanyData() {
        DistributionApiCall.getCompanyInfo(Common.getCurrentUserInfo().company_id, Common.getCurrentUserInfo().company).enqueue(new Callback<CompanyInfoEntity>() {
            @Override
            public void onResponse(Call<CompanyInfoEntity> call, Response<CompanyInfoEntity> response) {
                if (companyRecyclerAdapter != null) {
                    companyRecyclerAdapter.setData(response.body());
                }
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).hideLoadingAnim();
                }
            }

            @Override
            public void onFailure(Call<CompanyInfoEntity> call, Throwable t) {
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).hideLoadingAnim();
                }
            }
        });
    }

    /**
     * Same pattern as initCompanyData, for the chain adapter.
     */
    private void initChainData() {
        DistributionApiCall.getChainInfo(Common.getCurrentUserInfo().company_id, Common.getCurrentUserInfo().company).enqueue(new Callback<ChainInfoEntity>() {
            @Override
            public void onResponse(Call<ChainInfoEntity> call, Response<ChainInfoEntity> response) {
                if (chainRecyclerAdapter != null) {
                    chainRecyclerAdapter.setData(response.body());
                }
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).hideLoadingAnim();
                }
            }

            @Override
            public void onFailure(Call<ChainInfoEntity> call, Throwable t) {
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).hideLoadingAnim();
                }
            }
        });
    }

    /**
     * Same pattern as initCompanyData, for the cinema adapter.
     */
    private void initCinemaData() {
        DistributionApiCall.getCinemaInfo(Common.getCurrentUserInfo().company_id, Common.getCurrentUserInfo().company).enqueue(new Callback<CinemaInfoEntity>() {
            @Override
            public void onResponse(Call<CinemaInfoEntity> call, Response<CinemaInfoEntity> response) {
                if (cinemaRecyclerAdapter != null) {
                    cinemaRecyclerAdapter.setData(response.body());
                }
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).hideLoadingAnim();
                }
            }

            @Override
            public void onFailure(Call<CinemaInfoEntity> call, Throwable t) {
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).hideLoadingAnim();
                }
            }
        });
    }

    /**
     * Builds the two-tab pager. fragmentList is created before the adapter because the adapter's
     * constructor attaches it to viewPager and addItem appends to the list. Each addItem calls
     * notifyDataSetChanged, and because getItemPosition returns POSITION_NONE the pager rebuilds
     * its pages.
     */
    private void initZhipianFaxingData() {
        fragmentList = new ArrayList<>();
        viewPagerAdapter = new FragmentViewPagerAdapter();

        viewPagerAdapter.addItem(new PagerInfo(DistributionNow.class));
        viewPagerAdapter.addItem(new PagerInfo(DistributionComplete.class));

        // With two pages, a limit of 2 keeps both page fragments alive when the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);

        // Called after both items are added, so the tab strip reads both titles from getPageTitle.
        smartTabLayout.setViewPager(viewPager);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the login screen started in initData. Coming back from it reloads the
        // profile and rebuilds the layout.
        if (requestCode == 1) {
            initData();
        }
    }

    /**
     * Holds the fragment class for one page; getItem instantiates it by class name.
     */
    class PagerInfo {
        public final Class<?> aClass;
        public PagerInfo(Class<?> aClass) {
            this.aClass = aClass;
        }
    }

    /**
     * Attaches itself to viewPager in its constructor and uses the child fragment manager, so the
     * pages belong to this fragment.
     */
    public class FragmentViewPagerAdapter extends FragmentStatePagerAdapter {
        public FragmentViewPagerAdapter() {
            super(getChildFragmentManager());
            viewPager.setAdapter(this);
        }

        @Override
        public int getItemPosition(Object object) {
            // On every notifyDataSetChanged, each item is reported as gone, so the pager destroys
            // and re-creates all pages instead of reusing them.
            return POSITION_NONE;
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            // When the cache has no entry for this position, a new instance is built from the
            // stored class name with an empty Bundle.
            android.support.v4.app.Fragment fragment = fragmentCache.get(position);
            if (fragment == null){
                Bundle bundle = new Bundle();
                fragment = android.support.v4.app.Fragment.instantiate(getActivity().getApplicationContext(),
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
            // Position 0 gets the now title and any other position gets the complete title.
            return (position == INDEX_NOW ? getString(R.string.distribution_now): getString(R.string.distribution_complete));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A cached fragment is returned without calling the superclass, so a position is not
            // instantiated again until destroyItem clears its slot.
            Fragment fragment = fragmentCache.get(position);
            if(fragment == null){
                fragment = (Fragment) super.instantiateItem(container, position);
                fragmentCache.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The superclass removes the fragment first. The cache slot is then dropped so the
            // next instantiateItem for this position builds a fresh one.
            super.destroyItem(container, position, object);
            Fragment fragment = fragmentCache.get(position);
            if(fragment != null){
                fragmentCache.remove(position);
            }

        }

        /**
         * Each call notifies the pager, so adding two items refreshes it twice.
         */
        public void addItem(PagerInfo pagerInfo) {
            fragmentList.add(pagerInfo);
            notifyDataSetChanged();
        }

    }
}
