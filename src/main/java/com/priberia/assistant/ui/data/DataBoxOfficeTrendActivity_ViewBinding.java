/*
 * Connects the trend activity's title-bar return area, title text and list to views found by id,
 * and sends taps on the return area to returnClick. The return area's view is kept in its own
 * field so that unbind can remove its click listener as well as clear the target's fields.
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

public class DataBoxOfficeTrendActivity_ViewBinding<T extends DataBoxOfficeTrendActivity> implements Unbinder {
  protected T target;

  private View relativeTitleBarReturnWrapperView;

  @UiThread
  public DataBoxOfficeTrendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper' and method 'returnClick'");
    target.relativeTitleBarReturnWrapper = Utils.castView(view, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper'", RelativeLayout.class);
    relativeTitleBarReturnWrapperView = view;
    // DebouncingOnClickListener ignores a repeat tap that arrives before the previous one has been
    // handled, so a quick double tap calls returnClick once.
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

    // Removing the listener drops the reference it holds to the target activity.
    relativeTitleBarReturnWrapperView.setOnClickListener(null);
    relativeTitleBarReturnWrapperView = null;

    this.target = null;
  }
}
