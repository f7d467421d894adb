// Generated code from Butter Knife. Do not modify!
package com.priberia.assistant.ui.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.github.mikephil.charting.charts.LineChart;
import com.ralvivia.hxdymobile.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the chartLine field of a DataMovieRecyclerAdapter.ChartViewHolder to a LineChart from the
 * MPAndroidChart library, found under a root view, and clears it once on unbind.
 */
public class DataMovieRecyclerAdapter$ChartViewHolder_ViewBinding implements Unbinder {
  private DataMovieRecyclerAdapter.ChartViewHolder target;

  /**
   * The view with id chart_line must be a LineChart or a subclass. Otherwise, or if the id is
   * absent, the lookup throws IllegalStateException naming chartLine.
   */
  @UiThread
  public DataMovieRecyclerAdapter$ChartViewHolder_ViewBinding(DataMovieRecyclerAdapter.ChartViewHolder target,
      View source) {
    this.target = target;

    target.chartLine = Utils.findRequiredViewAsType(source, R.id.chart_line, "field 'chartLine'", LineChart.class);
  }

  /**
   * Per CallSuper, overriding subclasses must call this. It throws on a repeat call, and otherwise
   * nulls the holder reference and chartLine.
   */
  @Override
  @CallSuper
  public void unbind() {
    DataMovieRecyclerAdapter.ChartViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chartLine = null;
  }
}
