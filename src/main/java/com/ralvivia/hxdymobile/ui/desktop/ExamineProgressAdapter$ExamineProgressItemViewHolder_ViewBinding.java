/*
 * Binds the eight views of one approval step row to its holder fields and clears them on unbind.
 * After the first unbind the target is null, so a second call throws.
 */
package com.ralvivia.hxdymobile.ui.desktop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class ExamineProgressAdapter$ExamineProgressItemViewHolder_ViewBinding<T extends ExamineProgressAdapter.ExamineProgressItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ExamineProgressAdapter$ExamineProgressItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // All eight ids must be present in the row layout; a missing one fails the lookup with an
    // error that names the field.
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.tv_examine_progress_time, "field 'timeTV'", TextView.class);
    target.peopleTV = Utils.findRequiredViewAsType(source, R.id.tv_examine_progress_people, "field 'peopleTV'", TextView.class);
    target.stepTV = Utils.findRequiredViewAsType(source, R.id.tv_examine_progress_step, "field 'stepTV'", TextView.class);
    target.stateIV = Utils.findRequiredViewAsType(source, R.id.iv_examine_progress_state, "field 'stateIV'", ImageView.class);
    target.topIV = Utils.findRequiredViewAsType(source, R.id.iv_examine_progress_top, "field 'topIV'", ImageView.class);
    target.bottomIV = Utils.findRequiredViewAsType(source, R.id.iv_examine_progress_bottom, "field 'bottomIV'", ImageView.class);
    target.remarkIV = Utils.findRequiredViewAsType(source, R.id.iv_examine_progress_remark, "field 'remarkIV'", ImageView.class);
    // bottomV uses the untyped lookup because its holder field is a plain View, so any view type
    // with this id is accepted.
    target.bottomV = Utils.findRequiredView(source, R.id.v_examine_progress_bottom, "field 'bottomV'");
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.timeTV = null;
    target.peopleTV = null;
    target.stepTV = null;
    target.stateIV = null;
    target.topIV = null;
    target.bottomIV = null;
    target.remarkIV = null;
    target.bottomV = null;

    this.target = null;
  }
}
