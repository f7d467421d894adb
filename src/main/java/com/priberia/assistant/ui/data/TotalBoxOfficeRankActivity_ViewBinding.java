/*
 * Copies views from the source hierarchy into the activity's fields and sends debounced taps on
 * the return wrapper to returnClick. unbind reverses this by clearing every bound field, detaching
 * that listener and dropping the target. Create one binding per source view and call unbind once,
 * because a second call finds the target already null and throws IllegalStateException.
 */
package com.priberia.assistant.ui.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class TotalBoxOfficeRankActivity_ViewBinding<T extends TotalBoxOfficeRankActivity> implements Unbinder {

    protected T target;
    private View viewReturnWrapper;

    @UiThread
    public TotalBoxOfficeRankActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // If the id is missing from the source hierarchy, the lookup throws, and the description
        // string names the field and the method in that error.
        view = Utils.findRequiredView(source, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper' and method 'returnClick'");
        target.relativeTitleBarReturnWrapper = Utils.castView(view, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper'", RelativeLayout.class);
        // This reference is kept so unbind can still detach the listener after the target's field
        // has been set to null.
        viewReturnWrapper = view;
        // A debouncing listener drops rapid repeated taps, so returnClick is not run twice by a
        // double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.returnClick();
            }
        });
        target.textActivityTitle = Utils.findRequiredViewAsType(source, R.id.text_activity_title, "field 'textActivityTitle'", TextView.class);
        // The share wrapper is only bound as a field and gets no click handling here.
        target.relativeTitleBarShareWrapper = Utils.findRequiredViewAsType(source, R.id.relative_title_bar_share_wrapper, "field 'relativeTitleBarShareWrapper'", RelativeLayout.class);
        target.textDateSelected = Utils.findRequiredViewAsType(source, R.id.text_date_selected, "field 'textDateSelected'", TextView.class);
        target.linearDateClickWrapper = Utils.findRequiredViewAsType(source, R.id.linear_date_click_wrapper, "field 'linearDateClickWrapper'", LinearLayout.class);
        target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
        target.listYear = Utils.findRequiredViewAsType(source, R.id.list_year, "field 'listYear'", ListView.class);
        target.linearSelectWrapper = Utils.findRequiredViewAsType(source, R.id.linear_select_wrapper, "field 'linearSelectWrapper'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The guard turns a second unbind into an explicit error instead of a silent no-op.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.relativeTitleBarReturnWrapper = null;
        target.textActivityTitle = null;
        target.relativeTitleBarShareWrapper = null;
        target.textDateSelected = null;
        target.linearDateClickWrapper = null;
        target.recyclerList = null;
        target.listYear = null;
        target.linearSelectWrapper = null;

        // The listener captures the target, so removing it stops later taps from calling
        // returnClick on an unbound activity.
        viewReturnWrapper.setOnClickListener(null);
        viewReturnWrapper = null;

        this.target = null;
    }
}
