/*
 * Connects the four view fields of a KeyListActivity to views in a source tree, and later clears
 * them. The constructor resolves each field by id and type; unbind nulls the same four fields and
 * then drops the target, so it can run only once.
 */
package com.priberia.assistant.ui.distribution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class KeyListActivity_ViewBinding<T extends KeyListActivity> implements Unbinder {
  /**
   * Non-null until unbind, which checks it to refuse a second call.
   */
  protected T target;

  @UiThread
  public KeyListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws with the quoted field description if the id is missing or the view is not of the
    // requested class.
    target.relativeTitleBarReturnWrapper = Utils.findRequiredViewAsType(source, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper'", RelativeLayout.class);
    target.textActivityTitle = Utils.findRequiredViewAsType(source, R.id.text_activity_title, "field 'textActivityTitle'", TextView.class);
    target.relativeTitleBarSearchWrapper = Utils.findRequiredViewAsType(source, R.id.relative_title_bar_search_wrapper, "field 'relativeTitleBarSearchWrapper'", RelativeLayout.class);
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the activity's references to its views once the binding is
    // finished.
    target.relativeTitleBarReturnWrapper = null;
    target.textActivityTitle = null;
    target.relativeTitleBarSearchWrapper = null;
    target.recyclerList = null;

    this.target = null;
  }
}
