/*
 * Binds the three views of a chain list row to the matching fields of a CinemaChainViewHolder and
 * clears them again. The constructor looks up each id in the row view and fails if a view is
 * missing or has the wrong type. unbind sets the fields and the stored target to null, so calling
 * it a second time throws IllegalStateException.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class CinemaChainAdapter$CinemaChainViewHolder_ViewBinding<T extends CinemaChainAdapter.CinemaChainViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CinemaChainAdapter$CinemaChainViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_chain_title, "field 'titleTV'", TextView.class);
    target.selectIV = Utils.findRequiredViewAsType(source, R.id.iv_cinema_chain_select, "field 'selectIV'", ImageView.class);
    target.chainLL = Utils.findRequiredViewAsType(source, R.id.ll_cinema_chain, "field 'chainLL'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTV = null;
    target.selectIV = null;
    target.chainLL = null;

    this.target = null;
  }
}
