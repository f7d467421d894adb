/*
 * Fills the fourteen view fields of a ChartViewHolder from its inflated row view, and clears them
 * again later. ButterKnife.bind, called in the holder's constructor, finds this class by the
 * holder's binary name plus _ViewBinding. It then runs the constructor with the holder and its
 * item view. The holder is kept in target so that unbind can reach the same object. unbind
 * reverses the work and may run only once.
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

public class ChainDetailRecyclerAdapter$ChartViewHolder_ViewBinding<T extends ChainDetailRecyclerAdapter.ChartViewHolder> implements Unbinder {
  /**
   * The holder whose fields are filled. It is null after unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Each lookup searches source by id and casts the view it finds. A missing id, or a view of
   * another type, throws IllegalStateException naming the field from the quoted text. So the
   * inflated chart layout must contain every id listed here, with the stated type.
   */
  @UiThread
  public ChainDetailRecyclerAdapter$ChartViewHolder_ViewBinding(T target, View source) {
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
    // The chart is bound as a LineChart, so this id must resolve to that chart class or a subclass
    // of it.
    target.chartLine = Utils.findRequiredViewAsType(source, R.id.chart_line, "field 'chartLine'", LineChart.class);
    target.textDateTodaySelected = Utils.findRequiredViewAsType(source, R.id.text_date_today_selected, "field 'textDateTodaySelected'", TextView.class);
    target.linearDateTodayClickWrapper = Utils.findRequiredViewAsType(source, R.id.linear_date_today_click_wrapper, "field 'linearDateTodayClickWrapper'", LinearLayout.class);
  }

  /**
   * Sets every bound field back to null so the holder stops referencing its views, then drops
   * target. Calling it a second time throws IllegalStateException. Subclasses that override it
   * must call this version, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local once, so the null check and the clearing act on the same object.
    T target = this.target;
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
