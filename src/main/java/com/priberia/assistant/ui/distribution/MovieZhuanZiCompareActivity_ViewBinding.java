/*
 * Generated ButterKnife binding for the movie comparison screen: the constructor looks up four
 * required views in the activity's layout, stores them in the target activity's fields, and routes
 * clicks on the title-bar return wrapper to the activity's returnClick(). unbind() reverses this
 * by nulling those fields, detaching the click listener and dropping the target. It can be called
 * only once after construction.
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

public class MovieZhuanZiCompareActivity_ViewBinding<T extends MovieZhuanZiCompareActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the return wrapper view so that unbind() can remove its click listener later, after the
   * target's own field has been cleared.
   */
  private View view2131624382;

  @UiThread
  public MovieZhuanZiCompareActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string is
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper' and method 'returnClick'");
    target.relativeTitleBarReturnWrapper = Utils.castView(view, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper'", RelativeLayout.class);
    view2131624382 = view;
    // ButterKnife's debouncing listener ignores further clicks that arrive before the current
    // click has been dispatched, so a rapid double tap does not call returnClick() twice.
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
    // A null target means unbind() already ran, so a second call fails instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.relativeTitleBarReturnWrapper = null;
    target.textActivityTitle = null;
    target.recyclerList = null;
    target.linearSelectWrapper = null;

    // Removing the listener releases the anonymous class that captured the target activity.
    view2131624382.setOnClickListener(null);
    view2131624382 = null;

    this.target = null;
  }
}
