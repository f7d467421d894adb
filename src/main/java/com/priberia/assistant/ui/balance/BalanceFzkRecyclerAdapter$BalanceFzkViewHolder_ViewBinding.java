/*
 * Looks up eleven child views of an item view by resource id and stores them in the fields of a
 * BalanceFzkViewHolder, then clears them again on unbind. The constructor does every lookup at
 * once, so each field is non-null once it returns. unbind() sets each field back to null and drops
 * the held target. Construction must come before unbind, and unbind may run only once per
 * instance.
 */
package com.priberia.assistant.ui.balance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class BalanceFzkRecyclerAdapter$BalanceFzkViewHolder_ViewBinding<T extends BalanceFzkRecyclerAdapter.BalanceFzkViewHolder> implements Unbinder {
  /**
   * Set by the constructor and held until unbind; a null value means the bindings are already
   * cleared.
   */
  protected T target;

  /**
   * @param target Target class for view binding.
   * @param source Source view binding.
   */
  @UiThread
  public BalanceFzkRecyclerAdapter$BalanceFzkViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from source or the view is
    // not of the given class, so a layout lacking any of these ids cannot be bound.
    target.fxrsHeadLL = Utils.findRequiredViewAsType(source, R.id.ll_balance_fxrs_head, "field 'fxrsHeadLL'", LinearLayout.class);
    target.fxrsBottomLL = Utils.findRequiredViewAsType(source, R.id.ll_balance_fxrs_bottom, "field 'fxrsBottomLL'", LinearLayout.class);
    target.fxrsDataLL = Utils.findRequiredViewAsType(source, R.id.ll_balance_fxrs_data, "field 'fxrsDataLL'", LinearLayout.class);
    target.headAllocatedTV = Utils.findRequiredViewAsType(source, R.id.tv_balance_fxrs_head_allocated, "field 'headAllocatedTV'", TextView.class);
    target.headActualTV = Utils.findRequiredViewAsType(source, R.id.tv_balance_fxrs_head_actual, "field 'headActualTV'", TextView.class);
    target.headUnarrivedTV = Utils.findRequiredViewAsType(source, R.id.tv_balance_fxrs_head_unarrived, "field 'headUnarrivedTV'", TextView.class);
    target.headNothingLL = Utils.findRequiredViewAsType(source, R.id.ll_balance_fxrs_head_nothing, "field 'headNothingLL'", LinearLayout.class);
    target.headHeadLL = Utils.findRequiredViewAsType(source, R.id.ll_balance_fxrs_head_head, "field 'headHeadLL'", LinearLayout.class);
    target.paidTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_balance_fxrs_data_paid_time, "field 'paidTimeTV'", TextView.class);
    target.payTagTV = Utils.findRequiredViewAsType(source, R.id.tv_balance_fxrs_data_pay_tag, "field 'payTagTV'", TextView.class);
    target.moneyTV = Utils.findRequiredViewAsType(source, R.id.tv_balance_fxrs_data_money, "field 'moneyTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fxrsHeadLL = null;
    target.fxrsBottomLL = null;
    target.fxrsDataLL = null;
    target.headAllocatedTV = null;
    target.headActualTV = null;
    target.headUnarrivedTV = null;
    target.headNothingLL = null;
    target.headHeadLL = null;
    target.paidTimeTV = null;
    target.payTagTV = null;
    target.moneyTV = null;

    // Dropping the reference lets the holder be collected and arms the check above.
    this.target = null;
  }
}
