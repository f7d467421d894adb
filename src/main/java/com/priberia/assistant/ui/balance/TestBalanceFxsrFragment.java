/*
 * Shows one balance detail passed in as JSON. onViewCreated parses the "entity" argument with Gson
 * and hands the result to a ScrollablePanelAdapter for the table and to initHeader for the summary
 * figures. ButterKnife binds the views in onCreateView, and onDestroyView releases them. A scroll
 * listener on the NestedScrollView shows the headerTagLL strip once the scroll offset passes the
 * summary header's height. The refresh and load-more callbacks finish immediately without loading
 * anything.
 */
package com.priberia.assistant.ui.balance;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.entity.balance.BalanceDetailEntity;
import com.priberia.assistant.util.NumUtils;
import com.priberia.assistant.widget.BaseFragment;
import com.kelin.scrollablepanel.library.ScrollablePanel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 测试版 的fragment
 */
public class TestBalanceFxsrFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    
    @BindView(R.id.sp_balance_fxsr_content)
    ScrollablePanel contentSP;
    @BindView(R.id.tv_item_balance_issue_time)//截止时间
            TextView issueTimeTV;
    @BindView(R.id.tv_item_balance_allocated)//应该分配的款
            TextView allocatedTV;
    @BindView(R.id.tv_item_balance_actual)//实际分配款
            TextView actualTV;
    @BindView(R.id.tv_item_balance_unarrived)//未分配
            TextView unarrivedTV;
    @BindView(R.id.nv_balance_fxsr)
    NestedScrollView fxsrNV;
    @BindView(R.id.ll_balance_fxrs_head)
    LinearLayout headLL;
    @BindView(R.id.ll_balance_fxsr_header_tag)
    LinearLayout headerTagLL;
    /**
     * Kept from onCreateView so onDestroyView can clear the bound fields.
     */
    private Unbinder unbinder;
    
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the layout's root layout parameters are not resolved
        // against the container.
        View rootView = inflater.inflate(R.layout.fragment_balance_fxsr_test, null);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }
    
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        Bundle bundle = getArguments();
        new LinearLayoutManager(getActivity());
        ScrollablePanelAdapter panelAdapter = new ScrollablePanelAdapter(getActivity());
        
        // The arguments must be present and must carry the entity JSON string under the key
        // "entity"; it is parsed anew on each view creation.
        BalanceDetailEntity entity = new Gson().fromJson(bundle.getString("entity"), BalanceDetailEntity.class);
        
        // setData runs before setPanelAdapter, so the panel reads the filled list when it first
        // asks for counts.
        panelAdapter.setData(entity);//填充数据
        contentSP.setPanelAdapter(panelAdapter);
        
        initHeader(entity);
    }
    
    /**
     * 渲染 调整头部信息
     */
    private void initHeader(BalanceDetailEntity entity) {
        // Without show_data, the summary views keep their layout defaults and no scroll listener
        // is set.
        if (entity.result.issue.show_data == null) return;
        
        issueTimeTV.setText(String.format("截至：%s", entity.result.issue.issue_time));//截至时间
        //渲染各个 布局中的数字
        if (TextUtils.isEmpty(entity.result.issue.show_data.allocated)) {
            // Null or empty strings show 0元 rather than going through NumUtils; other values are
            // formatted with the "100" argument and given a 元 suffix.
            allocatedTV.setText("0元");
        } else {
            allocatedTV.setText(NumUtils.getPoint2doubleOfString(entity.result.issue.show_data.allocated, "100") + "元");
        }
        if (TextUtils.isEmpty(entity.result.issue.show_data.actual)) {
            actualTV.setText("0元");
        } else {
            actualTV.setText(NumUtils.getPoint2doubleOfString(entity.result.issue.show_data.actual, "100") + "元");
        }
        if (TextUtils.isEmpty(entity.result.issue.show_data.unarrived)) {
            unarrivedTV.setText("0元");
        } else {
            unarrivedTV.setText(NumUtils.getPoint2doubleOfString(entity.result.issue.show_data.unarrived, "100") + "元");
        }
        
        
        // For example, with headLL 300 px tall, scrollY 301 shows the strip and scrolling back to
        // 300 hides it.
        fxsrNV.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > headLL.getHeight()) {
                    headerTagLL.setVisibility(View.VISIBLE);
                } else {
                    headerTagLL.setVisibility(View.GONE);
                }
            }
        });
    }
    
    
    @Override
    public void onResume() {
        super.onResume();
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset stop unbind from running twice, which would throw because the
        // binding clears its target.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
    
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // No data is reloaded; the indicator is only stopped.
        refreshLayout.finishRefresh();
    }
    
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
    }
}
