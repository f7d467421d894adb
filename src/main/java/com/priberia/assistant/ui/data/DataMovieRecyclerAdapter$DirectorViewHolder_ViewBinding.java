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
 * Binds the textDirectorName field of a DataMovieRecyclerAdapter.DirectorViewHolder to a TextView
 * under a root view, and clears it on a single unbind.
 */
public class DataMovieRecyclerAdapter$DirectorViewHolder_ViewBinding implements Unbinder {
  private DataMovieRecyclerAdapter.DirectorViewHolder target;

  /**
   * If text_director_name is missing under source or is not a TextView, this throws
   * IllegalStateException naming textDirectorName.
   */
  @UiThread
  public DataMovieRecyclerAdapter$DirectorViewHolder_ViewBinding(DataMovieRecyclerAdapter.DirectorViewHolder target,
      View source) {
    this.target = target;

    target.textDirectorName = Utils.findRequiredViewAsType(source, R.id.text_director_name, "field 'textDirectorName'", TextView.class);
  }

  /**
   * Overrides must call this per CallSuper. It throws on a second call, and otherwise drops the
   * holder and nulls the field.
   */
  @Override
  @CallSuper
  public void unbind() {
    DataMovieRecyclerAdapter.DirectorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textDirectorName = null;
  }
}
