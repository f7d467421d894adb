/*
 * Binds and clears the row container and title views of one DataPicAdapter list row. Both ids must
 * exist in the row layout with the declared types, and calling unbind twice throws because target
 * is cleared on the first call.
 */
package com.ralvivia.hxdymobile.ui.desktop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class DataPicAdapter$ViewHolder_ViewBinding<T extends DataPicAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DataPicAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.dataPicLL = Utils.findRequiredViewAsType(source, R.id.ll_item_data_pic, "field 'dataPicLL'", LinearLayout.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_item_data_pic_title, "field 'titleTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dataPicLL = null;
    target.titleTV = null;

    this.target = null;
  }
}
