/*
 * Connects ContactsEditActivity to the views in its content: the seven input fields, the save and
 * cancel views, and the title's back and text views. It can release them again later. The
 * constructor stores the activity as target and assigns each looked-up view to its field. unbind
 * nulls exactly the same eleven fields and then the target.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class ContactsEditActivity_ViewBinding<T extends ContactsEditActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ContactsEditActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Every lookup is required and typed. A missing id, or a view of another class, makes the
        // constructor throw and name the quoted field, so the layout set before binding must
        // contain all eleven views.
        target.nameET = Utils.findRequiredViewAsType(source, R.id.et_contacts_edit_name, "field 'nameET'", EditText.class);
        target.jobET = Utils.findRequiredViewAsType(source, R.id.et_contacts_edit_job, "field 'jobET'", EditText.class);
        target.phoneET = Utils.findRequiredViewAsType(source, R.id.et_contacts_edit_phone, "field 'phoneET'", EditText.class);
        target.qqET = Utils.findRequiredViewAsType(source, R.id.et_contacts_edit_qq, "field 'qqET'", EditText.class);
        target.wechatET = Utils.findRequiredViewAsType(source, R.id.et_contacts_edit_wechat, "field 'wechatET'", EditText.class);
        target.emailET = Utils.findRequiredViewAsType(source, R.id.et_contacts_edit_email, "field 'emailET'", EditText.class);
        target.remarkET = Utils.findRequiredViewAsType(source, R.id.et_contacts_edit_remark, "field 'remarkET'", EditText.class);
        target.saveTV = Utils.findRequiredViewAsType(source, R.id.tv_contacts_edit_save, "field 'saveTV'", TextView.class);
        target.cancelTV = Utils.findRequiredViewAsType(source, R.id.tv_contacts_edit_cancel, "field 'cancelTV'", TextView.class);
        target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Fails on a second call, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.nameET = null;
        target.jobET = null;
        target.phoneET = null;
        target.qqET = null;
        target.wechatET = null;
        target.emailET = null;
        target.remarkET = null;
        target.saveTV = null;
        target.cancelTV = null;
        target.backIV = null;
        target.titleTV = null;

        // Clearing the reference last is what lets the check above catch a repeated unbind.
        this.target = null;
    }
}
