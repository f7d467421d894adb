/*
 * Binds the check-code login activity's three views into its fields by id, and clears them again
 * on unbind. The constructor needs the layout already set, because each lookup fails if its view
 * is missing, and unbind may run only once.
 */
package com.priberia.assistant.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class UserCheckCodeLoginActivity_ViewBinding<T extends UserCheckCodeLoginActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UserCheckCodeLoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.passwordLoginTV = Utils.findRequiredViewAsType(source, R.id.tv_login_password, "field 'passwordLoginTV'", TextView.class);
    target.nextBTN = Utils.findRequiredViewAsType(source, R.id.btn_login_next, "field 'nextBTN'", Button.class);
    target.phoneET = Utils.findRequiredViewAsType(source, R.id.edit_login_phone, "field 'phoneET'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.passwordLoginTV = null;
    target.nextBTN = null;
    target.phoneET = null;

    this.target = null;
  }
}
