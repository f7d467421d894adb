/*
 * Connects a movie row holder to its layout. The constructor finds the head image, the name and
 * state labels and a wrapper layout by id, casts each to its widget type and sets them on the
 * holder that the adapter fills on each bind. Because the lookups search the passed row view by
 * id, every id must exist in the movie row layout or construction throws. unbind nulls all four
 * fields and the target.
 */
package com.priberia.assistant.ui.distribution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class ChainRecyclerAdapter$MovieViewHolder_ViewBinding<T extends ChainRecyclerAdapter.MovieViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ChainRecyclerAdapter$MovieViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imgMovieHead = Utils.findRequiredViewAsType(source, R.id.img_movie_head, "field 'imgMovieHead'", ImageView.class);
    target.textMovieName = Utils.findRequiredViewAsType(source, R.id.text_movie_name, "field 'textMovieName'", TextView.class);
    target.textMovieState = Utils.findRequiredViewAsType(source, R.id.text_movie_state, "field 'textMovieState'", TextView.class);
    target.linearCinemaCheckKey = Utils.findRequiredViewAsType(source, R.id.linear_cinema_check_key, "field 'linearCinemaCheckKey'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgMovieHead = null;
    target.textMovieName = null;
    target.textMovieState = null;
    target.linearCinemaCheckKey = null;

    this.target = null;
  }
}
