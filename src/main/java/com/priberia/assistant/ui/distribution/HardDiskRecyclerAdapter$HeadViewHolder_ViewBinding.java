/*
 * Connects a HeadViewHolder's fields, two TextViews and two LinearLayouts, to views in the head
 * row layout by resource id, and nulls them in unbind. The adapter's onBindViewHolder writes the
 * cinema count and a label into the text fields and sets a click listener on linearCinemaCheckKey,
 * so those views must exist before binding.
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

public class HardDiskRecyclerAdapter$HeadViewHolder_ViewBinding<T extends HardDiskRecyclerAdapter.HeadViewHolder>
    implements Unbinder
{
    protected T target;

    @UiThread
    public HardDiskRecyclerAdapter$HeadViewHolder_ViewBinding(T paramT, View paramView)
    {
        this.target = paramT;
        paramT.textChainName = Utils.findRequiredViewAsType(paramView, R.id.text_chain_name, "field 'textChainName'", TextView.class);
        paramT.linearChainClickWrapper = Utils.findRequiredViewAsType(paramView, R.id.linear_chain_click_wrapper, "field 'linearChainClickWrapper'", LinearLayout.class);
        paramT.linearCinemaCheckKey = Utils.findRequiredViewAsType(paramView, R.id.linear_cinema_check_key, "field 'linearCinemaCheckKey'", LinearLayout.class);
        paramT.textCheckKey = Utils.findRequiredViewAsType(paramView, R.id.text_check_key, "field 'textCheckKey'", TextView.class);
    }

    @CallSuper
    public void unbind()
    {
        // unbind reads target into a local before clearing it, so the fields can still be reached
        // after target is set to null; a second call finds null and throws.
        Object localObject = this.target;
        if (localObject == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        ((HardDiskRecyclerAdapter.HeadViewHolder)localObject).textChainName = null;
        ((HardDiskRecyclerAdapter.HeadViewHolder)localObject).linearChainClickWrapper = null;
        ((HardDiskRecyclerAdapter.HeadViewHolder)localObject).linearCinemaCheckKey = null;
        ((HardDiskRecyclerAdapter.HeadViewHolder)localObject).textCheckKey = null;
    }
}
