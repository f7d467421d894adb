/*
 * Connects each view field of KeytDownloadDetailActivity to its view in the inflated layout. The
 * constructor looks up every id in the source view and, where the field has a specific type, casts
 * the view to it. If a view is missing, it fails with a message naming the field. unbind nulls
 * those same fields and then the target reference, so the bindings can be cleared only once.
 */
package com.priberia.assistant.ui.wholesale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * target is held only until unbind, which sets it to null.
 */
public class KeytDownloadDetailActivity_ViewBinding<T extends KeytDownloadDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public KeytDownloadDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.searchET = Utils.findRequiredViewAsType(source, R.id.et_keyt_download_search, "field 'searchET'", EditText.class);
    target.listRV = Utils.findRequiredViewAsType(source, R.id.rv_keyt_download_detail_list, "field 'listRV'", RecyclerView.class);
    target.totalTV = Utils.findRequiredViewAsType(source, R.id.tv_keyt_download_detail_total, "field 'totalTV'", TextView.class);
    target.noTV = Utils.findRequiredViewAsType(source, R.id.tv_keyt_download_detail_no, "field 'noTV'", TextView.class);
    target.yesTV = Utils.findRequiredViewAsType(source, R.id.tv_keyt_download_detail_yes, "field 'yesTV'", TextView.class);
    // The three underline fields are plain View, so they are looked up without a type cast.
    target.totalV = Utils.findRequiredView(source, R.id.v_keyt_download_detail_total, "field 'totalV'");
    target.noV = Utils.findRequiredView(source, R.id.v_keyt_download_detail_no, "field 'noV'");
    target.yesV = Utils.findRequiredView(source, R.id.v_keyt_download_detail_yes, "field 'yesV'");
    target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.regionTV = Utils.findRequiredViewAsType(source, R.id.tv_keyt_download_detail_region, "field 'regionTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end of the first unbind, any later call throws here instead
    // of touching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchET = null;
    target.listRV = null;
    target.totalTV = null;
    target.noTV = null;
    target.yesTV = null;
    target.totalV = null;
    target.noV = null;
    target.yesV = null;
    target.backIV = null;
    target.titleTV = null;
    target.refreshLayout = null;
    target.regionTV = null;

    this.target = null;
  }
}
