// Generated code from Butter Knife. Do not modify!
package com.ralvivia.hxdymobile.ui.desktop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvivia.hxdymobile.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills an attachment holder's thumbnail and name fields from its cell view. The holder's
 * constructor triggers this through ButterKnife.bind(this, itemView).
 */
public class CinemaStopAttachmentAdapter$AttachmentViewHolder_ViewBinding implements Unbinder {
  private CinemaStopAttachmentAdapter.AttachmentViewHolder target;

  /**
   * The cell layout must contain both ids with these view classes, or the lookup throws and names
   * the field.
   */
  @UiThread
  public CinemaStopAttachmentAdapter$AttachmentViewHolder_ViewBinding(CinemaStopAttachmentAdapter.AttachmentViewHolder target,
      View source) {
    this.target = target;

    target.thumbIV = Utils.findRequiredViewAsType(source, R.id.iv_item_attachment_thumb, "field 'thumbIV'", ImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.tv_item_attachment_name, "field 'nameTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CinemaStopAttachmentAdapter.AttachmentViewHolder target = this.target;
    // After unbind the holder's fields are null, so binding that holder again in the adapter would
    // fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbIV = null;
    target.nameTV = null;
  }
}
