/*
 * Connects MotherDiskContentActivity's annotated view fields to views inside a given root view.
 * The constructor looks up each view by id and assigns it to its field on the target. unbind sets
 * every field back to null and drops the target reference, after which a second unbind throws
 * IllegalStateException.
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

/**
 * The type bound T lets this binding also serve subclasses of the activity.
 */
public class MotherDiskContentActivity_ViewBinding<T extends MotherDiskContentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MotherDiskContentActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when an id is missing from the layout or the view has
    // another type; the quoted field name goes into that error message.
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
    target.diskListRV = Utils.findRequiredViewAsType(source, R.id.rv_mother_disk_list, "field 'diskListRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
    target.diskListRV = null;

    this.target = null;
  }
}
