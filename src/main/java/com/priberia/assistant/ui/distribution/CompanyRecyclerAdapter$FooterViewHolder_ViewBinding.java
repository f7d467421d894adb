/*
 * Binds the footer holder's two text views by looking them up in the row view when the holder is
 * built. unbind clears the fields so the holder stops referencing the views.
 */
package com.priberia.assistant.ui.distribution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class CompanyRecyclerAdapter$FooterViewHolder_ViewBinding<T extends CompanyRecyclerAdapter.FooterViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CompanyRecyclerAdapter$FooterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.textSeeMoreHardDisk = Utils.findRequiredViewAsType(source, R.id.text_see_more_hard_disk, "field 'textSeeMoreHardDisk'", TextView.class);
    target.textSearchDisk = Utils.findRequiredViewAsType(source, R.id.text_search_disk, "field 'textSearchDisk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target at the end makes unbind usable once; a repeat call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textSeeMoreHardDisk = null;
    target.textSearchDisk = null;

    this.target = null;
  }
}
