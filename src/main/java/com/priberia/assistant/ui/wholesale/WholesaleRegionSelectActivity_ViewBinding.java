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
 * Fills WholesaleRegionSelectActivity's one list field and sets it back to null in unbind.
 */
public class WholesaleRegionSelectActivity_ViewBinding implements Unbinder {
  private WholesaleRegionSelectActivity target;

  @UiThread
  public WholesaleRegionSelectActivity_ViewBinding(WholesaleRegionSelectActivity target) {
    // The whole window is searched through its decor view, so this works only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WholesaleRegionSelectActivity_ViewBinding(WholesaleRegionSelectActivity target,
      View source) {
    this.target = target;

    // Throws if rv_wholesale_region_select is missing or not a RecyclerView, naming the field.
    target.regionListRV = Utils.findRequiredViewAsType(source, R.id.rv_wholesale_region_select, "field 'regionListRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WholesaleRegionSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws at the null check above.
    this.target = null;

    target.regionListRV = null;
  }
}
