/*
 * Looks up each view of TicketDetailActivity by id, assigns it to the matching field, and clears
 * those fields again on unbind. ButterKnife.bind(this) creates an instance after setContentView,
 * so every id has to exist in the inflated layout by then.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.widget.MyListView;
import com.priberia.assistant.widget.SyncHorizontalScrollView;

public class TicketDetailActivity_ViewBinding<T extends TicketDetailActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  @UiThread
  public TicketDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // If the id is missing or the view is not the stated type, this throws with the quoted field
    // name. A layout change therefore fails at bind time instead of causing a later null access.
    target.ticketTV = Utils.findRequiredViewAsType(source, R.id.tv_ticket_detail_total_ticket, "field 'ticketTV'", TextView.class);
    target.peopleTV = Utils.findRequiredViewAsType(source, R.id.tv_ticket_detail_total_perple, "field 'peopleTV'", TextView.class);
    target.showTV = Utils.findRequiredViewAsType(source, R.id.tv_ticket_detail_total_show, "field 'showTV'", TextView.class);
    target.titleSV = Utils.findRequiredViewAsType(source, R.id.sv_ticket_title, "field 'titleSV'", SyncHorizontalScrollView.class);
    target.contentSV = Utils.findRequiredViewAsType(source, R.id.sv_cinema_ticket_content, "field 'contentSV'", ScrollView.class);
    target.leftLV = Utils.findRequiredViewAsType(source, R.id.lv_cinema_ticket_left_listview, "field 'leftLV'", MyListView.class);
    target.rightSV = Utils.findRequiredViewAsType(source, R.id.sv_cinema_ticket_right_content, "field 'rightSV'", SyncHorizontalScrollView.class);
    target.rightLV = Utils.findRequiredViewAsType(source, R.id.lv_cinema_ticket_right_listview, "field 'rightLV'", MyListView.class);
    target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ticketTV = null;
    target.peopleTV = null;
    target.showTV = null;
    target.titleSV = null;
    target.contentSV = null;
    target.leftLV = null;
    target.rightSV = null;
    target.rightLV = null;
    target.backIV = null;
    target.titleTV = null;

    // After this, the binder no longer references the activity.
    this.target = null;
  }
}
