// Generated code from Butter Knife. Do not modify!
package com.priberia.assistant.ui.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvivia.hxdymobile.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a heading row holder's root layout and title text within that row's view; unbind clears
 * both.
 */
public class BoxOfficeFilterRecyclerAdapter$CommonHeadViewHolder_ViewBinding implements Unbinder {
  private BoxOfficeFilterRecyclerAdapter.CommonHeadViewHolder target;

  @UiThread
  public BoxOfficeFilterRecyclerAdapter$CommonHeadViewHolder_ViewBinding(BoxOfficeFilterRecyclerAdapter.CommonHeadViewHolder target,
      View source) {
    this.target = target;

    // Both lookups fail with an exception naming the field if the id is missing or the view has
    // the wrong type, so a mismatched layout fails when the holder is built.
    target.linearRoot = Utils.findRequiredViewAsType(source, R.id.linear_root, "field 'linearRoot'", LinearLayout.class);
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.text_head_title, "field 'textHeadTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoxOfficeFilterRecyclerAdapter.CommonHeadViewHolder target = this.target;
    // A second unbind throws; the target is dropped before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearRoot = null;
    target.textHeadTitle = null;
  }
}
