// Generated code from Butter Knife. Do not modify!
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
import com.ralvivia.hxdymobile.widget.MyGridview;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Sets the eleven view fields of HolidayOverEditActivity from a source view and nulls them in
 * unbind. No listeners are set here, so click handling is left to the activity.
 */
public class HolidayOverEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound, and unbind uses null to detect a second call.
   */
  private HolidayOverEditActivity target;

  /**
   * Searches the whole window from the decor view, so the activity's content must already be set.
   */
  @UiThread
  public HolidayOverEditActivity_ViewBinding(HolidayOverEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id must be present with the named class. The first missing or mismatched one throws with
   * that field's name and leaves the later fields unset.
   */
  @UiThread
  public HolidayOverEditActivity_ViewBinding(HolidayOverEditActivity target, View source) {
    this.target = target;

    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
    target.rightTV = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'rightTV'", TextView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_edit_name, "field 'nameTV'", TextView.class);
    target.departmentNameTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_edit_department, "field 'departmentNameTV'", TextView.class);
    target.typeTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_edit_type, "field 'typeTV'", TextView.class);
    target.startTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_edit_start_time, "field 'startTimeTV'", TextView.class);
    target.endTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_edit_end_time, "field 'endTimeTV'", TextView.class);
    target.dayCountTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_edit_day, "field 'dayCountTV'", TextView.class);
    target.remarkET = Utils.findRequiredViewAsType(source, R.id.et_holiday_edit_remark, "field 'remarkET'", EditText.class);
    target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
    // The layout must declare MyGridview itself at this id, because the class check rejects a
    // plain GridView.
    target.photoGV = Utils.findRequiredViewAsType(source, R.id.gv_holiday_edit_photo, "field 'photoGV'", MyGridview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HolidayOverEditActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on all these fields are null, so the activity must not touch them.
    target.titleTV = null;
    target.rightTV = null;
    target.nameTV = null;
    target.departmentNameTV = null;
    target.typeTV = null;
    target.startTimeTV = null;
    target.endTimeTV = null;
    target.dayCountTV = null;
    target.remarkET = null;
    target.backIV = null;
    target.photoGV = null;
  }
}
