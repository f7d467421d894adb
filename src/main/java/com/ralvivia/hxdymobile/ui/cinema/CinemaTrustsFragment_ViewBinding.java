/*
 * Connects the company-picker fragment to its layout. The constructor finds the back icon, the
 * title, the confirm text and the list by id and assigns them to the fragment. unbind() nulls all
 * four and drops the fragment, so calling it twice throws IllegalStateException.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class CinemaTrustsFragment_ViewBinding<T extends CinemaTrustsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CinemaTrustsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
    target.rightTV = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'rightTV'", TextView.class);
    target.trustsRV = Utils.findRequiredViewAsType(source, R.id.rv_cinema_trusts, "field 'trustsRV'", RecyclerView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // This check is what a repeated unbind() hits, since the target is cleared at the end of the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIV = null;
    target.titleTV = null;
    target.rightTV = null;
    target.trustsRV = null;

    this.target = null;
  }
}
