/*
 * Fills and clears the seven view fields of a CircleViewHolder: the region and date pickers, the
 * donut progress and its labels. ButterKnife.bind, in the holder's constructor, runs the
 * constructor here with the row view. unbind nulls the same fields, and it may run only once.
 */
package com.priberia.assistant.ui.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.ralvivia.hxdymobile.R;

public class ChainDetailRecyclerAdapter$CircleViewHolder_ViewBinding<T extends ChainDetailRecyclerAdapter.CircleViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each id must be present in the row with the named type, or findRequiredViewAsType throws
   * IllegalStateException. The circleWrapper field is bound from linear_circle_wrapper, an id that
   * differs from the field name.
   */
  @UiThread
  public ChainDetailRecyclerAdapter$CircleViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.textRegionSelect = Utils.findRequiredViewAsType(source, R.id.text_region_select, "field 'textRegionSelect'", TextView.class);
    target.textDateSelect = Utils.findRequiredViewAsType(source, R.id.text_date_select, "field 'textDateSelect'", TextView.class);
    target.relativeDateSelect = Utils.findRequiredViewAsType(source, R.id.relative_date_select, "field 'relativeDateSelect'", RelativeLayout.class);
    target.donutProgressCinema = Utils.findRequiredViewAsType(source, R.id.donut_progress_cinema, "field 'donutProgressCinema'", DonutProgress.class);
    target.textCinemaPercent = Utils.findRequiredViewAsType(source, R.id.text_cinema_percent, "field 'textCinemaPercent'", TextView.class);
    target.textCinemaPercentDetail = Utils.findRequiredViewAsType(source, R.id.text_cinema_percent_detail, "field 'textCinemaPercentDetail'", TextView.class);
    target.circleWrapper = Utils.findRequiredViewAsType(source, R.id.linear_circle_wrapper, "field 'circleWrapper'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textRegionSelect = null;
    target.textDateSelect = null;
    target.relativeDateSelect = null;
    target.donutProgressCinema = null;
    target.textCinemaPercent = null;
    target.textCinemaPercentDetail = null;
    target.circleWrapper = null;

    this.target = null;
  }
}
