/*
 * Connects the row holder's annotated view fields to the views of one inflated item_mother_disk
 * row. The constructor finds each view by id and assigns it to the holder. unbind nulls those
 * fields and the target, and a repeated unbind throws IllegalStateException.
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

public class MotherDiskContentAdapter$MotherDiskContentItemViewHolder_ViewBinding<T extends MotherDiskContentAdapter.MotherDiskContentItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MotherDiskContentAdapter$MotherDiskContentItemViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view's type does not match, naming the field
    // in the message.
    target.diskItemLL = Utils.findRequiredViewAsType(source, R.id.ll_mother_disk_item, "field 'diskItemLL'", LinearLayout.class);
    target.numberTV = Utils.findRequiredViewAsType(source, R.id.tv_mother_disk_number, "field 'numberTV'", TextView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.tv_mother_disk_name, "field 'nameTV'", TextView.class);
    target.imageTV = Utils.findRequiredViewAsType(source, R.id.tv_mother_disk_image, "field 'imageTV'", TextView.class);
    target.soundTV = Utils.findRequiredViewAsType(source, R.id.tv_mother_disk_sound, "field 'soundTV'", TextView.class);
    target.languageTV = Utils.findRequiredViewAsType(source, R.id.tv_mother_disk_language, "field 'languageTV'", TextView.class);
    target.remarkTV = Utils.findRequiredViewAsType(source, R.id.tv_mother_disk_demo, "field 'remarkTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.diskItemLL = null;
    target.numberTV = null;
    target.nameTV = null;
    target.imageTV = null;
    target.soundTV = null;
    target.languageTV = null;
    target.remarkTV = null;

    this.target = null;
  }
}
