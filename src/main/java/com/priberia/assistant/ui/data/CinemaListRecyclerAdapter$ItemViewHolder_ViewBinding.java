/*
 * Looks up the cinema row's name and address TextViews by id in an inflated row and stores them on
 * the holder, then clears them again on unbind. Each lookup is required and typed, so a missing id
 * or a view of the wrong class throws while the binding is built. After unbind the target is null,
 * so a second unbind throws.
 */
package com.priberia.assistant.ui.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class CinemaListRecyclerAdapter$ItemViewHolder_ViewBinding<T extends CinemaListRecyclerAdapter.ItemViewHolder>
    implements Unbinder {
  protected T target;

  @UiThread
  public CinemaListRecyclerAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.textCinemaName = Utils.findRequiredViewAsType(source, R.id.text_cinema_name, "field 'textCinemaName'", TextView.class);
    target.textCinemaAdd = Utils.findRequiredViewAsType(source, R.id.text_cinema_add, "field 'textCinemaAdd'", TextView.class);
  }

  @CallSuper @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textCinemaName = null;
    target.textCinemaAdd = null;

    this.target = null;
  }
}
