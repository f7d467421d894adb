/*
 * Connects UserLoginActivity's annotated view fields to the inflated layout, and clears them
 * again. The constructor looks up each id in source and assigns the matching field;
 * findRequiredViewAsType throws if a view is missing or has the wrong type, and names the field in
 * its message. unbind sets every field and the target to null, so it works once per binding.
 */
package com.ralvivia.hxdymobile.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class UserLoginActivity_ViewBinding<T extends UserLoginActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UserLoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each id must exist in the layout set by setContentView before ButterKnife.bind runs, or
    // construction fails on the first missing one.
    target.iconImage = Utils.findRequiredViewAsType(source, R.id.icon_image, "field 'iconImage'", ImageView.class);
    target.editLoginPhone = Utils.findRequiredViewAsType(source, R.id.edit_login_phone, "field 'editLoginPhone'", EditText.class);
    target.editLoginPassword = Utils.findRequiredViewAsType(source, R.id.edit_login_password, "field 'editLoginPassword'", EditText.class);
    target.linearWrapperLogin = Utils.findRequiredViewAsType(source, R.id.linear_wrapper_login, "field 'linearWrapperLogin'", LinearLayout.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.textForgotPassword = Utils.findRequiredViewAsType(source, R.id.text_forgot_password, "field 'textForgotPassword'", TextView.class);
    target.activityLogin = Utils.findRequiredViewAsType(source, R.id.activity_login, "field 'activityLogin'", RelativeLayout.class);
    target.checkCodeTV = Utils.findRequiredViewAsType(source, R.id.tv_login_checkcode, "field 'checkCodeTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails at once here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconImage = null;
    target.editLoginPhone = null;
    target.editLoginPassword = null;
    target.linearWrapperLogin = null;
    target.btnLogin = null;
    target.textForgotPassword = null;
    target.activityLogin = null;
    target.checkCodeTV = null;

    this.target = null;
  }
}
