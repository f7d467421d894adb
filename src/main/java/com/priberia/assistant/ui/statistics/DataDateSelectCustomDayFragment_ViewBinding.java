/*
 * Binds the datePickerView field of a DataDateSelectCustomDayFragment to its view by id and clears
 * it again on unbind.
 */
package com.priberia.assistant.ui.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andexert.calendarlistview.library.DayPickerView;
import com.ralvivia.hxdymobile.R;

public class DataDateSelectCustomDayFragment_ViewBinding<T extends DataDateSelectCustomDayFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DataDateSelectCustomDayFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.datePickerView = Utils.findRequiredViewAsType(source, R.id.datePickerView, "field 'datePickerView'", DayPickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once per binding: the first call nulls target, so a second call throws instead
    // of touching a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.datePickerView = null;

    this.target = null;
  }
}
