// Generated code from Butter Knife. Do not modify!
package com.priberia.assistant.ui.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvivia.hxdymobile.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the single listYear field of a DataDateSelectYearFragment to a ListView found under a root
 * view, and clears it on a single unbind.
 */
public class DataDateSelectYearFragment_ViewBinding implements Unbinder {
  private DataDateSelectYearFragment target;

  /**
   * If the list_year id is missing under source, or its view is not a ListView, the lookup throws
   * IllegalStateException that names listYear.
   */
  @UiThread
  public DataDateSelectYearFragment_ViewBinding(DataDateSelectYearFragment target, View source) {
    this.target = target;

    target.listYear = Utils.findRequiredViewAsType(source, R.id.list_year, "field 'listYear'", ListView.class);
  }

  /**
   * Overrides must call this per CallSuper. A second call throws, and the first call nulls the
   * stored fragment and then listYear.
   */
  @Override
  @CallSuper
  public void unbind() {
    DataDateSelectYearFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listYear = null;
  }
}
