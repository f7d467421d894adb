/*
 * Binds the five views of one disk info list row into a DiskinfoListViewHolder and later clears
 * them. The constructor stores the target and fills each field from the row view, throwing an
 * exception that names the field if an id is missing or of the wrong class. unbind nulls the
 * fields and the target, and a second unbind throws.
 */
package com.priberia.assistant.ui.wholesale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class DiskinfoListRecyclerAdapter$DiskinfoListViewHolder_ViewBinding<T extends DiskinfoListRecyclerAdapter.DiskinfoListViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DiskinfoListRecyclerAdapter$DiskinfoListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // itemLL is the row container that the adapter tags with disk ids and makes clickable.
    target.itemLL = Utils.findRequiredViewAsType(source, R.id.ll_disk_info_list_item, "field 'itemLL'", LinearLayout.class);
    target.versionTV = Utils.findRequiredViewAsType(source, R.id.tv_item_diskinfo_list_version, "field 'versionTV'", TextView.class);
    target.cinemaCountTV = Utils.findRequiredViewAsType(source, R.id.tv_item_diskinfo_list_cinema_count, "field 'cinemaCountTV'", TextView.class);
    target.diskCountTV = Utils.findRequiredViewAsType(source, R.id.tv_item_diskinfo_list_disk_count, "field 'diskCountTV'", TextView.class);
    target.downloadTV = Utils.findRequiredViewAsType(source, R.id.tv_item_diskinfo_list_disk_dwonload, "field 'downloadTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemLL = null;
    target.versionTV = null;
    target.cinemaCountTV = null;
    target.diskCountTV = null;
    target.downloadTV = null;

    this.target = null;
  }
}
