/*
 * Binding class that ButterKnife.bind uses for WholesaleActivity: it fills dataHomeRL, backIV and
 * titleTV from the source view and clears them on unbind.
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

public class WholesaleActivity_ViewBinding<T extends WholesaleActivity> implements Unbinder {
    protected T target;

    @UiThread
    public WholesaleActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The ids match WholesaleActivity's @BindView annotations; changing one side without the
        // other breaks binding with a required-view failure at runtime.
        target.dataHomeRL = Utils.findRequiredViewAsType(source, R.id.rl_statistic_data_home, "field 'dataHomeRL'", LinearLayout.class);
        target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because target is nulled after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.dataHomeRL = null;
        target.backIV = null;
        target.titleTV = null;

        this.target = null;
    }
}
