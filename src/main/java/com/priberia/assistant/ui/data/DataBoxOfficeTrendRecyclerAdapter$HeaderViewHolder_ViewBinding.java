/*
 * Binds the header row's date label, date click area and line chart from an inflated view onto a
 * HeaderViewHolder, and clears them again. The constructor must run before the holder's fields are
 * used, and after unbind the binder no longer holds a target.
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

public class DataBoxOfficeTrendRecyclerAdapter$HeaderViewHolder_ViewBinding<T extends DataBoxOfficeTrendRecyclerAdapter.HeaderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DataBoxOfficeTrendRecyclerAdapter$HeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.textDateSelected = Utils.findRequiredViewAsType(source, R.id.text_date_selected, "field 'textDateSelected'", TextView.class);
    target.linearDateClickWrapper = Utils.findRequiredViewAsType(source, R.id.linear_date_click_wrapper, "field 'linearDateClickWrapper'", LinearLayout.class);
    target.chartLine = Utils.findRequiredViewAsType(source, R.id.chart_line, "field 'chartLine'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textDateSelected = null;
    target.linearDateClickWrapper = null;
    target.chartLine = null;

    this.target = null;
  }
}
