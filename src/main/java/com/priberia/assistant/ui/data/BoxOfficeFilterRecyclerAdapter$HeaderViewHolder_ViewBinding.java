// Generated code from Butter Knife. Do not modify!
package com.priberia.assistant.ui.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvivia.hxdymobile.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the ten views of the movie header row and nulls all ten on unbind. They are two
 * SimpleDraweeView images, movie_bg and f_img_movie_thumbnail, six TextViews from textMovieName to
 * textMovieType, and two LinearLayouts, movieInfoWrapper and linearTabHolder.
 */
public class BoxOfficeFilterRecyclerAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private BoxOfficeFilterRecyclerAdapter.HeaderViewHolder target;

  @UiThread
  public BoxOfficeFilterRecyclerAdapter$HeaderViewHolder_ViewBinding(BoxOfficeFilterRecyclerAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Both images are cast to SimpleDraweeView, so the layout must use that view class at these
    // ids or binding fails with an exception naming the field.
    target.movieBG = Utils.findRequiredViewAsType(source, R.id.movie_bg, "field 'movieBG'", SimpleDraweeView.class);
    target.movieThumbnail = Utils.findRequiredViewAsType(source, R.id.f_img_movie_thumbnail, "field 'movieThumbnail'", SimpleDraweeView.class);
    target.textMovieName = Utils.findRequiredViewAsType(source, R.id.text_movie_name, "field 'textMovieName'", TextView.class);
    target.textMovieEngName = Utils.findRequiredViewAsType(source, R.id.text_movie_eng_name, "field 'textMovieEngName'", TextView.class);
    target.textMovieTechType = Utils.findRequiredViewAsType(source, R.id.text_movie_tech_type, "field 'textMovieTechType'", TextView.class);
    target.textMovieArtList = Utils.findRequiredViewAsType(source, R.id.text_movie_art_list, "field 'textMovieArtList'", TextView.class);
    target.textMovieOnlineTime = Utils.findRequiredViewAsType(source, R.id.text_movie_online_time, "field 'textMovieOnlineTime'", TextView.class);
    target.textMovieType = Utils.findRequiredViewAsType(source, R.id.text_movie_type, "field 'textMovieType'", TextView.class);
    // The two containers must be LinearLayouts in the row layout for these casts to succeed.
    target.movieInfoWrapper = Utils.findRequiredViewAsType(source, R.id.movie_info_wrapper, "field 'movieInfoWrapper'", LinearLayout.class);
    target.linearTabHolder = Utils.findRequiredViewAsType(source, R.id.linear_tab_holder, "field 'linearTabHolder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoxOfficeFilterRecyclerAdapter.HeaderViewHolder target = this.target;
    // Calling unbind twice throws; the target reference is dropped first, then each of the ten
    // fields is nulled so the holder no longer keeps the row's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.movieBG = null;
    target.movieThumbnail = null;
    target.textMovieName = null;
    target.textMovieEngName = null;
    target.textMovieTechType = null;
    target.textMovieArtList = null;
    target.textMovieOnlineTime = null;
    target.textMovieType = null;
    target.movieInfoWrapper = null;
    target.linearTabHolder = null;
  }
}
