/*
 * Binds the fragment's list, refresh layout and pinned header bar by resource id. unbind() nulls
 * those fields, and a second unbind() throws because the target reference is already cleared.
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

public class StatisticLineFragment_ViewBinding<T extends StatisticLineFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StatisticLineFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the fragment layout lacks the id or the view has another type.
    target.lineRV = Utils.findRequiredViewAsType(source, R.id.rv_statistics_line, "field 'lineRV'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tagHeadLL = Utils.findRequiredViewAsType(source, R.id.ll_statistics_city_tag_head, "field 'tagHeadLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lineRV = null;
    target.refreshLayout = null;
    target.tagHeadLL = null;

    // Nulling target last is what lets the check above reject a repeated call.
    this.target = null;
  }
}
