/*
 * Holds the ButterKnife view binding for a CinemaDiskBjAdapter.ViewHolder. The constructor looks
 * up eight TextViews by id in the row view and stores them in the holder's fields. unbind() later
 * clears those same fields and drops the holder reference. The binding can be undone only once.
 */
package com.ralvivia.hxdymobile.ui.desktop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class CinemaDiskBjAdapter$ViewHolder_ViewBinding<T extends CinemaDiskBjAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder whose fields are filled. It is set to null by unbind(), so a null value means the
   * bindings are already cleared.
   */
  protected T target;

  /**
   * Runs when the holder calls ButterKnife.bind(this, itemView); source is the inflated row view
   * that contains all eight ids.
   */
  @UiThread
  public CinemaDiskBjAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is missing
    // from the row layout or is not a TextView, so any layout change must keep these ids.
    target.diskimageIdTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_disk_bj_diskimage_id, "field 'diskimageIdTV'", TextView.class);
    target.diskimageNameTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_disk_bj_diskimage_name, "field 'diskimageNameTV'", TextView.class);
    target.numTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_disk_bj_num, "field 'numTV'", TextView.class);
    target.diskSnTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_disk_bj_disk_sn, "field 'diskSnTV'", TextView.class);
    target.receiverNameTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_disk_bj_receiver_name, "field 'receiverNameTV'", TextView.class);
    target.recipientNameTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_disk_bj_recipient_name, "field 'recipientNameTV'", TextView.class);
    target.recipientPhoneTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_disk_bj_recipient_phone, "field 'recipientPhoneTV'", TextView.class);
    target.reasonTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_disk_bj_reason, "field 'reasonTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() call on the same binding fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.diskimageIdTV = null;
    target.diskimageNameTV = null;
    target.numTV = null;
    target.diskSnTV = null;
    target.receiverNameTV = null;
    target.recipientNameTV = null;
    target.recipientPhoneTV = null;
    target.reasonTV = null;

    // Clearing the target last makes the null check above catch any later call.
    this.target = null;
  }
}
