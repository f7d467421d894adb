/*
 * ButterKnife-style binder for DesktopFragment. The constructor assigns the title text, the
 * message icon and the list view from source by ID. unbind nulls them and the target, and a second
 * call throws.
 */
package com.ralvivia.hxdymobile.ui.desktop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class DesktopFragment_ViewBinding<T extends DesktopFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DesktopFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws at bind time if the fragment layout lacks this ID or the view has a different type.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
    target.msgIV = Utils.findRequiredViewAsType(source, R.id.iv_title_msg, "field 'msgIV'", ImageView.class);
    target.desktopListRV = Utils.findRequiredViewAsType(source, R.id.rv_desktop_list, "field 'desktopListRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind; after the first call target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTV = null;
    target.msgIV = null;
    target.desktopListRV = null;

    this.target = null;
  }
}
