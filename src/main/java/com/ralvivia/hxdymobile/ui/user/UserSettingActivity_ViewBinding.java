/*
 * Connects a UserSettingActivity to its layout. The constructor looks up each view by id, casts it
 * into the matching field, and attaches a click listener to the title-bar return wrapper that
 * calls returnClick. unbind reverses this by nulling every field and detaching that one listener,
 * and it can run only once per binding.
 */
package com.ralvivia.hxdymobile.ui.user;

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

  private View view2131624453;

  @UiThread
  public UserSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing view produces an
    // exception that points at them.
    view = Utils.findRequiredView(source, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper' and method 'returnClick'");
    target.relativeTitleBarReturnWrapper = Utils.castView(view, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper'", RelativeLayout.class);
    // Kept so that unbind can later remove the click listener from this same view.
    view2131624453 = view;
    // The debouncing listener drops further taps that arrive before the first one has been
    // handled, so returnClick does not run twice for a double tap.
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
    // A null target means unbind already ran, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.relativeTitleBarReturnWrapper = null;
    target.textActivityTitle = null;
    target.btnLogout = null;
    target.textVersion = null;
    target.relativeVersion = null;
    target.relativeUserPermission = null;
    target.relativeUserChangePassword = null;

    // Detaching the listener also drops its reference to the target activity, along with the
    // fields nulled above.
    view2131624453.setOnClickListener(null);
    view2131624453 = null;

    this.target = null;
  }
}
