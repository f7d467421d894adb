/*
 * Connects CinemaStopActivity's view fields to their views. The constructor looks up each id in
 * the given root view and stores the result in the matching field, and unbind sets those fields
 * back to null. Utils.findRequiredViewAsType fails when an id is absent or has a different type,
 * and names the field in its message.
 */
package com.ralvivia.hxdymobile.ui.desktop;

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

public class CinemaStopActivity_ViewBinding<T extends CinemaStopActivity> implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets it to null, which marks the binding as
     * cleared.
     */
    protected T target;

    @UiThread
    public CinemaStopActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.contentTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_stop_content, "field 'contentTV'", TextView.class);
        target.cinemaNameTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_stop_cinema, "field 'cinemaNameTV'", TextView.class);
        target.attachmentRV = Utils.findRequiredViewAsType(source, R.id.rv_cinema_stop_attachment, "field 'attachmentRV'", RecyclerView.class);
        target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
        target.tagIV = Utils.findRequiredViewAsType(source, R.id.iv_cinema_stop_tag, "field 'tagIV'", ImageView.class);
        target.stopBackRL = Utils.findRequiredViewAsType(source, R.id.rl_cinema_stop_back, "field 'stopBackRL'", RelativeLayout.class);
        target.confirmRL = Utils.findRequiredViewAsType(source, R.id.rl_cinema_stop_confirm, "field 'confirmRL'", RelativeLayout.class);
        target.nameTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_stop_name, "field 'nameTV'", TextView.class);
        target.timeTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_stop_time, "field 'timeTV'", TextView.class);
        target.stateTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_stop_state, "field 'stateTV'", TextView.class);
        target.checkTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_stop_title, "field 'checkTitleTV'", TextView.class);
        target.peopleLL = Utils.findRequiredViewAsType(source, R.id.ll_cinema_stop_people, "field 'peopleLL'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call finds target null and throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.contentTV = null;
        target.cinemaNameTV = null;
        target.attachmentRV = null;
        target.backIV = null;
        target.titleTV = null;
        target.tagIV = null;
        target.stopBackRL = null;
        target.confirmRL = null;
        target.nameTV = null;
        target.timeTV = null;
        target.stateTV = null;
        target.checkTitleTV = null;
        target.peopleLL = null;

        // Clearing the reference last lets a later call detect the cleared state.
        this.target = null;
    }
}
