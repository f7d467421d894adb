/*
 * Attaches the nine views of the overtime edit screen to the activity's fields, then detaches them
 * on request. The constructor finds each view by id inside the given source view and checks it has
 * the declared type, with the field name passed for the failure message. unbind sets the same nine
 * fields to null and then clears its own target, so it can run only once. After that, any activity
 * code that touches these views sees null.
 */
package com.ralvivia.hxdymobile.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class WorkOverEditActivity_ViewBinding<T extends WorkOverEditActivity> implements Unbinder{
  protected T target;

  @UiThread
  public WorkOverEditActivity_ViewBinding(T target, View source) {
    // The target is kept so that unbind can later null exactly the fields set below.
    this.target = target;

    target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
    target.rightTV = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'rightTV'", TextView.class);
    target.departmentNameTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_edit_department, "field 'departmentNameTV'", TextView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_edit_name, "field 'nameTV'", TextView.class);
    target.startTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_edit_start_time, "field 'startTimeTV'", TextView.class);
    target.endTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_edit_end_time, "field 'endTimeTV'", TextView.class);
    // The hours box is bound from the et_holiday_edit_day id, so layout and field have to agree on
    // that id.
    target.hoursET = Utils.findRequiredViewAsType(source, R.id.et_holiday_edit_day, "field 'hoursET'", EditText.class);
    target.remarkET = Utils.findRequiredViewAsType(source, R.id.et_holiday_edit_remark, "field 'remarkET'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, since target is cleared last. A second call
    // therefore fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIV = null;
    target.titleTV = null;
    target.rightTV = null;
    target.departmentNameTV = null;
    target.nameTV = null;
    target.startTimeTV = null;
    target.endTimeTV = null;
    target.hoursET = null;
    target.remarkET = null;

    // Clearing this last is what makes a repeated unbind throw instead of clearing fields again.
    this.target = null;
  }
}
