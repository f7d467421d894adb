/*
 * Copies the five text views of a box-office trend row into an ItemViewHolder by resource id, and
 * nulls them again in unbind. The constructor must run before unbind, which succeeds only once.
 */
package com.priberia.assistant.ui.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class CinemaDetailRecyclerAdapter$ItemViewHolder_ViewBinding<T extends CinemaDetailRecyclerAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws when its id is missing or its view is not a TextView. Runs on the UI
   * thread.
   */
  @UiThread
  public CinemaDetailRecyclerAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.textBoxOfficeNum = Utils.findRequiredViewAsType(source, R.id.text_box_office_num, "field 'textBoxOfficeNum'", TextView.class);
    target.textMovieTimes = Utils.findRequiredViewAsType(source, R.id.text_movie_times, "field 'textMovieTimes'", TextView.class);
    target.textPeopleNum = Utils.findRequiredViewAsType(source, R.id.text_people_num, "field 'textPeopleNum'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
    target.textDateWeek = Utils.findRequiredViewAsType(source, R.id.text_date_week, "field 'textDateWeek'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means this binding was already released, so the repeat call is rejected with
    // an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textBoxOfficeNum = null;
    target.textMovieTimes = null;
    target.textPeopleNum = null;
    target.textDate = null;
    target.textDateWeek = null;

    this.target = null;
  }
}
