/*
 * Connects CompareAroundListActivity to its layout using ButterKnife's Utils helpers. The
 * constructor looks up each required view by id in source and stores it in the activity's
 * package-visible fields. It also routes taps on the return wrapper to returnClick. unbind
 * reverses this: it nulls every field, detaches the click listener and drops the target, and a
 * second unbind throws.
 */
package com.priberia.assistant.ui.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;
import com.pridaren.bidirtabledemo.view.LinkedHorizontalScrollView;
import com.pridaren.bidirtabledemo.view.NoScrollHorizontalScrollView;

/**
 * Generic over T so that a subclass of the activity can be bound with the same code.
 */
public class CompareAroundListActivity_ViewBinding<T extends CompareAroundListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener it set.
   */
  private View returnClickView;

  @UiThread
  public CompareAroundListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup feeds both the field and the click wiring. The description string names both, for
    // the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper' and method 'returnClick'");
    target.relativeTitleBarReturnWrapper = Utils.castView(view, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper'", RelativeLayout.class);
    returnClickView = view;
    // ButterKnife's DebouncingOnClickListener collapses rapid repeated taps into one doClick call
    // until it re-enables on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnClick();
      }
    });
    // Each lookup throws, with the quoted field description, when the id is absent or the view is
    // not of the given class. A layout change that drops or retypes a view fails here at bind
    // time.
    target.textCompanyName = Utils.findRequiredViewAsType(source, R.id.text_company_name, "field 'textCompanyName'", TextView.class);
    target.textCompanyLocation = Utils.findRequiredViewAsType(source, R.id.text_company_location, "field 'textCompanyLocation'", TextView.class);
    target.buttonReselect = Utils.findRequiredViewAsType(source, R.id.button_reselect, "field 'buttonReselect'", Button.class);
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
    target.buttonPriceCompare = Utils.findRequiredViewAsType(source, R.id.button_price_compare, "field 'buttonPriceCompare'", Button.class);
    target.buttonPlanCompare = Utils.findRequiredViewAsType(source, R.id.button_plan_compare, "field 'buttonPlanCompare'", Button.class);
    target.selectCinemaWrapper = Utils.findRequiredViewAsType(source, R.id.select_cinema_wrapper, "field 'selectCinemaWrapper'", RelativeLayout.class);
    target.linearPlanWrapper = Utils.findRequiredViewAsType(source, R.id.linear_plan_wrapper, "field 'linearPlanWrapper'", LinearLayout.class);
    target.textTabItemYesterday = Utils.findRequiredViewAsType(source, R.id.text_tab_item_yesterday, "field 'textTabItemYesterday'", TextView.class);
    // The divider lines are typed as plain View, so they need no cast check.
    target.viewLineYesterday = Utils.findRequiredView(source, R.id.view_line_yesterday, "field 'viewLineYesterday'");
    target.relativeTabYesterdayWrapper = Utils.findRequiredViewAsType(source, R.id.relative_tab_yesterday_wrapper, "field 'relativeTabYesterdayWrapper'", RelativeLayout.class);
    target.textTabItemToday = Utils.findRequiredViewAsType(source, R.id.text_tab_item_today, "field 'textTabItemToday'", TextView.class);
    target.viewLineToday = Utils.findRequiredView(source, R.id.view_line_today, "field 'viewLineToday'");
    target.relativeTabTodayWrapper = Utils.findRequiredViewAsType(source, R.id.relative_tab_today_wrapper, "field 'relativeTabTodayWrapper'", RelativeLayout.class);
    target.textTabItemTomorrow = Utils.findRequiredViewAsType(source, R.id.text_tab_item_tomorrow, "field 'textTabItemTomorrow'", TextView.class);
    target.viewLineTomorrow = Utils.findRequiredView(source, R.id.view_line_tomorrow, "field 'viewLineTomorrow'");
    target.relativeTabTomorrowWrapper = Utils.findRequiredViewAsType(source, R.id.relative_tab_tomorrow_wrapper, "field 'relativeTabTomorrowWrapper'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.linearTopContentWrapper = Utils.findRequiredViewAsType(source, R.id.linear_top_content_wrapper, "field 'linearTopContentWrapper'", LinearLayout.class);
    target.svTitle = Utils.findRequiredViewAsType(source, R.id.sv_title, "field 'svTitle'", NoScrollHorizontalScrollView.class);
    target.lvGoodsName = Utils.findRequiredViewAsType(source, R.id.lv_goods_name, "field 'lvGoodsName'", ListView.class);
    target.lvGoodInfo = Utils.findRequiredViewAsType(source, R.id.lv_good_info, "field 'lvGoodInfo'", ListView.class);
    target.svGoodDetail = Utils.findRequiredViewAsType(source, R.id.sv_good_detail, "field 'svGoodDetail'", LinkedHorizontalScrollView.class);
    target.relativeComparePlan = Utils.findRequiredViewAsType(source, R.id.relative_compare_plan, "field 'relativeComparePlan'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the views, so any later use of one in the activity throws
    // NullPointerException instead of touching a stale layout.
    target.relativeTitleBarReturnWrapper = null;
    target.textCompanyName = null;
    target.textCompanyLocation = null;
    target.buttonReselect = null;
    target.recyclerList = null;
    target.buttonPriceCompare = null;
    target.buttonPlanCompare = null;
    target.selectCinemaWrapper = null;
    target.linearPlanWrapper = null;
    target.textTabItemYesterday = null;
    target.viewLineYesterday = null;
    target.relativeTabYesterdayWrapper = null;
    target.textTabItemToday = null;
    target.viewLineToday = null;
    target.relativeTabTodayWrapper = null;
    target.textTabItemTomorrow = null;
    target.viewLineTomorrow = null;
    target.relativeTabTomorrowWrapper = null;
    target.tvName = null;
    target.linearTopContentWrapper = null;
    target.svTitle = null;
    target.lvGoodsName = null;
    target.lvGoodInfo = null;
    target.svGoodDetail = null;
    target.relativeComparePlan = null;

    // The listener is removed before the reference is dropped, so the view can no longer call
    // returnClick on the activity.
    returnClickView.setOnClickListener(null);
    returnClickView = null;

    this.target = null;
  }
}
