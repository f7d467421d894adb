// Stand-in for MPAndroidChart: legend settings; the chart draws it at the bottom left.
package com.github.mikephil.charting.components;

public class Legend {
    private LegendForm form = LegendForm.LINE;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;

    /**
     * Only LINE exists here; MPAndroidChart also has NONE, EMPTY, DEFAULT, SQUARE and CIRCLE.
     */
    public enum LegendForm {
        LINE
    }

    public enum LegendVerticalAlignment {
        BOTTOM
    }

    public enum LegendHorizontalAlignment {
        LEFT
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public void setVerticalAlignment(LegendVerticalAlignment align) {
        this.verticalAlignment = align;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment align) {
        this.horizontalAlignment = align;
    }
}
