/*
 * Connects WholesaleDetailActivity's seven bound fields to views found by id under a given root,
 * and clears them again in unbind. unbind throws IllegalStateException if it is called after the
 * bindings are cleared.
 */
package com.priberia.assistant.ui.wholesale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class WholesaleDetailActivity_ViewBinding<T extends WholesaleDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WholesaleDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.keytinfoTV = Utils.findRequiredViewAsType(source, R.id.tv_wholesale_detail_keytinfo, "field 'keytinfoTV'", TextView.class);
    target.diskinfoTV = Utils.findRequiredViewAsType(source, R.id.tv_wholesale_detail_diskinfo, "field 'diskinfoTV'", TextView.class);
    // keytinfoV and diskinfoV are plain View fields, so they are found without a type check; a
    // missing id still throws.
    target.keytinfoV = Utils.findRequiredView(source, R.id.v_wholesale_detail_keytinfo, "field 'keytinfoV'");
    target.diskinfoV = Utils.findRequiredView(source, R.id.v_wholesale_detail_diskinfo, "field 'diskinfoV'");
    // detailLL is the container whose content WholesaleDetailActivity replaces with the chosen
    // fragment.
    target.detailLL = Utils.findRequiredViewAsType(source, R.id.ll_wholesale_detail, "field 'detailLL'", LinearLayout.class);
    target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.keytinfoTV = null;
    target.diskinfoTV = null;
    target.keytinfoV = null;
    target.diskinfoV = null;
    target.detailLL = null;
    target.backIV = null;
    target.titleTV = null;

    // Clearing target makes any later unbind call fail.
    this.target = null;
  }
}
