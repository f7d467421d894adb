/*
 * Connects UserProfileEditActivity's annotated fields and click handlers to the views of its
 * layout, and undoes that in unbind. The constructor looks up each required view by id, casts it
 * to the field's type, and attaches debounced click listeners that call returnClick,
 * selectUserPhoto and editComplete. The three clickable views are kept in fields so that unbind
 * can detach their listeners after clearing every target field.
 */
package com.priberia.assistant.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvivia.hxdymobile.R;

public class UserProfileEditActivity_ViewBinding<T extends UserProfileEditActivity> implements Unbinder {
  /**
   * Held until unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each clickable view is kept here so that unbind can remove its listener.
   */
  private View view2131624382;

  private View view2131625116;

  private View view2131625115;

  @UiThread
  public UserProfileEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is absent, naming both the field
    // and the handler tied to that view.
    view = Utils.findRequiredView(source, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper' and method 'returnClick'");
    target.relativeTitleBarReturnWrapper = Utils.castView(view, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper'", RelativeLayout.class);
    view2131624382 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap calls
    // returnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnClick();
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step for views that only need a
    // field.
    target.textActivityTitle = Utils.findRequiredViewAsType(source, R.id.text_activity_title, "field 'textActivityTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.f_img_public_user_photo, "field 'fImgPublicUserPhoto' and method 'selectUserPhoto'");
    target.fImgPublicUserPhoto = Utils.castView(view, R.id.f_img_public_user_photo, "field 'fImgPublicUserPhoto'", SimpleDraweeView.class);
    view2131625116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectUserPhoto();
      }
    });
    target.editUserRegisterNickName = Utils.findRequiredViewAsType(source, R.id.edit_user_register_nick_name, "field 'editUserRegisterNickName'", EditText.class);
    target.userRegisterCompany = Utils.findRequiredViewAsType(source, R.id.user_register_company, "field 'userRegisterCompany'", TextView.class);
    target.editUserRegisterCompany = Utils.findRequiredViewAsType(source, R.id.edit_user_register_company, "field 'editUserRegisterCompany'", EditText.class);
    target.userRegisterCompanyType = Utils.findRequiredViewAsType(source, R.id.user_register_company_type, "field 'userRegisterCompanyType'", TextView.class);
    target.spinnerType = Utils.findRequiredViewAsType(source, R.id.spinner_user_register_company_type, "field 'spinnerType'", Spinner.class);
    target.registerJob = Utils.findRequiredViewAsType(source, R.id.register_job, "field 'registerJob'", TextView.class);
    target.editUserRegisterJob = Utils.findRequiredViewAsType(source, R.id.edit_user_register_job, "field 'editUserRegisterJob'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_complete, "field 'textComplete' and method 'editComplete'");
    target.textComplete = Utils.castView(view, R.id.text_complete, "field 'textComplete'", TextView.class);
    view2131625115 = view;
    // Repeat taps arriving together are dropped here, as they are for the other two clickable
    // views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editComplete();
      }
    });
    target.textUserSelectCompany = Utils.findRequiredViewAsType(source, R.id.text_user_select_company, "field 'textUserSelectCompany'", TextView.class);
    target.editUserRegisterRealName = Utils.findRequiredViewAsType(source, R.id.edit_user_register_real_name, "field 'editUserRegisterRealName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be released while the activity object is still alive.
    target.relativeTitleBarReturnWrapper = null;
    target.textActivityTitle = null;
    target.fImgPublicUserPhoto = null;
    target.editUserRegisterNickName = null;
    target.userRegisterCompany = null;
    target.editUserRegisterCompany = null;
    target.userRegisterCompanyType = null;
    target.spinnerType = null;
    target.registerJob = null;
    target.editUserRegisterJob = null;
    target.textComplete = null;
    target.textUserSelectCompany = null;
    target.editUserRegisterRealName = null;

    // Detaching the listeners stops later clicks from reaching a target whose fields are now null.
    view2131624382.setOnClickListener(null);
    view2131624382 = null;
    view2131625116.setOnClickListener(null);
    view2131625116 = null;
    view2131625115.setOnClickListener(null);
    view2131625115 = null;

    this.target = null;
  }
}
