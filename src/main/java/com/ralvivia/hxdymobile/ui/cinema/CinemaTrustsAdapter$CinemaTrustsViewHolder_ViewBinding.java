/*
 * Connects a management-company row's layout to a CinemaTrustsViewHolder. The constructor finds
 * the title text, the selection mark image and the clickable container by id and stores them in
 * the holder. unbind() nulls all three and drops the holder, so a second call throws
 * IllegalStateException.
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

public class CinemaTrustsAdapter$CinemaTrustsViewHolder_ViewBinding<T extends CinemaTrustsAdapter.CinemaTrustsViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CinemaTrustsAdapter$CinemaTrustsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_chain_title, "field 'titleTV'", TextView.class);
    target.selectIV = Utils.findRequiredViewAsType(source, R.id.iv_cinema_chain_select, "field 'selectIV'", ImageView.class);
    target.chainLL = Utils.findRequiredViewAsType(source, R.id.ll_cinema_chain, "field 'chainLL'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // target becomes null only at the end of unbind(), so this check turns a repeated unbind()
    // into an explicit error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTV = null;
    target.selectIV = null;
    target.chainLL = null;

    this.target = null;
  }
}
