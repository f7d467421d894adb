/*
 * Fills the six view fields of the adapter's plain ViewHolder from a source view and clears them
 * in unbind. It mirrors the circle-row binding without the wrapper layout. The constructor runs
 * first, and unbind runs once.
 */
package com.priberia.assistant.ui.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.ralvivia.hxdymobile.R;

/**
 * The bound type is a plain class, not a RecyclerView holder, so this works on any view tree that
 * contains these ids.
 */
public class CinemaDetailRecyclerAdapter$ViewHolder_ViewBinding<T extends CinemaDetailRecyclerAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * A missing id throws here, as does a view of the wrong class, such as something other than a
   * DonutProgress under donut_progress_cinema.
   */
  @UiThread
  public CinemaDetailRecyclerAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.textRegionSelect = Utils.findRequiredViewAsType(source, R.id.text_region_select, "field 'textRegionSelect'", TextView.class);
    target.textDateSelect = Utils.findRequiredViewAsType(source, R.id.text_date_select, "field 'textDateSelect'", TextView.class);
    target.relativeDateSelect = Utils.findRequiredViewAsType(source, R.id.relative_date_select, "field 'relativeDateSelect'", RelativeLayout.class);
    target.donutProgressCinema = Utils.findRequiredViewAsType(source, R.id.donut_progress_cinema, "field 'donutProgressCinema'", DonutProgress.class);
    target.textCinemaPercent = Utils.findRequiredViewAsType(source, R.id.text_cinema_percent, "field 'textCinemaPercent'", TextView.class);
    target.textCinemaPercentDetail = Utils.findRequiredViewAsType(source, R.id.text_cinema_percent_detail, "field 'textCinemaPercentDetail'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textRegionSelect = null;
    target.textDateSelect = null;
    target.relativeDateSelect = null;
    target.donutProgressCinema = null;
    target.textCinemaPercent = null;
    target.textCinemaPercentDetail = null;

    this.target = null;
  }
}
