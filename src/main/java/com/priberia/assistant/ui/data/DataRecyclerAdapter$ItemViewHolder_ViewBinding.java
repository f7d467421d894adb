/*
 * Fills the three text fields of a DataRecyclerAdapter.ItemViewHolder from an inflated row and
 * clears them on unbind. After unbind the binding cannot be unbound again.
 */
package com.priberia.assistant.ui.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class DataRecyclerAdapter$ItemViewHolder_ViewBinding<T extends DataRecyclerAdapter.ItemViewHolder>
    implements Unbinder {
  protected T target;

  @UiThread
  public DataRecyclerAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // If an id is missing or has the wrong type, the lookup fails and the quoted field name
    // appears in the error.
    target.textDataMovieName = Utils.findRequiredViewAsType(source, R.id.text_data_movie_name, "field 'textDataMovieName'", TextView.class);
    target.textDataMovieDetail = Utils.findRequiredViewAsType(source, R.id.text_data_movie_detail, "field 'textDataMovieDetail'", TextView.class);
    target.textDataMovieBoxOffice = Utils.findRequiredViewAsType(source, R.id.text_data_movie_box_office, "field 'textDataMovieBoxOffice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The guard stops a binding from being cleared twice. The target is set to null after the
    // fields below are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textDataMovieName = null;
    target.textDataMovieDetail = null;
    target.textDataMovieBoxOffice = null;

    this.target = null;
  }
}
