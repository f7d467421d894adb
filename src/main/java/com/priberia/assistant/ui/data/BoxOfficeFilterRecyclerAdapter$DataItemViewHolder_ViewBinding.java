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
 * Binds five TextView fields of a data row holder, textName, textRank, textPeopleNum,
 * textBoxOfficeNum and textMovieTimes, from that row's view, and nulls them on unbind.
 */
public class BoxOfficeFilterRecyclerAdapter$DataItemViewHolder_ViewBinding implements Unbinder {
  private BoxOfficeFilterRecyclerAdapter.DataItemViewHolder target;

  @UiThread
  public BoxOfficeFilterRecyclerAdapter$DataItemViewHolder_ViewBinding(BoxOfficeFilterRecyclerAdapter.DataItemViewHolder target,
      View source) {
    this.target = target;

    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textRank = Utils.findRequiredViewAsType(source, R.id.text_rank, "field 'textRank'", TextView.class);
    // text_people_num, text_box_office_num and text_movie_times also appear in ItemViewHolder's
    // binding; each lookup searches only this holder's source view, so the shared ids do not
    // clash.
    target.textPeopleNum = Utils.findRequiredViewAsType(source, R.id.text_people_num, "field 'textPeopleNum'", TextView.class);
    target.textBoxOfficeNum = Utils.findRequiredViewAsType(source, R.id.text_box_office_num, "field 'textBoxOfficeNum'", TextView.class);
    target.textMovieTimes = Utils.findRequiredViewAsType(source, R.id.text_movie_times, "field 'textMovieTimes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoxOfficeFilterRecyclerAdapter.DataItemViewHolder target = this.target;
    // A second unbind throws because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.textRank = null;
    target.textPeopleNum = null;
    target.textBoxOfficeNum = null;
    target.textMovieTimes = null;
  }
}
