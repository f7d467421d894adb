/*
 * Assigns BalanceFragment's four view fields from views found by id under the given root, and
 * clears them again on unbind so the fragment stops holding the views.
 */
package com.priberia.assistant.ui.balance;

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

public class BalanceFragment_ViewBinding<T extends BalanceFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BalanceFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the layout or the
    // view has another type.
    target.msgIV = Utils.findRequiredViewAsType(source, R.id.iv_title_msg, "field 'msgIV'", ImageView.class);
    target.balanceRV = Utils.findRequiredViewAsType(source, R.id.rv_balance, "field 'balanceRV'", RecyclerView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once per binding; a second call throws instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.msgIV = null;
    target.balanceRV = null;
    target.titleTV = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
