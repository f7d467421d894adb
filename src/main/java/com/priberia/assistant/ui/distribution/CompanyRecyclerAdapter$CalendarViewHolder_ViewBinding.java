/*
 * Binds the calendar row's two views. The constructor looks each view up by id in the row view and
 * stores it in the holder's fields. unbind clears those fields again. ButterKnife.bind in
 * CalendarViewHolder's constructor creates this object, once for each new holder.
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

public class CompanyRecyclerAdapter$CalendarViewHolder_ViewBinding<T extends CompanyRecyclerAdapter.CalendarViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CompanyRecyclerAdapter$CalendarViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception that findRequiredViewAsType throws when
    // the id is not found or the view has another type.
    target.textCheckCalendar = Utils.findRequiredViewAsType(source, R.id.text_check_calendar, "field 'textCheckCalendar'", TextView.class);
    target.linearCinemaCheckCalendar = Utils.findRequiredViewAsType(source, R.id.linear_cinema_check_calendar, "field 'linearCinemaCheckCalendar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textCheckCalendar = null;
    target.linearCinemaCheckCalendar = null;

    this.target = null;
  }
}
