/*
 * Fills the annotated view fields of CinemaDiskBJActivity from a view hierarchy and clears them
 * again. The constructor looks up each view by its id in source and assigns it to the matching
 * package-visible field. unbind reverses this by nulling every field and then dropping its
 * reference to the activity. After that, a second unbind call fails.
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

public class CinemaDiskBJActivity_ViewBinding<T extends CinemaDiskBJActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CinemaDiskBJActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view is not of the
    // given class, and the quoted field name appears in that error.
    target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
    target.stopBackRL = Utils.findRequiredViewAsType(source, R.id.rl_cinema_stop_back, "field 'stopBackRL'", RelativeLayout.class);
    target.confirmRL = Utils.findRequiredViewAsType(source, R.id.rl_cinema_stop_confirm, "field 'confirmRL'", RelativeLayout.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_stop_name, "field 'nameTV'", TextView.class);
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_stop_time, "field 'timeTV'", TextView.class);
    target.stateTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_stop_state, "field 'stateTV'", TextView.class);
    target.checkTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_stop_title, "field 'checkTitleTV'", TextView.class);
    target.peopleLL = Utils.findRequiredViewAsType(source, R.id.ll_cinema_stop_people, "field 'peopleLL'", LinearLayout.class);
    target.contentRV = Utils.findRequiredViewAsType(source, R.id.rv_cinema_disk_bj_content, "field 'contentRV'", RecyclerView.class);
    target.attachmentRV = Utils.findRequiredViewAsType(source, R.id.rv_cinema_stop_attachment, "field 'attachmentRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target reference is cleared at the end of unbind, so a second call hits this check and
    // throws.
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
    target.contentRV = null;
    target.attachmentRV = null;

    this.target = null;
  }
}
