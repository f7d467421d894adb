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
 * Binds the textIntroContent field of a DataMovieRecyclerAdapter.IntroViewHolder to a TextView
 * under a root view, and releases it on a single unbind.
 */
public class DataMovieRecyclerAdapter$IntroViewHolder_ViewBinding implements Unbinder {
  private DataMovieRecyclerAdapter.IntroViewHolder target;

  /**
   * Throws IllegalStateException naming textIntroContent if text_intro_content is not found under
   * source or is not a TextView.
   */
  @UiThread
  public DataMovieRecyclerAdapter$IntroViewHolder_ViewBinding(DataMovieRecyclerAdapter.IntroViewHolder target,
      View source) {
    this.target = target;

    target.textIntroContent = Utils.findRequiredViewAsType(source, R.id.text_intro_content, "field 'textIntroContent'", TextView.class);
  }

  /**
   * Per CallSuper, overrides must call this. A repeat call throws, and the first call nulls the
   * holder reference and then the field.
   */
  @Override
  @CallSuper
  public void unbind() {
    DataMovieRecyclerAdapter.IntroViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textIntroContent = null;
  }
}
