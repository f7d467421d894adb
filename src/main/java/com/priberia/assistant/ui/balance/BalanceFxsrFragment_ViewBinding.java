/*
 * Fills BalanceFxsrFragment's refresh layout, list and header-tag container from views found by id
 * under the given root, and nulls them on unbind.
 */
package com.priberia.assistant.ui.balance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BalanceFxsrFragment_ViewBinding<T extends BalanceFxsrFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BalanceFxsrFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a mismatched view type throws here, and the message names the field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.fxsrRV = Utils.findRequiredViewAsType(source, R.id.rv_balance_fxsr, "field 'fxsrRV'", RecyclerView.class);
    target.headerTagLL = Utils.findRequiredViewAsType(source, R.id.ll_balance_fxsr_header_tag, "field 'headerTagLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind is rejected, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.fxsrRV = null;
    target.headerTagLL = null;

    this.target = null;
  }
}
