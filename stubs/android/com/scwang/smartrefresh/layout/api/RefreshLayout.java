// Stand-in for SmartRefreshLayout 1.1.x: the calls the listeners make back on the layout; SmartRefreshLayout implements them over SwipeRefreshLayout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Hides the refresh spinner. */
    RefreshLayout finishRefresh();

    /** Ends the load-more in progress, so the next pull past the end loads again. */
    RefreshLayout finishLoadMore();
}
