/*
 * Fills MessageNoticeActivity's annotated fields with views found in a given source view and sends
 * taps on the return wrapper to returnClick through a debounced listener. The constructor fails if
 * a required view is missing or has the wrong type. unbind clears the fields and the listener, and
 * a second unbind throws IllegalStateException.
 */
package com.priberia.assistant.ui.message;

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

public class MessageNoticeActivity_ViewBinding<T extends MessageNoticeActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the return wrapper view so unbind can remove the click listener set on it.
   */
  private View view2131624382;

  @UiThread
  public MessageNoticeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper' and method 'returnClick'");
    target.relativeTitleBarReturnWrapper = Utils.castView(view, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper'", RelativeLayout.class);
    view2131624382 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.relativeTitleBarReturnWrapper = null;
    target.textActivityTitle = null;
    target.recyclerList = null;

    // Removing the listener stops later taps from calling returnClick on the unbound activity.
    view2131624382.setOnClickListener(null);
    view2131624382 = null;

    this.target = null;
  }
}
