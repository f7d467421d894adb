/*
 * Binds the three views of one row into an ItemViewHolder's fields, and unbind nulls them again.
 * The holder's constructor triggers this binding, so the lookups happen once per inflated row.
 */
package com.priberia.assistant.ui.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class CompareMovieCinemaRecyclerAdapter$ItemViewHolder_ViewBinding<T extends CompareMovieCinemaRecyclerAdapter.ItemViewHolder> implements Unbinder {
	protected T target;

	@UiThread
	public CompareMovieCinemaRecyclerAdapter$ItemViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		// Each lookup checks the view's type and fails at once if the row layout lacks the id or
		// holds a different widget.
		target.textCinemaName = Utils.findRequiredViewAsType(source, R.id.text_cinema_name, "field 'textCinemaName'", TextView.class);
		target.textCinemaAdd = Utils.findRequiredViewAsType(source, R.id.text_cinema_add, "field 'textCinemaAdd'", TextView.class);
		target.linearContentWrapper = Utils.findRequiredViewAsType(source, R.id.linear_content_wrapper, "field 'linearContentWrapper'", LinearLayout.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		T target = this.target;
		// A repeated unbind throws, because target is nulled below.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.textCinemaName = null;
		target.textCinemaAdd = null;
		target.linearContentWrapper = null;

		this.target = null;
	}
}
