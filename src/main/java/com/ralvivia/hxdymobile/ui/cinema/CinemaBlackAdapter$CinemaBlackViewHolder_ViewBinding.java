// Generated code from Butter Knife. Do not modify!
package com.ralvivia.hxdymobile.ui.cinema;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvivia.hxdymobile.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Holds the view holder as its target until unbind, filling the holder's name and remark fields
 * from the row view passed in.
 */
public class CinemaBlackAdapter$CinemaBlackViewHolder_ViewBinding implements Unbinder {
  private CinemaBlackAdapter.CinemaBlackViewHolder target;

  @UiThread
  public CinemaBlackAdapter$CinemaBlackViewHolder_ViewBinding(CinemaBlackAdapter.CinemaBlackViewHolder target,
      View source) {
    this.target = target;

    // Both lookups are required: if the id is missing, or the view is of another type, it throws
    // with the field's name in the message.
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_black_name, "field 'nameTV'", TextView.class);
    target.remarkTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_black_remark, "field 'remarkTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CinemaBlackAdapter.CinemaBlackViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are set to null; the local copy still points at the
    // holder.
    this.target = null;

    target.nameTV = null;
    target.remarkTV = null;
  }
}
