// Generated code from Butter Knife. Do not modify!
package com.priberia.assistant.ui.data;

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
 * Binds a cast row holder's textCastName to text_cast_name inside that row's view and clears it on
 * unbind.
 */
public class BoxOfficeFilterRecyclerAdapter$CastViewHolder_ViewBinding implements Unbinder {
  private BoxOfficeFilterRecyclerAdapter.CastViewHolder target;

  @UiThread
  public BoxOfficeFilterRecyclerAdapter$CastViewHolder_ViewBinding(BoxOfficeFilterRecyclerAdapter.CastViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming the field if the row layout lacks a TextView with this id.
    target.textCastName = Utils.findRequiredViewAsType(source, R.id.text_cast_name, "field 'textCastName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoxOfficeFilterRecyclerAdapter.CastViewHolder target = this.target;
    // Unbinding twice throws, because the first call drops the target before clearing the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textCastName = null;
  }
}
