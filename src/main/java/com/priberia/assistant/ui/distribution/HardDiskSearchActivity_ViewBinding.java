/*
 * Connects the view fields of a HardDiskSearchActivity to views found in a source view tree, and
 * later disconnects them. The constructor looks up each view by resource id and casts it to the
 * field's type. unbind is meant to be called once: it nulls every field and forgets the target, so
 * a second call throws.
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

public class HardDiskSearchActivity_ViewBinding<T extends HardDiskSearchActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind; unbind uses null here to detect that it was
   * already called.
   */
  protected T target;

  @UiThread
  public HardDiskSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, with a message naming the field, if source lacks the id or the view has
    // another type, so the layout must contain all five ids.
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

    target.relativeTitleBarReturnWrapper = null;
    target.editSearchContent = null;
    target.buttonCompanySearch = null;
    target.relativeTitleBarSearchWrapper = null;
    target.recyclerList = null;

    this.target = null;
  }
}
