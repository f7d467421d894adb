/*
 * Passes every horizontal scroll change to one registered listener, with the new and old offsets
 * and this view as the source, so that the listener can move another view to match. Only the
 * latest listener set is kept. With no listener set, the view scrolls like a plain
 * HorizontalScrollView.
 */
package com.pridaren.bidirtabledemo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The table body's horizontal scroller; it reports each scroll to a listener so that the header
 * row can follow it.
 */
public class LinkedHorizontalScrollView extends HorizontalScrollView {
    private LinkScrollChangeListener listener;

    public interface LinkScrollChangeListener {
        void onscroll(LinkedHorizontalScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    public LinkedHorizontalScrollView(Context context) {
        super(context);
    }

    public LinkedHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkedHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMyScrollChangeListener(LinkScrollChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base call runs first, so the listener sees this view already at its new offset.
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onscroll(this, l, t, oldl, oldt);
        }
    }
}
