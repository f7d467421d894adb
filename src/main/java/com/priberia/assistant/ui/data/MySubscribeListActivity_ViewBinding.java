/*
 * Connects MySubscribeListActivity's fields to views in its layout and routes clicks on the return
 * area to returnClick. The constructor finds each required view and attaches a click listener.
 * unbind clears the fields, detaches that listener and marks the binding as released.
 */
package com.priberia.assistant.ui.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class MySubscribeListActivity_ViewBinding<T extends MySubscribeListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same view later.
   */
  private View returnWrapperView;

  @UiThread
  public MySubscribeListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler, hence the combined description
    // used in the error message.
    view = Utils.findRequiredView(source, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper' and method 'returnClick'");
    target.relativeTitleBarReturnWrapper = Utils.castView(view, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper'", RelativeLayout.class);
    returnWrapperView = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so returnClick is not called twice
    // from one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnClick();
      }
    });
    target.textActivityTitle = Utils.findRequiredViewAsType(source, R.id.text_activity_title, "field 'textActivityTitle'", TextView.class);
    target.relativeTitleBarShareWrapper = Utils.findRequiredViewAsType(source, R.id.relative_title_bar_share_wrapper, "field 'relativeTitleBarShareWrapper'", RelativeLayout.class);
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here instead of dereferencing the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.relativeTitleBarReturnWrapper = null;
    target.textActivityTitle = null;
    target.relativeTitleBarShareWrapper = null;
    target.recyclerList = null;

    // Detaching the listener stops the view from holding a reference that calls back into the
    // activity.
    returnWrapperView.setOnClickListener(null);
    returnWrapperView = null;

    this.target = null;
  }
}
