/*
 * Fills a FooterViewHolder's two TextView fields from the views with matching ids under source,
 * and unbind empties them again. Because target is set at construction and cleared at unbind, each
 * binding allows one unbind only.
 */
package com.priberia.assistant.ui.distribution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class CinemaRecyclerAdapter$FooterViewHolder_ViewBinding<T extends CinemaRecyclerAdapter.FooterViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CinemaRecyclerAdapter$FooterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view is not a TextView, and the quoted
    // field name is used in that error.
    target.textSeeMoreHardDisk = Utils.findRequiredViewAsType(source, R.id.text_see_more_hard_disk, "field 'textSeeMoreHardDisk'", TextView.class);
    target.textSearchDisk = Utils.findRequiredViewAsType(source, R.id.text_search_disk, "field 'textSearchDisk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textSeeMoreHardDisk = null;
    target.textSearchDisk = null;

    this.target = null;
  }
}
