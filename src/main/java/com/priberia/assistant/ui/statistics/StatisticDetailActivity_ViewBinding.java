/*
 * Binds the views of a statistic detail screen to fields of the activity passed in, and clears
 * them again. The constructor looks up every view by id inside source and stores it on target, so
 * those activity fields can be used only after construction. unbind sets the same fields back to
 * null and then drops its own reference to target, so each binding can be cleared once. Both steps
 * are annotated for the UI thread, and subclasses overriding unbind must call this version.
 */
package com.priberia.assistant.ui.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class StatisticDetailActivity_ViewBinding<T extends StatisticDetailActivity> implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings were already cleared, which unbind checks
   * before doing anything.
   */
  protected T target;

  @UiThread
  public StatisticDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: Butter Knife's Utils throws when the id is missing from source or
    // the view is not of the given class, and the quoted text names the field in that error.
    target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
    target.rightIV = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'rightIV'", ImageView.class);
    target.dayLL = Utils.findRequiredViewAsType(source, R.id.ll_statistic_detail_tab_day, "field 'dayLL'", LinearLayout.class);
    target.cityLL = Utils.findRequiredViewAsType(source, R.id.ll_statistic_detail_tab_city, "field 'cityLL'", LinearLayout.class);
    target.provinceLL = Utils.findRequiredViewAsType(source, R.id.ll_statistic_detail_tab_province, "field 'provinceLL'", LinearLayout.class);
    target.lineLL = Utils.findRequiredViewAsType(source, R.id.ll_statistic_detail_tab_line, "field 'lineLL'", LinearLayout.class);
    target.movieLL = Utils.findRequiredViewAsType(source, R.id.ll_statistic_detail_tab_movie, "field 'movieLL'", LinearLayout.class);
    target.dayTV = Utils.findRequiredViewAsType(source, R.id.tv_statistic_detail_tab_day, "field 'dayTV'", TextView.class);
    target.cityTV = Utils.findRequiredViewAsType(source, R.id.tv_statistic_detail_tab_city, "field 'cityTV'", TextView.class);
    target.provinceTV = Utils.findRequiredViewAsType(source, R.id.tv_statistic_detail_tab_province, "field 'provinceTV'", TextView.class);
    target.lineTV = Utils.findRequiredViewAsType(source, R.id.tv_statistic_detail_tab_line, "field 'lineTV'", TextView.class);
    target.movieTV = Utils.findRequiredViewAsType(source, R.id.tv_statistic_detail_tab_movie, "field 'movieTV'", TextView.class);
    // These five lookups take no class, so the fields receive plain View objects with no cast.
    target.dayV = Utils.findRequiredView(source, R.id.v_statistic_detail_tab_day, "field 'dayV'");
    target.cityV = Utils.findRequiredView(source, R.id.v_statistic_detail_tab_city, "field 'cityV'");
    target.provinceV = Utils.findRequiredView(source, R.id.v_statistic_detail_tab_province, "field 'provinceV'");
    target.lineV = Utils.findRequiredView(source, R.id.v_statistic_detail_tab_line, "field 'lineV'");
    target.movieV = Utils.findRequiredView(source, R.id.v_statistic_detail_tab_movie, "field 'movieV'");
    target.contentVP = Utils.findRequiredViewAsType(source, R.id.vp_statistic_detail_content, "field 'contentVP'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field means the activity no longer references these views once they are
    // unbound.
    target.backIV = null;
    target.titleTV = null;
    target.rightIV = null;
    target.dayLL = null;
    target.cityLL = null;
    target.provinceLL = null;
    target.lineLL = null;
    target.movieLL = null;
    target.dayTV = null;
    target.cityTV = null;
    target.provinceTV = null;
    target.lineTV = null;
    target.movieTV = null;
    target.dayV = null;
    target.cityV = null;
    target.provinceV = null;
    target.lineV = null;
    target.movieV = null;
    target.contentVP = null;

    // Clearing target after the fields is what makes any later unbind call hit the check above.
    this.target = null;
  }
}
