/*
 * Finds the category title and nested grid list in one row of the outer desktop list and assigns
 * them to a NormalItemViewHolder. unbind resets both fields and the target reference, and a
 * repeated unbind throws.
 */
package com.ralvivia.hxdymobile.ui.desktop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class DesktopListAdapter$NormalItemViewHolder_ViewBinding<T extends DesktopListAdapter.NormalItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DesktopListAdapter$NormalItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.categoryTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_desktop_list_category_title, "field 'categoryTitleTV'", TextView.class);
    // The nested RecyclerView found here is the one that DesktopListAdapter later gives a grid
    // layout and a CategoryAdapter on each bind.
    target.categoryListRV = Utils.findRequiredViewAsType(source, R.id.rv_desktop_list_category_list, "field 'categoryListRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Same double-unbind guard as the category cell binding: target becomes null after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.categoryTitleTV = null;
    target.categoryListRV = null;

    this.target = null;
  }
}
