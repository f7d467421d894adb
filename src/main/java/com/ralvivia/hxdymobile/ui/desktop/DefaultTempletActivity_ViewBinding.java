/*
 * ButterKnife-style binder for DefaultTempletActivity. The constructor looks up each required view
 * in source by ID and assigns it to the activity's package-private fields. unbind clears those
 * fields and the target, and it can succeed only once.
 */
package com.ralvivia.hxdymobile.ui.desktop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class DefaultTempletActivity_ViewBinding<T extends DefaultTempletActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DefaultTempletActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from source or the view is not of the
    // given class, so a layout mismatch fails at bind time.
    target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
    target.contentTV = Utils.findRequiredViewAsType(source, R.id.tv_templet_default, "field 'contentTV'", TextView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_stop_name, "field 'nameTV'", TextView.class);
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_stop_time, "field 'timeTV'", TextView.class);
    target.stateTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_stop_state, "field 'stateTV'", TextView.class);
    target.checkTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_stop_title, "field 'checkTitleTV'", TextView.class);
    target.peopleLL = Utils.findRequiredViewAsType(source, R.id.ll_cinema_stop_people, "field 'peopleLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIV = null;
    target.titleTV = null;
    target.contentTV = null;
    target.nameTV = null;
    target.timeTV = null;
    target.stateTV = null;
    target.checkTitleTV = null;
    target.peopleLL = null;

    this.target = null;
  }
}
