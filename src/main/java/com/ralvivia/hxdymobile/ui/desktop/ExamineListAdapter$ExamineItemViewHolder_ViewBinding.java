/*
 * Wires the views of one approval list row into its view holder. The constructor looks up each id
 * in the inflated row and stores the cast view in the matching holder field, and unbind clears
 * those fields again. The binding keeps the holder so unbind can reach it; a second unbind finds
 * it null and throws.
 */
package com.ralvivia.hxdymobile.ui.desktop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class ExamineListAdapter$ExamineItemViewHolder_ViewBinding<T extends ExamineListAdapter.ExamineItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ExamineListAdapter$ExamineItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the row layout lacks the id or holds a
    // view of another type, so the layout must contain all nine ids.
    target.iconIV = Utils.findRequiredViewAsType(source, R.id.iv_examine_list_icon, "field 'iconIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_examine_list_title, "field 'titleTV'", TextView.class);
    target.gzTV = Utils.findRequiredViewAsType(source, R.id.tv_examine_list_gz, "field 'gzTV'", TextView.class);
    target.sqTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_examine_list_time_sq, "field 'sqTimeTV'", TextView.class);
    target.gxTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_examine_list_time_gx, "field 'gxTimeTV'", TextView.class);
    target.sqNameTV = Utils.findRequiredViewAsType(source, R.id.tv_examine_list_sq_name, "field 'sqNameTV'", TextView.class);
    target.shStateTV = Utils.findRequiredViewAsType(source, R.id.tv_examine_list_sh_state, "field 'shStateTV'", TextView.class);
    target.shProgressTV = Utils.findRequiredViewAsType(source, R.id.tv_examine_list_sh_progress, "field 'shProgressTV'", TextView.class);
    target.examineItemLL = Utils.findRequiredViewAsType(source, R.id.ll_item_examine, "field 'examineItemLL'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconIV = null;
    target.titleTV = null;
    target.gzTV = null;
    target.sqTimeTV = null;
    target.gxTimeTV = null;
    target.sqNameTV = null;
    target.shStateTV = null;
    target.shProgressTV = null;
    target.examineItemLL = null;

    // Dropping the target last marks the binding as cleared, which is what makes a repeated unbind
    // throw.
    this.target = null;
  }
}
