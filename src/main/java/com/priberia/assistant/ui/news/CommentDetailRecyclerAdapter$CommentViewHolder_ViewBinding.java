/*
 * Binds and releases the five views of a CommentViewHolder row: the constructor finds each one by
 * ID in the row's root view, checks its class and assigns it to the holder's field; unbind nulls
 * those fields and then the target.
 */
package com.priberia.assistant.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvivia.hxdymobile.R;

public class CommentDetailRecyclerAdapter$CommentViewHolder_ViewBinding<T extends CommentDetailRecyclerAdapter.CommentViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommentDetailRecyclerAdapter$CommentViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The avatar is a SimpleDraweeView, so the adapter can give it a URI string through
    // setImageURI; a missing ID or wrong class makes this lookup throw.
    target.fImgCommentUserPhoto = Utils.findRequiredViewAsType(source, R.id.f_img_comment_user_photo, "field 'fImgCommentUserPhoto'", SimpleDraweeView.class);
    target.textCommentUserName = Utils.findRequiredViewAsType(source, R.id.text_comment_user_name, "field 'textCommentUserName'", TextView.class);
    target.textCommentContent = Utils.findRequiredViewAsType(source, R.id.text_comment_content, "field 'textCommentContent'", TextView.class);
    target.textCommentReply = Utils.findRequiredViewAsType(source, R.id.text_comment_reply, "field 'textCommentReply'", TextView.class);
    target.textCommentTime = Utils.findRequiredViewAsType(source, R.id.text_comment_time, "field 'textCommentTime'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Clearing target below makes a second unbind fail here with IllegalStateException instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fImgCommentUserPhoto = null;
    target.textCommentUserName = null;
    target.textCommentContent = null;
    target.textCommentReply = null;
    target.textCommentTime = null;

    this.target = null;
  }
}
