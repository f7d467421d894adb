// Generated code from Butter Knife. Do not modify!
package com.priberia.assistant.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvivia.hxdymobile.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Copies eight views of one NewsSingleVideoViewHolder row into its fields and sets them back to
 * null in unbind.
 */
public class UserProfileRecyclerAdapter$NewsSingleVideoViewHolder_ViewBinding implements Unbinder {
  private UserProfileRecyclerAdapter.NewsSingleVideoViewHolder target;

  /**
   * source is the row's own root view, so each id must exist inside that row's layout; a missing
   * id or a wrong type throws as soon as the holder is built.
   */
  @UiThread
  public UserProfileRecyclerAdapter$NewsSingleVideoViewHolder_ViewBinding(UserProfileRecyclerAdapter.NewsSingleVideoViewHolder target,
      View source) {
    this.target = target;

    // Both image fields are looked up as SimpleDraweeView, so the layout must declare these ids
    // with that class; a plain ImageView under the same id fails the type check.
    target.fImgPublicUserPhoto = Utils.findRequiredViewAsType(source, R.id.f_img_public_user_photo, "field 'fImgPublicUserPhoto'", SimpleDraweeView.class);
    target.fImgNewsVideoThumb = Utils.findRequiredViewAsType(source, R.id.f_img_news_video_thumb, "field 'fImgNewsVideoThumb'", SimpleDraweeView.class);
    target.textPublicUserName = Utils.findRequiredViewAsType(source, R.id.text_public_user_name, "field 'textPublicUserName'", TextView.class);
    target.textPublicTitle = Utils.findRequiredViewAsType(source, R.id.text_public_title, "field 'textPublicTitle'", TextView.class);
    target.textCommentAndTime = Utils.findRequiredViewAsType(source, R.id.text_comment_and_time, "field 'textCommentAndTime'", TextView.class);
    // layoutVideo must be a FrameLayout and linearWrapperItem a LinearLayout, so changing either
    // container type in the layout means changing the field type too.
    target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layoutVideo'", FrameLayout.class);
    target.linearWrapperItem = Utils.findRequiredViewAsType(source, R.id.linear_wrapper_item, "field 'linearWrapperItem'", LinearLayout.class);
    target.imgBtnPlay = Utils.findRequiredViewAsType(source, R.id.img_btn_play, "field 'imgBtnPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProfileRecyclerAdapter.NewsSingleVideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails at the null check above.
    this.target = null;

    // After this the holder's fields are null, so any code that still touches them, such as a
    // click handler firing late, meets a NullPointerException.
    target.fImgPublicUserPhoto = null;
    target.fImgNewsVideoThumb = null;
    target.textPublicUserName = null;
    target.textPublicTitle = null;
    target.textCommentAndTime = null;
    target.layoutVideo = null;
    target.linearWrapperItem = null;
    target.imgBtnPlay = null;
  }
}
