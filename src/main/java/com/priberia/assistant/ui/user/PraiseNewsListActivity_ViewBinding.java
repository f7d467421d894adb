/*
 * Binds PraiseNewsListActivity's title views, refresh layout and list to the layout by id, and
 * clears them again in unbind.
 */
package com.priberia.assistant.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PraiseNewsListActivity_ViewBinding<T extends PraiseNewsListActivity> implements Unbinder {
	protected T target;

	@UiThread
	public PraiseNewsListActivity_ViewBinding(T target, View source) {
		this.target = target;

		target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
		target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
		// The view with this id must be a SmartRefreshLayout or a subclass of it; any other view
		// there makes binding throw.
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
		target.praiseNewsListRV = Utils.findRequiredViewAsType(source, R.id.rv_praise_news_list, "field 'praiseNewsListRV'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// Guards against a second unbind; the first call ends by clearing target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.backIV = null;
		target.titleTV = null;
		target.refreshLayout = null;
		target.praiseNewsListRV = null;

		this.target = null;
	}
}
