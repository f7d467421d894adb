/*
 * Connects a calendar row holder to its layout. The constructor finds the label and the clickable
 * wrapper inside the row view by id and stores them on the holder. unbind clears both fields and
 * the target so the views can be released.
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

public class ChainRecyclerAdapter$CalendarViewHolder_ViewBinding<T extends ChainRecyclerAdapter.CalendarViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ChainRecyclerAdapter$CalendarViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.textCheckCalendar = Utils.findRequiredViewAsType(source, R.id.text_check_calendar, "field 'textCheckCalendar'", TextView.class);
    target.linearCinemaCheckCalendar = Utils.findRequiredViewAsType(source, R.id.linear_cinema_check_calendar, "field 'linearCinemaCheckCalendar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textCheckCalendar = null;
    target.linearCinemaCheckCalendar = null;

    this.target = null;
  }
}
