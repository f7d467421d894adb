/*
 * Binds the comment row's six views to the CommentViewHolder fields and clears them again. The
 * constructor looks up each view by id inside the row and casts it. ButterKnife's
 * findRequiredViewAsType throws if a view is missing or has the wrong type, so the layout must
 * contain all six. unbind sets every field and the target reference back to null.
 */
package com.priberia.assistant.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvivia.hxdymobile.R;

public class NewsDetailRecyclerAdapter$CommentViewHolder_ViewBinding<T extends NewsDetailRecyclerAdapter.CommentViewHolder> implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public NewsDetailRecyclerAdapter$CommentViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.fImgCommentUserPhoto = Utils.findRequiredViewAsType(source, R.id.f_img_comment_user_photo, "field 'fImgCommentUserPhoto'", SimpleDraweeView.class);
    target.textCommentUserName = Utils.findRequiredViewAsType(source, R.id.text_comment_user_name, "field 'textCommentUserName'", TextView.class);
    target.textCommentContent = Utils.findRequiredViewAsType(source, R.id.text_comment_content, "field 'textCommentContent'", TextView.class);
    target.textCommentReply = Utils.findRequiredViewAsType(source, R.id.text_comment_reply, "field 'textCommentReply'", TextView.class);
    target.textCommentTime = Utils.findRequiredViewAsType(source, R.id.text_comment_time, "field 'textCommentTime'", TextView.class);
    target.linearReplyContent = Utils.findRequiredViewAsType(source, R.id.linear_reply_content, "field 'linearReplyContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails at once instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fImgCommentUserPhoto = null;
    target.textCommentUserName = null;
    target.textCommentContent = null;
    target.textCommentReply = null;
    target.textCommentTime = null;
    target.linearReplyContent = null;

    this.target = null;
  }
}
