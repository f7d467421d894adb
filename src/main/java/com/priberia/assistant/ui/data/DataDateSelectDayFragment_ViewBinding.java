/*
 * Binds the day fragment's datePickerView from its inflated root on construction, and unbind
 * clears it; a second unbind throws because the target is already null.
 */
package com.priberia.assistant.ui.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andexert.calendarlistview.library.DayPickerView;
import com.ralvivia.hxdymobile.R;

public class DataDateSelectDayFragment_ViewBinding<T extends DataDateSelectDayFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DataDateSelectDayFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the root has no such id or the view found is not a DayPickerView.
    target.datePickerView = Utils.findRequiredViewAsType(source, R.id.datePickerView, "field 'datePickerView'", DayPickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.datePickerView = null;

    this.target = null;
  }
}
