/*
 * Binds the three views of a BalanceViewHolder by resource id: the movie name and time texts and
 * the company container. It nulls them again on unbind. The constructor fills every field before
 * returning, and unbind may be called only once.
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

public class BalanceRecyclerAdapter$BalanceViewHolder_ViewBinding<T extends BalanceRecyclerAdapter.BalanceViewHolder> implements Unbinder {
  protected T target;

  /**
   * @param target Target class for view binding.
   * @param source Source view binding.
   */
  @UiThread
  public BalanceRecyclerAdapter$BalanceViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is missing or the view has
    // another class.
    target.movieNameTV = Utils.findRequiredViewAsType(source, R.id.tv_balance_movie_name, "field 'movieNameTV'", TextView.class);
    target.movieTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_balance_movie_time, "field 'movieTimeTV'", TextView.class);
    target.companyLL = Utils.findRequiredViewAsType(source, R.id.ll_balance_company, "field 'companyLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.movieNameTV = null;
    target.movieTimeTV = null;
    target.companyLL = null;

    this.target = null;
  }
}
