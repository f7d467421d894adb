/*
 * Binds the four views of one download-list row into a KeytDownloadViewHolder, and later clears
 * them. The constructor fills the fields from the row view, and unbind() nulls them and the
 * target. A second unbind() throws because the target is already null.
 */
package com.ralvivia.hxdymobile.ui.wholesale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class KeytDownloadListRecyclerAdapter$KeytDownloadViewHolder_ViewBinding<T extends KeytDownloadListRecyclerAdapter.KeytDownloadViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public KeytDownloadListRecyclerAdapter$KeytDownloadViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The row container is cast to LinearLayout because the adapter sets its background colour
        // and click listener. The three TextViews hold the row number, the name and the download
        // state.
        target.itemLL = Utils.findRequiredViewAsType(source, R.id.ll_keyt_download_item, "field 'itemLL'", LinearLayout.class);
        target.numTV = Utils.findRequiredViewAsType(source, R.id.tv_item_keyt_download_num, "field 'numTV'", TextView.class);
        target.nameTV = Utils.findRequiredViewAsType(source, R.id.tv_item_keyt_download_name, "field 'nameTV'", TextView.class);
        target.stateTV = Utils.findRequiredViewAsType(source, R.id.tv_item_keyt_download_state, "field 'stateTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The null check turns a repeated unbind into an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.itemLL = null;
        target.numTV = null;
        target.nameTV = null;
        target.stateTV = null;

        this.target = null;
    }
}
