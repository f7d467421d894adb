/*
 * Binds the twelve views of a StatisticMovieViewHolder, header and row alike, from one item view
 * and nulls them again on unbind. The header views come from ids named for the city statistics
 * item plus tv_item_statistic_day_chart_money. The five movie columns use tv_statistic_movie ids,
 * so the item layout must define both sets. unbind clears every field before nulling the target,
 * so the holder keeps no view afterwards.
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

public class StatisticMovieAdapter$StatisticMovieViewHolder_ViewBinding<T extends StatisticMovieAdapter.StatisticMovieViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public StatisticMovieAdapter$StatisticMovieViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type, so a layout
    // change shows up when the holder is created.
    target.itemLL = Utils.findRequiredViewAsType(source, R.id.ll_item_statistic_city_item, "field 'itemLL'", LinearLayout.class);
    // The date and version pickers are RelativeLayouts here, so a layout using another container
    // class for them fails the typed lookup.
    target.selectDateRL = Utils.findRequiredViewAsType(source, R.id.rl_item_statistic_city_chart_date, "field 'selectDateRL'", RelativeLayout.class);
    target.selectVersionRL = Utils.findRequiredViewAsType(source, R.id.rl_item_statistic_city_chart_version, "field 'selectVersionRL'", RelativeLayout.class);
    target.chartLL = Utils.findRequiredViewAsType(source, R.id.ll_item_statistic_city_chart, "field 'chartLL'", LinearLayout.class);
    // Number, name, money, shows and price form the movie row, and each id must map to a TextView.
    target.numTV = Utils.findRequiredViewAsType(source, R.id.tv_statistic_movie_num, "field 'numTV'", TextView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.tv_statistic_movie_name, "field 'nameTV'", TextView.class);
    target.moneyTV = Utils.findRequiredViewAsType(source, R.id.tv_statistic_movie_money, "field 'moneyTV'", TextView.class);
    target.showsTV = Utils.findRequiredViewAsType(source, R.id.tv_statistic_movie_shows, "field 'showsTV'", TextView.class);
    target.priceTV = Utils.findRequiredViewAsType(source, R.id.tv_statistic_movie_price, "field 'priceTV'", TextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.tv_item_statistic_city_chart_date, "field 'dateTV'", TextView.class);
    target.versionTV = Utils.findRequiredViewAsType(source, R.id.tv_item_statistic_city_chart_version, "field 'versionTV'", TextView.class);
    // The total-money view uses a day chart id, not a city or movie one.
    target.totalMoneyTV = Utils.findRequiredViewAsType(source, R.id.tv_item_statistic_day_chart_money, "field 'totalMoneyTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of passing silently; the fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemLL = null;
    target.selectDateRL = null;
    target.selectVersionRL = null;
    target.chartLL = null;
    target.numTV = null;
    target.nameTV = null;
    target.moneyTV = null;
    target.showsTV = null;
    target.priceTV = null;
    target.dateTV = null;
    target.versionTV = null;
    target.totalMoneyTV = null;

    // The target is cleared last, after all twelve fields, and this is what makes the check above
    // reject a later call.
    this.target = null;
  }
}
