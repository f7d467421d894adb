/*
 * Binds the header row's views into a CompanyDetailRecyclerAdapter.HeaderViewHolder: company texts
 * plus two tab wrappers, each with a title and an underline view. The constructor resolves nine
 * views by id, and unbind nulls the same nine and then its own target. A second unbind throws
 * because the target is already gone.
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

public class CompanyDetailRecyclerAdapter$HeaderViewHolder_ViewBinding<T extends CompanyDetailRecyclerAdapter.HeaderViewHolder> implements Unbinder {
  /**
   * Holder under binding. Cleared at the end of unbind.
   */
  protected T target;

  /**
   * The two underline views use Utils.findRequiredView with no type check, because their fields
   * are plain View. The other seven lookups also enforce the TextView or RelativeLayout class. Any
   * missing id throws here.
   */
  @UiThread
  public CompanyDetailRecyclerAdapter$HeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.textCompanyName = Utils.findRequiredViewAsType(source, R.id.text_company_name, "field 'textCompanyName'", TextView.class);
    target.textCounts = Utils.findRequiredViewAsType(source, R.id.text_counts, "field 'textCounts'", TextView.class);
    target.textCompanyLocation = Utils.findRequiredViewAsType(source, R.id.text_company_location, "field 'textCompanyLocation'", TextView.class);
    target.textTabItemYesterday = Utils.findRequiredViewAsType(source, R.id.text_tab_item_yesterday, "field 'textTabItemYesterday'", TextView.class);
    target.viewLineYesterday = Utils.findRequiredView(source, R.id.view_line_yesterday, "field 'viewLineYesterday'");
    target.relativeTabYesterdayWrapper = Utils.findRequiredViewAsType(source, R.id.relative_tab_yesterday_wrapper, "field 'relativeTabYesterdayWrapper'", RelativeLayout.class);
    target.textTabItemToday = Utils.findRequiredViewAsType(source, R.id.text_tab_item_today, "field 'textTabItemToday'", TextView.class);
    target.viewLineToday = Utils.findRequiredView(source, R.id.view_line_today, "field 'viewLineToday'");
    target.relativeTabTodayWrapper = Utils.findRequiredViewAsType(source, R.id.relative_tab_today_wrapper, "field 'relativeTabTodayWrapper'", RelativeLayout.class);
  }

  /**
   * Nulls all nine header fields so the holder no longer keeps the inflated views. Repeating the
   * call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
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
