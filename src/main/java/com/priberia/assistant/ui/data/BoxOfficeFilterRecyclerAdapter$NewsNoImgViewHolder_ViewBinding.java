// Generated code from Butter Knife. Do not modify!
package com.priberia.assistant.ui.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvivia.hxdymobile.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects the five view fields of a BoxOfficeFilterRecyclerAdapter.NewsNoImgViewHolder to views
 * under a root view. unbind disconnects them and works only once per binding.
 */
public class BoxOfficeFilterRecyclerAdapter$NewsNoImgViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null here means the bindings are gone.
   */
  private BoxOfficeFilterRecyclerAdapter.NewsNoImgViewHolder target;

  /**
   * Each findRequiredViewAsType call resolves an id under source and casts the view to the given
   * class. A missing id or wrong type throws IllegalStateException that names the field, leaving
   * earlier fields assigned.
   */
  @UiThread
  public BoxOfficeFilterRecyclerAdapter$NewsNoImgViewHolder_ViewBinding(BoxOfficeFilterRecyclerAdapter.NewsNoImgViewHolder target,
      View source) {
    this.target = target;

    // No thumbnail id is looked up here, unlike the single- and multi-image bindings; only the
    // photo, title, name, comment/time and wrapper views are required.
    target.fImgPublicUserPhoto = Utils.findRequiredViewAsType(source, R.id.f_img_public_user_photo, "field 'fImgPublicUserPhoto'", SimpleDraweeView.class);
    target.textPublicTitle = Utils.findRequiredViewAsType(source, R.id.text_public_title, "field 'textPublicTitle'", TextView.class);
    target.textPublicUserName = Utils.findRequiredViewAsType(source, R.id.text_public_user_name, "field 'textPublicUserName'", TextView.class);
    target.textCommentAndTime = Utils.findRequiredViewAsType(source, R.id.text_comment_and_time, "field 'textCommentAndTime'", TextView.class);
    target.linearWrapperItem = Utils.findRequiredViewAsType(source, R.id.linear_wrapper_item, "field 'linearWrapperItem'", LinearLayout.class);
  }

  /**
   * Overrides must call this per CallSuper. It clears the held reference and then every view field
   * of the holder.
   */
  @Override
  @CallSuper
  public void unbind() {
    BoxOfficeFilterRecyclerAdapter.NewsNoImgViewHolder target = this.target;
    // A repeated call throws, because this.target is already null after the first run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a later call sees the binding as spent.
    this.target = null;

    target.fImgPublicUserPhoto = null;
    target.textPublicTitle = null;
    target.textPublicUserName = null;
    target.textCommentAndTime = null;
    target.linearWrapperItem = null;
  }
}
