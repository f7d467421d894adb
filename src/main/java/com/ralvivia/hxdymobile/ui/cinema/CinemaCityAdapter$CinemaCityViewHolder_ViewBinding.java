/*
 * Fills the seven view fields of a CinemaCityAdapter row holder from that row's inflated layout,
 * and nulls them again on unbind. The holder's constructor starts this through ButterKnife.bind,
 * so the fields are set before the adapter's fillData writes text into them.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class CinemaCityAdapter$CinemaCityViewHolder_ViewBinding<T extends CinemaCityAdapter.CinemaCityViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CinemaCityAdapter$CinemaCityViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches only source, the row view, so a holder gets the views of its own row. A
    // missing or wrongly typed view fails here, when the row is created.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_map_title, "field 'titleTV'", TextView.class);
    target.addressTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_map_address, "field 'addressTV'", TextView.class);
    target.distanceTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_map_distance, "field 'distanceTV'", TextView.class);
    target.statusTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_map_status, "field 'statusTV'", TextView.class);
    target.codeTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_map_code, "field 'codeTV'", TextView.class);
    target.companyTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_map_company, "field 'companyTV'", TextView.class);
    target.itemLL = Utils.findRequiredViewAsType(source, R.id.ll_cinema_map_item, "field 'itemLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated call, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTV = null;
    target.addressTV = null;
    target.distanceTV = null;
    target.statusTV = null;
    target.codeTV = null;
    target.companyTV = null;
    target.itemLL = null;

    // Dropping the reference last lets the guard above detect later calls.
    this.target = null;
  }
}
