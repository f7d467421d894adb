/*
 * Binds the fourteen view references of one BalanceFxsrRecyclerAdapter row from the inflated item
 * layout and releases them on unbind. The row layout holds a header block, a data row and a bottom
 * block together, and the adapter toggles their visibility by position, so every lookup must
 * succeed for any row.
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

public class BalanceFxsrRecyclerAdapter$BalanceFxsrViewHolder_ViewBinding<T extends BalanceFxsrRecyclerAdapter.BalanceFxsrViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BalanceFxsrRecyclerAdapter$BalanceFxsrViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // These are the three container blocks; which ones are visible decides whether the row renders
    // as the table header, a plain data row, or a data row with the bottom block.
    target.fxrsHeadLL = Utils.findRequiredViewAsType(source, R.id.ll_balance_fxrs_head, "field 'fxrsHeadLL'", LinearLayout.class);
    target.fxrsBottomLL = Utils.findRequiredViewAsType(source, R.id.ll_balance_fxrs_bottom, "field 'fxrsBottomLL'", LinearLayout.class);
    target.fxrsDataLL = Utils.findRequiredViewAsType(source, R.id.ll_balance_fxrs_data, "field 'fxrsDataLL'", LinearLayout.class);
    // These summary fields are written only by the adapter's header binding.
    target.issueTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_issue_time, "field 'issueTimeTV'", TextView.class);
    target.allocatedTV = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_allocated, "field 'allocatedTV'", TextView.class);
    target.actualTV = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_actual, "field 'actualTV'", TextView.class);
    target.unarrivedTV = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_unarrived, "field 'unarrivedTV'", TextView.class);
    target.headNothingLL = Utils.findRequiredViewAsType(source, R.id.ll_balance_fxrs_head_nothing, "field 'headNothingLL'", LinearLayout.class);
    target.headHeadLL = Utils.findRequiredViewAsType(source, R.id.ll_balance_fxrs_head_head, "field 'headHeadLL'", LinearLayout.class);
    // These per-chain values are written for every data row, whether it comes from the own list or
    // the lease list.
    target.chainName = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_chain_name, "field 'chainName'", TextView.class);
    target.allocatedRevenueTV = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_allocated_revenue, "field 'allocatedRevenueTV'", TextView.class);
    target.actMoneyTV = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_act_money, "field 'actMoneyTV'", TextView.class);
    target.ungetMoneyTV = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_unget_money, "field 'ungetMoneyTV'", TextView.class);
    // Looked up as a plain View, since only its visibility is changed.
    target.lineV = Utils.findRequiredView(source, R.id.v_balance_fxrs_line, "field 'lineV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fxrsHeadLL = null;
    target.fxrsBottomLL = null;
    target.fxrsDataLL = null;
    target.issueTimeTV = null;
    target.allocatedTV = null;
    target.actualTV = null;
    target.unarrivedTV = null;
    target.headNothingLL = null;
    target.headHeadLL = null;
    target.chainName = null;
    target.allocatedRevenueTV = null;
    target.actMoneyTV = null;
    target.ungetMoneyTV = null;
    target.lineV = null;

    this.target = null;
  }
}
