/*
 * Connects an item holder's three fields to views inside its row. The constructor looks each one
 * up by id, and the required lookup fails with an error naming the field if a view is missing or
 * has the wrong type; unbind clears them again.
 */
package com.priberia.assistant.ui.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class CompareMoviePriceRecyclerAdapter$ItemViewHolder_ViewBinding<T extends CompareMoviePriceRecyclerAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CompareMoviePriceRecyclerAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.textCinemaName = Utils.findRequiredViewAsType(source, R.id.text_cinema_name, "field 'textCinemaName'", TextView.class);
    target.textCinemaAdd = Utils.findRequiredViewAsType(source, R.id.text_cinema_add, "field 'textCinemaAdd'", TextView.class);
    target.linearContentWrapper = Utils.findRequiredViewAsType(source, R.id.linear_content_wrapper, "field 'linearContentWrapper'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once: a second call finds target already null and throws, so callers must
    // not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textCinemaName = null;
    target.textCinemaAdd = null;
    target.linearContentWrapper = null;

    this.target = null;
  }
}
