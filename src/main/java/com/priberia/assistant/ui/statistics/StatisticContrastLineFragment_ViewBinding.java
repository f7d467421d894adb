/*
 * Binds and releases the three views that StatisticContrastLineFragment reads through its
 * annotated fields. The constructor looks up each view by id in the inflated layout and fails if a
 * view is missing or has the wrong type. unbind sets all three to null, so the fragment holds no
 * views afterwards.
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

public class StatisticContrastLineFragment_ViewBinding<T extends StatisticContrastLineFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StatisticContrastLineFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.dayDataRV = Utils.findRequiredViewAsType(source, R.id.rv_statistics_day, "field 'dayDataRV'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tagHeadLL = Utils.findRequiredViewAsType(source, R.id.ll_statistics_city_tag_head, "field 'tagHeadLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dayDataRV = null;
    target.refreshLayout = null;
    target.tagHeadLL = null;

    this.target = null;
  }
}
