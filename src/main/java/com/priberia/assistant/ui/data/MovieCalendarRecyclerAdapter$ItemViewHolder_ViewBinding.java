/*
 * Connects the fields of a movie-calendar row holder to the views of the row layout it is given,
 * and later releases them. The constructor looks up each view by id and stores it in the matching
 * field of the holder, and unbind clears those same fields. The two methods must be called in that
 * order, and unbind only once.
 */
package com.priberia.assistant.ui.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class MovieCalendarRecyclerAdapter$ItemViewHolder_ViewBinding<T extends MovieCalendarRecyclerAdapter.ItemViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled in; unbind sets it to null, which marks the binding as
   * released.
   */
  protected T target;

  /**
   * Each lookup requires the view to exist under that id with the given type; otherwise
   * ButterKnife throws an exception whose message uses the quoted field description.
   */
  @UiThread
  public MovieCalendarRecyclerAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.textMonthText = Utils.findRequiredViewAsType(source, R.id.text_month_text, "field 'textMonthText'", TextView.class);
    target.linearMonthHolder = Utils.findRequiredViewAsType(source, R.id.linear_month_holder, "field 'linearMonthHolder'", LinearLayout.class);
    target.relativeTopHolder = Utils.findRequiredViewAsType(source, R.id.relative_top_holder, "field 'relativeTopHolder'", RelativeLayout.class);
    target.textDateDay = Utils.findRequiredViewAsType(source, R.id.text_date_day, "field 'textDateDay'", TextView.class);
    target.textDateWeek = Utils.findRequiredViewAsType(source, R.id.text_date_week, "field 'textDateWeek'", TextView.class);
    target.relativeDateHolder = Utils.findRequiredViewAsType(source, R.id.relative_date_holder, "field 'relativeDateHolder'", RelativeLayout.class);
    target.relativeLeftBlock = Utils.findRequiredViewAsType(source, R.id.relative_left_block, "field 'relativeLeftBlock'", RelativeLayout.class);
    target.textMovieName = Utils.findRequiredViewAsType(source, R.id.text_movie_name, "field 'textMovieName'", TextView.class);
    target.textMovieEngName = Utils.findRequiredViewAsType(source, R.id.text_movie_eng_name, "field 'textMovieEngName'", TextView.class);
    target.linearRightBlock = Utils.findRequiredViewAsType(source, R.id.linear_right_block, "field 'linearRightBlock'", LinearLayout.class);
    target.relativeBottomHolder = Utils.findRequiredViewAsType(source, R.id.relative_bottom_holder, "field 'relativeBottomHolder'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field drops the holder's references to the row views.
    target.textMonthText = null;
    target.linearMonthHolder = null;
    target.relativeTopHolder = null;
    target.textDateDay = null;
    target.textDateWeek = null;
    target.relativeDateHolder = null;
    target.relativeLeftBlock = null;
    target.textMovieName = null;
    target.textMovieEngName = null;
    target.linearRightBlock = null;
    target.relativeBottomHolder = null;

    // Clearing target last makes any later unbind call hit the exception above.
    this.target = null;
  }
}
