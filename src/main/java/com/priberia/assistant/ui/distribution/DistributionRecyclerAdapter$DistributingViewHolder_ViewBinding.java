/*
 * Connects the three movie TextViews of a DistributingViewHolder to views found by id in the item
 * view, and detaches them on unbind. The constructor fills the holder's fields and keeps the
 * holder as target. Unbind nulls those fields and the target, so a second unbind throws.
 */
package com.priberia.assistant.ui.distribution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class DistributionRecyclerAdapter$DistributingViewHolder_ViewBinding<T extends DistributionRecyclerAdapter.DistributingViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DistributionRecyclerAdapter$DistributingViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the source view or the view there is not a
    // TextView, and the message names the field.
    target.textMovieName = Utils.findRequiredViewAsType(source, R.id.text_movie_name, "field 'textMovieName'", TextView.class);
    target.textMovieDetail = Utils.findRequiredViewAsType(source, R.id.text_movie_detail, "field 'textMovieDetail'", TextView.class);
    target.textMovieBoxOffice = Utils.findRequiredViewAsType(source, R.id.text_movie_box_office, "field 'textMovieBoxOffice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textMovieName = null;
    target.textMovieDetail = null;
    target.textMovieBoxOffice = null;

    this.target = null;
  }
}
