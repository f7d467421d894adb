/*
 * Fills the three text fields of a rank-row holder from its item view, and unbind clears them
 * along with the target.
 */
package com.priberia.assistant.ui.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class TotalBoxOfficeRecyclerAdapter$ItemViewHolder_ViewBinding<T extends TotalBoxOfficeRecyclerAdapter.ItemViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public TotalBoxOfficeRecyclerAdapter$ItemViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws an error that names the field if the row layout has no view with that
        // id.
        target.textDataMovieName = Utils.findRequiredViewAsType(source, R.id.text_data_movie_name, "field 'textDataMovieName'", TextView.class);
        target.textDataMovieDetail = Utils.findRequiredViewAsType(source, R.id.text_data_movie_detail, "field 'textDataMovieDetail'", TextView.class);
        target.textDataMovieBoxOffice = Utils.findRequiredViewAsType(source, R.id.text_data_movie_box_office, "field 'textDataMovieBoxOffice'", TextView.class);
    }

    @Override
    @CallSuper 
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws rather than clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.textDataMovieName = null;
        target.textDataMovieDetail = null;
        target.textDataMovieBoxOffice = null;

        this.target = null;
    }
}
