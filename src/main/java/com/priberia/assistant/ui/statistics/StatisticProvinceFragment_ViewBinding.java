/*
 * Binds the fragment's refresh layout, list and head row from its inflated view, and clears them
 * again. ButterKnife.bind in onCreateView creates it. unbind may run once and throws if the fields
 * were already cleared.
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

public class StatisticProvinceFragment_ViewBinding<T extends StatisticProvinceFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StatisticProvinceFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the layout lacks the id or holds another
    // view type.
    target.provinceRV = Utils.findRequiredViewAsType(source, R.id.rv_statistics_province, "field 'provinceRV'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tagHeadLL = Utils.findRequiredViewAsType(source, R.id.ll_statistics_city_tag_head, "field 'tagHeadLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.provinceRV = null;
    target.refreshLayout = null;
    target.tagHeadLL = null;

    this.target = null;
  }
}
