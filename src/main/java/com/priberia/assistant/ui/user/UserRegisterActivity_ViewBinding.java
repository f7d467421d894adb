/*
 * Connects UserRegisterActivity to its layout. The constructor looks up each view by id in source,
 * casts it to the field's type and stores it on target, and attaches click listeners that call
 * getVerifyCode and userRegister. unbind undoes all of it by nulling every field, detaching both
 * listeners and clearing target, and it may run only once.
 */
package com.priberia.assistant.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class UserRegisterActivity_ViewBinding<T extends UserRegisterActivity> implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * This view and the next are kept only so unbind can remove the click listeners set on them.
   */
  private View viewGetConfirmCode;

  private View viewButtonRegister;

  @UiThread
  public UserRegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.relativeTitleBarReturnWrapper = Utils.findRequiredViewAsType(source, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper'", RelativeLayout.class);
    target.textActivityTitle = Utils.findRequiredViewAsType(source, R.id.text_activity_title, "field 'textActivityTitle'", TextView.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", TextView.class);
    target.registerPhone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'registerPhone'", EditText.class);
    target.splitLine = Utils.findRequiredView(source, R.id.split_line, "field 'splitLine'");
    // The confirm-code view is both a field and a click target, so it is looked up once, cast for
    // the field and wired to getVerifyCode.
    view = Utils.findRequiredView(source, R.id.get_confirm_code, "field 'getConfirmCode' and method 'getVerifyCode'");
    target.getConfirmCode = Utils.castView(view, R.id.get_confirm_code, "field 'getConfirmCode'", TextView.class);
    viewGetConfirmCode = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerifyCode();
      }
    });
    target.userRegisterCodeText = Utils.findRequiredViewAsType(source, R.id.user_register_code_text, "field 'userRegisterCodeText'", TextView.class);
    target.registerCode = Utils.findRequiredViewAsType(source, R.id.register_code, "field 'registerCode'", EditText.class);
    target.userRegisterPwd = Utils.findRequiredViewAsType(source, R.id.user_register_pwd, "field 'userRegisterPwd'", TextView.class);
    target.editUserRegisterPwd = Utils.findRequiredViewAsType(source, R.id.edit_user_register_pwd, "field 'editUserRegisterPwd'", EditText.class);
    target.editUserRegisterPwdRe = Utils.findRequiredViewAsType(source, R.id.edit_user_register_pwd_re, "field 'editUserRegisterPwdRe'", EditText.class);
    target.userRegisterPwdRe = Utils.findRequiredViewAsType(source, R.id.user_register_pwd_re, "field 'userRegisterPwdRe'", TextView.class);
    target.userRegisterNickName = Utils.findRequiredViewAsType(source, R.id.user_register_nick_name, "field 'userRegisterNickName'", TextView.class);
    target.editUserRegisterNickName = Utils.findRequiredViewAsType(source, R.id.edit_user_register_nick_name, "field 'editUserRegisterNickName'", EditText.class);
    target.userRegisterCompanyType = Utils.findRequiredViewAsType(source, R.id.user_register_company_type, "field 'userRegisterCompanyType'", TextView.class);
    target.spinnerType = Utils.findRequiredViewAsType(source, R.id.spinner_user_register_company_type, "field 'spinnerType'", Spinner.class);
    target.userRegisterCompany = Utils.findRequiredViewAsType(source, R.id.user_register_company, "field 'userRegisterCompany'", TextView.class);
    target.editUserRegisterCompany = Utils.findRequiredViewAsType(source, R.id.edit_user_register_company, "field 'editUserRegisterCompany'", EditText.class);
    target.textUserSelectCompany = Utils.findRequiredViewAsType(source, R.id.text_user_select_company, "field 'textUserSelectCompany'", TextView.class);
    target.registerJob = Utils.findRequiredViewAsType(source, R.id.register_job, "field 'registerJob'", TextView.class);
    target.editUserRegisterJob = Utils.findRequiredViewAsType(source, R.id.edit_user_register_job, "field 'editUserRegisterJob'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_register, "field 'buttonRegister' and method 'userRegister'");
    target.buttonRegister = Utils.castView(view, R.id.button_register, "field 'buttonRegister'", Button.class);
    viewButtonRegister = view;
    // Same wiring for the register button, so a quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userRegister();
      }
    });
    target.userRegisterRealName = Utils.findRequiredViewAsType(source, R.id.user_register_real_name, "field 'userRegisterRealName'", TextView.class);
    target.editUserRegisterRealName = Utils.findRequiredViewAsType(source, R.id.edit_user_register_real_name, "field 'editUserRegisterRealName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity's code sees null for every bound view.
    target.relativeTitleBarReturnWrapper = null;
    target.textActivityTitle = null;
    target.phoneText = null;
    target.registerPhone = null;
    target.splitLine = null;
    target.getConfirmCode = null;
    target.userRegisterCodeText = null;
    target.registerCode = null;
    target.userRegisterPwd = null;
    target.editUserRegisterPwd = null;
    target.editUserRegisterPwdRe = null;
    target.userRegisterPwdRe = null;
    target.userRegisterNickName = null;
    target.editUserRegisterNickName = null;
    target.userRegisterCompanyType = null;
    target.spinnerType = null;
    target.userRegisterCompany = null;
    target.editUserRegisterCompany = null;
    target.textUserSelectCompany = null;
    target.registerJob = null;
    target.editUserRegisterJob = null;
    target.buttonRegister = null;
    target.userRegisterRealName = null;
    target.editUserRegisterRealName = null;

    // Detaching the listeners removes the views' references to the target whose methods they call.
    viewGetConfirmCode.setOnClickListener(null);
    viewGetConfirmCode = null;
    viewButtonRegister.setOnClickListener(null);
    viewButtonRegister = null;

    this.target = null;
  }
}
