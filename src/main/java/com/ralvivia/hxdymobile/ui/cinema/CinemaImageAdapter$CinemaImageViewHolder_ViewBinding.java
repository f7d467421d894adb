/*
 * Connects a CinemaImageViewHolder's two fields to the sound row's container and label in the item
 * layout, and clears them again on unbind.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class CinemaImageAdapter$CinemaImageViewHolder_ViewBinding<T extends CinemaImageAdapter.CinemaImageViewHolder> implements Unbinder {
  protected T target;

  /**
   * Looks up each view by ID in source; findRequiredViewAsType throws, naming the field, if the
   * layout lacks the ID or the view has another type.
   */
  @UiThread
  public CinemaImageAdapter$CinemaImageViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.soundLL = Utils.findRequiredViewAsType(source, R.id.ll_cinema_sound, "field 'soundLL'", LinearLayout.class);
    target.soundTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_sound, "field 'soundTV'", TextView.class);
  }

  /**
   * A second call throws, because the first call sets target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.soundLL = null;
    target.soundTV = null;

    this.target = null;
  }
}
