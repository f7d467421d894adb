// Generated code from Butter Knife. Do not modify!
package com.priberia.assistant.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvivia.hxdymobile.R;
import com.youth.banner.Banner;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the single banner view of HeaderViewHolder and releases it on unbind. The lookup throws
 * when R.id.banner is missing or not a Banner, and a repeated unbind throws because the target is
 * already null.
 */
public class NewsRecyclerAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private NewsRecyclerAdapter.HeaderViewHolder target;

  @UiThread
  public NewsRecyclerAdapter$HeaderViewHolder_ViewBinding(NewsRecyclerAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsRecyclerAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's reference is dropped; nothing is done to the banner itself.
    target.banner = null;
  }
}
