// Stand-in for MPAndroidChart: the chart's description; this stand-in has no text to draw.
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
