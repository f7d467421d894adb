// Generated code from Butter Knife. Do not modify!
package com.priberia.assistant.ui.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvivia.hxdymobile.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds four TextView fields of a DataMovieRecyclerAdapter.DataItemViewHolder (region, box office
 * number, showings and people count) to views under a root view, and releases them once.
 */
public class DataMovieRecyclerAdapter$DataItemViewHolder_ViewBinding implements Unbinder {
  private DataMovieRecyclerAdapter.DataItemViewHolder target;

  /**
   * Each id must resolve to a TextView under source. Otherwise findRequiredViewAsType throws
   * IllegalStateException naming the field, and the fields bound before it remain set.
   */
  @UiThread
  public DataMovieRecyclerAdapter$DataItemViewHolder_ViewBinding(DataMovieRecyclerAdapter.DataItemViewHolder target,
      View source) {
    this.target = target;

    target.textRegion = Utils.findRequiredViewAsType(source, R.id.text_region, "field 'textRegion'", TextView.class);
    // The text_box_office_num, text_movie_times and text_people_num ids are also required by
    // ItemViewHolder's binding, in a different order.
    target.textBoxOfficeNum = Utils.findRequiredViewAsType(source, R.id.text_box_office_num, "field 'textBoxOfficeNum'", TextView.class);
    target.textMovieTimes = Utils.findRequiredViewAsType(source, R.id.text_movie_times, "field 'textMovieTimes'", TextView.class);
    target.textPeopleNum = Utils.findRequiredViewAsType(source, R.id.text_people_num, "field 'textPeopleNum'", TextView.class);
  }

  /**
   * Per CallSuper, overrides must call this. It nulls the holder reference first, then the four
   * TextView fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    DataMovieRecyclerAdapter.DataItemViewHolder target = this.target;
    // A repeat call ends here with IllegalStateException, because the first call already nulled
    // this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textRegion = null;
    target.textBoxOfficeNum = null;
    target.textMovieTimes = null;
    target.textPeopleNum = null;
  }
}
