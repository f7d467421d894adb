/*
 * Binds the header buttons of CinemaProvinceFragment.ViewHolder to their views and releases them
 * again, as a ButterKnife Unbinder. The constructor looks up each of the eighteen buttons under
 * the given source view by resource id and stores it in the matching field of the target. unbind
 * later sets those same fields to null and forgets the target. Calls must come in that order, once
 * each, because a second unbind finds no target and throws.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class CinemaProvinceFragment$ViewHolder_ViewBinding<T extends CinemaProvinceFragment.ViewHolder> implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  /**
   * Must run on the UI thread. Each lookup throws an exception naming the field if source lacks
   * the id or the view found is not a Button, so the layout passed in must contain all eighteen
   * ids.
   */
  @UiThread
  public CinemaProvinceFragment$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field text is used only in that error message, so it should be kept in step with
    // the field name when renaming.
    target.buttonClickRecord1 = Utils.findRequiredViewAsType(source, R.id.button_click_record1, "field 'buttonClickRecord1'", Button.class);
    target.buttonClickRecord2 = Utils.findRequiredViewAsType(source, R.id.button_click_record2, "field 'buttonClickRecord2'", Button.class);
    target.buttonClickRecord3 = Utils.findRequiredViewAsType(source, R.id.button_click_record3, "field 'buttonClickRecord3'", Button.class);
    target.buttonCountry = Utils.findRequiredViewAsType(source, R.id.button_country, "field 'buttonCountry'", Button.class);
    target.buttonFirstCity = Utils.findRequiredViewAsType(source, R.id.button_first_city, "field 'buttonFirstCity'", Button.class);
    target.buttonSecondCity = Utils.findRequiredViewAsType(source, R.id.button_second_city, "field 'buttonSecondCity'", Button.class);
    target.buttonThirdCity = Utils.findRequiredViewAsType(source, R.id.button_third_city, "field 'buttonThirdCity'", Button.class);
    target.buttonFourthCity = Utils.findRequiredViewAsType(source, R.id.button_fourth_city, "field 'buttonFourthCity'", Button.class);
    target.buttonBeijing = Utils.findRequiredViewAsType(source, R.id.button_beijing, "field 'buttonBeijing'", Button.class);
    target.buttonShanghai = Utils.findRequiredViewAsType(source, R.id.button_shanghai, "field 'buttonShanghai'", Button.class);
    target.buttonChongqing = Utils.findRequiredViewAsType(source, R.id.button_chongqing, "field 'buttonChongqing'", Button.class);
    target.buttonHangzhou = Utils.findRequiredViewAsType(source, R.id.button_hangzhou, "field 'buttonHangzhou'", Button.class);
    target.buttonChengdu = Utils.findRequiredViewAsType(source, R.id.button_chengdu, "field 'buttonChengdu'", Button.class);
    target.buttonGuangzhou = Utils.findRequiredViewAsType(source, R.id.button_guangzhou, "field 'buttonGuangzhou'", Button.class);
    target.buttonShenzhen = Utils.findRequiredViewAsType(source, R.id.button_shenzhen, "field 'buttonShenzhen'", Button.class);
    target.buttonNanjing = Utils.findRequiredViewAsType(source, R.id.button_nanjing, "field 'buttonNanjing'", Button.class);
    target.buttonSuzhou = Utils.findRequiredViewAsType(source, R.id.button_suzhou, "field 'buttonSuzhou'", Button.class);
    target.buttonWuhan = Utils.findRequiredViewAsType(source, R.id.button_wuhan, "field 'buttonWuhan'", Button.class);
  }

  /**
   * Nulls every bound field so the holder no longer references the views, then drops the target.
   * Subclasses overriding this must call super. A second call hits the null check and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buttonClickRecord1 = null;
    target.buttonClickRecord2 = null;
    target.buttonClickRecord3 = null;
    target.buttonCountry = null;
    target.buttonFirstCity = null;
    target.buttonSecondCity = null;
    target.buttonThirdCity = null;
    target.buttonFourthCity = null;
    target.buttonBeijing = null;
    target.buttonShanghai = null;
    target.buttonChongqing = null;
    target.buttonHangzhou = null;
    target.buttonChengdu = null;
    target.buttonGuangzhou = null;
    target.buttonShenzhen = null;
    target.buttonNanjing = null;
    target.buttonSuzhou = null;
    target.buttonWuhan = null;

    // Cleared last, so a repeated call is caught by the check at the top.
    this.target = null;
  }
}
