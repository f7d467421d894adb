/*
 * Binds the four views of one grid cell (icon, title, badge count and clickable row) from the
 * inflated layout into an ItemViewHolder, and clears them on unbind. The constructor runs once per
 * holder, and unbind may run only once after it.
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

public class DesktopListAdapter$CategoryAdapter$ItemViewHolder_ViewBinding<T extends DesktopListAdapter.CategoryAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DesktopListAdapter$CategoryAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is only used in the exception message when this id is missing from the
    // layout or its view has a different type.
    target.itemIconIV = Utils.findRequiredViewAsType(source, R.id.iv_desktop_list_item_icon, "field 'itemIconIV'", ImageView.class);
    target.itemTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_desktop_list_item_title, "field 'itemTitleTV'", TextView.class);
    target.desktopListItemLL = Utils.findRequiredViewAsType(source, R.id.ll_desktop_list_item, "field 'desktopListItemLL'", LinearLayout.class);
    target.msgCountTV = Utils.findRequiredViewAsType(source, R.id.tv_desktop_list_msg_count, "field 'msgCountTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemIconIV = null;
    target.itemTitleTV = null;
    target.desktopListItemLL = null;
    target.msgCountTV = null;

    this.target = null;
  }
}
