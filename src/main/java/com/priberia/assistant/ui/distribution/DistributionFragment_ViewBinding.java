/*
 * Binds DistributionFragment's five @BindView fields. The constructor looks up each view in source
 * by id and casts it to the field's type, and Utils.findRequiredViewAsType throws with the quoted
 * field name when a view is missing. unbind sets those fields back to null and clears target, so a
 * second call throws IllegalStateException.
 */
package com.priberia.assistant.ui.distribution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class DistributionFragment_ViewBinding<T extends DistributionFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DistributionFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.smart_tab_layout, "field 'smartTabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.textActivityTitle = Utils.findRequiredViewAsType(source, R.id.text_activity_title, "field 'textActivityTitle'", TextView.class);
    target.relativeTitleWrapper = Utils.findRequiredViewAsType(source, R.id.relative_title_wrapper, "field 'relativeTitleWrapper'", RelativeLayout.class);
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so this stops the fields from being cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smartTabLayout = null;
    target.viewPager = null;
    target.textActivityTitle = null;
    target.relativeTitleWrapper = null;
    target.recyclerList = null;

    this.target = null;
  }
}
