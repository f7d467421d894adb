/*
 * Binds six views of the user home fragment's layout into the fragment's fields: three linear
 * layouts, two image views and one text view. unbind nulls all six of them again.
 */
package com.priberia.assistant.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class UserHomeFragment_ViewBinding<T extends UserHomeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public UserHomeFragment_ViewBinding(T target, View source) {
    // Each lookup throws if its id is absent from source or the view has another type, so the
    // fragment's layout must contain all six.
    this.target = target;

    target.messageLL = Utils.findRequiredViewAsType(source, R.id.ll_user_home_message, "field 'messageLL'", LinearLayout.class);
    target.praiseLL = Utils.findRequiredViewAsType(source, R.id.ll_user_home_praise, "field 'praiseLL'", LinearLayout.class);
    target.settingIV = Utils.findRequiredViewAsType(source, R.id.iv_user_home_setting, "field 'settingIV'", ImageView.class);
    target.userInfoLL = Utils.findRequiredViewAsType(source, R.id.ll_user_home_userinfo, "field 'userInfoLL'", LinearLayout.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.tv_user_home_name, "field 'nameTV'", TextView.class);
    target.messageIV = Utils.findRequiredViewAsType(source, R.id.iv_user_home_message, "field 'messageIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once: after the first call target is null, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.messageLL = null;
    target.praiseLL = null;
    target.settingIV = null;
    target.userInfoLL = null;
    target.nameTV = null;
    target.messageIV = null;

    this.target = null;
  }
}
