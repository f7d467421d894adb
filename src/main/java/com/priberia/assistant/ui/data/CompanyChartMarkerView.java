/*
 * Shows a label above a highlighted chart point. The entry's x value is used as an index into the
 * data list to get the axis label. The y value is shown as a whole number with comma grouping,
 * followed by a fixed unit suffix.
 */
package com.priberia.assistant.ui.data;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.ralvivia.hxdymobile.R;

import java.util.List;

public class CompanyChartMarkerView extends MarkerView {
    private TextView textChartMark;
    List<CompanyDetailRecyclerAdapter.Data> data;

    public CompanyChartMarkerView(List<CompanyDetailRecyclerAdapter.Data> data, Context context, int layoutResource) {
        super(context, layoutResource);
        this.textChartMark = (TextView) findViewById(R.id.text_chart_mark);
        this.data = data;
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The float x is cut to an int, so it must be a valid index into data: for example, x 3.0
        // reads data.get(3). The y value is formatted with no decimals, so 12345.6 is shown with
        // comma grouping and no fraction.
        textChartMark.setText(data.get((int) e.getX()).xAxisValue + " " + Utils.formatNumber(e.getY(), 0, true, ',') + "万票房");
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Half the width to the left centres the marker over the point, and twice the height
        // upward lifts it above the point. For example, a width of 120 and a height of 40 give an
        // offset of (-60, -80); the width is halved with integer division.
        return new MPPointF(-(getWidth() / 2), -getHeight() * 2);
    }

}
