/*
 * Attaches the six views of one work-list row to the fields of a WorkListAdapter view holder, then
 * detaches them on request. The constructor looks up each view by id inside the row's source view
 * and checks its type, with the field name passed for the failure message. unbind sets the same
 * six fields to null and then clears its own target.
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

public class WorkListAdapter$WorkListViewHolder_ViewBinding<T extends WorkListAdapter.WorkListViewHolder> implements Unbinder{
  protected T target;

  @UiThread
  public WorkListAdapter$WorkListViewHolder_ViewBinding(T target, View source) {
    // The target is kept so that unbind can later null exactly the fields set below.
    this.target = target;

    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_work_list_title, "field 'titleTV'", TextView.class);
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.tv_work_list_time, "field 'timeTV'", TextView.class);
    target.stateTV = Utils.findRequiredViewAsType(source, R.id.tv_work_list_state, "field 'stateTV'", TextView.class);
    target.startTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_work_list_start_time, "field 'startTimeTV'", TextView.class);
    target.endTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_work_list_end_time, "field 'endTimeTV'", TextView.class);
    target.itemLL = Utils.findRequiredViewAsType(source, R.id.ll_work_list_item, "field 'itemLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, since it clears target last. A second call
    // therefore fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTV = null;
    target.timeTV = null;
    target.stateTV = null;
    target.startTimeTV = null;
    target.endTimeTV = null;
    target.itemLL = null;

    // This must come after the fields are cleared, because it is what makes a repeated unbind
    // throw.
    this.target = null;
  }
}
