/*
 * Wires a DataDateSelectMonthFragment to its inflated layout. The constructor looks up the year
 * and month ListViews by id and stores them in the fragment's fields, and fails if either view is
 * missing or has another type. unbind nulls those fields and the target, so a second call throws.
 */
package com.priberia.assistant.ui.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class DataDateSelectMonthFragment_ViewBinding<T extends DataDateSelectMonthFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DataDateSelectMonthFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.listYear = Utils.findRequiredViewAsType(source, R.id.list_year, "field 'listYear'", ListView.class);
    target.listMonth = Utils.findRequiredViewAsType(source, R.id.list_month, "field 'listMonth'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listYear = null;
    target.listMonth = null;

    this.target = null;
  }
}
