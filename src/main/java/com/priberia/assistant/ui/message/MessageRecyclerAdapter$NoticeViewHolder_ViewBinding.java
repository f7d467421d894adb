/*
 * Binds and unbinds the views of a notice row for NoticeViewHolder. Unlike the other four row
 * kinds, it uses the text_system_notify_* IDs and relative_unread_wrapper. It shares only
 * relative_system_notify_wrapper with them. The constructor assigns each found view to the holder,
 * and unbind nulls them and clears target, after which a further unbind throws.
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

public class MessageRecyclerAdapter$NoticeViewHolder_ViewBinding<T extends MessageRecyclerAdapter.NoticeViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MessageRecyclerAdapter$NoticeViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws when the notice layout lacks this ID or the view there is not a TextView; the quoted
    // string names the field in the message.
    target.textSystemNotifyTitle = Utils.findRequiredViewAsType(source, R.id.text_system_notify_title, "field 'textSystemNotifyTitle'", TextView.class);
    target.textSystemNotifyContent = Utils.findRequiredViewAsType(source, R.id.text_system_notify_content, "field 'textSystemNotifyContent'", TextView.class);
    target.textSystemNotifyTime = Utils.findRequiredViewAsType(source, R.id.text_system_notify_time, "field 'textSystemNotifyTime'", TextView.class);
    target.relativeUnreadWrapper = Utils.findRequiredViewAsType(source, R.id.relative_unread_wrapper, "field 'relativeUnreadWrapper'", RelativeLayout.class);
    target.relativeSystemNotifyWrapper = Utils.findRequiredViewAsType(source, R.id.relative_system_notify_wrapper, "field 'relativeSystemNotifyWrapper'", RelativeLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textSystemNotifyTitle = null;
    target.textSystemNotifyContent = null;
    target.textSystemNotifyTime = null;
    target.relativeUnreadWrapper = null;
    target.relativeSystemNotifyWrapper = null;

    // Cleared after the fields, so the null check above catches a repeat call.
    this.target = null;
  }
}
