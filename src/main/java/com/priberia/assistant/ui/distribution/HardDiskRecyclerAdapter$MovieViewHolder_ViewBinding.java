/*
 * Connects a MovieViewHolder's image, two text fields and one LinearLayout to views in the movie
 * row layout, and releases them in unbind. The adapter fills textMovieName and textMovieState and
 * toggles imgMovieHead's visibility for each bound row, relying on these fields being set here
 * first.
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

public class HardDiskRecyclerAdapter$MovieViewHolder_ViewBinding<T extends HardDiskRecyclerAdapter.MovieViewHolder>
    implements Unbinder
{
    protected T target;

    @UiThread
    public HardDiskRecyclerAdapter$MovieViewHolder_ViewBinding(T paramT, View paramView)
    {
        this.target = paramT;
        paramT.imgMovieHead = Utils.findRequiredViewAsType(paramView, R.id.img_movie_head, "field 'imgMovieHead'", ImageView.class);
        paramT.textMovieName = Utils.findRequiredViewAsType(paramView, R.id.text_movie_name, "field 'textMovieName'", TextView.class);
        paramT.textMovieState = Utils.findRequiredViewAsType(paramView, R.id.text_movie_state, "field 'textMovieState'", TextView.class);
        // linear_cinema_check_key is the same id the head row uses; findRequiredViewAsType only
        // searches inside paramView, so each row finds its own copy of it.
        paramT.linearCinemaCheckKey = Utils.findRequiredViewAsType(paramView, R.id.linear_cinema_check_key, "field 'linearCinemaCheckKey'", LinearLayout.class);
    }

    @CallSuper
    public void unbind()
    {
        Object localObject = this.target;
        if (localObject == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes unbind a one-time call.
        this.target = null;
        ((HardDiskRecyclerAdapter.MovieViewHolder)localObject).imgMovieHead = null;
        ((HardDiskRecyclerAdapter.MovieViewHolder)localObject).textMovieName = null;
        ((HardDiskRecyclerAdapter.MovieViewHolder)localObject).textMovieState = null;
        ((HardDiskRecyclerAdapter.MovieViewHolder)localObject).linearCinemaCheckKey = null;
    }
}
