// Generated code from Butter Knife. Do not modify!
package com.priberia.assistant.ui.data;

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
 * Binds five view fields of the video row holder: the same ids the single-video news row binds,
 * without the publisher photo, name or comment-and-time text.
 */
public class DataMovieRecyclerAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private DataMovieRecyclerAdapter.VideoViewHolder target;

  /**
   * Meant for the main thread, where the row's views live.
   */
  @UiThread
  public DataMovieRecyclerAdapter$VideoViewHolder_ViewBinding(DataMovieRecyclerAdapter.VideoViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw an IllegalStateException that
    // names the quoted field.
    target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layoutVideo'", FrameLayout.class);
    target.fImgNewsVideoThumb = Utils.findRequiredViewAsType(source, R.id.f_img_news_video_thumb, "field 'fImgNewsVideoThumb'", SimpleDraweeView.class);
    target.imgBtnPlay = Utils.findRequiredViewAsType(source, R.id.img_btn_play, "field 'imgBtnPlay'", ImageView.class);
    target.textPublicTitle = Utils.findRequiredViewAsType(source, R.id.text_public_title, "field 'textPublicTitle'", TextView.class);
    target.linearWrapperItem = Utils.findRequiredViewAsType(source, R.id.linear_wrapper_item, "field 'linearWrapperItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataMovieRecyclerAdapter.VideoViewHolder target = this.target;
    // Unbinding twice throws, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the holder keeps no references to the row's views.
    target.layoutVideo = null;
    target.fImgNewsVideoThumb = null;
    target.imgBtnPlay = null;
    target.textPublicTitle = null;
    target.linearWrapperItem = null;
  }
}
