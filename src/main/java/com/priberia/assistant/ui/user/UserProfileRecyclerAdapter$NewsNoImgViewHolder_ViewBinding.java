/*
 * Wires the five views of a text-only news row into a NewsNoImgViewHolder and releases them again:
 * title, author photo, author name, comment-and-time text and the clickable wrapper. The
 * constructor resolves each view by id and casts it to the field's type. unbind clears the same
 * five fields and then forgets the holder.
 */
package com.priberia.assistant.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvivia.hxdymobile.R;

public class UserProfileRecyclerAdapter$NewsNoImgViewHolder_ViewBinding<T extends UserProfileRecyclerAdapter.NewsNoImgViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public UserProfileRecyclerAdapter$NewsNoImgViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // If the layout lacks any of these ids, or holds a different widget type under one,
    // construction fails with an exception naming the field.
    target.textPublicTitle = Utils.findRequiredViewAsType(source, R.id.text_public_title, "field 'textPublicTitle'", TextView.class);
    target.fImgPublicUserPhoto = Utils.findRequiredViewAsType(source, R.id.f_img_public_user_photo, "field 'fImgPublicUserPhoto'", SimpleDraweeView.class);
    target.textPublicUserName = Utils.findRequiredViewAsType(source, R.id.text_public_user_name, "field 'textPublicUserName'", TextView.class);
    target.textCommentAndTime = Utils.findRequiredViewAsType(source, R.id.text_comment_and_time, "field 'textCommentAndTime'", TextView.class);
    target.linearWrapperItem = Utils.findRequiredViewAsType(source, R.id.linear_wrapper_item, "field 'linearWrapperItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textPublicTitle = null;
    target.fImgPublicUserPhoto = null;
    target.textPublicUserName = null;
    target.textCommentAndTime = null;
    target.linearWrapperItem = null;

    this.target = null;
  }
}
