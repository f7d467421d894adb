/*
 * Binds and unbinds the views of AboutUsActivity. The constructor finds each required view in the
 * source view by id and stores it in the matching activity field, and unbind sets those fields
 * back to null. The binder holds the activity in target until unbind, so unbind can succeed only
 * once.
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

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
	protected T target;

	@UiThread
	public AboutUsActivity_ViewBinding(T target, View source) {
		this.target = target;

		// Throws if a view with this id is missing or has another type; the quoted field name is
		// used only in that error message.
		target.versionTV = Utils.findRequiredViewAsType(source, R.id.tv_about_us_version, "field 'versionTV'", TextView.class);
		target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
		target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
		target.agreementLL = Utils.findRequiredViewAsType(source, R.id.ll_about_us_agreement, "field 'agreementLL'", LinearLayout.class);
		target.tellLL = Utils.findRequiredViewAsType(source, R.id.ll_about_us_tell, "field 'tellLL'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.versionTV = null;
		target.backIV = null;
		target.titleTV = null;
		target.agreementLL = null;
		target.tellLL = null;

		this.target = null;
	}
}
