/*
 * Generated ButterKnife binding that assigns MessageActivity's back icon, title, category list and
 * refresh layout from required views in its layout. unbind() nulls those fields and the target.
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

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MessageActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so a layout mismatch
    // fails during onCreate.
    target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
    target.messageTypeRV = Utils.findRequiredViewAsType(source, R.id.rv_message_type, "field 'messageTypeRV'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind(), so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIV = null;
    target.titleTV = null;
    target.messageTypeRV = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
