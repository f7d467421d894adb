/*
 * Binds the search screen's views into a KeytDownloadSearchActivity, and later clears them. The
 * constructor looks up the search field, list, tab labels, tab underlines and title bar views by
 * id. It fails if any id is missing from the layout. unbind() sets the same ten fields to null and
 * drops the target. A second unbind() throws IllegalStateException.
 */
package com.ralvivia.hxdymobile.ui.wholesale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class KeytDownloadSearchActivity_ViewBinding<T extends KeytDownloadSearchActivity> implements Unbinder {
    protected T target;

    @UiThread
    public KeytDownloadSearchActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The search field is bound as EditText so the activity can set an editor-action listener
        // and read its text.
        target.searchET = Utils.findRequiredViewAsType(source, R.id.et_keyt_download_search, "field 'searchET'", EditText.class);
        target.listRV = Utils.findRequiredViewAsType(source, R.id.rv_keyt_download_detail_list, "field 'listRV'", RecyclerView.class);
        target.totalTV = Utils.findRequiredViewAsType(source, R.id.tv_keyt_download_detail_total, "field 'totalTV'", TextView.class);
        target.noTV = Utils.findRequiredViewAsType(source, R.id.tv_keyt_download_detail_no, "field 'noTV'", TextView.class);
        target.yesTV = Utils.findRequiredViewAsType(source, R.id.tv_keyt_download_detail_yes, "field 'yesTV'", TextView.class);
        // The underline views need only setBackgroundColor, so they are bound as plain View with
        // no cast.
        target.totalV = Utils.findRequiredView(source, R.id.v_keyt_download_detail_total, "field 'totalV'");
        target.noV = Utils.findRequiredView(source, R.id.v_keyt_download_detail_no, "field 'noV'");
        target.yesV = Utils.findRequiredView(source, R.id.v_keyt_download_detail_yes, "field 'yesV'");
        target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared, so repeating the call is reported
        // instead of ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.searchET = null;
        target.listRV = null;
        target.totalTV = null;
        target.noTV = null;
        target.yesTV = null;
        target.totalV = null;
        target.noV = null;
        target.yesV = null;
        target.backIV = null;
        target.titleTV = null;

        // After this the binding holds no reference to the activity, and any further unbind()
        // fails at the check above.
        this.target = null;
    }
}
