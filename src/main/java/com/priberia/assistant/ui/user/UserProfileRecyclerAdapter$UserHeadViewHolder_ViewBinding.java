// Generated code from Butter Knife. Do not modify!
package com.priberia.assistant.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvivia.hxdymobile.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Copies four views of the UserHeadViewHolder header into its fields and sets them back to null in
 * unbind.
 */
public class UserProfileRecyclerAdapter$UserHeadViewHolder_ViewBinding implements Unbinder {
  private UserProfileRecyclerAdapter.UserHeadViewHolder target;

  @UiThread
  public UserProfileRecyclerAdapter$UserHeadViewHolder_ViewBinding(UserProfileRecyclerAdapter.UserHeadViewHolder target,
      View source) {
    this.target = target;

    // The id f_img_public_user_photo is also used by the video row's holder; each lookup searches
    // only its own source view, so the two never collide.
    target.fImgPublicUserPhoto = Utils.findRequiredViewAsType(source, R.id.f_img_public_user_photo, "field 'fImgPublicUserPhoto'", SimpleDraweeView.class);
    target.textUserName = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'textUserName'", TextView.class);
    target.textUserTitle = Utils.findRequiredViewAsType(source, R.id.text_user_title, "field 'textUserTitle'", TextView.class);
    // imgUserBg is looked up as a SimpleDraweeView, like the photo above, not as a plain
    // ImageView.
    target.imgUserBg = Utils.findRequiredViewAsType(source, R.id.img_user_bg, "field 'imgUserBg'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProfileRecyclerAdapter.UserHeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw at the null check.
    this.target = null;

    target.fImgPublicUserPhoto = null;
    target.textUserName = null;
    target.textUserTitle = null;
    target.imgUserBg = null;
  }
}
