/*
 * Fills DataPicActivity's eight view fields by id from the given root view, and clears them again
 * on unbind. Utils.findRequiredViewAsType fails when a view is missing or has another type, so
 * each id must exist in the inflated layout with the declared class.
 */
package com.ralvivia.hxdymobile.ui.desktop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class DataPicActivity_ViewBinding<T extends DataPicActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so it also records whether the bindings are
   * still active.
   */
  protected T target;

  @UiThread
  public DataPicActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
    target.picListRV = Utils.findRequiredViewAsType(source, R.id.rv_data_pic_list, "field 'picListRV'", RecyclerView.class);
    target.rightTV = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'rightTV'", TextView.class);
    target.periodicalRG = Utils.findRequiredViewAsType(source, R.id.rg_data_pic_periodical, "field 'periodicalRG'", RadioGroup.class);
    target.periodicalTwoRG = Utils.findRequiredViewAsType(source, R.id.rg_data_pic_periodical_two, "field 'periodicalTwoRG'", RadioGroup.class);
    target.readRG = Utils.findRequiredViewAsType(source, R.id.rg_data_pic_read, "field 'readRG'", RadioGroup.class);
    target.yearRG = Utils.findRequiredViewAsType(source, R.id.rg_data_pic_year, "field 'yearRG'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end, a second unbind call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIV = null;
    target.titleTV = null;
    target.picListRV = null;
    target.rightTV = null;
    target.periodicalRG = null;
    target.periodicalTwoRG = null;
    target.readRG = null;
    target.yearRG = null;

    // The activity's view fields are already null at this point, so nothing in the activity may
    // touch them after unbind.
    this.target = null;
  }
}
