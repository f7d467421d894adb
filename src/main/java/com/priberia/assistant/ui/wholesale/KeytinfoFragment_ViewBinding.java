/*
 * Connects KeytinfoFragment's ten bound fields to views found by id under a given root view, each
 * looked up as required and cast to the field's type. The constructor fills the fields and keeps
 * the target. unbind clears each field and then the target, and a second unbind throws
 * IllegalStateException.
 */
package com.priberia.assistant.ui.wholesale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.ralvivia.hxdymobile.R;

public class KeytinfoFragment_ViewBinding<T extends KeytinfoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public KeytinfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id, or a view of another type, fails here with an exception naming the field, so
    // the layout and the fields must stay in step.
    target.dyDP = Utils.findRequiredViewAsType(source, R.id.dp_keyt_info_dy, "field 'dyDP'", DonutProgress.class);
    target.dyCountTV = Utils.findRequiredViewAsType(source, R.id.tv_keyt_info_dy_count, "field 'dyCountTV'", TextView.class);
    target.dyTotalTV = Utils.findRequiredViewAsType(source, R.id.tv_keyt_info_dy_total, "field 'dyTotalTV'", TextView.class);
    target.gyDP = Utils.findRequiredViewAsType(source, R.id.dp_keyt_info_gy, "field 'gyDP'", DonutProgress.class);
    target.gyCountTV = Utils.findRequiredViewAsType(source, R.id.tv_keyt_info_gy_count, "field 'gyCountTV'", TextView.class);
    target.gyTotalTV = Utils.findRequiredViewAsType(source, R.id.tv_keyt_info_gy_total, "field 'gyTotalTV'", TextView.class);
    target.yqDP = Utils.findRequiredViewAsType(source, R.id.dp_keyt_info_yq, "field 'yqDP'", DonutProgress.class);
    target.yqCountTV = Utils.findRequiredViewAsType(source, R.id.tv_keyt_info_yq_count, "field 'yqCountTV'", TextView.class);
    target.yqTotalTV = Utils.findRequiredViewAsType(source, R.id.tv_keyt_info_yq_total, "field 'yqTotalTV'", TextView.class);
    target.contentLL = Utils.findRequiredViewAsType(source, R.id.ll_keyt_info_content, "field 'contentLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice is an error, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to the view tree.
    target.dyDP = null;
    target.dyCountTV = null;
    target.dyTotalTV = null;
    target.gyDP = null;
    target.gyCountTV = null;
    target.gyTotalTV = null;
    target.yqDP = null;
    target.yqCountTV = null;
    target.yqTotalTV = null;
    target.contentLL = null;

    this.target = null;
  }
}
