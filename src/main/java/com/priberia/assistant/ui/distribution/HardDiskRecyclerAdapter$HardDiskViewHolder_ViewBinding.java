/*
 * Connects the six view fields of a HardDiskViewHolder, the row that shows one disk's code, mail
 * number and latest status, to the views in its layout, and releases them in unbind. The
 * constructor must run with the row's inflated view before onBindViewHolder writes to those
 * fields; unbind nulls each field and the target reference so the holder no longer holds the
 * views.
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

public class HardDiskRecyclerAdapter$HardDiskViewHolder_ViewBinding<T extends HardDiskRecyclerAdapter.HardDiskViewHolder>
    implements Unbinder
{
    protected T target;

    @UiThread
    public HardDiskRecyclerAdapter$HardDiskViewHolder_ViewBinding(T paramT, View paramView)
    {
        this.target = paramT;
        // Each lookup is done against paramView, the root of the inflated row; a missing id or a
        // view of another class stops construction with an exception, so the layout and these
        // types must stay in step.
        paramT.textHardDiskNum = Utils.findRequiredViewAsType(paramView, R.id.text_hard_disk_num, "field 'textHardDiskNum'", TextView.class);
        paramT.textHardDiskMailNum = Utils.findRequiredViewAsType(paramView, R.id.text_hard_disk_mail_num, "field 'textHardDiskMailNum'", TextView.class);
        paramT.linearCinemaHardDisk = Utils.findRequiredViewAsType(paramView, R.id.linear_cinema_hard_disk, "field 'linearCinemaHardDisk'", LinearLayout.class);
        paramT.linearStatusWrapper = Utils.findRequiredViewAsType(paramView, R.id.linear_status_wrapper, "field 'linearStatusWrapper'", LinearLayout.class);
        paramT.textLastMailStatus = Utils.findRequiredViewAsType(paramView, R.id.text_last_mail_status, "field 'textLastMailStatus'", TextView.class);
        paramT.linearAllStatus = Utils.findRequiredViewAsType(paramView, R.id.linear_all_status, "field 'linearAllStatus'", LinearLayout.class);
    }

    @CallSuper
    public void unbind()
    {
        Object localObject = this.target;
        if (localObject == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        ((HardDiskRecyclerAdapter.HardDiskViewHolder)localObject).textHardDiskNum = null;
        ((HardDiskRecyclerAdapter.HardDiskViewHolder)localObject).textHardDiskMailNum = null;
        ((HardDiskRecyclerAdapter.HardDiskViewHolder)localObject).linearCinemaHardDisk = null;
        ((HardDiskRecyclerAdapter.HardDiskViewHolder)localObject).linearStatusWrapper = null;
        ((HardDiskRecyclerAdapter.HardDiskViewHolder)localObject).textLastMailStatus = null;
        ((HardDiskRecyclerAdapter.HardDiskViewHolder)localObject).linearAllStatus = null;
    }
}
