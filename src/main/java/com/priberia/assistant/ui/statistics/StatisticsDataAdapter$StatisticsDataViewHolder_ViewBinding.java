/*
 * Binds the five view fields of the statistics row holder to views found by id under the given
 * root, and sets them back to null on unbind. The constructor fills the fields, and unbind clears
 * them and drops the target, so a second unbind call throws.
 */
package com.priberia.assistant.ui.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class StatisticsDataAdapter$StatisticsDataViewHolder_ViewBinding<T extends StatisticsDataAdapter.StatisticsDataViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public StatisticsDataAdapter$StatisticsDataViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated row layout or the view has a
    // different type, so a changed layout fails here at bind time rather than later.
    target.contentLL = Utils.findRequiredViewAsType(source, R.id.ll_item_statistics_data_content, "field 'contentLL'", LinearLayout.class);
    target.dataLL = Utils.findRequiredViewAsType(source, R.id.ll_item_statistics_data, "field 'dataLL'", LinearLayout.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.tv_statistics_data_name, "field 'nameTV'", TextView.class);
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.tv_statistics_data_time, "field 'timeTV'", TextView.class);
    target.moneyTV = Utils.findRequiredViewAsType(source, R.id.tv_statistics_data_money, "field 'moneyTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of the first unbind, so this guard rejects any repeated
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentLL = null;
    target.dataLL = null;
    target.nameTV = null;
    target.timeTV = null;
    target.moneyTV = null;

    this.target = null;
  }
}
