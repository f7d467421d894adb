// Generated code from Butter Knife. Do not modify!
package com.priberia.assistant.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvivia.hxdymobile.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills the BeOnViewHolder's text view and horizontal RecyclerView from the row view passed in,
 * then nulls them on unbind.
 */
public class NewsRecyclerAdapter$BeOnViewHolder_ViewBinding implements Unbinder {
  private NewsRecyclerAdapter.BeOnViewHolder target;

  @UiThread
  public NewsRecyclerAdapter$BeOnViewHolder_ViewBinding(NewsRecyclerAdapter.BeOnViewHolder target,
      View source) {
    this.target = target;

    // Both lookups are required and typed, so the row layout must hold these two ids with matching
    // view classes or construction throws naming the field.
    target.movieAllTV = Utils.findRequiredViewAsType(source, R.id.tv_be_on_movie_all, "field 'movieAllTV'", TextView.class);
    target.beOnRV = Utils.findRequiredViewAsType(source, R.id.rv_be_on_horizontal, "field 'beOnRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsRecyclerAdapter.BeOnViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any second unbind throw instead of repeating the
    // work.
    this.target = null;

    target.movieAllTV = null;
    target.beOnRV = null;
  }
}
