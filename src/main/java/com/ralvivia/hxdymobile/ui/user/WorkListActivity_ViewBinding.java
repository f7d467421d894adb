/*
 * Connects five views of the overtime list layout, including the RecyclerView and the
 * SmartRefreshLayout, to a WorkListActivity's fields, and nulls them again on unbind. Each lookup
 * is required and throws, naming the field, if the id is missing or the view is of another class.
 * unbind throws if called again after the target is cleared.
 */
package com.ralvivia.hxdymobile.ui.user;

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

public class WorkListActivity_ViewBinding<T extends WorkListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WorkListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
    target.rightIV = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'rightIV'", ImageView.class);
    target.listRV = Utils.findRequiredViewAsType(source, R.id.rv_work_list, "field 'listRV'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIV = null;
    target.titleTV = null;
    target.rightIV = null;
    target.listRV = null;
    target.refreshLayout = null;

    // Dropping the target is what the check above detects.
    this.target = null;
  }
}
