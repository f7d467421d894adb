/*
 * Binds the five header views of the news detail page to HeaderViewHolder's fields when the holder
 * is built, and sets them back to null on unbind. Each lookup is required: a missing or wrongly
 * typed view makes findRequiredViewAsType throw, so the header layout must provide all five ids.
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

public class NewsDetailRecyclerAdapter$HeaderViewHolder_ViewBinding<T extends NewsDetailRecyclerAdapter.HeaderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NewsDetailRecyclerAdapter$HeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.textNewsTitle = Utils.findRequiredViewAsType(source, R.id.text_news_title, "field 'textNewsTitle'", TextView.class);
    target.fImgPublicUserPhoto = Utils.findRequiredViewAsType(source, R.id.f_img_public_user_photo, "field 'fImgPublicUserPhoto'", SimpleDraweeView.class);
    target.textNewsPublicUserName = Utils.findRequiredViewAsType(source, R.id.text_news_public_user_name, "field 'textNewsPublicUserName'", TextView.class);
    target.textNewsPublicTime = Utils.findRequiredViewAsType(source, R.id.text_news_public_time, "field 'textNewsPublicTime'", TextView.class);
    target.linearContentWrapper = Utils.findRequiredViewAsType(source, R.id.linear_content_wrapper, "field 'linearContentWrapper'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textNewsTitle = null;
    target.fImgPublicUserPhoto = null;
    target.textNewsPublicUserName = null;
    target.textNewsPublicTime = null;
    target.linearContentWrapper = null;

    this.target = null;
  }
}
