/*
 * Connects UserChangePassActivity's view fields and click handlers to the inflated layout, and
 * later disconnects them. The constructor looks up each id under source, checks its type and
 * stores it in the matching field of target. It also gives the code link and the submit button
 * listeners that call getVerifyCode and submitPasswordChange. unbind reverses this: it nulls the
 * fields, removes the two listeners, and refuses a second call. ButterKnife.bind in the activity's
 * onCreate builds this object after setContentView, so every id must exist in
 * user_change_pass_activity.
 */
package com.priberia.assistant.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class UserChangePassActivity_ViewBinding<T extends UserChangePassActivity> implements Unbinder {
  /**
   * unbind sets this to null, and a null here is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept apart from target's fields because unbind nulls those first and still needs these views
   * to remove their listeners.
   */
  private View getConfirmCodeView;

  private View buttonRegisterView;

  @UiThread
  public UserChangePassActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.relativeTitleBarReturnWrapper = Utils.findRequiredViewAsType(source, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper'", RelativeLayout.class);
    target.textActivityTitle = Utils.findRequiredViewAsType(source, R.id.text_activity_title, "field 'textActivityTitle'", TextView.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", TextView.class);
    target.registerPhone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'registerPhone'", EditText.class);
    target.splitLine = Utils.findRequiredView(source, R.id.split_line, "field 'splitLine'");
    // One lookup serves both the field and the click method, so the description names both uses.
    view = Utils.findRequiredView(source, R.id.get_confirm_code, "field 'getConfirmCode' and method 'getVerifyCode'");
    target.getConfirmCode = Utils.castView(view, R.id.get_confirm_code, "field 'getConfirmCode'", TextView.class);
    getConfirmCodeView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap calls getVerifyCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerifyCode();
      }
    });
    target.userRegisterCodeText = Utils.findRequiredViewAsType(source, R.id.user_register_code_text, "field 'userRegisterCodeText'", TextView.class);
    target.registerCode = Utils.findRequiredViewAsType(source, R.id.register_code, "field 'registerCode'", EditText.class);
    target.userOrgRegisterPwd = Utils.findRequiredViewAsType(source, R.id.user_org_register_pwd, "field 'userOrgRegisterPwd'", TextView.class);
    target.editUserOrgRegisterPwd = Utils.findRequiredViewAsType(source, R.id.edit_user_org_register_pwd, "field 'editUserOrgRegisterPwd'", EditText.class);
    target.userRegisterPwd = Utils.findRequiredViewAsType(source, R.id.user_register_pwd, "field 'userRegisterPwd'", TextView.class);
    target.editUserRegisterPwd = Utils.findRequiredViewAsType(source, R.id.edit_user_register_pwd, "field 'editUserRegisterPwd'", EditText.class);
    target.editUserRegisterPwdRe = Utils.findRequiredViewAsType(source, R.id.edit_user_register_pwd_re, "field 'editUserRegisterPwdRe'", EditText.class);
    target.userRegisterPwdRe = Utils.findRequiredViewAsType(source, R.id.user_register_pwd_re, "field 'userRegisterPwdRe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_register, "field 'buttonRegister' and method 'submitPasswordChange'");
    target.buttonRegister = Utils.castView(view, R.id.button_register, "field 'buttonRegister'", Button.class);
    buttonRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitPasswordChange();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeTitleBarReturnWrapper = null;
    target.textActivityTitle = null;
    target.phoneText = null;
    target.registerPhone = null;
    target.splitLine = null;
    target.getConfirmCode = null;
    target.userRegisterCodeText = null;
    target.registerCode = null;
    target.userOrgRegisterPwd = null;
    target.editUserOrgRegisterPwd = null;
    target.userRegisterPwd = null;
    target.editUserRegisterPwd = null;
    target.editUserRegisterPwdRe = null;
    target.userRegisterPwdRe = null;
    target.buttonRegister = null;

    // Removing the listeners keeps these views from calling into the activity after unbind.
    getConfirmCodeView.setOnClickListener(null);
    getConfirmCodeView = null;
    buttonRegisterView.setOnClickListener(null);
    buttonRegisterView = null;
  }
}
