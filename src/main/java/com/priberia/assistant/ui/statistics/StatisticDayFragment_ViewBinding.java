/*
 * Connects StatisticDayFragment's three view fields to the views with matching ids in source, and
 * clears them again in unbind. findRequiredViewAsType looks up each id and casts the view, failing
 * with the field name in its message if the view is absent or of another type.
 */
package com.priberia.assistant.ui.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StatisticDayFragment_ViewBinding<T extends StatisticDayFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StatisticDayFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.dayDataRV = Utils.findRequiredViewAsType(source, R.id.rv_statistics_day, "field 'dayDataRV'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tagHeadLL = Utils.findRequiredViewAsType(source, R.id.ll_statistics_city_tag_head, "field 'tagHeadLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws. target is cleared first, so the fields are nulled only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayDataRV = null;
    target.refreshLayout = null;
    target.tagHeadLL = null;
  }
}
