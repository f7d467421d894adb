/*
 * Connects the fragment's annotated view fields to views in its inflated layout and releases them
 * again. The constructor fills each field by ID and type, and `unbind` nulls them; calling
 * `unbind` a second time throws.
 */
package com.priberia.assistant.ui.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StatisticContrastMovieFragment_ViewBinding<T extends StatisticContrastMovieFragment>
        implements Unbinder {
    protected T target;

    @UiThread
    public StatisticContrastMovieFragment_ViewBinding(T target, View source) {
        this.target = target;

        // `Utils.findRequiredViewAsType` throws if the ID is missing from `source` or the view has
        // the wrong type, so the layout must contain all five views.
        target.dayDataRV = Utils.findRequiredViewAsType(source,
                R.id.rv_statistics_day, "field 'dayDataRV'",
                RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source,
                R.id.rl_refresh_layout,
                "field 'refreshLayout'",
                SmartRefreshLayout.class);
        target.tagHeadLL = Utils.findRequiredViewAsType(source,
                R.id.ll_statistics_city_tag_head,
                "field 'tagHeadLL'",
                LinearLayout.class);

        target.searchET = Utils.findRequiredViewAsType(source,
                R.id.et_r_movie_search_keyword,
                "field 'searchET'",
                EditText.class);
        target.searchIV = Utils.findRequiredViewAsType(source,
                R.id.iv_r_movie_search,
                "field 'searchIV'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // `target` is nulled at the end of `unbind`, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields drops the fragment's references to the old view hierarchy.
        target.dayDataRV = null;
        target.refreshLayout = null;
        target.tagHeadLL = null;

        target.searchET = null;
        target.searchIV = null;

        this.target = null;
    }
}
