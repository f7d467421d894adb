/*
 * Connects StatisticCityFragment's three view fields to the views of an inflated layout, and
 * clears them again. The constructor looks up each view by id and fails if one is missing or has
 * the wrong type, naming the field in the message. unbind nulls the fields and works only once: a
 * second call throws.
 */
package com.priberia.assistant.ui.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds views from layout resources by ButterKnife
 */

public class StatisticCityFragment_ViewBinding<T extends StatisticCityFragment> implements Unbinder {
    /**
     * The fragment whose fields are bound; unbind sets it to null.
     */
    protected T target;

    @UiThread
    public StatisticCityFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.cityRV = Utils.findRequiredViewAsType(source, R.id.rv_statistics_city, "field 'cityRV'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tagHeadLL = Utils.findRequiredViewAsType(source, R.id.ll_statistics_city_tag_head, "field 'tagHeadLL'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.cityRV = null;
        target.refreshLayout = null;
        target.tagHeadLL = null;
        this.target = null;
    }
}
