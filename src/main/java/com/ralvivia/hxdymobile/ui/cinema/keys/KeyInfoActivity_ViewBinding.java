/*
 * ButterKnife binding for KeyInfoActivity that assigns each annotated view field from the given
 * source view and clears them again on unbind.
 */
package com.ralvivia.hxdymobile.ui.cinema.keys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class KeyInfoActivity_ViewBinding<T extends KeyInfoActivity> implements Unbinder {

    /**
     * Cleared by unbind, which uses null as the sign that the fields have already been released.
     */
    protected T target;

    @UiThread
    public KeyInfoActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type; the
        // quoted field name is used in that error message.
        target.downLL = Utils.findRequiredViewAsType(source, R.id.ll_key_info_date_down, "field 'downLL'", LinearLayout.class);
        target.downTV = Utils.findRequiredViewAsType(source, R.id.tv_key_info_date_down, "field 'downTV'", TextView.class);
        target.selectLL = Utils.findRequiredViewAsType(source, R.id.ll_key_info_date_select, "field 'selectLL'", LinearLayout.class);
        target.selectTV = Utils.findRequiredViewAsType(source, R.id.tv_key_info_date_select, "field 'selectTV'", TextView.class);
        target.upLL = Utils.findRequiredViewAsType(source, R.id.ll_key_info_date_up, "field 'upLL'", LinearLayout.class);
        target.upTV = Utils.findRequiredViewAsType(source, R.id.tv_key_info_date_up, "field 'upTV'", TextView.class);
        target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.downLL = null;
        target.downTV = null;
        target.selectLL = null;
        target.selectTV = null;
        target.upLL = null;
        target.upTV = null;
        target.backIV = null;
        target.titleTV = null;

        // Releases the activity reference so this binding no longer keeps it reachable.
        this.target = null;
    }
}
