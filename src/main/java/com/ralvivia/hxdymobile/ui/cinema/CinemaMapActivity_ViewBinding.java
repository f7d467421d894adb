/*
 * Connects CinemaMapActivity's seven view fields (the bottom sheet container, cinema list, map
 * container, more label, map view, count label and back icon) to views in its layout, and clears
 * them when unbound. After unbind, the activity's view fields are null and the binding no longer
 * holds the activity.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.ralvivia.hxdymobile.R;

public class CinemaMapActivity_ViewBinding<T extends CinemaMapActivity> implements Unbinder {
  protected T target;

  /**
   * Each ID is resolved in source and cast to the field's type. A missing or mismatched view
   * throws with the field name, so the layout must contain every one of these IDs.
   */
  @UiThread
  public CinemaMapActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.bottomRL = Utils.findRequiredViewAsType(source, R.id.rl_cinema_bottom, "field 'bottomRL'", RelativeLayout.class);
    target.listMapRV = Utils.findRequiredViewAsType(source, R.id.rv_cinema_map_list, "field 'listMapRV'", RecyclerView.class);
    target.mapRL = Utils.findRequiredViewAsType(source, R.id.rl_cinema_map, "field 'mapRL'", CoordinatorLayout.class);
    target.moreTV = Utils.findRequiredViewAsType(source, R.id.tv_gold_down_more, "field 'moreTV'", TextView.class);
    target.cinemaMapMV = Utils.findRequiredViewAsType(source, R.id.mv_cinema_map, "field 'cinemaMapMV'", MapView.class);
    target.countTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_map_count, "field 'countTV'", TextView.class);
    target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_cinema_map_back, "field 'backIV'", ImageView.class);
  }

  /**
   * A second call throws, because the first call sets target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bottomRL = null;
    target.listMapRV = null;
    target.mapRL = null;
    target.moreTV = null;
    target.cinemaMapMV = null;
    target.countTV = null;
    target.backIV = null;

    this.target = null;
  }
}
