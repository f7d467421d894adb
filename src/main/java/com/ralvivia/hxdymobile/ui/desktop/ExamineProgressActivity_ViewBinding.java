/*
 * Looks up the progress screen's list, back icon and title views in the given source view and
 * stores them in the activity's fields. unbind nulls them and throws if it is called a second
 * time.
 */
package com.ralvivia.hxdymobile.ui.desktop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class ExamineProgressActivity_ViewBinding<T extends ExamineProgressActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ExamineProgressActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.progressRV = Utils.findRequiredViewAsType(source, R.id.rv_examine_progress, "field 'progressRV'", RecyclerView.class);
    target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressRV = null;
    target.backIV = null;
    target.titleTV = null;

    this.target = null;
  }
}
