/*
 * Binds three views of a StatisticContrastDayFragment from its root view into the fragment's
 * fields, and clears them again when unbind runs; unbind works once, after the constructor.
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

public class StatisticContrastDayFragment_ViewBinding<T extends StatisticContrastDayFragment>
        implements Unbinder {
    /**
     * Set to null by unbind, which marks this binding as cleared.
     */
    protected T target;

    /**
     * Each lookup throws an IllegalStateException naming the quoted field if source has no view
     * with that id, or if the view is of another class.
     */
    @UiThread
    public StatisticContrastDayFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.dayDataRV = Utils
                .findRequiredViewAsType(source, R.id.rv_statistics_day, "field 'dayDataRV'", RecyclerView.class);
        target.refreshLayout = Utils
                .findRequiredViewAsType(source, R.id.rl_refresh_layout, "field 'refreshLayout'",
                        SmartRefreshLayout.class);
        target.tagHeadLL = Utils
                .findRequiredViewAsType(source, R.id.ll_statistics_city_tag_head, "field 'tagHeadLL'",
                        LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds the null target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.dayDataRV = null;
        target.refreshLayout = null;
        target.tagHeadLL = null;

        this.target = null;
    }
}
