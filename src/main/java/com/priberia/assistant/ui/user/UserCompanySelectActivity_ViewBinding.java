/*
 * Connects the company selection activity's five views to its fields and wires the back area's
 * click to returnClick. The return wrapper view is kept in a field so that unbind can detach its
 * listener after the target fields are cleared.
 */
package com.priberia.assistant.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class UserCompanySelectActivity_ViewBinding<T extends UserCompanySelectActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener; the target's own field is nulled before
   * that happens.
   */
  private View returnWrapperView;

  @UiThread
  public UserCompanySelectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, so the description names both for the
    // error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper' and method 'returnClick'");
    target.relativeTitleBarReturnWrapper = Utils.castView(view, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper'", RelativeLayout.class);
    returnWrapperView = view;
    // The debouncing listener drops clicks that come before the main thread has run its reset, so
    // a quick double tap calls returnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnClick();
      }
    });
    target.editSearchContent = Utils.findRequiredViewAsType(source, R.id.edit_search_content, "field 'editSearchContent'", EditText.class);
    target.buttonCompanySearch = Utils.findRequiredViewAsType(source, R.id.button_company_search, "field 'buttonCompanySearch'", Button.class);
    target.relativeTitleBarSearchWrapper = Utils.findRequiredViewAsType(source, R.id.relative_title_bar_search_wrapper, "field 'relativeTitleBarSearchWrapper'", RelativeLayout.class);
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.relativeTitleBarReturnWrapper = null;
    target.editSearchContent = null;
    target.buttonCompanySearch = null;
    target.relativeTitleBarSearchWrapper = null;
    target.recyclerList = null;

    returnWrapperView.setOnClickListener(null);
    returnWrapperView = null;

    this.target = null;
  }
}
