/*
 * Copies four required views from the password-setting layout into a UserPasswordSettingActivity's
 * fields, and nulls them in unbind, which may run only once per binding.
 */
package com.priberia.assistant.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class UserPasswordSettingActivity_ViewBinding<T extends UserPasswordSettingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UserPasswordSettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw, and the error names the field in
    // quotes.
    target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.et_user_password, "field 'passwordET'", EditText.class);
    target.confirmPasswordET = Utils.findRequiredViewAsType(source, R.id.et_user_password_a, "field 'confirmPasswordET'", EditText.class);
    target.submitBTN = Utils.findRequiredViewAsType(source, R.id.btn_user_password_setting_submit, "field 'submitBTN'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIV = null;
    target.passwordET = null;
    target.confirmPasswordET = null;
    target.submitBTN = null;

    this.target = null;
  }
}
