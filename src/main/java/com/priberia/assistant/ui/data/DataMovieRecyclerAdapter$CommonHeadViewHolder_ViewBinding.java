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
 * Binds a title TextView and a root LinearLayout into a
 * DataMovieRecyclerAdapter.CommonHeadViewHolder, and clears both on a single unbind.
 */
public class DataMovieRecyclerAdapter$CommonHeadViewHolder_ViewBinding implements Unbinder {
  private DataMovieRecyclerAdapter.CommonHeadViewHolder target;

  /**
   * Both ids are searched under source. The title is bound first, so if the root lookup fails the
   * title field is already set when IllegalStateException is thrown.
   */
  @UiThread
  public DataMovieRecyclerAdapter$CommonHeadViewHolder_ViewBinding(DataMovieRecyclerAdapter.CommonHeadViewHolder target,
      View source) {
    this.target = target;

    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.text_head_title, "field 'textHeadTitle'", TextView.class);
    target.linearRoot = Utils.findRequiredViewAsType(source, R.id.linear_root, "field 'linearRoot'", LinearLayout.class);
  }

  /**
   * Overrides must call this per CallSuper. It marks the binding cleared by nulling this.target,
   * then nulls both view fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    DataMovieRecyclerAdapter.CommonHeadViewHolder target = this.target;
    // This throws on the second call, since the first left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textHeadTitle = null;
    target.linearRoot = null;
  }
}
