/*
 * Connects eighteen views of a detail layout to the fields of a WorkDetailActivity and disconnects
 * them again. The constructor looks up each id under source and stores the cast view in the
 * matching field, so every field is set before the activity's own code uses it. unbind sets all of
 * them back to null and then drops the target, which makes a binding good for one unbind only.
 */
package com.ralvivia.hxdymobile.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class WorkDetailActivity_ViewBinding<T extends WorkDetailActivity> implements Unbinder {
  /**
   * The activity being bound. It stays set until unbind, and null here is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public WorkDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: if an id is absent from source, or its view is not of the given
    // class, the call throws an exception that names the field in the quoted string, so the layout
    // and these classes must change together.
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_name, "field 'nameTV'", TextView.class);
    target.stateTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_state, "field 'stateTV'", TextView.class);
    target.departmentTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_department, "field 'departmentTV'", TextView.class);
    target.startTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_start_time, "field 'startTimeTV'", TextView.class);
    target.endTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_end_time, "field 'endTimeTV'", TextView.class);
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_time, "field 'timeTV'", TextView.class);
    target.remarkTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_remark, "field 'remarkTV'", TextView.class);
    target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
    // The bound classes differ by row (RelativeLayout, LinearLayout, ImageView, RecyclerView), and
    // each must match both the layout's view and the field's declared type.
    target.oneCxRL = Utils.findRequiredViewAsType(source, R.id.rl_holiday_detail_one_cx, "field 'oneCxRL'", RelativeLayout.class);
    target.reviseLL = Utils.findRequiredViewAsType(source, R.id.ll_holiday_detail_revise, "field 'reviseLL'", LinearLayout.class);
    target.twoCxIV = Utils.findRequiredViewAsType(source, R.id.iv_holiday_detail_two_cx, "field 'twoCxIV'", ImageView.class);
    target.reviseIV = Utils.findRequiredViewAsType(source, R.id.iv_holiday_detail_revise, "field 'reviseIV'", ImageView.class);
    target.oldLL = Utils.findRequiredViewAsType(source, R.id.ll_holiday_detail_old, "field 'oldLL'", LinearLayout.class);
    target.openTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_detail_open, "field 'openTV'", TextView.class);
    target.oldRV = Utils.findRequiredViewAsType(source, R.id.rv_holiday_detail_old, "field 'oldRV'", RecyclerView.class);
    target.newTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_detail_new, "field 'newTV'", TextView.class);
    target.newRV = Utils.findRequiredViewAsType(source, R.id.rv_holiday_detail_new, "field 'newRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTV = null;
    target.stateTV = null;
    target.departmentTV = null;
    target.startTimeTV = null;
    target.endTimeTV = null;
    target.timeTV = null;
    target.remarkTV = null;
    target.backIV = null;
    target.titleTV = null;
    target.oneCxRL = null;
    target.reviseLL = null;
    target.twoCxIV = null;
    target.reviseIV = null;
    target.oldLL = null;
    target.openTV = null;
    target.oldRV = null;
    target.newTV = null;
    target.newRV = null;

    // Clearing target last is what makes a second call fail at the null check above instead of
    // passing quietly.
    this.target = null;
  }
}
