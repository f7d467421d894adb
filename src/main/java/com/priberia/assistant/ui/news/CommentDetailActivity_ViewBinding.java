/*
 * Binds and releases the five views CommentDetailActivity uses: the constructor finds each one by
 * ID in the source view, checks its class and assigns it to the activity's field; unbind nulls
 * those fields and the stored target, so the binding no longer holds the views.
 */
package com.priberia.assistant.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class CommentDetailActivity_ViewBinding<T extends CommentDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CommentDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from source or the view has another
    // class, and names the quoted field in its message.
    target.relativeTitleBarReturnWrapper = Utils.findRequiredViewAsType(source, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper'", RelativeLayout.class);
    target.textActivityTitle = Utils.findRequiredViewAsType(source, R.id.text_activity_title, "field 'textActivityTitle'", TextView.class);
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
    target.commentClickText = Utils.findRequiredViewAsType(source, R.id.comment_click_text, "field 'commentClickText'", TextView.class);
    target.commentClickArea = Utils.findRequiredViewAsType(source, R.id.comment_click_area, "field 'commentClickArea'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.relativeTitleBarReturnWrapper = null;
    target.textActivityTitle = null;
    target.recyclerList = null;
    target.commentClickText = null;
    target.commentClickArea = null;

    this.target = null;
  }
}
