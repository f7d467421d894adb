/*
 * Looks up the five views of activity_user_check_code by id, stores them in
 * UserCheckCodeActivity's fields, and clears them on unbind. No click listeners are set here,
 * because the activity registers itself in initWidget. A missing or wrongly typed view makes the
 * lookup throw.
 */
package com.priberia.assistant.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class UserCheckCodeActivity_ViewBinding<T extends UserCheckCodeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UserCheckCodeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
    target.codeET = Utils.findRequiredViewAsType(source, R.id.et_user_check_code, "field 'codeET'", EditText.class);
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.tv_user_check_code_time, "field 'timeTV'", TextView.class);
    target.phoneTV = Utils.findRequiredViewAsType(source, R.id.tv_user_check_code_phone, "field 'phoneTV'", TextView.class);
    target.checkBTN = Utils.findRequiredViewAsType(source, R.id.btn_user_check_code_check, "field 'checkBTN'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it is nulled first, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIV = null;
    target.codeET = null;
    target.timeTV = null;
    target.phoneTV = null;
    target.checkBTN = null;
  }
}
