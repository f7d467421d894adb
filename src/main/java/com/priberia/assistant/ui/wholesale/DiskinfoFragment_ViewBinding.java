// Generated code from Butter Knife. Do not modify!
package com.priberia.assistant.ui.wholesale;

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
 * Fills DiskinfoFragment's one list field. With no one-argument constructor here, the caller must
 * pass the fragment's inflated root view as source.
 */
public class DiskinfoFragment_ViewBinding implements Unbinder {
  private DiskinfoFragment target;

  @UiThread
  public DiskinfoFragment_ViewBinding(DiskinfoFragment target, View source) {
    this.target = target;

    // Throws if rv_disk_info_list is missing or is not a RecyclerView.
    target.diskInfoListRV = Utils.findRequiredViewAsType(source, R.id.rv_disk_info_list, "field 'diskInfoListRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiskinfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind fails at the null check above.
    this.target = null;

    target.diskInfoListRV = null;
  }
}
