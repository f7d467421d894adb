/*
 * Fills the six view fields of a HardDiskViewHolder from its item layout and clears them on
 * unbind. The constructor looks up each id inside source and checks its type, so a layout missing
 * any of these ids fails when the holder is built, not later when the adapter touches the field.
 * The holder stays in target until unbind, and after that the binding cannot be reused.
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

public class CinemaRecyclerAdapter$HardDiskViewHolder_ViewBinding<T extends CinemaRecyclerAdapter.HardDiskViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CinemaRecyclerAdapter$HardDiskViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The adapter reads these fields in its hard-disk case, including linearStatusWrapper, which
    // it fills with one row per mail status.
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
    // A null target means unbind has already run, so a repeat call throws IllegalStateException.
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
