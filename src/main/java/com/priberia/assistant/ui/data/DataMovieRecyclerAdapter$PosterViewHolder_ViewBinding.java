// Generated code from Butter Knife. Do not modify!
package com.priberia.assistant.ui.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvivia.hxdymobile.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the poster row holder's root, its three poster images and the wrapper layout around each
 * to views of the row.
 */
public class DataMovieRecyclerAdapter$PosterViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind; a second unbind finds null and throws.
   */
  private DataMovieRecyclerAdapter.PosterViewHolder target;

  @UiThread
  public DataMovieRecyclerAdapter$PosterViewHolder_ViewBinding(DataMovieRecyclerAdapter.PosterViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException naming the quoted field if source lacks
    // the id or holds a view of another class there, so all seven ids must be in the row layout.
    target.linearRoot = Utils.findRequiredViewAsType(source, R.id.linear_root, "field 'linearRoot'", LinearLayout.class);
    target.poster1 = Utils.findRequiredViewAsType(source, R.id.poster_1, "field 'poster1'", SimpleDraweeView.class);
    target.linearPosterWrapper1 = Utils.findRequiredViewAsType(source, R.id.linear_poster_wrapper_1, "field 'linearPosterWrapper1'", LinearLayout.class);
    target.poster2 = Utils.findRequiredViewAsType(source, R.id.poster_2, "field 'poster2'", SimpleDraweeView.class);
    target.linearPosterWrapper2 = Utils.findRequiredViewAsType(source, R.id.linear_poster_wrapper_2, "field 'linearPosterWrapper2'", LinearLayout.class);
    target.poster3 = Utils.findRequiredViewAsType(source, R.id.poster_3, "field 'poster3'", SimpleDraweeView.class);
    target.linearPosterWrapper3 = Utils.findRequiredViewAsType(source, R.id.linear_poster_wrapper_3, "field 'linearPosterWrapper3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so the holder can still be cleared after the binding drops it.
    DataMovieRecyclerAdapter.PosterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the holder's poster fields stay null until a new binding is made.
    target.linearRoot = null;
    target.poster1 = null;
    target.linearPosterWrapper1 = null;
    target.poster2 = null;
    target.linearPosterWrapper2 = null;
    target.poster3 = null;
    target.linearPosterWrapper3 = null;
  }
}
