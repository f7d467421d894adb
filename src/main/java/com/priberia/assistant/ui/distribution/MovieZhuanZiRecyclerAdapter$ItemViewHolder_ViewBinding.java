/*
 * Generated ButterKnife binding for one comparison row: the constructor finds five required
 * TextViews in the row's layout and assigns them to the view holder's fields, and unbind() nulls
 * them again. It is created when ItemViewHolder calls ButterKnife.bind.
 */
package com.priberia.assistant.ui.distribution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class MovieZhuanZiRecyclerAdapter$ItemViewHolder_ViewBinding<T extends MovieZhuanZiRecyclerAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MovieZhuanZiRecyclerAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, so a layout mismatch
    // fails when the holder is created rather than later when it is bound.
    target.textBoxOfficeNum = Utils.findRequiredViewAsType(source, R.id.text_box_office_num, "field 'textBoxOfficeNum'", TextView.class);
    target.textMovieTimes = Utils.findRequiredViewAsType(source, R.id.text_movie_times, "field 'textMovieTimes'", TextView.class);
    target.textPeopleNum = Utils.findRequiredViewAsType(source, R.id.text_people_num, "field 'textPeopleNum'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
    target.textDateWeek = Utils.findRequiredViewAsType(source, R.id.text_date_week, "field 'textDateWeek'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textBoxOfficeNum = null;
    target.textMovieTimes = null;
    target.textPeopleNum = null;
    target.textDate = null;
    target.textDateWeek = null;

    this.target = null;
  }
}
