/*
 * Looks up the five views of one message-category row by id and stores them in the matching fields
 * of a MessageTypeViewHolder. unbind() then sets those fields and the held target to null, so it
 * can run only once per binding.
 */
package com.priberia.assistant.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvivia.hxdymobile.R;

public class MessageTypeAdapter$MessageTypeViewHolder_ViewBinding<T extends MessageTypeAdapter.MessageTypeViewHolder> implements Unbinder {
  /**
   * The holder being filled; it is null after unbind().
   */
  protected T target;

  @UiThread
  public MessageTypeAdapter$MessageTypeViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted field description goes into that error message.
    target.typePicIV = Utils.findRequiredViewAsType(source, R.id.iv_message_type_pic, "field 'typePicIV'", SimpleDraweeView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_message_type_title, "field 'titleTV'", TextView.class);
    target.displayTV = Utils.findRequiredViewAsType(source, R.id.tv_message_type_display, "field 'displayTV'", TextView.class);
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.tv_message_type_time, "field 'timeTV'", TextView.class);
    target.countTV = Utils.findRequiredViewAsType(source, R.id.tv_message_type_count, "field 'countTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() has already run, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.typePicIV = null;
    target.titleTV = null;
    target.displayTV = null;
    target.timeTV = null;
    target.countTV = null;

    // Clearing the target is what makes the check above fire on a repeated call.
    this.target = null;
  }
}
