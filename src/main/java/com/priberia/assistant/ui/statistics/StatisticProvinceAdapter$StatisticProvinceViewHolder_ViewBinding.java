/*
 * Binds the row views of each province list item to the fields of the adapter's view holder, and
 * releases them again. ButterKnife.bind in the holder's constructor finds this class by its name.
 * The constructor fills every field from the inflated row, and unbind clears them. unbind must
 * follow the constructor and may run only once: a second call finds target already null and
 * throws.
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

public class StatisticProvinceAdapter$StatisticProvinceViewHolder_ViewBinding<T extends StatisticProvinceAdapter.StatisticProvinceViewHolder> implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public StatisticProvinceAdapter$StatisticProvinceViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the row layout lacks that id or
    // holds a view of another type. A layout change that drops or retypes one of these ids
    // therefore breaks binding when the holder is created, not later when the field is used.
    target.itemLL = Utils.findRequiredViewAsType(source, R.id.ll_item_statistic_city_item, "field 'itemLL'", LinearLayout.class);
    target.selectDateRL = Utils.findRequiredViewAsType(source, R.id.rl_item_statistic_city_chart_date, "field 'selectDateRL'", RelativeLayout.class);
    target.selectVersionRL = Utils.findRequiredViewAsType(source, R.id.rl_item_statistic_city_chart_version, "field 'selectVersionRL'", RelativeLayout.class);
    target.chartLL = Utils.findRequiredViewAsType(source, R.id.ll_item_statistic_city_chart, "field 'chartLL'", LinearLayout.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.tv_item_statistic_city_chart_date, "field 'dateTV'", TextView.class);
    target.versionTV = Utils.findRequiredViewAsType(source, R.id.tv_item_statistic_city_chart_version, "field 'versionTV'", TextView.class);
    target.numTV = Utils.findRequiredViewAsType(source, R.id.tv_statistic_province_num, "field 'numTV'", TextView.class);
    target.provinceTV = Utils.findRequiredViewAsType(source, R.id.tv_statistic_province_citiy, "field 'provinceTV'", TextView.class);
    target.moneyTV = Utils.findRequiredViewAsType(source, R.id.tv_statistic_province_money, "field 'moneyTV'", TextView.class);
    target.showsTV = Utils.findRequiredViewAsType(source, R.id.tv_statistic_province_shows, "field 'showsTV'", TextView.class);
    target.peopleTV = Utils.findRequiredViewAsType(source, R.id.tv_statistic_province_people, "field 'peopleTV'", TextView.class);
    target.totalMoneyTV = Utils.findRequiredViewAsType(source, R.id.tv_item_statistic_day_chart_money, "field 'totalMoneyTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field lets the holder drop its references to the row's views after unbinding.
    target.itemLL = null;
    target.selectDateRL = null;
    target.selectVersionRL = null;
    target.chartLL = null;
    target.dateTV = null;
    target.versionTV = null;
    target.numTV = null;
    target.provinceTV = null;
    target.moneyTV = null;
    target.showsTV = null;
    target.peopleTV = null;
    target.totalMoneyTV = null;

    this.target = null;
  }
}
