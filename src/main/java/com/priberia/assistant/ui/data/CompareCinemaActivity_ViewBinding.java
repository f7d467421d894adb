/*
 * Connects CompareCinemaActivity's annotated fields to views found under a given root view, and
 * wires the return button to returnClick. The constructor resolves each id and stores the view in
 * the activity. unbind reverses this: it nulls those fields, detaches the click listener and
 * clears the target, after which a second unbind throws.
 */
package com.priberia.assistant.ui.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class CompareCinemaActivity_ViewBinding<T extends CompareCinemaActivity> implements Unbinder {
	protected T target;
	/**
	 * Kept separately so unbind can still remove the listener after the activity's own field has
	 * been nulled.
	 */
	private View relativeTitleBarReturnView;

	@UiThread
	public CompareCinemaActivity_ViewBinding(final T target, View source) {
		this.target = target;

		// Fails with a message naming the field and method if the layout lacks this id, so a
		// renamed view id shows up at bind time rather than as a later null pointer.
		View view = Utils.findRequiredView(source, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper' and method 'returnClick'");
		target.relativeTitleBarReturnWrapper = Utils.castView(view, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper'", RelativeLayout.class);
		relativeTitleBarReturnView = view;
		// The debouncing listener ignores a click that arrives before the previous one has been
		// cleared, which keeps a fast double tap from calling returnClick repeatedly.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.returnClick();
			}
		});
		target.textActivityTitle = Utils.findRequiredViewAsType(source, R.id.text_activity_title, "field 'textActivityTitle'", TextView.class);
		target.textTabItemToday = Utils.findRequiredViewAsType(source, R.id.text_tab_item_today, "field 'textTabItemToday'", TextView.class);
		// The underline views are bound as plain View, so no type check is made for them.
		target.viewLineToday = Utils.findRequiredView(source, R.id.view_line_today, "field 'viewLineToday'");
		target.textTabItemTomorrow = Utils.findRequiredViewAsType(source, R.id.text_tab_item_tomorrow, "field 'textTabItemTomorrow'", TextView.class);
		target.viewLineTomorrow = Utils.findRequiredView(source, R.id.view_line_tomorrow, "field 'viewLineTomorrow'");
		target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
		target.relativeTabTodayWrapper = Utils.findRequiredViewAsType(source, R.id.relative_tab_today_wrapper, "field 'relativeTabTodayWrapper'", RelativeLayout.class);
		target.relativeTabTomorrowWrapper = Utils.findRequiredViewAsType(source, R.id.relative_tab_tomorrow_wrapper, "field 'relativeTabTomorrowWrapper'", RelativeLayout.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		T target = this.target;
		// Guards against unbinding twice, because target is cleared at the end of the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.relativeTitleBarReturnWrapper = null;
		target.textActivityTitle = null;
		target.textTabItemToday = null;
		target.viewLineToday = null;
		target.textTabItemTomorrow = null;
		target.viewLineTomorrow = null;
		target.recyclerList = null;
		target.relativeTabTodayWrapper = null;
		target.relativeTabTomorrowWrapper = null;

		relativeTitleBarReturnView.setOnClickListener(null);
		relativeTitleBarReturnView = null;

		this.target = null;
	}
}
