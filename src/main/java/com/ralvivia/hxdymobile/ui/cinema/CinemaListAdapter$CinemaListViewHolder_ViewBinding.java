/*
 * Connects a CinemaListViewHolder's five fields (the name, code, chain and company labels and the
 * clickable row container) to views in the cinema list item layout, and nulls them on unbind.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class CinemaListAdapter$CinemaListViewHolder_ViewBinding<T extends CinemaListAdapter.CinemaListViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails fast, naming the field, if the layout lacks that ID or the view has another
   * type.
   */
  @UiThread
  public CinemaListAdapter$CinemaListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.nameTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_name, "field 'nameTV'", TextView.class);
    target.codeTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_code, "field 'codeTV'", TextView.class);
    target.chainTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_chain, "field 'chainTV'", TextView.class);
    target.itemLL = Utils.findRequiredViewAsType(source, R.id.ll_cinema_list_item, "field 'itemLL'", LinearLayout.class);
    target.companyTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_company, "field 'companyTV'", TextView.class);
  }

  /**
   * Throws on a second call because the first clears target; after that, the holder's fields are
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTV = null;
    target.codeTV = null;
    target.chainTV = null;
    target.itemLL = null;
    target.companyTV = null;

    this.target = null;
  }
}
