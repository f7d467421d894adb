/*
 * Looks up thirty-two views of a filter panel layout by resource id and stores them in
 * package-visible fields of a CinemaContentFragment, then clears them again on request. The
 * constructor must run once the panel's view hierarchy exists, since every lookup reads from the
 * given root view. unbind is the matching teardown and may be called only once per instance. After
 * the two RecyclerViews and the reset and confirm TextViews, the views come in pairs: a
 * LinearLayout and the TextView inside it for each filter option.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class CinemaContentFragment_ViewBinding<T extends CinemaContentFragment> implements Unbinder {
  /**
   * Held so that unbind knows which fragment to clear; a null value marks bindings that were
   * already released.
   */
  protected T target;

  @UiThread
  public CinemaContentFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the root view or
    // the view is not of the requested class. A layout edit that drops or retypes a view therefore
    // fails here rather than as a later null dereference inside the fragment.
    target.soundRV = Utils.findRequiredViewAsType(source, R.id.rv_cinema_sound, "field 'soundRV'", RecyclerView.class);
    target.imageRV = Utils.findRequiredViewAsType(source, R.id.rv_cinema_image, "field 'imageRV'", RecyclerView.class);
    target.resettingTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_resetting, "field 'resettingTV'", TextView.class);
    target.confirmTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_confirm, "field 'confirmTV'", TextView.class);
    // From here on, each LinearLayout id is followed by the TextView id with the same suffix, so a
    // filter row and its label are bound together; keep that pairing when adding a row.
    target.openLL = Utils.findRequiredViewAsType(source, R.id.ll_cinema_state_open, "field 'openLL'", LinearLayout.class);
    target.openTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_state_open, "field 'openTV'", TextView.class);
    target.stopLL = Utils.findRequiredViewAsType(source, R.id.ll_cinema_state_stop, "field 'stopLL'", LinearLayout.class);
    target.stopTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_state_stop, "field 'stopTV'", TextView.class);
    target.sbLL = Utils.findRequiredViewAsType(source, R.id.ll_cinema_state_sb, "field 'sbLL'", LinearLayout.class);
    target.sbTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_state_sb, "field 'sbTV'", TextView.class);
    target.zjLL = Utils.findRequiredViewAsType(source, R.id.ll_cinema_black_zj, "field 'zjLL'", LinearLayout.class);
    target.zjTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_black_zj, "field 'zjTV'", TextView.class);
    target.jcLL = Utils.findRequiredViewAsType(source, R.id.ll_cinema_black_jc, "field 'jcLL'", LinearLayout.class);
    target.jcTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_black_jc, "field 'jcTV'", TextView.class);
    target.chainLL = Utils.findRequiredViewAsType(source, R.id.ll_cinema_chain, "field 'chainLL'", LinearLayout.class);
    target.chainTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_chain, "field 'chainTV'", TextView.class);
    target.cityLL = Utils.findRequiredViewAsType(source, R.id.ll_cinema_city, "field 'cityLL'", LinearLayout.class);
    target.cityTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_city, "field 'cityTV'", TextView.class);
    target.provinceLL = Utils.findRequiredViewAsType(source, R.id.ll_cinema_province, "field 'provinceLL'", LinearLayout.class);
    target.provinceTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_province, "field 'provinceTV'", TextView.class);
    target.companyLL = Utils.findRequiredViewAsType(source, R.id.ll_cinema_company, "field 'companyLL'", LinearLayout.class);
    target.companyTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_company, "field 'companyTV'", TextView.class);
    target.dxLL = Utils.findRequiredViewAsType(source, R.id.ll_cinema_d_dx, "field 'dxLL'", LinearLayout.class);
    target.dxTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_d_dx, "field 'dxTV'", TextView.class);
    target.mxLL = Utils.findRequiredViewAsType(source, R.id.ll_cinema_d_mx, "field 'mxLL'", LinearLayout.class);
    target.mxTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_d_mx, "field 'mxTV'", TextView.class);
    target.otherLL = Utils.findRequiredViewAsType(source, R.id.ll_cinema_d_other, "field 'otherLL'", LinearLayout.class);
    target.otherTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_d_other, "field 'otherTV'", TextView.class);
    target.sxLL = Utils.findRequiredViewAsType(source, R.id.ll_cinema_ym_sx, "field 'sxLL'", LinearLayout.class);
    target.sxTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_ym_sx, "field 'sxTV'", TextView.class);
    target.beLL = Utils.findRequiredViewAsType(source, R.id.ll_cinema_ym_be, "field 'beLL'", LinearLayout.class);
    target.beTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_ym_be, "field 'beTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every view field lets the view hierarchy be released while the fragment object
    // itself lives on.
    target.soundRV = null;
    target.imageRV = null;
    target.resettingTV = null;
    target.confirmTV = null;
    target.openLL = null;
    target.openTV = null;
    target.stopLL = null;
    target.stopTV = null;
    target.sbLL = null;
    target.sbTV = null;
    target.zjLL = null;
    target.zjTV = null;
    target.jcLL = null;
    target.jcTV = null;
    target.chainLL = null;
    target.chainTV = null;
    target.cityLL = null;
    target.cityTV = null;
    target.provinceLL = null;
    target.provinceTV = null;
    target.companyLL = null;
    target.companyTV = null;
    target.dxLL = null;
    target.dxTV = null;
    target.mxLL = null;
    target.mxTV = null;
    target.otherLL = null;
    target.otherTV = null;
    target.sxLL = null;
    target.sxTV = null;
    target.beLL = null;
    target.beTV = null;

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
