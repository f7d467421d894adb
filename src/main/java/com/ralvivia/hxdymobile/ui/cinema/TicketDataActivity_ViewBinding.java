/*
 * Attaches the ticket-data screen's views to the fields of a TicketDataActivity through
 * ButterKnife, and detaches them again. The constructor looks up each view by id in the given root
 * view and assigns it to the matching field. unbind() sets all of those fields to null. The
 * constructor has to run on the UI thread, after the layout holding all twelve ids has been
 * inflated, and unbind() may be called only once per binding.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.widget.MyListView;
import com.priberia.assistant.widget.SyncHorizontalScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TicketDataActivity_ViewBinding<T extends TicketDataActivity> implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind(); a null value means the bindings
   * have already been released.
   */
  protected T target;

  @UiThread
  public TicketDataActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is not in source or the view is not of the requested class, and
    // the quoted field name appears only in that error message.
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.tv_ticket_data_date, "field 'dateTV'", TextView.class);
    target.dateIV = Utils.findRequiredViewAsType(source, R.id.iv_ticket_data_date, "field 'dateIV'", ImageView.class);
    target.moneyTV = Utils.findRequiredViewAsType(source, R.id.tv_ticket_data_money, "field 'moneyTV'", TextView.class);
    target.upDateTV = Utils.findRequiredViewAsType(source, R.id.tv_ticket_data_up_date, "field 'upDateTV'", TextView.class);
    target.lineLC = Utils.findRequiredViewAsType(source, R.id.lc_ticket_data_chart_line, "field 'lineLC'", LineChart.class);
    target.lrTitleSV = Utils.findRequiredViewAsType(source, R.id.sv_lr_title, "field 'lrTitleSV'", SyncHorizontalScrollView.class);
    target.lrLeftLV = Utils.findRequiredViewAsType(source, R.id.lv_lr_left_listview, "field 'lrLeftLV'", MyListView.class);
    target.lrRightContentSV = Utils.findRequiredViewAsType(source, R.id.sv_lr_right_content, "field 'lrRightContentSV'", SyncHorizontalScrollView.class);
    target.lrRightLV = Utils.findRequiredViewAsType(source, R.id.lv_lr_right_listview, "field 'lrRightLV'", MyListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds the target already null, so it throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the activity's references to the view tree, so the views are not
    // kept alive after the screen goes away.
    target.dateTV = null;
    target.dateIV = null;
    target.moneyTV = null;
    target.upDateTV = null;
    target.lineLC = null;
    target.lrTitleSV = null;
    target.lrLeftLV = null;
    target.lrRightContentSV = null;
    target.lrRightLV = null;
    target.refreshLayout = null;
    target.backIV = null;
    target.titleTV = null;

    // The reference is cleared last, which marks this binding as used up for the check above.
    this.target = null;
  }
}
