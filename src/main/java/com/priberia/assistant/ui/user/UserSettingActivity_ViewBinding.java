/*
 * Connects a UserSettingActivity to its inflated layout. The constructor looks up each annotated
 * view by id, casts it to the field's type and stores it on the target. It also routes taps on the
 * title bar's return wrapper to returnClick. unbind reverses this by clearing every field and the
 * click listener, and it may run only once per binding.
 */
package com.priberia.assistant.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class UserSettingActivity_ViewBinding<T extends UserSettingActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener after the target's own field has been cleared.
   */
  private View returnWrapperView;

  @UiThread
  public UserSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, so the lookup's error message says
    // what the layout lacks when the id is absent.
    view = Utils.findRequiredView(source, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper' and method 'returnClick'");
    target.relativeTitleBarReturnWrapper = Utils.castView(view, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper'", RelativeLayout.class);
    returnWrapperView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a double tap does not call
    // returnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnClick();
      }
    });
    target.textActivityTitle = Utils.findRequiredViewAsType(source, R.id.text_activity_title, "field 'textActivityTitle'", TextView.class);
    target.btnLogout = Utils.findRequiredViewAsType(source, R.id.btn_logout, "field 'btnLogout'", Button.class);
    target.textVersion = Utils.findRequiredViewAsType(source, R.id.text_version, "field 'textVersion'", TextView.class);
    target.relativeVersion = Utils.findRequiredViewAsType(source, R.id.relative_version, "field 'relativeVersion'", RelativeLayout.class);
    target.relativeUserPermission = Utils.findRequiredViewAsType(source, R.id.relative_user_permission, "field 'relativeUserPermission'", RelativeLayout.class);
    target.relativeUserChangePassword = Utils.findRequiredViewAsType(source, R.id.relative_user_change_password, "field 'relativeUserChangePassword'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.relativeTitleBarReturnWrapper = null;
    target.textActivityTitle = null;
    target.btnLogout = null;
    target.textVersion = null;
    target.relativeVersion = null;
    target.relativeUserPermission = null;
    target.relativeUserChangePassword = null;

    returnWrapperView.setOnClickListener(null);
    returnWrapperView = null;

    this.target = null;
  }
}
