/*
 * Connects the activity's title-bar wrappers, title text and list to views found by id in its
 * layout, and detaches them on unbind. The constructor sets the four fields and keeps the activity
 * as target. Unbind nulls both, so calling it twice throws IllegalStateException.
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

public class HardDiskListActivity_ViewBinding<T extends HardDiskListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HardDiskListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view there has another type, so the layout
    // must provide two RelativeLayouts, a TextView and a RecyclerView under these ids.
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

    target.relativeTitleBarReturnWrapper = null;
    target.textActivityTitle = null;
    target.relativeTitleBarSearchWrapper = null;
    target.recyclerList = null;

    this.target = null;
  }
}
