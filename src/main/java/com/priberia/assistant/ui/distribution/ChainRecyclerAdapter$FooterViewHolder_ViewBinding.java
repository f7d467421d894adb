/*
 * Connects the list footer holder to its layout. The constructor finds the two text links in the
 * footer view by id, casts them to TextView and writes them into the holder. unbind later nulls
 * them and the target, and it may run only once.
 */
package com.priberia.assistant.ui.distribution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class ChainRecyclerAdapter$FooterViewHolder_ViewBinding<T extends ChainRecyclerAdapter.FooterViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ChainRecyclerAdapter$FooterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.textSeeMoreHardDisk = Utils.findRequiredViewAsType(source, R.id.text_see_more_hard_disk, "field 'textSeeMoreHardDisk'", TextView.class);
    target.textSearchDisk = Utils.findRequiredViewAsType(source, R.id.text_search_disk, "field 'textSearchDisk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textSeeMoreHardDisk = null;
    target.textSearchDisk = null;

    this.target = null;
  }
}
