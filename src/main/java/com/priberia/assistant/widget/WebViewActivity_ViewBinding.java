/*
 * Looks up the activity's three views in the given source view and assigns them to its fields,
 * then sets those fields back to null on unbind. The binder keeps the activity as its target until
 * unbind. A second unbind throws, because target is null by then.
 */
package com.priberia.assistant.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
    protected T target;

    @UiThread
    public WebViewActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required: if the id is missing, or the view is of another type, it throws
        // with the field's name in the message.
        target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.wv_web_view, "field 'webView'", X5WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Makes double unbinding fail loudly instead of silently nulling fields of an activity
        // that is no longer held.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backIV = null;
        target.titleTV = null;
        target.webView = null;

        this.target = null;
    }
}
