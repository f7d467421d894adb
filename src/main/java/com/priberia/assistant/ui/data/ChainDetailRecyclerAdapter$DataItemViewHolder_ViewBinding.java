/*
 * Binds the five text fields of a DataItemViewHolder from its row view, and clears them on unbind.
 * The adapter fills these fields with cinema name, rank, revenue, audience and rounds.
 */
package com.priberia.assistant.ui.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class ChainDetailRecyclerAdapter$DataItemViewHolder_ViewBinding<T extends ChainDetailRecyclerAdapter.DataItemViewHolder> implements Unbinder {
  protected T target;

  /**
   * A missing id, or a view that is not a TextView, makes the lookup throw IllegalStateException
   * with the quoted field name.
   */
  @UiThread
  public ChainDetailRecyclerAdapter$DataItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.textBoxOfficeNum = Utils.findRequiredViewAsType(source, R.id.text_box_office_num, "field 'textBoxOfficeNum'", TextView.class);
    target.textPeopleNum = Utils.findRequiredViewAsType(source, R.id.text_people_num, "field 'textPeopleNum'", TextView.class);
    target.textMovieTimes = Utils.findRequiredViewAsType(source, R.id.text_movie_times, "field 'textMovieTimes'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textRank = Utils.findRequiredViewAsType(source, R.id.text_rank, "field 'textRank'", TextView.class);
  }

  /**
   * Nulls each field and then target, so a repeated call hits the IllegalStateException check.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textBoxOfficeNum = null;
    target.textPeopleNum = null;
    target.textMovieTimes = null;
    target.textName = null;
    target.textRank = null;

    this.target = null;
  }
}
