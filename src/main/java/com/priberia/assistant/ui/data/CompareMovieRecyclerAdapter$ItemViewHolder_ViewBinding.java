/*
 * Connects a movie row holder's name text and select button to views found by id in the row, and
 * clears both on unbind. A missing or mistyped view makes the lookup fail with a message naming
 * the field.
 */
package com.priberia.assistant.ui.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class CompareMovieRecyclerAdapter$ItemViewHolder_ViewBinding<T extends CompareMovieRecyclerAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CompareMovieRecyclerAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.textMovieName = Utils.findRequiredViewAsType(source, R.id.text_movie_name, "field 'textMovieName'", TextView.class);
    target.buttonSelect = Utils.findRequiredViewAsType(source, R.id.button_select, "field 'buttonSelect'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textMovieName = null;
    target.buttonSelect = null;

    this.target = null;
  }
}
