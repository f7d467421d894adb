/*
 * Resolves five views of a report row into a ReportViewHolder's fields and clears them later. The
 * constructor runs when ButterKnife.bind is called from the holder's constructor. unbind nulls
 * each field and then target, so it cannot run twice without throwing.
 */
package com.priberia.assistant.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class MessageRecyclerAdapter$ReportViewHolder_ViewBinding<T extends MessageRecyclerAdapter.ReportViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MessageRecyclerAdapter$ReportViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Fails fast with an exception citing the quoted field if the report layout lacks this ID or
    // holds a different view class there.
    target.textMessageTitle = Utils.findRequiredViewAsType(source, R.id.text_message_title, "field 'textMessageTitle'", TextView.class);
    target.textMessageContent = Utils.findRequiredViewAsType(source, R.id.text_message_content, "field 'textMessageContent'", TextView.class);
    target.textMessageTime = Utils.findRequiredViewAsType(source, R.id.text_message_time, "field 'textMessageTime'", TextView.class);
    target.relativeMessageUnread = Utils.findRequiredViewAsType(source, R.id.relative_message_unread, "field 'relativeMessageUnread'", RelativeLayout.class);
    target.relativeSystemNotifyWrapper = Utils.findRequiredViewAsType(source, R.id.relative_system_notify_wrapper, "field 'relativeSystemNotifyWrapper'", RelativeLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Reached on a second unbind, since the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textMessageTitle = null;
    target.textMessageContent = null;
    target.textMessageTime = null;
    target.relativeMessageUnread = null;
    target.relativeSystemNotifyWrapper = null;

    this.target = null;
  }
}
