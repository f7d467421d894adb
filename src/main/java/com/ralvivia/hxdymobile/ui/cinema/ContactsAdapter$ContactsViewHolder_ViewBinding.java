/*
 * Connects a ContactsAdapter.ContactsViewHolder to the nine text views in its item layout, and
 * releases them again later. The constructor looks each view up by id inside the given source view
 * and stores it in the holder's matching field. unbind clears those same fields and drops the held
 * target, so a binding can be cleared only once.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class ContactsAdapter$ContactsViewHolder_ViewBinding<T extends ContactsAdapter.ContactsViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ContactsAdapter$ContactsViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required. If the id is absent from source, or the view found is not a
        // TextView, the lookup throws, and the quoted field text names the field in that error.
        target.nameTV = Utils.findRequiredViewAsType(source, R.id.tv_constacts_name, "field 'nameTV'", TextView.class);
        target.editTV = Utils.findRequiredViewAsType(source, R.id.tv_constacts_edit, "field 'editTV'", TextView.class);
        target.delTV = Utils.findRequiredViewAsType(source, R.id.tv_constacts_del, "field 'delTV'", TextView.class);
        target.jobTV = Utils.findRequiredViewAsType(source, R.id.tv_constacts_job, "field 'jobTV'", TextView.class);
        target.phoneTV = Utils.findRequiredViewAsType(source, R.id.tv_constacts_phone, "field 'phoneTV'", TextView.class);
        target.qqTV = Utils.findRequiredViewAsType(source, R.id.tv_constacts_qq, "field 'qqTV'", TextView.class);
        target.wechatTV = Utils.findRequiredViewAsType(source, R.id.tv_constacts_wechat, "field 'wechatTV'", TextView.class);
        target.emailTV = Utils.findRequiredViewAsType(source, R.id.tv_constacts_email, "field 'emailTV'", TextView.class);
        target.remarkTV = Utils.findRequiredViewAsType(source, R.id.tv_constacts_remark, "field 'remarkTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call finds target already null and fails here rather than silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.nameTV = null;
        target.editTV = null;
        target.delTV = null;
        target.jobTV = null;
        target.phoneTV = null;
        target.qqTV = null;
        target.wechatTV = null;
        target.emailTV = null;
        target.remarkTV = null;

        this.target = null;
    }
}
