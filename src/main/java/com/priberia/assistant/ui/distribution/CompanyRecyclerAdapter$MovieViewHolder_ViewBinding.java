/*
 * Binds the movie row holder's image, name, state and key views by id. The adapter fills the name
 * and state text on every bind. It also toggles the image's visibility so that only the first
 * movie row shows it. unbind sets all four fields and the target back to null.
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

public class CompanyRecyclerAdapter$MovieViewHolder_ViewBinding<T extends CompanyRecyclerAdapter.MovieViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CompanyRecyclerAdapter$MovieViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // ImageView.class makes findRequiredViewAsType cast the found view. A layout that puts another
    // view type under img_movie_head fails here rather than when the adapter calls setVisibility.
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
