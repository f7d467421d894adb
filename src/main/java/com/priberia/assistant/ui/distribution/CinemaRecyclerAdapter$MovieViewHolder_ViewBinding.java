/*
 * Binds the four views of a MovieViewHolder (an ImageView, two TextViews and a LinearLayout) from
 * source into the holder, and unbind drops them. Every lookup is required, so a movie layout
 * missing any of these ids fails when the holder is constructed.
 */
package com.priberia.assistant.ui.distribution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class CinemaRecyclerAdapter$MovieViewHolder_ViewBinding<T extends CinemaRecyclerAdapter.MovieViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public CinemaRecyclerAdapter$MovieViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.imgMovieHead = Utils.findRequiredViewAsType(source, R.id.img_movie_head, "field 'imgMovieHead'", ImageView.class);
        target.textMovieName = Utils.findRequiredViewAsType(source, R.id.text_movie_name, "field 'textMovieName'", TextView.class);
        target.textMovieState = Utils.findRequiredViewAsType(source, R.id.text_movie_state, "field 'textMovieState'", TextView.class);
        // This id also appears in the head row binding, and here it is looked up only inside the
        // movie row.
        target.linearCinemaCheckKey = Utils.findRequiredViewAsType(source, R.id.linear_cinema_check_key, "field 'linearCinemaCheckKey'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgMovieHead = null;
        target.textMovieName = null;
        target.textMovieState = null;
        target.linearCinemaCheckKey = null;
        // Clearing target last makes any later unbind throw at the null check above.
        this.target = null;
    }
}
