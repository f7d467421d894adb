/*
 * Wires the five views of a list item into an ItemViewHolder by resource id, and in unbind clears
 * those fields again; a second unbind throws because the target has been cleared.
 */
package com.priberia.assistant.ui.distribution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class MovieDistributionRecyclerAdapter$ItemViewHolder_ViewBinding<T extends MovieDistributionRecyclerAdapter.ItemViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public MovieDistributionRecyclerAdapter$ItemViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Any of the five lookups throws if its id is absent from source or the view has another
        // type.
        target.textBoxOfficeNum = Utils.findRequiredViewAsType(source, R.id.text_box_office_num, "field 'textBoxOfficeNum'", TextView.class);
        target.textMovieTimes = Utils.findRequiredViewAsType(source, R.id.text_movie_times, "field 'textMovieTimes'", TextView.class);
        target.textPeopleNum = Utils.findRequiredViewAsType(source, R.id.text_people_num, "field 'textPeopleNum'", TextView.class);
        target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
        target.textDateWeek = Utils.findRequiredViewAsType(source, R.id.text_date_week, "field 'textDateWeek'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against unbinding the same binding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.textBoxOfficeNum = null;
        target.textMovieTimes = null;
        target.textPeopleNum = null;
        target.textDate = null;
        target.textDateWeek = null;

        // Set last so the null check above catches a repeated call.
        this.target = null;
    }
}
