/*
 * Binds four view fields of a MovieDistributionActivity and makes clicks on the return wrapper
 * call returnClick. unbind nulls the fields, detaches that click listener, and drops the target.
 * It must be called only once; a second call throws.
 */
package com.priberia.assistant.ui.distribution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class MovieDistributionActivity_ViewBinding<T extends MovieDistributionActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable view is kept here because unbind nulls the activity's field before removing the
   * listener.
   */
  private View returnWrapperView;

  @UiThread
  public MovieDistributionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView lets a missing id report both the field and the click
    // method in its message.
    view = Utils.findRequiredView(source, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper' and method 'returnClick'");
    target.relativeTitleBarReturnWrapper = Utils.castView(view, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper'", RelativeLayout.class);
    returnWrapperView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a burst of taps leads to one
    // returnClick and thus one finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnClick();
      }
    });
    target.textActivityTitle = Utils.findRequiredViewAsType(source, R.id.text_activity_title, "field 'textActivityTitle'", TextView.class);
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
    target.linearSelectWrapper = Utils.findRequiredViewAsType(source, R.id.linear_select_wrapper, "field 'linearSelectWrapper'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.relativeTitleBarReturnWrapper = null;
    target.textActivityTitle = null;
    target.recyclerList = null;
    target.linearSelectWrapper = null;

    // Detaching the listener drops the anonymous class's hold on the target activity.
    returnWrapperView.setOnClickListener(null);
    returnWrapperView = null;

    this.target = null;
  }
}
