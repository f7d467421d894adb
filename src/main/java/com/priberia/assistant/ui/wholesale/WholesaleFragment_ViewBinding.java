/*
 * Connects WholesaleFragment's view fields to the views in its inflated layout and later releases
 * them. The constructor looks up each required id in source and stores the view, cast to its type,
 * in the target's field. unbind sets those fields back to null and drops the target, so calling
 * unbind a second time throws.
 */
package com.priberia.assistant.ui.wholesale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WholesaleFragment_ViewBinding<T extends WholesaleFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WholesaleFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here with an exception that names the field,
    // instead of leaving a null field.
    target.wholesaleListRV = Utils.findRequiredViewAsType(source, R.id.rv_wholesale_list, "field 'wholesaleListRV'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
    target.rightIV = Utils.findRequiredViewAsType(source, R.id.iv_title_msg, "field 'rightIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target being null means unbind already ran; failing loudly stops the bindings from being
    // released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wholesaleListRV = null;
    target.refreshLayout = null;
    target.titleTV = null;
    target.rightIV = null;

    this.target = null;
  }
}
