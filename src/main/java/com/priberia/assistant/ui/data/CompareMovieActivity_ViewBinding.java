/*
 * Binds CompareMovieActivity's annotated view fields by id under a root view and routes clicks on
 * the return wrapper to returnClick. The constructor must run on the UI thread and fills every
 * field before the activity uses them. unbind nulls the same fields, drops the click listener and
 * clears the target, so bindings cannot be cleared twice.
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

public class CompareMovieActivity_ViewBinding<T extends CompareMovieActivity> implements Unbinder {
	protected T target;
	/**
	 * Held so the listener can be detached in unbind independently of the activity's field.
	 */
	private View relativeTitleBarReturnView;

	@UiThread
	public CompareMovieActivity_ViewBinding(final T target, View source) {
		this.target = target;

		// A missing id fails here with the field and method named in the message, instead of
		// leaving a null field for later code to trip on.
		View view = Utils.findRequiredView(source, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper' and method 'returnClick'");
		target.relativeTitleBarReturnWrapper = Utils.castView(view, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper'", RelativeLayout.class);
		relativeTitleBarReturnView = view;
		// Debouncing drops a click that comes before the previous one has been cleared, so rapid
		// taps do not call returnClick repeatedly.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.returnClick();
			}
		});
		target.textActivityTitle = Utils.findRequiredViewAsType(source, R.id.text_activity_title, "field 'textActivityTitle'", TextView.class);
		target.textTabItemToday = Utils.findRequiredViewAsType(source, R.id.text_tab_item_today, "field 'textTabItemToday'", TextView.class);
		// The line views are looked up without a type, since the fields are declared as plain
		// View.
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
		// A second unbind fails here, because the first one sets target to null at its end.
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
