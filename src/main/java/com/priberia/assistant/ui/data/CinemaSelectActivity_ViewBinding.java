/*
 * Finds the cinema screen's back wrapper, title and recycler list by id and type, stores them on
 * the activity, and nulls them again on unbind. It attaches no click listener; the back tap is
 * wired in the activity's onCreate instead. A second unbind throws because target is already null.
 */
package com.priberia.assistant.ui.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class CinemaSelectActivity_ViewBinding<T extends CinemaSelectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CinemaSelectActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.relativeTitleBarReturnWrapper = Utils.findRequiredViewAsType(source, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper'", RelativeLayout.class);
    target.textActivityTitle = Utils.findRequiredViewAsType(source, R.id.text_activity_title, "field 'textActivityTitle'", TextView.class);
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
  }

  @CallSuper @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.relativeTitleBarReturnWrapper = null;
    target.textActivityTitle = null;
    target.recyclerList = null;

    this.target = null;
  }
}
