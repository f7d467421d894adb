// Stand-in for SmartRefreshLayout 1.1.x: a support SwipeRefreshLayout whose pull-down calls OnRefreshListener; pulling up when nothing inside can scroll further down, or a RecyclerView scrolling onto its end, calls OnLoadMoreListener.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    // Named in full: the simple name means SwipeRefreshLayout's own nested listener here.
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    /** True from onLoadMore until finishLoadMore. */
    private boolean loading;
    /** True once the current touch gesture has asked for more, so one drag asks only once. */
    private boolean pulledThisGesture;
    private float downY;
    private final int touchSlop;
    private final Set<RecyclerView> watchedLists =
            Collections.newSetFromMap(new WeakHashMap<RecyclerView, Boolean>());

    private final RecyclerView.OnScrollListener endOfListWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                loadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                } else {
                    setRefreshing(false);
                }
            }
        });
    }

    /** The spinner of SwipeRefreshLayout stands for the header. */
    public RefreshLayout setRefreshHeader(ClassicsHeader header) {
        return this;
    }

    /** Loading more shows no footer. */
    public RefreshLayout setRefreshFooter(ClassicsFooter footer) {
        return this;
    }

    public RefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    /** A header or footer declared in a layout is not content: SwipeRefreshLayout lays out one child only. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof ClassicsHeader || child instanceof ClassicsFooter) {
            return;
        }
        super.addView(child, index, params);
    }

    /** Looks through the content, so a list wrapped in another layout still stops the pull at its top. */
    @Override
    public boolean canChildScrollUp() {
        return canScroll(this, -1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulledThisGesture = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !pulledThisGesture
                && downY - ev.getY() > touchSlop && !canScroll(this, 1)) {
            pulledThisGesture = true;
            loadMore();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        watchLists(this);
    }

    private void loadMore() {
        if (loadMoreListener != null && !loading && !isRefreshing()) {
            loading = true;
            loadMoreListener.onLoadMore(this);
        }
    }

    /** Hooks every RecyclerView in the content (not those inside its rows) once. */
    private void watchLists(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                if (watchedLists.add((RecyclerView) child)) {
                    ((RecyclerView) child).addOnScrollListener(endOfListWatcher);
                }
            } else if (child instanceof ViewGroup) {
                watchLists((ViewGroup) child);
            }
        }
    }

    /** Whether any shown view inside group can scroll vertically in direction (-1 up, 1 down). */
    private static boolean canScroll(ViewGroup group, int direction) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != VISIBLE) {
                continue;
            }
            if (child.canScrollVertically(direction)
                    || child instanceof ViewGroup && canScroll((ViewGroup) child, direction)) {
                return true;
            }
        }
        return false;
    }
}
