// Stand-in for MPAndroidChart: a labelled list of entries with the style the line chart draws them in.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    private List<Entry> values;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    /**
     * Starts at 1 here and is stored as given; MPAndroidChart starts at 2.5, clamps set widths to
     * 0 to 10 and converts them from dp to pixels.
     */
    private float lineWidth = 1f;
    private float[] lineDash;
    private float[] highlightDash;
    private boolean drawFilled;
    private int fillColor = Color.rgb(140, 234, 255);
    private boolean drawCircles = true;
    private int circleColor = Color.rgb(140, 234, 255);
    /**
     * Starts at 4 here and is stored as given; the library starts at 8, converts set radii from dp
     * and ignores any below 1.
     */
    private float circleRadius = 4f;
    private boolean drawCircleHole = true;
    private boolean drawValues = true;
    /**
     * Starts at 9 here and is stored as given; the library starts at 17 and converts set sizes
     * from dp.
     */
    private float valueTextSize = 9f;
    private float formSize = 8f;
    private float formLineWidth = 3f;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values == null ? new ArrayList<Entry>() : values;
        this.label = label;
    }

    public void setValues(List<Entry> values) {
        this.values = values == null ? new ArrayList<Entry>() : values;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        lineDash = new float[]{lineLength, spaceLength, phase};
    }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        highlightDash = new float[]{lineLength, spaceLength, phase};
    }

    public void setDrawFilled(boolean filled) {
        this.drawFilled = filled;
    }

    public void setFillColor(int color) {
        this.fillColor = color;
    }

    public void setDrawCircles(boolean enabled) {
        this.drawCircles = enabled;
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    public void setCircleRadius(float radius) {
        this.circleRadius = radius;
    }

    public void setDrawCircleHole(boolean enabled) {
        this.drawCircleHole = enabled;
    }

    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    public void setFormSize(float formSize) {
        this.formSize = formSize;
    }

    public void setFormLineWidth(float formLineWidth) {
        this.formLineWidth = formLineWidth;
    }

    @Override
    public List<Entry> getValues() {
        return values;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    @Override
    public float[] getLineDash() {
        return lineDash;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    @Override
    public int getFillColor() {
        return fillColor;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    @Override
    public int getCircleColor() {
        return circleColor;
    }

    @Override
    public float getCircleRadius() {
        return circleRadius;
    }

    @Override
    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }

    @Override
    public float[] getHighlightDash() {
        return highlightDash;
    }

    @Override
    public float getFormSize() {
        return formSize;
    }

    @Override
    public float getFormLineWidth() {
        return formLineWidth;
    }
}
