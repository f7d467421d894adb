/*
 * Connects the five TextViews of a DistributlessViewHolder to views found by id in the item view,
 * and detaches them on unbind. Three are percentage labels and two hold the movie name and detail.
 * The constructor sets the fields and keeps the holder as target. Unbind clears both, so it can
 * succeed only once and any later call throws IllegalStateException.
 */
package com.priberia.assistant.ui.distribution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class DistributionRecyclerAdapter$DistributlessViewHolder_ViewBinding<T extends DistributionRecyclerAdapter.DistributlessViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DistributionRecyclerAdapter$DistributlessViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id, or a view there that is not a TextView, makes the lookup throw, so the
    // undistributed item layout must carry all five ids.
    target.textCinemaPercent = Utils.findRequiredViewAsType(source, R.id.text_cinema_percent, "field 'textCinemaPercent'", TextView.class);
    target.textStoragePercent = Utils.findRequiredViewAsType(source, R.id.text_storage_percent, "field 'textStoragePercent'", TextView.class);
    target.textKeyPercent = Utils.findRequiredViewAsType(source, R.id.text_key_percent, "field 'textKeyPercent'", TextView.class);
    target.textMovieName = Utils.findRequiredViewAsType(source, R.id.text_movie_name, "field 'textMovieName'", TextView.class);
    target.textMovieDetail = Utils.findRequiredViewAsType(source, R.id.text_movie_detail, "field 'textMovieDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textCinemaPercent = null;
    target.textStoragePercent = null;
    target.textKeyPercent = null;
    target.textMovieName = null;
    target.textMovieDetail = null;

    this.target = null;
  }
}
