/*
 * Connects a VaptchaActivity to its layout by looking up the back icon, title text and web view by
 * id and casting each into its field. unbind nulls those three fields and throws if it is called a
 * second time. No click listeners are attached here, because the activity registers its own.
 */
package com.ralvivia.hxdymobile.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;
import com.ralvivia.hxdymobile.widget.X5WebView;

public class VaptchaActivity_ViewBinding<T extends VaptchaActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VaptchaActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
    target.vaptchaWV = Utils.findRequiredViewAsType(source, R.id.wv_vaptcha, "field 'vaptchaWV'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIV = null;
    target.titleTV = null;
    target.vaptchaWV = null;

    this.target = null;
  }
}
