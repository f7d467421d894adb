/*
 * Connects MovieCalendarActivity's title bar views and list, and sends taps on the return area to
 * returnClick through a debouncing listener. The clickable view is also kept in a field so that
 * unbind can remove its listener after clearing the activity's fields. Calling unbind a second
 * time throws.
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

public class MovieCalendarActivity_ViewBinding<T extends MovieCalendarActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View relativeTitleBarReturnWrapperView;

  @UiThread
  public MovieCalendarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted text names both the field and the click method, so one missing id reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper' and method 'returnClick'");
    target.relativeTitleBarReturnWrapper = Utils.castView(view, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper'", RelativeLayout.class);
    relativeTitleBarReturnWrapperView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so one tap does not call returnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnClick();
      }
    });
    target.textActivityTitle = Utils.findRequiredViewAsType(source, R.id.text_activity_title, "field 'textActivityTitle'", TextView.class);
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target becomes null at the end of unbind, so any repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.relativeTitleBarReturnWrapper = null;
    target.textActivityTitle = null;
    target.recyclerList = null;

    // Removing the listener stops the view from holding a reference to the activity through the
    // anonymous class.
    relativeTitleBarReturnWrapperView.setOnClickListener(null);
    relativeTitleBarReturnWrapperView = null;

    this.target = null;
  }
}
