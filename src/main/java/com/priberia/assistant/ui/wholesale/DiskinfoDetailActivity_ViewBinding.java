/*
 * Binds the views of a DiskinfoDetailActivity layout into the activity's fields and clears them
 * again. The constructor looks up each id in the given source view and assigns it to the matching
 * field on the target. unbind later sets every one of those fields and the stored target to null,
 * so it can run only once per binding.
 */
package com.priberia.assistant.ui.wholesale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DiskinfoDetailActivity_ViewBinding<T extends DiskinfoDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DiskinfoDetailActivity_ViewBinding(T target, View source) {
    // The target is kept so that unbind clears the fields of this same object.
    this.target = target;

    // Each required lookup throws an exception naming the quoted field when the id is absent from
    // source or its view is not of the given class, so the layout must contain all twelve ids.
    target.searchET = Utils.findRequiredViewAsType(source, R.id.et_keyt_download_search, "field 'searchET'", EditText.class);
    target.totalTV = Utils.findRequiredViewAsType(source, R.id.tv_keyt_download_detail_total, "field 'totalTV'", TextView.class);
    target.noTV = Utils.findRequiredViewAsType(source, R.id.tv_keyt_download_detail_no, "field 'noTV'", TextView.class);
    target.yesTV = Utils.findRequiredViewAsType(source, R.id.tv_keyt_download_detail_yes, "field 'yesTV'", TextView.class);
    target.totalV = Utils.findRequiredView(source, R.id.v_keyt_download_detail_total, "field 'totalV'");
    target.noV = Utils.findRequiredView(source, R.id.v_keyt_download_detail_no, "field 'noV'");
    target.yesV = Utils.findRequiredView(source, R.id.v_keyt_download_detail_yes, "field 'yesV'");
    target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listELV = Utils.findRequiredViewAsType(source, R.id.elv_diskinfo_list, "field 'listELV'", ExpandableListView.class);
    target.regionTV = Utils.findRequiredViewAsType(source, R.id.tv_diskinfo_detail_region, "field 'regionTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds the target already nulled and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchET = null;
    target.totalTV = null;
    target.noTV = null;
    target.yesTV = null;
    target.totalV = null;
    target.noV = null;
    target.yesV = null;
    target.backIV = null;
    target.titleTV = null;
    target.refreshLayout = null;
    target.listELV = null;
    target.regionTV = null;

    this.target = null;
  }
}
