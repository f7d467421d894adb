/*
 * Connects the five view fields of a KeySearchActivity to views in a source tree, and later clears
 * them. The constructor resolves each field by resource id and expected class. unbind nulls those
 * fields and drops the target, so it works once and throws on any later call.
 */
package com.priberia.assistant.ui.distribution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class KeySearchActivity_ViewBinding<T extends KeySearchActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the binding as already released.
   */
  protected T target;

  @UiThread
  public KeySearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, when the id is absent from source or the view has a different
    // class. The layout must therefore supply all five ids.
    target.relativeTitleBarReturnWrapper = Utils.findRequiredViewAsType(source, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper'", RelativeLayout.class);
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

    // Clearing the fields lets the views be released independently of the activity.
    target.relativeTitleBarReturnWrapper = null;
    target.editSearchContent = null;
    target.buttonCompanySearch = null;
    target.relativeTitleBarSearchWrapper = null;
    target.recyclerList = null;

    this.target = null;
  }
}
