/*
 * Connects MessageListActivity's five view fields (the message list, back arrow, title, refresh
 * layout and right-hand title text) to views found by id under source, and disconnects them in
 * unbind. Each lookup requires a view of the stated class, so a missing or mistyped id fails
 * during binding. unbind nulls the fields and throws if it runs a second time.
 */
package com.priberia.assistant.ui.message;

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

public class MessageListActivity_ViewBinding<T extends MessageListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MessageListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.msgListRV = Utils.findRequiredViewAsType(source, R.id.rv_message_detail, "field 'msgListRV'", RecyclerView.class);
    target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.readAllTV = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'readAllTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.msgListRV = null;
    target.backIV = null;
    target.titleTV = null;
    target.refreshLayout = null;
    target.readAllTV = null;

    // Clearing target is what lets the null check above catch a repeated unbind.
    this.target = null;
  }
}
