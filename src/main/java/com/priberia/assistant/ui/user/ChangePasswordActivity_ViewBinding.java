/*
 * Connects ChangePasswordActivity's six view fields to the inflated layout and releases them
 * again. The constructor looks each view up by id with a type check, and unbind nulls the fields
 * and drops the activity reference.
 */
package com.priberia.assistant.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class ChangePasswordActivity_ViewBinding<T extends ChangePasswordActivity> implements Unbinder {
	protected T target;

	@UiThread
	public ChangePasswordActivity_ViewBinding(T target, View source) {
		this.target = target;

		target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
		target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
		target.submitTV = Utils.findRequiredViewAsType(source, R.id.tv_change_password_submit, "field 'submitTV'", TextView.class);
		target.newPasswordAET = Utils.findRequiredViewAsType(source, R.id.et_change_password_new_a, "field 'newPasswordAET'", EditText.class);
		target.newPasswordET = Utils.findRequiredViewAsType(source, R.id.et_change_password_new, "field 'newPasswordET'", EditText.class);
		target.oldPasswordET = Utils.findRequiredViewAsType(source, R.id.et_change_password_old, "field 'oldPasswordET'", EditText.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind call lands here, because the end of the first call cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.backIV = null;
		target.titleTV = null;
		target.submitTV = null;
		target.newPasswordAET = null;
		target.newPasswordET = null;
		target.oldPasswordET = null;

		// Dropping the reference lets the activity be garbage-collected even if this binder object
		// is still held.
		this.target = null;
	}
}
