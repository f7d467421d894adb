/*
 * Fills StatisticsDataActivity's three view fields from a source view and nulls them on unbind, so
 * the activity stops holding views once the bindings are cleared; unbind may run only once.
 */
package com.ralvivia.hxdymobile.ui.desktop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class StatisticsDataActivity_ViewBinding<T extends StatisticsDataActivity> implements Unbinder {
    protected T target;

    @UiThread
    public StatisticsDataActivity_ViewBinding(T target, View source) {
        this.target = target;

        // rl_statistic_data_home is fetched as a LinearLayout, so the layout must declare it as
        // one or as a subclass, or the required-view lookup fails.
        target.dataHomeRL = Utils.findRequiredViewAsType(source, R.id.rl_statistic_data_home, "field 'dataHomeRL'", LinearLayout.class);
        target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of quietly succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.dataHomeRL = null;
        target.backIV = null;
        target.titleTV = null;

        this.target = null;
    }
}
