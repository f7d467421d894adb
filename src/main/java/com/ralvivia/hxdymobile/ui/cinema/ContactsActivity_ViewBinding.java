/*
 * Connects the contacts screen to its layout. The constructor finds the title, the back icon, the
 * list and the right-hand add icon by id and assigns them to the activity. unbind() nulls all four
 * and drops the activity, so a second unbind() throws IllegalStateException.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class ContactsActivity_ViewBinding<T extends ContactsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ContactsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
    target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
    target.contactListRV = Utils.findRequiredViewAsType(source, R.id.rv_contacts_list, "field 'contactListRV'", RecyclerView.class);
    target.rightIV = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'rightIV'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind(), so this check turns a repeated call into an
    // explicit error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTV = null;
    target.backIV = null;
    target.contactListRV = null;
    target.rightIV = null;

    this.target = null;
  }
}
