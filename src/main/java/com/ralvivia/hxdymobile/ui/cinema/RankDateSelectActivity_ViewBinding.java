/*
 * Butter Knife view binding: the constructor looks up the activity's five bound views in the
 * source view and assigns them to its fields, and unbind clears them again.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class RankDateSelectActivity_ViewBinding<T extends RankDateSelectActivity>
    implements Unbinder {
  protected T target;

  @UiThread
  public RankDateSelectActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name is used in that error message.
    target.yearTV = Utils.findRequiredViewAsType(source, R.id.tv_rank_date_select_year, "field 'yearTV'",
        TextView.class);
    target.monthTV = Utils.findRequiredViewAsType(source, R.id.tv_rank_date_select_month, "field 'monthTV'",
        TextView.class);
    target.selectRV = Utils.findRequiredViewAsType(source, R.id.rv_rank_date_select, "field 'selectRV'",
        RecyclerView.class);
    target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'",
        ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'",
        TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Clearing target at the end makes a second unbind call fail here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views once they are no longer
    // bound.
    target.yearTV = null;
    target.monthTV = null;
    target.selectRV = null;
    target.backIV = null;
    target.titleTV = null;

    this.target = null;
  }
}
