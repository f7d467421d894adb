/*
 * Connects a sound row's layout to a CinemaSoundViewHolder. The constructor finds the container
 * and the label by id in the row view and stores them in the holder's fields. unbind() nulls those
 * fields and drops the holder, so a second unbind() throws IllegalStateException.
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

public class CinemaSoundAdapter$CinemaSoundViewHolder_ViewBinding<T extends CinemaSoundAdapter.CinemaSoundViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CinemaSoundAdapter$CinemaSoundViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.soundLL = Utils.findRequiredViewAsType(source, R.id.ll_cinema_sound, "field 'soundLL'", LinearLayout.class);
    target.soundTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_sound, "field 'soundTV'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Because the target reference is nulled at the end of unbind(), this check is what makes a
    // repeated unbind() fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.soundLL = null;
    target.soundTV = null;

    this.target = null;
  }
}
