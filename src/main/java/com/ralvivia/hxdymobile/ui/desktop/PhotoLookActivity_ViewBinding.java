/*
 * Binds PhotoLookActivity's view fields to views found in a source view and clears them again on
 * unbind, following ButterKnife's Unbinder contract: build it once on the UI thread, then call
 * unbind at most once.
 */
package com.ralvivia.hxdymobile.ui.desktop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class PhotoLookActivity_ViewBinding<T extends PhotoLookActivity> implements Unbinder {
    protected T target;

    @UiThread
    public PhotoLookActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view is not of the given type; the quoted
        // string names the field in that error.
        target.photoVP = Utils.findRequiredViewAsType(source, R.id.vp_photo_look, "field 'photoVP'", ViewPager.class);
        target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.photoVP = null;
        target.backIV = null;
        target.titleTV = null;

        this.target = null;
    }
}
