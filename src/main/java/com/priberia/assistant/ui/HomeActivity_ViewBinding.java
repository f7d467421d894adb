/*
 * Binds HomeActivity's tabsRG field to the rg_home_tabs radio group found under the given source
 * view. Unbind clears that field and drops the target, so a second unbind throws.
 */
package com.priberia.assistant.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
    protected T target;

    @UiThread
    public HomeActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.tabsRG = Utils.findRequiredViewAsType(source, R.id.rg_home_tabs, "field 'tabsRG'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tabsRG = null;

        this.target = null;
    }
}
