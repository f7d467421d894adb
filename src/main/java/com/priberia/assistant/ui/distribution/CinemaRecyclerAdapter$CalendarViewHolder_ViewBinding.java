/*
 * Wires a CalendarViewHolder to its item layout: the constructor finds two views by id inside
 * source and writes them into the holder's fields, and unbind sets those fields back to null. The
 * holder stays in target between the two calls.
 */
package com.priberia.assistant.ui.distribution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class CinemaRecyclerAdapter$CalendarViewHolder_ViewBinding<T extends CinemaRecyclerAdapter.CalendarViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CinemaRecyclerAdapter$CalendarViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.textCheckCalendar = Utils.findRequiredViewAsType(source, R.id.text_check_calendar, "field 'textCheckCalendar'", TextView.class);
    target.linearCinemaCheckCalendar = Utils.findRequiredViewAsType(source, R.id.linear_cinema_check_calendar, "field 'linearCinemaCheckCalendar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textCheckCalendar = null;
    target.linearCinemaCheckCalendar = null;

    this.target = null;
  }
}
