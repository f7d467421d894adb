/*
 * Connects the header row's views to the fields of a DataRecyclerAdapter.HeaderViewHolder and
 * disconnects them later. The constructor finds each required view in the inflated source by its
 * id, checks its type and stores it on the target. unbind sets the same fields and its own target
 * reference to null, so each instance can be unbound only once, and only after it has been
 * constructed.
 */
package com.priberia.assistant.ui.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class DataRecyclerAdapter$HeaderViewHolder_ViewBinding<T extends DataRecyclerAdapter.HeaderViewHolder>
    implements Unbinder {
  /**
   * The holder whose fields this binding fills. It becomes null after unbind, which is how a
   * second unbind call is detected.
   */
  protected T target;

  @UiThread
  public DataRecyclerAdapter$HeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails straight away if the id is missing from source or has the wrong type. The
    // quoted text names the field in that error message.
    target.linearMySubscribe = Utils.findRequiredViewAsType(source, R.id.linear_my_subscribe, "field 'linearMySubscribe'", LinearLayout.class);
    target.linearTicketPriceAnalyse = Utils.findRequiredViewAsType(source, R.id.linear_ticket_price_analyse, "field 'linearTicketPriceAnalyse'", LinearLayout.class);
    target.linearBoxOffice = Utils.findRequiredViewAsType(source, R.id.linear_box_office, "field 'linearBoxOffice'", LinearLayout.class);
    target.linearBoxOfficeList = Utils.findRequiredViewAsType(source, R.id.linear_box_office_list, "field 'linearBoxOfficeList'", LinearLayout.class);
    target.linearMovieCalendar = Utils.findRequiredViewAsType(source, R.id.linear_movie_calendar, "field 'linearMovieCalendar'", LinearLayout.class);
    target.textDateSelected = Utils.findRequiredViewAsType(source, R.id.text_date_selected, "field 'textDateSelected'", TextView.class);
    target.linearDateClickWrapper = Utils.findRequiredViewAsType(source, R.id.linear_date_click_wrapper, "field 'linearDateClickWrapper'", LinearLayout.class);
    target.buttonPreviousDay = Utils.findRequiredViewAsType(source, R.id.button_previous_day, "field 'buttonPreviousDay'", ImageView.class);
    target.buttonNextDay = Utils.findRequiredViewAsType(source, R.id.button_next_day, "field 'buttonNextDay'", ImageView.class);
    target.textBoxOfficeNum = Utils.findRequiredViewAsType(source, R.id.text_box_office_num, "field 'textBoxOfficeNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind ends up here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the holder from keeping views of a layout it no longer uses.
    target.linearMySubscribe = null;
    target.linearTicketPriceAnalyse = null;
    target.linearBoxOffice = null;
    target.linearBoxOfficeList = null;
    target.linearMovieCalendar = null;
    target.textDateSelected = null;
    target.linearDateClickWrapper = null;
    target.buttonPreviousDay = null;
    target.buttonNextDay = null;
    target.textBoxOfficeNum = null;

    // Setting this to null makes the binding single-use, because a later unbind throws at the
    // guard above.
    this.target = null;
  }
}
