/*
 * Generated ButterKnife binding that assigns MessageDetailActivity's content list, title and back
 * icon from required views in its layout. unbind() nulls them and the target.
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

public class MessageDetailActivity_ViewBinding<T extends MessageDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MessageDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws during binding, which names the field in the error
    // message.
    target.contentRV = Utils.findRequiredViewAsType(source, R.id.rv_message_detail_content, "field 'contentRV'", RecyclerView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
    target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentRV = null;
    target.titleTV = null;
    target.backIV = null;

    this.target = null;
  }
}
