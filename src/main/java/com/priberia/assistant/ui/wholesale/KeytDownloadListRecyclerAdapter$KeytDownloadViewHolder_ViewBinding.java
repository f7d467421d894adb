/*
 * Connects the four view fields of a KeytDownloadViewHolder to the views inside one inflated list
 * row, failing with the field name if a view is missing. unbind nulls those fields and the target,
 * and a second call throws because target is already null.
 */
package com.priberia.assistant.ui.wholesale;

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

    target.itemLL = Utils.findRequiredViewAsType(source, R.id.ll_keyt_download_item, "field 'itemLL'", LinearLayout.class);
    target.numTV = Utils.findRequiredViewAsType(source, R.id.tv_item_keyt_download_num, "field 'numTV'", TextView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.tv_item_keyt_download_name, "field 'nameTV'", TextView.class);
    target.stateTV = Utils.findRequiredViewAsType(source, R.id.tv_item_keyt_download_state, "field 'stateTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemLL = null;
    target.numTV = null;
    target.nameTV = null;
    target.stateTV = null;

    this.target = null;
  }
}
