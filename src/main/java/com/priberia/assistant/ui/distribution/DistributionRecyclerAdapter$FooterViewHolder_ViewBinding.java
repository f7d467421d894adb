/*
 * Connects the footer's two TextViews, the comparison link and the update time, to views found by
 * id, and detaches them on unbind. Unbind also clears the target kept by the constructor, so a
 * repeated unbind throws.
 */
package com.priberia.assistant.ui.distribution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class DistributionRecyclerAdapter$FooterViewHolder_ViewBinding<T extends DistributionRecyclerAdapter.FooterViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DistributionRecyclerAdapter$FooterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups throw if the footer layout lacks the id or holds a view there that is not a
    // TextView.
    target.textBalanceWithPro = Utils.findRequiredViewAsType(source, R.id.text_balance_with_pro, "field 'textBalanceWithPro'", TextView.class);
    target.textUpdateTime = Utils.findRequiredViewAsType(source, R.id.text_update_time, "field 'textUpdateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textBalanceWithPro = null;
    target.textUpdateTime = null;

    this.target = null;
  }
}
