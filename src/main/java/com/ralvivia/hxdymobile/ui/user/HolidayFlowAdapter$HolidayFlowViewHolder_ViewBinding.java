/*
 * Binds seven views from an inflated row into the matching fields of a HolidayFlowViewHolder,
 * looking each one up by id in the source view and failing at once if any is absent. The
 * constructor does all the lookups, and unbind later clears the same fields so the holder no
 * longer references the row's views.
 */
package com.ralvivia.hxdymobile.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class HolidayFlowAdapter$HolidayFlowViewHolder_ViewBinding<T extends HolidayFlowAdapter.HolidayFlowViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HolidayFlowAdapter$HolidayFlowViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not a TextView, and the
    // quoted field name appears in that error.
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_flow_name, "field 'nameTV'", TextView.class);
    target.stateTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_flow_state, "field 'stateTV'", TextView.class);
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_flow_time, "field 'timeTV'", TextView.class);
    target.remarkTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_flow_remark, "field 'remarkTV'", TextView.class);
    target.downLineV = Utils.findRequiredView(source, R.id.v_holiday_flow_down_line, "field 'downLineV'");
    target.upLineV = Utils.findRequiredView(source, R.id.v_holiday_flow_up_line, "field 'upLineV'");
    target.tagNameTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_tage_name, "field 'tagNameTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTV = null;
    target.stateTV = null;
    target.timeTV = null;
    target.remarkTV = null;
    target.downLineV = null;
    target.upLineV = null;
    target.tagNameTV = null;

    this.target = null;
  }
}
