// Stand-in for MPAndroidChart: holds the kinds of gesture reported to OnChartGestureListener.
package com.github.mikephil.charting.listener;

public final class ChartTouchListener {
    private ChartTouchListener() {
    }

    public enum ChartGesture {
        NONE, SINGLE_TAP, PINCH_ZOOM
    }
}
