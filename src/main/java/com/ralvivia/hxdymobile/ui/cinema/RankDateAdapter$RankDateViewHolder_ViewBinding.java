/*
 * Connects a RankDateAdapter.RankDateViewHolder to its date text view and its clickable row
 * layout, looking both up by id in the item view. unbind clears them again and may run only once.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class RankDateAdapter$RankDateViewHolder_ViewBinding<T extends RankDateAdapter.RankDateViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public RankDateAdapter$RankDateViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Both lookups are required and typed, so a missing or differently typed view makes
        // binding throw.
        target.dateTV = Utils.findRequiredViewAsType(source, R.id.tv_rank_date, "field 'dateTV'", TextView.class);
        target.dateLL = Utils.findRequiredViewAsType(source, R.id.ll_rank_date, "field 'dateLL'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.dateTV = null;
        target.dateLL = null;

        this.target = null;
    }
}
