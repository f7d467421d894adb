/*
 * Connects a FooterViewHolder's two TextView fields to views of the footer layout by resource id,
 * and clears them again in unbind.
 */
package com.priberia.assistant.ui.distribution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class HardDiskRecyclerAdapter$FooterViewHolder_ViewBinding<T extends HardDiskRecyclerAdapter.FooterViewHolder>
    implements Unbinder
{
    protected T target;

    @UiThread
    public HardDiskRecyclerAdapter$FooterViewHolder_ViewBinding(T paramT, View paramView)
    {
        this.target = paramT;
        paramT.textSeeMoreHardDisk = Utils.findRequiredViewAsType(paramView, R.id.text_see_more_hard_disk, "field 'textSeeMoreHardDisk'", TextView.class);
        paramT.textSearchDisk = Utils.findRequiredViewAsType(paramView, R.id.text_search_disk, "field 'textSearchDisk'", TextView.class);
    }

    @CallSuper
    public void unbind()
    {
        Object localObject = this.target;
        if (localObject == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes a second unbind call fail with
        // IllegalStateException instead of doing nothing; afterwards the holder's fields are null,
        // so code that touches them would get a NullPointerException.
        this.target = null;
        ((HardDiskRecyclerAdapter.FooterViewHolder)localObject).textSeeMoreHardDisk = null;
        ((HardDiskRecyclerAdapter.FooterViewHolder)localObject).textSearchDisk = null;
    }
}
