/*
 * Binds CinemaBoxOfficeActivity's annotated view fields to views found under the given source
 * view, and routes clicks on the return wrapper to returnClick. The constructor fills the fields,
 * and unbind clears them and detaches the listener. unbind works only once: a second call finds
 * target null and throws IllegalStateException.
 */
package com.priberia.assistant.ui.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class CinemaBoxOfficeActivity_ViewBinding<T extends CinemaBoxOfficeActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the return-wrapper view so unbind can remove the click listener set on it.
   */
  private View view2131624382;

  @UiThread
  public CinemaBoxOfficeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and ButterKnife uses it in the error
    // it raises when the view is missing.
    view = Utils.findRequiredView(source, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper' and method 'returnClick'");
    target.relativeTitleBarReturnWrapper = Utils.castView(view, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper'", RelativeLayout.class);
    view2131624382 = view;
    // The debouncing listener ignores a click that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnClick();
      }
    });
    target.buttonCinema = Utils.findRequiredViewAsType(source, R.id.button_cinema, "field 'buttonCinema'", Button.class);
    target.buttonCompany = Utils.findRequiredViewAsType(source, R.id.button_company, "field 'buttonCompany'", Button.class);
    target.buttonChain = Utils.findRequiredViewAsType(source, R.id.button_chain, "field 'buttonChain'", Button.class);
    target.relativeTitleBarShareWrapper = Utils.findRequiredViewAsType(source, R.id.relative_title_bar_share_wrapper, "field 'relativeTitleBarShareWrapper'", RelativeLayout.class);
    target.textRegionSelect = Utils.findRequiredViewAsType(source, R.id.text_region_select, "field 'textRegionSelect'", TextView.class);
    target.textDateSelect = Utils.findRequiredViewAsType(source, R.id.text_date_select, "field 'textDateSelect'", TextView.class);
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
    target.relativeDateSelect = Utils.findRequiredViewAsType(source, R.id.relative_date_select, "field 'relativeDateSelect'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.relativeTitleBarReturnWrapper = null;
    target.buttonCinema = null;
    target.buttonCompany = null;
    target.buttonChain = null;
    target.relativeTitleBarShareWrapper = null;
    target.textRegionSelect = null;
    target.textDateSelect = null;
    target.recyclerList = null;
    target.relativeDateSelect = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the activity.
    view2131624382.setOnClickListener(null);
    view2131624382 = null;

    // Clearing target marks the bindings as released for the check at the top of unbind.
    this.target = null;
  }
}
