/*
 * Connects nine views of the overtime form layout to the fields of a WorkEditActivity and
 * disconnects them. The constructor sets each field by a required lookup under source. unbind
 * nulls the same fields and then the target, so a second unbind throws.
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

public class WorkEditActivity_ViewBinding<T extends WorkEditActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WorkEditActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, naming the field from the
    // quoted string.
    target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
    target.rightTV = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'rightTV'", TextView.class);
    target.departmentNameTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_edit_department, "field 'departmentNameTV'", TextView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_edit_name, "field 'nameTV'", TextView.class);
    target.startTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_edit_start_time, "field 'startTimeTV'", TextView.class);
    target.endTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_edit_end_time, "field 'endTimeTV'", TextView.class);
    // The hours view is looked up as a TextView to match the field's declared type.
    target.hoursET = Utils.findRequiredViewAsType(source, R.id.et_holiday_edit_day, "field 'hoursET'", TextView.class);
    target.remarkET = Utils.findRequiredViewAsType(source, R.id.et_holiday_edit_remark, "field 'remarkET'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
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

    // Clearing target last arms the null check, so a repeated unbind fails.
    this.target = null;
  }
}
