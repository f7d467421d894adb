/*
 * Connects each bound view field of the activity to its view in the inflated layout, and clears
 * those fields again. The constructor looks up every id in the source view with
 * Utils.findRequiredViewAsType, which fails with the given field description when a view is
 * missing or has another type. unbind sets the same fields to null and then drops its target, so a
 * second call throws instead of clearing twice.
 */
package com.ralvivia.hxdymobile.ui.desktop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

/**
 * The type parameter accepts the activity or any subclass; the target is held only between
 * construction and unbind.
 */
public class DiskBJActivity_ViewBinding<T extends DiskBJActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DiskBJActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
    target.stopBackRL = Utils.findRequiredViewAsType(source, R.id.rl_cinema_stop_back, "field 'stopBackRL'", RelativeLayout.class);
    target.confirmRL = Utils.findRequiredViewAsType(source, R.id.rl_cinema_stop_confirm, "field 'confirmRL'", RelativeLayout.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_stop_name, "field 'nameTV'", TextView.class);
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_stop_time, "field 'timeTV'", TextView.class);
    target.stateTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_stop_state, "field 'stateTV'", TextView.class);
    target.checkTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_stop_title, "field 'checkTitleTV'", TextView.class);
    target.peopleLL = Utils.findRequiredViewAsType(source, R.id.ll_cinema_stop_people, "field 'peopleLL'", LinearLayout.class);
    target.cinemaNameTV = Utils.findRequiredViewAsType(source, R.id.tv_disk_bj_film_name, "field 'cinemaNameTV'", TextView.class);
    target.codeTV = Utils.findRequiredViewAsType(source, R.id.tv_disk_bj_code, "field 'codeTV'", TextView.class);
    target.phoneTV = Utils.findRequiredViewAsType(source, R.id.tv_disk_bj_phone, "field 'phoneTV'", TextView.class);
    target.chainTV = Utils.findRequiredViewAsType(source, R.id.tv_disk_bj_chain, "field 'chainTV'", TextView.class);
    target.causeTV = Utils.findRequiredViewAsType(source, R.id.tv_disk_bj_cause, "field 'causeTV'", TextView.class);
    target.numberTV = Utils.findRequiredViewAsType(source, R.id.tv_disk_bj_number, "field 'numberTV'", TextView.class);
    target.movieTV = Utils.findRequiredViewAsType(source, R.id.tv_disk_bj_movie, "field 'movieTV'", TextView.class);
    target.bjTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_disk_bj_time, "field 'bjTimeTV'", TextView.class);
    target.peopleTV = Utils.findRequiredViewAsType(source, R.id.tv_disk_bj_people, "field 'peopleTV'", TextView.class);
    target.collectPhoneTV = Utils.findRequiredViewAsType(source, R.id.tv_disk_bj_collect_phoen, "field 'collectPhoneTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIV = null;
    target.titleTV = null;
    target.stopBackRL = null;
    target.confirmRL = null;
    target.nameTV = null;
    target.timeTV = null;
    target.stateTV = null;
    target.checkTitleTV = null;
    target.peopleLL = null;
    target.cinemaNameTV = null;
    target.codeTV = null;
    target.phoneTV = null;
    target.chainTV = null;
    target.causeTV = null;
    target.numberTV = null;
    target.movieTV = null;
    target.bjTimeTV = null;
    target.peopleTV = null;
    target.collectPhoneTV = null;

    // Clearing the reference releases the activity and makes the null check above catch any later
    // call.
    this.target = null;
  }
}
