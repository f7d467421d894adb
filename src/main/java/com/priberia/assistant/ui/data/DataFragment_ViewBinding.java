/*
 * Looks up DataFragment's list and share-bar views by id and writes them into the fragment's
 * fields, then clears those fields again on unbind. The fields must keep their names and types for
 * these assignments to compile.
 */
package com.priberia.assistant.ui.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class DataFragment_ViewBinding<T extends DataFragment> implements Unbinder {
    protected T target;

  @UiThread
  public DataFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup fail with a message that names the
    // field.
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
    target.relativeTitleBarShareWrapper = Utils.findRequiredViewAsType(source, R.id.relative_title_bar_share_wrapper, "field 'relativeTitleBarShareWrapper'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once, because target is nulled at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerList = null;
    target.relativeTitleBarShareWrapper = null;

    this.target = null;
  }
}
