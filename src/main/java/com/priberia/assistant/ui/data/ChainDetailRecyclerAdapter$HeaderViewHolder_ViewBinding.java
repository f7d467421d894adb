/*
 * Fills and clears the nine header fields of a HeaderViewHolder: chain name, cinema count,
 * address, and two tabs, each with a label, an underline view and a clickable wrapper.
 * ButterKnife.bind in the holder's constructor calls this constructor, and unbind undoes it once.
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

public class ChainDetailRecyclerAdapter$HeaderViewHolder_ViewBinding<T extends ChainDetailRecyclerAdapter.HeaderViewHolder> implements Unbinder {
  protected T target;

  /**
   * The two underline views are fetched with findRequiredView, which only checks that the view is
   * present, because their fields are plain View and need no cast. The other seven fields must
   * also match their declared types, or the lookup throws IllegalStateException.
   */
  @UiThread
  public ChainDetailRecyclerAdapter$HeaderViewHolder_ViewBinding(T target, View source) {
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
   * Clears all nine fields and then target. A second call throws "Bindings already cleared."
   * Overrides must call this version.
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
