/*
 * Binds eight views of the cinema list screen to CinemaFragment's fields: the drawer, list, filter
 * container, search field and icon, title icon and text, and the refresh layout. unbind clears
 * them all.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CinemaFragment_ViewBinding<T extends CinemaFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CinemaFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another class ends in an exception naming the field, so
    // CinemaFragment can treat these fields as non-null after binding.
    target.menuListDL = Utils.findRequiredViewAsType(source, R.id.dl_drawer_layout, "field 'menuListDL'", DrawerLayout.class);
    target.cinemaListRV = Utils.findRequiredViewAsType(source, R.id.rv_cinema_list, "field 'cinemaListRV'", RecyclerView.class);
    target.filterMenuFL = Utils.findRequiredViewAsType(source, R.id.fl_filter_menu, "field 'filterMenuFL'", FrameLayout.class);
    target.searchET = Utils.findRequiredViewAsType(source, R.id.et_r_movie_search_keyword, "field 'searchET'", EditText.class);
    target.searchIV = Utils.findRequiredViewAsType(source, R.id.iv_r_movie_search, "field 'searchIV'", ImageView.class);
    target.msgIV = Utils.findRequiredViewAsType(source, R.id.iv_title_msg, "field 'msgIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed per binding object; clearing target at the end enforces this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.menuListDL = null;
    target.cinemaListRV = null;
    target.filterMenuFL = null;
    target.searchET = null;
    target.searchIV = null;
    target.msgIV = null;
    target.titleTV = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
