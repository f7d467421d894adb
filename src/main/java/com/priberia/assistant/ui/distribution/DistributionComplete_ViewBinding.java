// Generated code from Butter Knife. Do not modify!
package com.priberia.assistant.ui.distribution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvivia.hxdymobile.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the one RecyclerView field of DistributionComplete to the recycler_list view under source.
 */
public class DistributionComplete_ViewBinding implements Unbinder {
  private DistributionComplete target;

  @UiThread
  public DistributionComplete_ViewBinding(DistributionComplete target, View source) {
    this.target = target;

    // Throws an IllegalStateException naming the field if source has no such id or the view there
    // is not a RecyclerView.
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributionComplete target = this.target;
    // A second unbind throws, because the first left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerList = null;
  }
}
