/*
 * Connects a HolidayDetailActivity to the views of its inflated layout and later releases them.
 * The constructor looks up twenty views in the given root by resource id and writes each into a
 * field of the target, so the activity can use those fields only after construction. unbind clears
 * the same fields and forgets the target. Construction is marked for the UI thread, and unbind may
 * succeed only once per instance.
 */
package com.ralvivia.hxdymobile.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class HolidayDetailActivity_ViewBinding<T extends HolidayDetailActivity> implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value means the bindings are already
     * released.
     */
    protected T target;

    @UiThread
    public HolidayDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup searches source by id and checks the view's class. The quoted field name is
        // used only in the exception thrown when the id is absent or the view has another type, so
        // a layout mismatch fails here rather than as a null field later.
        target.nameTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_name, "field 'nameTV'", TextView.class);
        target.stateTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_state, "field 'stateTV'", TextView.class);
        target.typeTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_type, "field 'typeTV'", TextView.class);
        target.departmentTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_department, "field 'departmentTV'", TextView.class);
        target.startTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_start_time, "field 'startTimeTV'", TextView.class);
        target.endTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_end_time, "field 'endTimeTV'", TextView.class);
        target.timeTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_time, "field 'timeTV'", TextView.class);
        target.remarkTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_remark, "field 'remarkTV'", TextView.class);
        target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
        target.oneCxRL = Utils.findRequiredViewAsType(source, R.id.rl_holiday_detail_one_cx, "field 'oneCxRL'", RelativeLayout.class);
        target.reviseLL = Utils.findRequiredViewAsType(source, R.id.ll_holiday_detail_revise, "field 'reviseLL'", LinearLayout.class);
        target.twoCxIV = Utils.findRequiredViewAsType(source, R.id.iv_holiday_detail_two_cx, "field 'twoCxIV'", ImageView.class);
        target.reviseIV = Utils.findRequiredViewAsType(source, R.id.iv_holiday_detail_revise, "field 'reviseIV'", ImageView.class);
        target.oldLL = Utils.findRequiredViewAsType(source, R.id.ll_holiday_detail_old, "field 'oldLL'", LinearLayout.class);
        target.openTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_detail_open, "field 'openTV'", TextView.class);
        target.oldRV = Utils.findRequiredViewAsType(source, R.id.rv_holiday_detail_old, "field 'oldRV'", RecyclerView.class);
        target.newTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_detail_new, "field 'newTV'", TextView.class);
        target.newRV = Utils.findRequiredViewAsType(source, R.id.rv_holiday_detail_new, "field 'newRV'", RecyclerView.class);
        target.tagNameTV = Utils.findRequiredViewAsType(source, R.id.tv_holiday_tag_name, "field 'tagNameTV'", TextView.class);
    }

    /**
     * Anything overriding this must call it. It drops every view reference the activity holds, and
     * a second call fails fast because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // The fields cleared here match the twenty assigned in the constructor one for one; a
        // field added there must be added here too, or its view stays referenced.
        target.nameTV = null;
        target.stateTV = null;
        target.typeTV = null;
        target.departmentTV = null;
        target.startTimeTV = null;
        target.endTimeTV = null;
        target.timeTV = null;
        target.remarkTV = null;
        target.backIV = null;
        target.titleTV = null;
        target.oneCxRL = null;
        target.reviseLL = null;
        target.twoCxIV = null;
        target.reviseIV = null;
        target.oldLL = null;
        target.openTV = null;
        target.oldRV = null;
        target.newTV = null;
        target.newRV = null;
        target.tagNameTV = null;

        // Clearing the target last is what makes the guard above reject a repeated unbind.
        this.target = null;
    }
}
