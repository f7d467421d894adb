/*
 * Binds the four view fields of the statistics fragment to views found by id under its root view,
 * and sets them back to null on unbind. Each lookup throws if the id is missing or the view has a
 * different type. Unbind clears the target reference after clearing the fields, so calling it a
 * second time throws.
 */
package com.priberia.assistant.ui.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StatisticsDataFragment_ViewBinding<T extends StatisticsDataFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StatisticsDataFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.contentRV = Utils.findRequiredViewAsType(source, R.id.rv_statistics_data_content, "field 'contentRV'", RecyclerView.class);
    target.msgIV = Utils.findRequiredViewAsType(source, R.id.iv_title_msg, "field 'msgIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard rejects a repeated unbind once the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentRV = null;
    target.msgIV = null;
    target.titleTV = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
