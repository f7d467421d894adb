// Stand-in for MPAndroidChart: settings shared by the x and y axes; the chart reads them when drawing.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase {
    boolean enabled = true;
    boolean drawLabels = true;
    boolean drawGridLines = true;
    boolean customMinimum;
    boolean customMaximum;
    float axisMinimum;
    float axisMaximum;
    boolean granularityEnabled;
    float granularity = 1f;
    float[] gridDash;
    boolean drawLimitLinesBehindData;
    int textColor = Color.DKGRAY;
    float xOffset;
    IAxisValueFormatter valueFormatter;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        this.drawLabels = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public void setAxisMinimum(float min) {
        customMinimum = true;
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        customMaximum = true;
        axisMaximum = max;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setGranularityEnabled(boolean enabled) {
        this.granularityEnabled = enabled;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDash = new float[]{lineLength, spaceLength, phase};
    }

    public void disableGridDashedLine() {
        gridDash = null;
    }

    /** The axis line is always drawn solid in this stand-in. */
    public void disableAxisLineDashedLine() {
    }

    /** Limit lines are never added in this stand-in, so there is nothing to remove. */
    public void removeAllLimitLines() {
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        this.drawLimitLinesBehindData = enabled;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    // Read by the chart when drawing.

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public float[] getGridDash() {
        return gridDash;
    }

    public int getTextColor() {
        return textColor;
    }

    /** The set minimum, or dataMin when none was set. */
    public float getMinimum(float dataMin) {
        return customMinimum ? axisMinimum : dataMin;
    }

    /** The set maximum, or dataMax when none was set. */
    public float getMaximum(float dataMax) {
        return customMaximum ? axisMaximum : dataMax;
    }

    /** Distance between labels: about five steps across the range, never below the granularity. */
    public float getLabelStep(float range) {
        float step = range / 5f;
        if (granularityEnabled && granularity > 0) {
            step = Math.max(granularity, (float) Math.ceil(step / granularity) * granularity);
        }
        return step > 0 ? step : (range > 0 ? range : 1f);
    }

    public String getFormattedLabel(float value) {
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(value, this);
        }
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
