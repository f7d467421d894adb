/*
 * Connects CinemaDetailActivity's annotated fields and return-click handler to views found in a
 * given source view, and undoes that on unbind. The constructor fills every bound field and
 * attaches the click listener; unbind clears them and may run only once.
 */
package com.priberia.assistant.ui.data;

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

public class CinemaDetailActivity_ViewBinding <T extends CinemaDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener after the target's field has been cleared.
   */
  private View relativeTitleBarReturnWrapperView;

  @UiThread
  public CinemaDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names the field and method, so a missing view produces a readable error; the
    // lookup requires the view to exist.
    view = Utils.findRequiredView(source, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper' and method 'returnClick'");
    target.relativeTitleBarReturnWrapper = Utils.castView(view, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper'", RelativeLayout.class);
    relativeTitleBarReturnWrapperView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before forwarding to
    // returnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnClick();
      }
    });
    target.textActivityTitle = Utils.findRequiredViewAsType(source, R.id.text_activity_title, "field 'textActivityTitle'", TextView.class);
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
    target.relativeTitleBarMenuWrapper = Utils.findRequiredViewAsType(source, R.id.relative_title_bar_menu_wrapper, "field 'relativeTitleBarMenuWrapper'", RelativeLayout.class);
    target.linearSelectWrapper = Utils.findRequiredViewAsType(source, R.id.linear_select_wrapper, "field 'linearSelectWrapper'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target becomes null at the end of unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.relativeTitleBarReturnWrapper = null;
    target.textActivityTitle = null;
    target.recyclerList = null;
    target.relativeTitleBarMenuWrapper = null;
    target.linearSelectWrapper = null;

    relativeTitleBarReturnWrapperView.setOnClickListener(null);
    relativeTitleBarReturnWrapperView = null;

    this.target = null;
  }
}
