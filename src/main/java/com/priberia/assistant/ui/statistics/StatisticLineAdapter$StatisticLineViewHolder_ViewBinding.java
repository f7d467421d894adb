/*
 * Binds the views of one statistic line row to the holder's fields and releases them again. The
 * constructor looks up each view in the inflated row by resource id and stores it on the holder.
 * unbind() then nulls the same twelve fields and drops the holder reference, so each binding can
 * be cleared only once.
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

import com.ralvivia.hxdymobile.R;

public class StatisticLineAdapter$StatisticLineViewHolder_ViewBinding<T extends StatisticLineAdapter.StatisticLineViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled; it is set to null by unbind(), which is how a second unbind()
   * is detected.
   */
  protected T target;

  @UiThread
  public StatisticLineAdapter$StatisticLineViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is absent from
    // the row or the view has another type, so the row layout must contain every id used below.
    target.itemLL = Utils.findRequiredViewAsType(source, R.id.ll_item_statistic_city_item, "field 'itemLL'", LinearLayout.class);
    target.selectDateRL = Utils.findRequiredViewAsType(source, R.id.rl_item_statistic_city_chart_date, "field 'selectDateRL'", RelativeLayout.class);
    target.selectVersionRL = Utils.findRequiredViewAsType(source, R.id.rl_item_statistic_city_chart_version, "field 'selectVersionRL'", RelativeLayout.class);
    target.chartLL = Utils.findRequiredViewAsType(source, R.id.ll_item_statistic_city_chart, "field 'chartLL'", LinearLayout.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.tv_item_statistic_city_chart_date, "field 'dateTV'", TextView.class);
    target.versionTV = Utils.findRequiredViewAsType(source, R.id.tv_item_statistic_city_chart_version, "field 'versionTV'", TextView.class);
    target.showsbTV = Utils.findRequiredViewAsType(source, R.id.tv_item_statistic_city_chart_shows_b, "field 'showsbTV'", TextView.class);
    target.numTV = Utils.findRequiredViewAsType(source, R.id.tv_item_statistic_city_chart_num, "field 'numTV'", TextView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.tv_item_statistic_city_chart_name, "field 'nameTV'", TextView.class);
    target.moneyTV = Utils.findRequiredViewAsType(source, R.id.tv_item_statistic_city_chart_money, "field 'moneyTV'", TextView.class);
    target.moneybTV = Utils.findRequiredViewAsType(source, R.id.tv_item_statistic_city_chart_money_b, "field 'moneybTV'", TextView.class);
    target.totalMoneyTV = Utils.findRequiredViewAsType(source, R.id.tv_item_statistic_day_chart_money, "field 'totalMoneyTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds the reference already cleared and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemLL = null;
    target.selectDateRL = null;
    target.selectVersionRL = null;
    target.chartLL = null;
    target.dateTV = null;
    target.versionTV = null;
    target.showsbTV = null;
    target.numTV = null;
    target.nameTV = null;
    target.moneyTV = null;
    target.moneybTV = null;
    target.totalMoneyTV = null;

    // Clearing the reference last lets the null check above reject a repeated unbind.
    this.target = null;
  }
}
