/*
 * Connects a ChartViewHolder to the views inside one inflated chart row. The constructor looks up
 * fourteen views by resource id in the given source view and writes each one into the holder's
 * matching field. unbind later clears those same fields. The two calls form a pair on one
 * instance: construction comes first, and unbind may run only once, after which target is null.
 */
package com.priberia.assistant.ui.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.ralvivia.hxdymobile.R;

/**
 * T may be ChartViewHolder or any subclass of it, so one binding class serves every holder that
 * extends it.
 */
public class CinemaDetailRecyclerAdapter$ChartViewHolder_ViewBinding<T extends CinemaDetailRecyclerAdapter.ChartViewHolder> implements Unbinder {
  /**
   * The holder being bound. It is non-null from construction until unbind, which sets it to null
   * and then treats that null as its already-unbound marker.
   */
  protected T target;

  /**
   * Must run on the UI thread. Each lookup throws if the id is absent from source or if the view
   * found there is not of the requested class; the quoted text names the field in that error.
   */
  @UiThread
  public CinemaDetailRecyclerAdapter$ChartViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.textBoxOfficeWrapperTitle = Utils.findRequiredViewAsType(source, R.id.text_box_office_wrapper_title, "field 'textBoxOfficeWrapperTitle'", TextView.class);
    target.textRankTitle = Utils.findRequiredViewAsType(source, R.id.text_rank_title, "field 'textRankTitle'", TextView.class);
    target.textRankNum = Utils.findRequiredViewAsType(source, R.id.text_rank_num, "field 'textRankNum'", TextView.class);
    target.textBoxOfficeTitle = Utils.findRequiredViewAsType(source, R.id.text_box_office_title, "field 'textBoxOfficeTitle'", TextView.class);
    target.textBoxOfficeNum = Utils.findRequiredViewAsType(source, R.id.text_box_office_num, "field 'textBoxOfficeNum'", TextView.class);
    target.textSeeMovieTitle = Utils.findRequiredViewAsType(source, R.id.text_see_movie_title, "field 'textSeeMovieTitle'", TextView.class);
    target.textSeeMovieNum = Utils.findRequiredViewAsType(source, R.id.text_see_movie_num, "field 'textSeeMovieNum'", TextView.class);
    target.textAverageTitle = Utils.findRequiredViewAsType(source, R.id.text_average_title, "field 'textAverageTitle'", TextView.class);
    target.textAverageNum = Utils.findRequiredViewAsType(source, R.id.text_average_num, "field 'textAverageNum'", TextView.class);
    target.textDateTrendSelected = Utils.findRequiredViewAsType(source, R.id.text_date_trend_selected, "field 'textDateTrendSelected'", TextView.class);
    target.linearDateTrendClickWrapper = Utils.findRequiredViewAsType(source, R.id.linear_date_trend_click_wrapper, "field 'linearDateTrendClickWrapper'", LinearLayout.class);
    target.chartLine = Utils.findRequiredViewAsType(source, R.id.chart_line, "field 'chartLine'", LineChart.class);
    target.textDateTodaySelected = Utils.findRequiredViewAsType(source, R.id.text_date_today_selected, "field 'textDateTodaySelected'", TextView.class);
    target.linearDateTodayClickWrapper = Utils.findRequiredViewAsType(source, R.id.linear_date_today_click_wrapper, "field 'linearDateTodayClickWrapper'", LinearLayout.class);
  }

  /**
   * Nulls every view field the constructor set, so the holder stops holding views of the old
   * layout. Subclasses that override this must call it.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textBoxOfficeWrapperTitle = null;
    target.textRankTitle = null;
    target.textRankNum = null;
    target.textBoxOfficeTitle = null;
    target.textBoxOfficeNum = null;
    target.textSeeMovieTitle = null;
    target.textSeeMovieNum = null;
    target.textAverageTitle = null;
    target.textAverageNum = null;
    target.textDateTrendSelected = null;
    target.linearDateTrendClickWrapper = null;
    target.chartLine = null;
    target.textDateTodaySelected = null;
    target.linearDateTodayClickWrapper = null;

    this.target = null;
  }
}
