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
 * Binds five TextViews of a per-date row holder, textBoxOfficeNum, textDate, textDateWeek,
 * textMovieTimes and textPeopleNum, from that row's view, and nulls them on unbind.
 */
public class BoxOfficeFilterRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private BoxOfficeFilterRecyclerAdapter.ItemViewHolder target;

  @UiThread
  public BoxOfficeFilterRecyclerAdapter$ItemViewHolder_ViewBinding(BoxOfficeFilterRecyclerAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Three of these ids match DataItemViewHolder's; each binding searches only its own row view,
    // so the same id in two row layouts resolves separately.
    target.textBoxOfficeNum = Utils.findRequiredViewAsType(source, R.id.text_box_office_num, "field 'textBoxOfficeNum'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
    target.textDateWeek = Utils.findRequiredViewAsType(source, R.id.text_date_week, "field 'textDateWeek'", TextView.class);
    target.textMovieTimes = Utils.findRequiredViewAsType(source, R.id.text_movie_times, "field 'textMovieTimes'", TextView.class);
    target.textPeopleNum = Utils.findRequiredViewAsType(source, R.id.text_people_num, "field 'textPeopleNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoxOfficeFilterRecyclerAdapter.ItemViewHolder target = this.target;
    // Unbinding twice throws, since the first call clears the target before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textBoxOfficeNum = null;
    target.textDate = null;
    target.textDateWeek = null;
    target.textMovieTimes = null;
    target.textPeopleNum = null;
  }
}
