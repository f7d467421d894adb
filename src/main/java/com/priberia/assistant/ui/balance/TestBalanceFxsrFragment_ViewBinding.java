/*
 * Fills the eight @BindView fields of TestBalanceFxsrFragment from the fragment's root view and
 * clears them again. ButterKnife.bind in onCreateView creates it and returns it as the fragment's
 * Unbinder; onDestroyView calls unbind.
 */
package com.priberia.assistant.ui.balance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;
import com.kelin.scrollablepanel.library.ScrollablePanel;

public class TestBalanceFxsrFragment_ViewBinding<T extends TestBalanceFxsrFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TestBalanceFxsrFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from fragment_balance_fxsr_test or the view is not
    // of the named class, so the layout and these fields must change together.
    target.contentSP = Utils.findRequiredViewAsType(source, R.id.sp_balance_fxsr_content, "field 'contentSP'", ScrollablePanel.class);
    target.issueTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_issue_time, "field 'issueTimeTV'", TextView.class);
    target.allocatedTV = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_allocated, "field 'allocatedTV'", TextView.class);
    target.actualTV = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_actual, "field 'actualTV'", TextView.class);
    target.unarrivedTV = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_unarrived, "field 'unarrivedTV'", TextView.class);
    target.fxsrNV = Utils.findRequiredViewAsType(source, R.id.nv_balance_fxsr, "field 'fxsrNV'", NestedScrollView.class);
    target.headLL = Utils.findRequiredViewAsType(source, R.id.ll_balance_fxrs_head, "field 'headLL'", LinearLayout.class);
    target.headerTagLL = Utils.findRequiredViewAsType(source, R.id.ll_balance_fxsr_header_tag, "field 'headerTagLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentSP = null;
    target.issueTimeTV = null;
    target.allocatedTV = null;
    target.actualTV = null;
    target.unarrivedTV = null;
    target.fxsrNV = null;
    target.headLL = null;
    target.headerTagLL = null;

    // Clearing target means this binder no longer holds the fragment after unbinding.
    this.target = null;
  }
}
