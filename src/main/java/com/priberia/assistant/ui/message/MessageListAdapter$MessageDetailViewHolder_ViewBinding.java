/*
 * Binds the four views of one message row (the time, title and description text plus the
 * read-state image) into a MessageDetailViewHolder, and releases them in unbind. Each id must
 * resolve to a view of the stated class under the row view. unbind throws if the bindings were
 * already cleared.
 */
package com.priberia.assistant.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class MessageListAdapter$MessageDetailViewHolder_ViewBinding<T extends MessageListAdapter.MessageDetailViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MessageListAdapter$MessageDetailViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.timeTV = Utils.findRequiredViewAsType(source, R.id.tv_message_detail_time, "field 'timeTV'", TextView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_message_detail_title, "field 'titleTV'", TextView.class);
    target.displayTV = Utils.findRequiredViewAsType(source, R.id.tv_message_detail_display, "field 'displayTV'", TextView.class);
    target.imageIV = Utils.findRequiredViewAsType(source, R.id.iv_message_detail_image, "field 'imageIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.timeTV = null;
    target.titleTV = null;
    target.displayTV = null;
    target.imageIV = null;

    // Clearing target marks the bindings as released for the check above.
    this.target = null;
  }
}
