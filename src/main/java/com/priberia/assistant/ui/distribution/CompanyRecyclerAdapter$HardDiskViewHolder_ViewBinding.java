/*
 * Binds all six views of the hard-disk row holder. The construction order does not matter, since
 * each lookup is independent. The adapter's bind code then reads these fields: textLastMailStatus
 * shows the latest status and linearStatusWrapper holds the expanded list. unbind nulls the same
 * six fields and then drops the target.
 */
package com.priberia.assistant.ui.distribution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class CompanyRecyclerAdapter$HardDiskViewHolder_ViewBinding<T extends CompanyRecyclerAdapter.HardDiskViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CompanyRecyclerAdapter$HardDiskViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws at construction if the inflated distribution_cinema_hard_disk layout
    // lacks the id, so a renamed id fails when the first holder is created, not when the row is
    // bound.
    target.textHardDiskNum = Utils.findRequiredViewAsType(source, R.id.text_hard_disk_num, "field 'textHardDiskNum'", TextView.class);
    target.textHardDiskMailNum = Utils.findRequiredViewAsType(source, R.id.text_hard_disk_mail_num, "field 'textHardDiskMailNum'", TextView.class);
    target.linearCinemaHardDisk = Utils.findRequiredViewAsType(source, R.id.linear_cinema_hard_disk, "field 'linearCinemaHardDisk'", LinearLayout.class);
    target.linearStatusWrapper = Utils.findRequiredViewAsType(source, R.id.linear_status_wrapper, "field 'linearStatusWrapper'", LinearLayout.class);
    target.textLastMailStatus = Utils.findRequiredViewAsType(source, R.id.text_last_mail_status, "field 'textLastMailStatus'", TextView.class);
    target.linearAllStatus = Utils.findRequiredViewAsType(source, R.id.linear_all_status, "field 'linearAllStatus'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reading target into a local first lets the null check and the clearing below act on the same
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textHardDiskNum = null;
    target.textHardDiskMailNum = null;
    target.linearCinemaHardDisk = null;
    target.linearStatusWrapper = null;
    target.textLastMailStatus = null;
    target.linearAllStatus = null;

    this.target = null;
  }
}
