/*
 * Attaches the region screen's four view fields by id and type, and routes taps on the back
 * wrapper to returnClick, which finishes the screen. The wrapper view is kept in its own field
 * because unbind must remove its click listener as well as null the target's fields. A second
 * unbind throws because target is already null.
 */
package com.priberia.assistant.ui.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.widget.SideBar;

public class CinemaRegionSelectActivity_ViewBinding<T extends CinemaRegionSelectActivity>
    implements Unbinder {
  protected T target;

  private View returnWrapperView;

  @UiThread
  public CinemaRegionSelectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper' and method 'returnClick'");
    target.relativeTitleBarReturnWrapper = Utils.castView(view, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper'", RelativeLayout.class);
    returnWrapperView = view;
    // Butter Knife's debouncing listener drops taps that come before the main thread returns to
    // its queue, so a fast double tap calls returnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnClick();
      }
    });
    target.textActivityTitle = Utils.findRequiredViewAsType(source, R.id.text_activity_title, "field 'textActivityTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.sidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrbar'", SideBar.class);
  }

  @CallSuper @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.relativeTitleBarReturnWrapper = null;
    target.textActivityTitle = null;
    target.listView = null;
    target.sidrbar = null;

    returnWrapperView.setOnClickListener(null);
    returnWrapperView = null;

    this.target = null;
  }
}
