/*
 * Binds SettingActivity's six view fields to the layout by id, with a type check per view. unbind
 * resets all six fields and the target, so a second unbind throws.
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

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
	protected T target;

	@UiThread
	public SettingActivity_ViewBinding(T target, View source) {
		this.target = target;

		target.passwordLL = Utils.findRequiredViewAsType(source, R.id.ll_setting_password, "field 'passwordLL'", LinearLayout.class);
		target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
		target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
		// The sign-out view is bound as a TextView, while the other rows are LinearLayouts. The
		// layout must use each declared type, or binding throws.
		target.loginOutTV = Utils.findRequiredViewAsType(source, R.id.tv_setting_login_out, "field 'loginOutTV'", TextView.class);
		target.feedbackLL = Utils.findRequiredViewAsType(source, R.id.ll_setting_feedback, "field 'feedbackLL'", LinearLayout.class);
		target.aboutusLL = Utils.findRequiredViewAsType(source, R.id.ll_setting_aboutus, "field 'aboutusLL'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.passwordLL = null;
		target.backIV = null;
		target.titleTV = null;
		target.loginOutTV = null;
		target.feedbackLL = null;
		target.aboutusLL = null;

		// Clearing target is what makes the null check above fire on a repeated call.
		this.target = null;
	}
}
