/*
 * Fills DataPicDetailActivity's back view, right view and zoomable image view by id, and nulls
 * them on unbind. A second unbind throws because target has already been cleared.
 */
package com.ralvivia.hxdymobile.ui.desktop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.ralvivia.hxdymobile.R;

public class DataPicDetailActivity_ViewBinding<T extends DataPicDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DataPicDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
    // In activity_data_pic_detail the view with this id must be an ImageView, whereas
    // DataPicActivity binds the same id as a TextView in its own layout.
    target.rightIV = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'rightIV'", ImageView.class);
    target.imageViewIV = Utils.findRequiredViewAsType(source, R.id.ss_image, "field 'imageViewIV'", SubsamplingScaleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIV = null;
    target.rightIV = null;
    target.imageViewIV = null;

    this.target = null;
  }
}
