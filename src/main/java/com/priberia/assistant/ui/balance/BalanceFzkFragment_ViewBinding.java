/*
 * Sets BalanceFzkFragment's refresh layout and list fields from views found by id under the given
 * root, and nulls both on unbind, after which a second unbind is refused.
 */
package com.priberia.assistant.ui.balance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BalanceFzkFragment_ViewBinding<T extends BalanceFzkFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BalanceFzkFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, if either id is missing or belongs to a view of another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.fzkRV = Utils.findRequiredViewAsType(source, R.id.rv_balance_fzk, "field 'fzkRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.fzkRV = null;

    this.target = null;
  }
}
