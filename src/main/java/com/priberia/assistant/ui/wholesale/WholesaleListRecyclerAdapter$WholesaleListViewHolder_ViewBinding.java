/*
 * Connects the nine view fields of a WholesaleListViewHolder to the views in one inflated list-row
 * layout. The constructor finds each required id in source, casts it to the field's type and
 * assigns it to the holder: the row container, two donut progress rings each with a count and a
 * total text, and the title and time texts. unbind clears every one of those fields and then
 * forgets the target, so the holder no longer keeps the row's views alive. A second unbind finds
 * no target and throws.
 */
package com.priberia.assistant.ui.wholesale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.ralvivia.hxdymobile.R;

public class WholesaleListRecyclerAdapter$WholesaleListViewHolder_ViewBinding<T extends WholesaleListRecyclerAdapter.WholesaleListViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WholesaleListRecyclerAdapter$WholesaleListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: if the row layout lacks the id or holds a different view type,
    // binding fails with an exception naming the field.
    target.itemLL = Utils.findRequiredViewAsType(source, R.id.ll_wholesale_list_item, "field 'itemLL'", LinearLayout.class);
    target.gyDP = Utils.findRequiredViewAsType(source, R.id.dp_wholesale_list_gy, "field 'gyDP'", DonutProgress.class);
    target.gyCountTV = Utils.findRequiredViewAsType(source, R.id.tv_wholesale_list_gy_count, "field 'gyCountTV'", TextView.class);
    target.gyTotalTV = Utils.findRequiredViewAsType(source, R.id.tv_wholesale_list_gy_total, "field 'gyTotalTV'", TextView.class);
    target.ypDP = Utils.findRequiredViewAsType(source, R.id.dp_wholesale_list_yp, "field 'ypDP'", DonutProgress.class);
    target.ypCountTV = Utils.findRequiredViewAsType(source, R.id.tv_wholesale_list_yp_count, "field 'ypCountTV'", TextView.class);
    target.ypTotalTV = Utils.findRequiredViewAsType(source, R.id.tv_wholesale_list_yp_total, "field 'ypTotalTV'", TextView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_wholesale_list_title, "field 'titleTV'", TextView.class);
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.tv_wholesale_list_time, "field 'timeTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is null only after a previous unbind, so repeated unbinding is reported instead
    // of ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemLL = null;
    target.gyDP = null;
    target.gyCountTV = null;
    target.gyTotalTV = null;
    target.ypDP = null;
    target.ypCountTV = null;
    target.ypTotalTV = null;
    target.titleTV = null;
    target.timeTV = null;

    // Dropping the target last ensures that every field was nulled before the guard above can
    // trigger.
    this.target = null;
  }
}
