/*
 * Looks up the five views of a ranking row by id, stores them in a DataItemViewHolder, and nulls
 * them on unbind. Construction comes before unbind, and unbind can succeed only once per instance.
 */
package com.priberia.assistant.ui.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class CinemaDetailRecyclerAdapter$DataItemViewHolder_ViewBinding<T extends CinemaDetailRecyclerAdapter.DataItemViewHolder> implements Unbinder {
  protected T target;

  /**
   * Throws if any of the five ids is missing from source or resolves to a view that is not a
   * TextView.
   */
  @UiThread
  public CinemaDetailRecyclerAdapter$DataItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.textBoxOfficeNum = Utils.findRequiredViewAsType(source, R.id.text_box_office_num, "field 'textBoxOfficeNum'", TextView.class);
    target.textPeopleNum = Utils.findRequiredViewAsType(source, R.id.text_people_num, "field 'textPeopleNum'", TextView.class);
    target.textMovieTimes = Utils.findRequiredViewAsType(source, R.id.text_movie_times, "field 'textMovieTimes'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textRank = Utils.findRequiredViewAsType(source, R.id.text_rank, "field 'textRank'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so the call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textBoxOfficeNum = null;
    target.textPeopleNum = null;
    target.textMovieTimes = null;
    target.textName = null;
    target.textRank = null;

    this.target = null;
  }
}
