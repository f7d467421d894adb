/*
 * Binds a ViewPagerTabItem's child views to its fields and later clears them. The constructor
 * looks up each view by id inside the source view and casts it to the field's type, failing if a
 * view is missing. unbind nulls those fields and the stored target, so it can succeed only once
 * per binding.
 */
package com.priberia.assistant.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class ViewPagerTabItem_ViewBinding<T extends ViewPagerTabItem> implements Unbinder {
  protected T target;

  @UiThread
  public ViewPagerTabItem_ViewBinding(T target, View source) {
    this.target = target;

    target.mItemText = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'mItemText'", TextView.class);
    target.mItemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'mItemLayout'", RelativeLayout.class);
    target.mTabProgramWrapper = Utils.findRequiredViewAsType(source, R.id.tab_program_wrapper, "field 'mTabProgramWrapper'", FrameLayout.class);
    target.mBottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemText = null;
    target.mItemLayout = null;
    target.mTabProgramWrapper = null;
    target.mBottomLine = null;

    // Dropping the target releases the item and makes any further unbind call fail.
    this.target = null;
  }
}
