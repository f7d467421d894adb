/*
 * Copies five required views from an inflated layout into a UserInfoActivity's fields, and clears
 * them again in unbind. The constructor must run first. unbind may run only once per binding,
 * because it nulls the stored target.
 */
package com.priberia.assistant.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UserInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source or the view has another type. The
    // quoted field name is used in that error message.
    target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
    target.nicknameTV = Utils.findRequiredViewAsType(source, R.id.tv_user_info_nickname, "field 'nicknameTV'", TextView.class);
    target.phoneTV = Utils.findRequiredViewAsType(source, R.id.tv_user_info_phone, "field 'phoneTV'", TextView.class);
    target.accountTV = Utils.findRequiredViewAsType(source, R.id.tv_user_info_account, "field 'accountTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call fails here rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIV = null;
    target.titleTV = null;
    target.nicknameTV = null;
    target.phoneTV = null;
    target.accountTV = null;

    this.target = null;
  }
}
