/*
 * Looks up the back arrow, title text and web view of a VaptchaActivity by id and assigns them to
 * its fields; unbind clears those fields and the target reference.
 */
package com.priberia.assistant.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.widget.X5WebView;

public class VaptchaActivity_ViewBinding<T extends VaptchaActivity> implements Unbinder {
    protected T target;

    @UiThread
    public VaptchaActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name if the layout lacks the id or the view has
        // a different type.
        target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
        target.vaptchaWV = Utils.findRequiredViewAsType(source, R.id.wv_vaptcha, "field 'vaptchaWV'", X5WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws here, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backIV = null;
        target.titleTV = null;
        target.vaptchaWV = null;

        this.target = null;
    }
}
