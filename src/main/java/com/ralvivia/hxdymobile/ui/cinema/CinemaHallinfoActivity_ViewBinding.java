/*
 * Binds the activity's view fields to views found under a given root, and clears them again. The
 * constructor looks up each view by id and type and stores it straight into the target's
 * package-visible fields. unbind nulls those fields and drops the target, so a second call fails.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.widget.MyListView;
import com.priberia.assistant.widget.SyncHorizontalScrollView;

public class CinemaHallinfoActivity_ViewBinding<T extends CinemaHallinfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CinemaHallinfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and it names
    // the quoted field in that error.
    target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
    target.titleSV = Utils.findRequiredViewAsType(source, R.id.sv_cinema_hallinfo_title, "field 'titleSV'", SyncHorizontalScrollView.class);
    target.contentSV = Utils.findRequiredViewAsType(source, R.id.sv_cinema_hallinnfo_content, "field 'contentSV'", ScrollView.class);
    target.leftLV = Utils.findRequiredViewAsType(source, R.id.lv_cinema_hallinfo_left_listview, "field 'leftLV'", MyListView.class);
    target.rightContentSV = Utils.findRequiredViewAsType(source, R.id.sv_cinema_hallinnfo_right_content, "field 'rightContentSV'", SyncHorizontalScrollView.class);
    target.rightLV = Utils.findRequiredViewAsType(source, R.id.lv_cinema_hallinfo_right_listview, "field 'rightLV'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIV = null;
    target.titleTV = null;
    target.titleSV = null;
    target.contentSV = null;
    target.leftLV = null;
    target.rightContentSV = null;
    target.rightLV = null;

    // Dropping the target is what marks this binding as spent for the check above.
    this.target = null;
  }
}
