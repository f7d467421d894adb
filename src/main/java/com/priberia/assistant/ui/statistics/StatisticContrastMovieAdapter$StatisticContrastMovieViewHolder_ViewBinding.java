/*
 * Connects a StatisticContrastMovieViewHolder to the views inside its item layout and later
 * releases them. The constructor looks up each id in the source view, checks the view's class and
 * writes it into the matching holder field. Unbind clears those same fields and drops the held
 * target. The two calls must come in that order, and unbind can succeed only once per instance,
 * because the cleared target makes a second call throw.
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

public class StatisticContrastMovieAdapter$StatisticContrastMovieViewHolder_ViewBinding<T extends StatisticContrastMovieAdapter.StatisticContrastMovieViewHolder> implements Unbinder {
  /**
   * The holder being filled. The constructor sets it, and unbind sets it back to null, which is
   * how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Every lookup is required, so a missing id or a view of another class fails here rather than
   * leaving a null field. The item layout must therefore contain all thirteen of these views.
   */
  @UiThread
  public StatisticContrastMovieAdapter$StatisticContrastMovieViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    target.chartLL = Utils.findRequiredViewAsType(source, R.id.ll_item_statistic_day_chart, "field 'chartLL'", LinearLayout.class);
    target.itemLL = Utils.findRequiredViewAsType(source, R.id.ll_item_statistic_day_item, "field 'itemLL'", LinearLayout.class);
    target.selectDateRL = Utils.findRequiredViewAsType(source, R.id.rl_item_statistic_day_chart_date, "field 'selectDateRL'", RelativeLayout.class);
    target.selectVersionRL = Utils.findRequiredViewAsType(source, R.id.rl_item_statistic_day_chart_version, "field 'selectVersionRL'", RelativeLayout.class);
    target.versionTV = Utils.findRequiredViewAsType(source, R.id.tv_statistic_contrast_movie_version, "field 'versionTV'", TextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.tv_item_statistic_day_chart_date, "field 'dateTV'", TextView.class);
    target.chartTjTV = Utils.findRequiredViewAsType(source, R.id.tv_item_statistic_day_chart_tj, "field 'chartTjTV'", TextView.class);
    target.chartZzTV = Utils.findRequiredViewAsType(source, R.id.tv_item_statistic_day_chart_zz, "field 'chartZzTV'", TextView.class);
    target.chartCeTV = Utils.findRequiredViewAsType(source, R.id.tv_item_statistic_day_chart_ce, "field 'chartCeTV'", TextView.class);
    target.contrastDateTV = Utils.findRequiredViewAsType(source, R.id.tv_item_statistic_contrast_date, "field 'contrastDateTV'", TextView.class);
    target.contrastTjTV = Utils.findRequiredViewAsType(source, R.id.tv_item_statistic_contrast_tj, "field 'contrastTjTV'", TextView.class);
    target.contrastZzTV = Utils.findRequiredViewAsType(source, R.id.tv_item_statistic_contrast_zz, "field 'contrastZzTV'", TextView.class);
    target.contrastCeTV = Utils.findRequiredViewAsType(source, R.id.tv_item_statistic_contrast_ce, "field 'contrastCeTV'", TextView.class);
  }

  /**
   * Subclasses that override this must still call it, since it is what nulls the holder's view
   * fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chartLL = null;
    target.itemLL = null;
    target.selectDateRL = null;
    target.selectVersionRL = null;
    target.versionTV = null;
    target.dateTV = null;
    target.chartTjTV = null;
    target.chartZzTV = null;
    target.chartCeTV = null;
    target.contrastDateTV = null;
    target.contrastTjTV = null;
    target.contrastZzTV = null;
    target.contrastCeTV = null;

    this.target = null;
  }
}
