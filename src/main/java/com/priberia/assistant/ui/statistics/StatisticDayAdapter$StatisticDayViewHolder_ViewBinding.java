/*
 * Binds the twelve view fields of a StatisticDayViewHolder to the children of an inflated item
 * view, and later clears them. The constructor looks up each field by resource id with
 * ButterKnife's Utils.findRequiredViewAsType, which fails when a view is missing or has the wrong
 * type. unbind nulls every field and then drops the target, so calling unbind a second time throws
 * IllegalStateException.
 */
package com.priberia.assistant.ui.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.ralvivia.hxdymobile.R;

public class StatisticDayAdapter$StatisticDayViewHolder_ViewBinding<T extends StatisticDayAdapter.StatisticDayViewHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind sets it to null; unbind uses that null to detect that it
   * has already run.
   */
  protected T target;

  @UiThread
  public StatisticDayAdapter$StatisticDayViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted string names the field in the error that ButterKnife raises when this id is
    // missing from the layout or holds another view type.
    target.chartLL = Utils.findRequiredViewAsType(source, R.id.ll_item_statistic_day_chart, "field 'chartLL'", LinearLayout.class);
    target.itemLL = Utils.findRequiredViewAsType(source, R.id.ll_item_statistic_day_item, "field 'itemLL'", LinearLayout.class);
    target.selectDateRL = Utils.findRequiredViewAsType(source, R.id.rl_item_statistic_day_chart_date, "field 'selectDateRL'", RelativeLayout.class);
    target.selectVersionRL = Utils.findRequiredViewAsType(source, R.id.rl_item_statistic_day_chart_version, "field 'selectVersionRL'", RelativeLayout.class);
    target.chartDateTV = Utils.findRequiredViewAsType(source, R.id.tv_item_statistic_day_chart_date, "field 'chartDateTV'", TextView.class);
    target.chartVersionTV = Utils.findRequiredViewAsType(source, R.id.tv_item_statistic_day_chart_version, "field 'chartVersionTV'", TextView.class);
    target.chartLineLC = Utils.findRequiredViewAsType(source, R.id.lc_item_statistic_day_chart_line, "field 'chartLineLC'", LineChart.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.tv_item_statistics_day_date, "field 'dateTV'", TextView.class);
    target.moneyTV = Utils.findRequiredViewAsType(source, R.id.tv_item_statistics_day_money, "field 'moneyTV'", TextView.class);
    target.showsTV = Utils.findRequiredViewAsType(source, R.id.tv_item_statistics_day_shows, "field 'showsTV'", TextView.class);
    target.peopleTV = Utils.findRequiredViewAsType(source, R.id.tv_item_statistics_day_people, "field 'peopleTV'", TextView.class);
    target.chartMoneyTV = Utils.findRequiredViewAsType(source, R.id.tv_item_statistic_day_chart_money, "field 'chartMoneyTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind ends here, because the first one cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chartLL = null;
    target.itemLL = null;
    target.selectDateRL = null;
    target.selectVersionRL = null;
    target.chartDateTV = null;
    target.chartVersionTV = null;
    target.chartLineLC = null;
    target.dateTV = null;
    target.moneyTV = null;
    target.showsTV = null;
    target.peopleTV = null;
    target.chartMoneyTV = null;

    // Cleared last, after the holder's fields, so that a later unbind call reaches the exception
    // above.
    this.target = null;
  }
}
