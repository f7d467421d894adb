// Stand-in for MPAndroidChart: what the line chart reads from a line data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface ILineDataSet {
    /**
     * The library's interface reads entries by index instead of returning a list.
     */
    List<Entry> getValues();

    String getLabel();

    int getColor();

    float getLineWidth();

    float[] getLineDash();

    boolean isDrawFilledEnabled();

    int getFillColor();

    boolean isDrawCirclesEnabled();

    int getCircleColor();

    float getCircleRadius();

    boolean isDrawCircleHoleEnabled();

    boolean isDrawValuesEnabled();

    float getValueTextSize();

    float[] getHighlightDash();

    float getFormSize();

    float getFormLineWidth();
}
