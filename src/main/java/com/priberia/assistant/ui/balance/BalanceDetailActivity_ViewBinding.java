// Generated code from Butter Knife. Do not modify!
package com.priberia.assistant.ui.balance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvivia.hxdymobile.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires BalanceDetailActivity's nine annotated view fields to their ids and clears them again on
 * unbind.
 */
public class BalanceDetailActivity_ViewBinding implements Unbinder {
  private BalanceDetailActivity target;

  @UiThread
  public BalanceDetailActivity_ViewBinding(BalanceDetailActivity target) {
    // Searches the activity's whole window, through its decor view, for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceDetailActivity_ViewBinding(BalanceDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field if the id is missing or the view
    // has another type, so a layout change shows up at bind time rather than later.
    target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
    target.fxsrLL = Utils.findRequiredViewAsType(source, R.id.ll_balance_detail_tab_fxsr, "field 'fxsrLL'", LinearLayout.class);
    target.fxsrTV = Utils.findRequiredViewAsType(source, R.id.tv_balance_detail_tab_fxsr, "field 'fxsrTV'", TextView.class);
    // The two underline views stay plain View, so any view class at that id is accepted.
    target.fxsrV = Utils.findRequiredView(source, R.id.v_balance_detail_tab_fxsr, "field 'fxsrV'");
    target.fzkLL = Utils.findRequiredViewAsType(source, R.id.ll_balance_detail_tab_fzk, "field 'fzkLL'", LinearLayout.class);
    target.fzkTV = Utils.findRequiredViewAsType(source, R.id.tv_balance_detail_tab_fzk, "field 'fzkTV'", TextView.class);
    target.fzkV = Utils.findRequiredView(source, R.id.v_balance_detail_tab_fzk, "field 'fzkV'");
    target.contentVP = Utils.findRequiredViewAsType(source, R.id.vp_balance_detail_content, "field 'contentVP'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceDetailActivity target = this.target;
    // A second unbind throws; the target reference is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIV = null;
    target.titleTV = null;
    target.fxsrLL = null;
    target.fxsrTV = null;
    target.fxsrV = null;
    target.fzkLL = null;
    target.fzkTV = null;
    target.fzkV = null;
    target.contentVP = null;
  }
}
