/*
 * Connects a CalendarViewHolder's two view fields to the views in its row layout and lets them be
 * released again; ButterKnife.bind in the holder's constructor finds this class by its name and
 * calls the constructor, and unbind undoes it.
 */
package com.priberia.assistant.ui.distribution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class HardDiskRecyclerAdapter$CalendarViewHolder_ViewBinding<T extends HardDiskRecyclerAdapter.CalendarViewHolder>
    implements Unbinder
{
    protected T target;

    @UiThread
    public HardDiskRecyclerAdapter$CalendarViewHolder_ViewBinding(T paramT, View paramView)
    {
        this.target = paramT;
        // findRequiredViewAsType throws when the id is absent from paramView or the view is not of
        // the given class; the quoted text names the field in that error.
        paramT.textCheckCalendar = Utils.findRequiredViewAsType(paramView, R.id.text_check_calendar, "field 'textCheckCalendar'", TextView.class);
        paramT.linearCinemaCheckCalendar = Utils.findRequiredViewAsType(paramView, R.id.linear_cinema_check_calendar, "field 'linearCinemaCheckCalendar'", LinearLayout.class);
    }

    @CallSuper
    public void unbind()
    {
        Object localObject = this.target;
        if (localObject == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        ((HardDiskRecyclerAdapter.CalendarViewHolder)localObject).textCheckCalendar = null;
        ((HardDiskRecyclerAdapter.CalendarViewHolder)localObject).linearCinemaCheckCalendar = null;
    }
}
