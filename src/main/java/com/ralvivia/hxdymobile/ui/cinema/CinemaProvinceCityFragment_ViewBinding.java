/*
 * Connects CinemaProvinceCityFragment's annotated fields to views found in its layout and routes
 * taps on the back wrapper to returnClick. The constructor needs the inflated layout as source,
 * and each required lookup fails if an id is missing from it. unbind clears the fields and the
 * click listener, and it may run only once.
 */
package com.ralvivia.hxdymobile.ui.cinema;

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

public class CinemaProvinceCityFragment_ViewBinding<T extends CinemaProvinceCityFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View returnView;

  @UiThread
  public CinemaProvinceCityFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper' and method 'returnClick'");
    target.relativeTitleBarReturnWrapper = Utils.castView(view, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper'", RelativeLayout.class);
    returnView = view;
    // A debouncing listener drops rapid repeated taps, so returnClick does not replace the
    // fragment twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnClick();
      }
    });
    target.textActivityTitle = Utils.findRequiredViewAsType(source, R.id.text_activity_title, "field 'textActivityTitle'", TextView.class);
    target.provinceLV = Utils.findRequiredViewAsType(source, R.id.lv_cinema_province, "field 'provinceLV'", ListView.class);
    target.provinceCityLV = Utils.findRequiredViewAsType(source, R.id.lv_cinema_province_city, "field 'provinceCityLV'", ListView.class);
    target.okTV = Utils.findRequiredViewAsType(source, R.id.text_activity_ok, "field 'okTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.relativeTitleBarReturnWrapper = null;
    target.textActivityTitle = null;
    target.provinceLV = null;
    target.provinceCityLV = null;
    target.okTV = null;

    // Clearing the listener drops its reference to the fragment.
    returnView.setOnClickListener(null);
    returnView = null;

    this.target = null;
  }
}
