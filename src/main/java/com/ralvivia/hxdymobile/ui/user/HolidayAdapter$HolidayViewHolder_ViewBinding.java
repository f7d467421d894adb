/*
 * Binds the seven views of one holiday list row into a HolidayViewHolder and clears them again.
 * The constructor looks up each id in the row view and stores it in the matching holder field.
 * unbind nulls those fields and drops the holder, so it can run only once per binding.
 */
package com.ralvivia.hxdymobile.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class HolidayAdapter$HolidayViewHolder_ViewBinding<T extends HolidayAdapter.HolidayViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HolidayAdapter$HolidayViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row or the
    // view is not of the given class.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_item_holiday_title, "field 'titleTV'", TextView.class);
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_time, "field 'timeTV'", TextView.class);
    target.typeTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_type, "field 'typeTV'", TextView.class);
    target.startTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_start_time, "field 'startTimeTV'", TextView.class);
    target.endTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_end_time, "field 'endTimeTV'", TextView.class);
    target.stateTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_state, "field 'stateTV'", TextView.class);
    target.itemLL = Utils.findRequiredViewAsType(source, R.id.ll_holiday_item, "field 'itemLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTV = null;
    target.timeTV = null;
    target.typeTV = null;
    target.startTimeTV = null;
    target.endTimeTV = null;
    target.stateTV = null;
    target.itemLL = null;

    this.target = null;
  }
}
