/*
 * Connects NewsAllFragment's four annotated view fields to views found by id in the inflated
 * layout, and clears them again on unbind. Each lookup requires a view of the given type to exist.
 * A second unbind throws because the target is already null.
 */
package com.priberia.assistant.ui.news;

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

public class NewsAllFragment_ViewBinding<T extends NewsAllFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NewsAllFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the view is missing or has another
    // type.
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);

    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
    target.msgIV = Utils.findRequiredViewAsType(source, R.id.iv_title_msg, "field 'msgIV'", ImageView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerList = null;
    target.refreshLayout = null;
    target.titleTV = null;
    target.msgIV = null;

    this.target = null;
  }
}
