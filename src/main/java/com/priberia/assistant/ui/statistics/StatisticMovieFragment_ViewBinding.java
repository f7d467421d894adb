/*
 * Butter Knife view binding for StatisticMovieFragment. The constructor assigns its five view
 * fields by id from the inflated layout, and unbind sets them back to null.
 */
package com.priberia.assistant.ui.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StatisticMovieFragment_ViewBinding<T extends StatisticMovieFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StatisticMovieFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type.
    target.movieRV = Utils.findRequiredViewAsType(source, R.id.rv_statistics_movie, "field 'movieRV'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tagHeadLL = Utils.findRequiredViewAsType(source, R.id.ll_statistics_city_tag_head, "field 'tagHeadLL'", LinearLayout.class);
    target.searchET = Utils.findRequiredViewAsType(source, R.id.et_r_movie_search_keyword, "field 'searchET'", EditText.class);
    target.searchIV = Utils.findRequiredViewAsType(source, R.id.iv_r_movie_search, "field 'searchIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.movieRV = null;
    target.refreshLayout = null;
    target.tagHeadLL = null;
    target.searchET = null;
    target.searchIV = null;

    this.target = null;
  }
}
