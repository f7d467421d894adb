/*
 * Binds the four title-bar and list views of a CinemaChainFragment into its fields, and clears
 * those fields on unbind. Unbind may run only once per instance.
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

public class CinemaChainFragment_ViewBinding<T extends CinemaChainFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CinemaChainFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has the wrong class. The
    // quoted string names the field in that error.
    target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
    target.rightTV = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'rightTV'", TextView.class);
    target.chainRV = Utils.findRequiredViewAsType(source, R.id.rv_cinema_chain, "field 'chainRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already nulled by the first call and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIV = null;
    target.titleTV = null;
    target.rightTV = null;
    target.chainRV = null;

    this.target = null;
  }
}
