/*
 * Binds the detail screen's views into the fields of a KeytDownloadDetailActivity, and later
 * clears them. The constructor looks up each view by id in the given root view and stores it in
 * the matching field of the target. unbind() sets those same fields back to null and drops the
 * target. It must be called at most once after construction, because a second call throws.
 */
package com.ralvivia.hxdymobile.ui.wholesale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The type parameter lets this binding serve the activity or any subclass of it, and the target is
 * kept so that unbind() can clear the same object it filled.
 */
public class KeytDownloadDetailActivity_ViewBinding<T extends KeytDownloadDetailActivity> implements Unbinder {
    protected T target;

    @UiThread
    public KeytDownloadDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required: if the layout lacks an id, the Butter Knife helper fails at
        // this point rather than leaving the field null. The quoted field name appears only in
        // that failure message.
        target.listRV = Utils.findRequiredViewAsType(source, R.id.rv_keyt_download_detail_list, "field 'listRV'", RecyclerView.class);
        target.totalTV = Utils.findRequiredViewAsType(source, R.id.tv_keyt_download_detail_total, "field 'totalTV'", TextView.class);
        target.noTV = Utils.findRequiredViewAsType(source, R.id.tv_keyt_download_detail_no, "field 'noTV'", TextView.class);
        target.yesTV = Utils.findRequiredViewAsType(source, R.id.tv_keyt_download_detail_yes, "field 'yesTV'", TextView.class);
        // The three underline views are bound as plain View with no cast, because callers use them
        // only through View methods.
        target.totalV = Utils.findRequiredView(source, R.id.v_keyt_download_detail_total, "field 'totalV'");
        target.noV = Utils.findRequiredView(source, R.id.v_keyt_download_detail_no, "field 'noV'");
        target.yesV = Utils.findRequiredView(source, R.id.v_keyt_download_detail_yes, "field 'yesV'");
        target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.searchFL = Utils.findRequiredViewAsType(source, R.id.fl_key_download_search, "field 'searchFL'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind() already ran, so a repeated call fails here instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.listRV = null;
        target.totalTV = null;
        target.noTV = null;
        target.yesTV = null;
        target.totalV = null;
        target.noV = null;
        target.yesV = null;
        target.backIV = null;
        target.titleTV = null;
        target.refreshLayout = null;
        target.searchFL = null;

        // Dropping the target lets the activity be collected, and it is what makes the next
        // unbind() call throw.
        this.target = null;
    }
}
