/*
 * Connects the views of a HolidayActivity to its fields and later disconnects them. The
 * constructor looks up each id in the source view, checks the view's type and assigns it to the
 * matching field. unbind sets those same fields back to null. The ids here match the @BindView
 * annotations on the activity.
 */
package com.ralvivia.hxdymobile.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Generic over T so that subclasses of HolidayActivity can reuse the same binding. It holds the
 * target only until unbind.
 */
public class HolidayActivity_ViewBinding<T extends HolidayActivity> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread while the layout is inflated. findRequiredViewAsType throws if an id
   * is missing or has the wrong type, and the quoted field name appears in that message.
   */
  @UiThread
  public HolidayActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
    target.rightIV = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'rightIV'", ImageView.class);
    target.surplusIV = Utils.findRequiredViewAsType(source, R.id.iv_holiday_surplus, "field 'surplusIV'", ImageView.class);
    target.usedIV = Utils.findRequiredViewAsType(source, R.id.iv_holiday_used, "field 'usedIV'", ImageView.class);
    target.holidayRV = Utils.findRequiredViewAsType(source, R.id.rv_holiday_list, "field 'holidayRV'", RecyclerView.class);
    target.holidayTypeLL = Utils.findRequiredViewAsType(source, R.id.ll_holiday_type, "field 'holidayTypeLL'", LinearLayout.class);
    target.holidayTypeTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_type, "field 'holidayTypeTV'", TextView.class);
    target.usedOtherTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_used_other, "field 'usedOtherTV'", TextView.class);
    target.usedBjTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_used_bj, "field 'usedBjTV'", TextView.class);
    target.usedSjTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_used_sj, "field 'usedSjTV'", TextView.class);
    target.usedTxTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_used_tx, "field 'usedTxTV'", TextView.class);
    target.usedYearTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_used_year, "field 'usedYearTV'", TextView.class);
    target.usedTagLL = Utils.findRequiredViewAsType(source, R.id.ll_holiday_used, "field 'usedTagLL'", LinearLayout.class);
    target.txTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_tx, "field 'txTV'", TextView.class);
    target.yearTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_year, "field 'yearTV'", TextView.class);
    target.surplusTagLL = Utils.findRequiredViewAsType(source, R.id.ll_holiday_surplus, "field 'surplusTagLL'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.yearLL = Utils.findRequiredViewAsType(source, R.id.ll_holiday_year, "field 'yearLL'", LinearLayout.class);
    target.txLL = Utils.findRequiredViewAsType(source, R.id.ll_holiday_tx, "field 'txLL'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call super. A second call throws, because target has
   * already been cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every bound field so the activity no longer holds its views after unbinding.
    target.backIV = null;
    target.titleTV = null;
    target.rightIV = null;
    target.surplusIV = null;
    target.usedIV = null;
    target.holidayRV = null;
    target.holidayTypeLL = null;
    target.holidayTypeTV = null;
    target.usedOtherTV = null;
    target.usedBjTV = null;
    target.usedSjTV = null;
    target.usedTxTV = null;
    target.usedYearTV = null;
    target.usedTagLL = null;
    target.txTV = null;
    target.yearTV = null;
    target.surplusTagLL = null;
    target.refreshLayout = null;
    target.yearLL = null;
    target.txLL = null;

    // Cleared last, so a repeated unbind is caught by the check above.
    this.target = null;
  }
}
