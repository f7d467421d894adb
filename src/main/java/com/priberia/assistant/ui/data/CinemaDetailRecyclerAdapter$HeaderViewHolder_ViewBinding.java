/*
 * Binds the nine views of the cinema header row into a HeaderViewHolder and releases them on
 * unbind. Text and layout fields are looked up with a type check, while the two line fields are
 * looked up as plain views. unbind must follow the constructor and runs only once.
 */
package com.priberia.assistant.ui.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class CinemaDetailRecyclerAdapter$HeaderViewHolder_ViewBinding<T extends CinemaDetailRecyclerAdapter.HeaderViewHolder> implements Unbinder {
  protected T target;

  /**
   * Any absent id throws during construction, and the quoted field name is reported. Call this on
   * the UI thread.
   */
  @UiThread
  public CinemaDetailRecyclerAdapter$HeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.textCompanyName = Utils.findRequiredViewAsType(source, R.id.text_company_name, "field 'textCompanyName'", TextView.class);
    target.textCounts = Utils.findRequiredViewAsType(source, R.id.text_counts, "field 'textCounts'", TextView.class);
    target.textCompanyLocation = Utils.findRequiredViewAsType(source, R.id.text_company_location, "field 'textCompanyLocation'", TextView.class);
    target.textTabItemYesterday = Utils.findRequiredViewAsType(source, R.id.text_tab_item_yesterday, "field 'textTabItemYesterday'", TextView.class);
    // findRequiredView skips the type cast because the field is declared as View, so a view of any
    // class under this id is accepted.
    target.viewLineYesterday = Utils.findRequiredView(source, R.id.view_line_yesterday, "field 'viewLineYesterday'");
    target.relativeTabYesterdayWrapper = Utils.findRequiredViewAsType(source, R.id.relative_tab_yesterday_wrapper, "field 'relativeTabYesterdayWrapper'", RelativeLayout.class);
    target.textTabItemToday = Utils.findRequiredViewAsType(source, R.id.text_tab_item_today, "field 'textTabItemToday'", TextView.class);
    target.viewLineToday = Utils.findRequiredView(source, R.id.view_line_today, "field 'viewLineToday'");
    target.relativeTabTodayWrapper = Utils.findRequiredViewAsType(source, R.id.relative_tab_today_wrapper, "field 'relativeTabTodayWrapper'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // After a first unbind target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textCompanyName = null;
    target.textCounts = null;
    target.textCompanyLocation = null;
    target.textTabItemYesterday = null;
    target.viewLineYesterday = null;
    target.relativeTabYesterdayWrapper = null;
    target.textTabItemToday = null;
    target.viewLineToday = null;
    target.relativeTabTodayWrapper = null;

    this.target = null;
  }
}
