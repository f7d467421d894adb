/*
 * Binds the next button and the phone input of ForgetPasswordActivity to the layout views with
 * these ids; unbind clears both fields and the target reference.
 */
package com.priberia.assistant.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class ForgetPasswordActivity_ViewBinding<T extends ForgetPasswordActivity> implements Unbinder {
	protected T target;

	@UiThread
	public ForgetPasswordActivity_ViewBinding(T target, View source) {
		this.target = target;

		// Fails at bind time, not at first use, if the layout lacks either id or holds a view of
		// another type there.
		target.nextBTN = Utils.findRequiredViewAsType(source, R.id.btn_forget_password_next, "field 'nextBTN'", Button.class);
		target.phoneET = Utils.findRequiredViewAsType(source, R.id.et_forget_password_phone, "field 'phoneET'", EditText.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.nextBTN = null;
		target.phoneET = null;

		this.target = null;
	}
}
