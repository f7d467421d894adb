/*
 * Binds and releases the three views of a BeOnItemViewHolder: the constructor finds each one by ID
 * in the row's root view and stores it in the holder's field, and unbind sets those fields and the
 * stored target back to null.
 */
package com.priberia.assistant.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvivia.hxdymobile.R;

public class BeOnItemRecyclerAdapter$BeOnItemViewHolder_ViewBinding<T extends BeOnItemRecyclerAdapter.BeOnItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BeOnItemRecyclerAdapter$BeOnItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.picIV = Utils.findRequiredViewAsType(source, R.id.iv_be_on_pic, "field 'picIV'", SimpleDraweeView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.tv_be_on_movie_name, "field 'nameTV'", TextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.tv_be_on_movie_date, "field 'dateTV'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Clearing target below makes a second unbind fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.picIV = null;
    target.nameTV = null;
    target.dateTV = null;

    this.target = null;
  }
}
