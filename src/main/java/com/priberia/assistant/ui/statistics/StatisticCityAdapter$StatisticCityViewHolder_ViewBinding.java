/*
 * Assigns the twelve views of one city statistics list item to a StatisticCityViewHolder, and on
 * unbind sets each of them and its own target back to null.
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

public class StatisticCityAdapter$StatisticCityViewHolder_ViewBinding<T extends StatisticCityAdapter.StatisticCityViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public StatisticCityAdapter$StatisticCityViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws if source lacks the id or the view
    // has a different type, so the item layout must contain all twelve views.
    target.chartLL = Utils.findRequiredViewAsType(source, R.id.ll_item_statistic_city_chart, "field 'chartLL'", LinearLayout.class);
    target.itemLL = Utils.findRequiredViewAsType(source, R.id.ll_item_statistic_city_item, "field 'itemLL'", LinearLayout.class);
    target.selectDateRL = Utils.findRequiredViewAsType(source, R.id.rl_item_statistic_city_chart_date, "field 'selectDateRL'", RelativeLayout.class);
    target.selectVersionRL = Utils.findRequiredViewAsType(source, R.id.rl_item_statistic_city_chart_version, "field 'selectVersionRL'", RelativeLayout.class);
    target.versionTV = Utils.findRequiredViewAsType(source, R.id.tv_item_statistic_city_chart_version, "field 'versionTV'", TextView.class);
    target.chartDateTV = Utils.findRequiredViewAsType(source, R.id.tv_item_statistic_city_chart_date, "field 'chartDateTV'", TextView.class);
    target.numTV = Utils.findRequiredViewAsType(source, R.id.tv_item_statistics_city_num, "field 'numTV'", TextView.class);
    target.cityTV = Utils.findRequiredViewAsType(source, R.id.tv_item_statistics_city_city, "field 'cityTV'", TextView.class);
    target.moneyTV = Utils.findRequiredViewAsType(source, R.id.tv_item_statistics_city_money, "field 'moneyTV'", TextView.class);
    target.peopleTV = Utils.findRequiredViewAsType(source, R.id.tv_item_statistics_city_people, "field 'peopleTV'", TextView.class);
    target.priceTV = Utils.findRequiredViewAsType(source, R.id.tv_item_statistics_city_price, "field 'priceTV'", TextView.class);
    // totalMoneyTV is looked up by the id tv_item_statistic_day_chart_money, which the item layout
    // must therefore define.
    target.totalMoneyTV = Utils.findRequiredViewAsType(source, R.id.tv_item_statistic_day_chart_money, "field 'totalMoneyTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field lets the holder release its view references once the item view is gone.
    target.chartLL = null;
    target.itemLL = null;
    target.selectDateRL = null;
    target.selectVersionRL = null;
    target.versionTV = null;
    target.chartDateTV = null;
    target.numTV = null;
    target.cityTV = null;
    target.moneyTV = null;
    target.peopleTV = null;
    target.priceTV = null;
    target.totalMoneyTV = null;

    this.target = null;
  }
}
