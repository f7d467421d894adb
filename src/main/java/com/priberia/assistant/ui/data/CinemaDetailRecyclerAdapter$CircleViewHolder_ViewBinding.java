/*
 * Fills a CircleViewHolder's seven view fields from a row's view by resource id, and clears them
 * again on unbind. The constructor must come first; unbind works once and then leaves target null.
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

/**
 * T can be CircleViewHolder or a subclass of it.
 */
public class CinemaDetailRecyclerAdapter$CircleViewHolder_ViewBinding<T extends CinemaDetailRecyclerAdapter.CircleViewHolder> implements Unbinder {
  protected T target;

  /**
   * Runs on the UI thread only. A missing id, or a view of the wrong class, makes the lookup throw
   * with the quoted field name in the message.
   */
  @UiThread
  public CinemaDetailRecyclerAdapter$CircleViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.textRegionSelect = Utils.findRequiredViewAsType(source, R.id.text_region_select, "field 'textRegionSelect'", TextView.class);
    target.textDateSelect = Utils.findRequiredViewAsType(source, R.id.text_date_select, "field 'textDateSelect'", TextView.class);
    target.relativeDateSelect = Utils.findRequiredViewAsType(source, R.id.relative_date_select, "field 'relativeDateSelect'", RelativeLayout.class);
    target.donutProgressCinema = Utils.findRequiredViewAsType(source, R.id.donut_progress_cinema, "field 'donutProgressCinema'", DonutProgress.class);
    target.textCinemaPercent = Utils.findRequiredViewAsType(source, R.id.text_cinema_percent, "field 'textCinemaPercent'", TextView.class);
    target.textCinemaPercentDetail = Utils.findRequiredViewAsType(source, R.id.text_cinema_percent_detail, "field 'textCinemaPercentDetail'", TextView.class);
    target.linearCircleWrapper = Utils.findRequiredViewAsType(source, R.id.linear_circle_wrapper, "field 'linearCircleWrapper'", LinearLayout.class);
  }

  /**
   * Clears the same seven fields the constructor filled and drops the holder reference; overrides
   * must call super.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a repeat call, since target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textRegionSelect = null;
    target.textDateSelect = null;
    target.relativeDateSelect = null;
    target.donutProgressCinema = null;
    target.textCinemaPercent = null;
    target.textCinemaPercentDetail = null;
    target.linearCircleWrapper = null;

    this.target = null;
  }
}
