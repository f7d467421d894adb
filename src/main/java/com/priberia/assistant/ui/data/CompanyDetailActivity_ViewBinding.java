/*
 * Finds the activity's views by id and stores them in its fields. A required view that is missing
 * or of the wrong type throws at once with the field name in the message. The back wrapper's
 * clicks are routed to returnClick through a debouncing listener. unbind undoes all of this and
 * clears target, so a second call throws.
 */
package com.priberia.assistant.ui.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class CompanyDetailActivity_ViewBinding<T extends CompanyDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View returnWrapperView;

    @UiThread
    public CompanyDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler, and the description names both
        // in case the view is missing.
        view = Utils.findRequiredView(source, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper' and method 'returnClick'");
        target.relativeTitleBarReturnWrapper = Utils.castView(view, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper'", RelativeLayout.class);
        returnWrapperView = view;
        // DebouncingOnClickListener collapses rapid repeated clicks, so returnClick runs once per
        // burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.returnClick();
            }
        });
        // findRequiredViewAsType throws if the id is missing or the view is not the given class.
        target.textActivityTitle = Utils.findRequiredViewAsType(source, R.id.text_activity_title, "field 'textActivityTitle'", TextView.class);
        target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
        target.relativeTitleBarMenuWrapper = Utils.findRequiredViewAsType(source, R.id.relative_title_bar_menu_wrapper, "field 'relativeTitleBarMenuWrapper'", RelativeLayout.class);
        target.linearSelectWrapper = Utils.findRequiredViewAsType(source, R.id.linear_select_wrapper, "field 'linearSelectWrapper'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since target is nulled at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.relativeTitleBarReturnWrapper = null;
        target.textActivityTitle = null;
        target.recyclerList = null;
        target.relativeTitleBarMenuWrapper = null;
        target.linearSelectWrapper = null;

        // Removing the listener drops the view's reference to the activity through the anonymous
        // handler.
        returnWrapperView.setOnClickListener(null);
        returnWrapperView = null;

        this.target = null;
    }
}
