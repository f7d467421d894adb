/*
 * Binds the movie row's views into a SubscribeRecyclerAdapter.MovieViewHolder and releases them
 * again. The constructor resolves each id under the given root view into the matching holder
 * field. unbind() nulls those same fields and then clears the stored holder. That null holder is
 * what makes a repeated unbind() fail.
 */
package com.priberia.assistant.ui.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class SubscribeRecyclerAdapter$MovieViewHolder_ViewBinding<T extends SubscribeRecyclerAdapter.MovieViewHolder> implements Unbinder {
  /**
   * Holder being filled; it is null after unbind(), which unbind() uses to detect a repeat call.
   */
  protected T target;

  @UiThread
  public SubscribeRecyclerAdapter$MovieViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or has the wrong view class. The quoted
    // name only labels that error.
    target.textMovieName = Utils.findRequiredViewAsType(source, R.id.text_movie_name, "field 'textMovieName'", TextView.class);
    target.relativeUnsubscribe = Utils.findRequiredViewAsType(source, R.id.relative_unsubscribe, "field 'relativeUnsubscribe'", RelativeLayout.class);
    target.textBoxOfficeNum = Utils.findRequiredViewAsType(source, R.id.text_box_office_num, "field 'textBoxOfficeNum'", TextView.class);
    target.textBoxOfficeTitle = Utils.findRequiredViewAsType(source, R.id.text_box_office_title, "field 'textBoxOfficeTitle'", TextView.class);
    target.textRoundNum = Utils.findRequiredViewAsType(source, R.id.text_round_num, "field 'textRoundNum'", TextView.class);
    target.textRoundTitle = Utils.findRequiredViewAsType(source, R.id.text_round_title, "field 'textRoundTitle'", TextView.class);
    target.textPeopleNum = Utils.findRequiredViewAsType(source, R.id.text_people_num, "field 'textPeopleNum'", TextView.class);
    target.textPeopleTitle = Utils.findRequiredViewAsType(source, R.id.text_people_title, "field 'textPeopleTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind() twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textMovieName = null;
    target.relativeUnsubscribe = null;
    target.textBoxOfficeNum = null;
    target.textBoxOfficeTitle = null;
    target.textRoundNum = null;
    target.textRoundTitle = null;
    target.textPeopleNum = null;
    target.textPeopleTitle = null;

    // Cleared after the fields so that any later call fails at the guard above.
    this.target = null;
  }
}
