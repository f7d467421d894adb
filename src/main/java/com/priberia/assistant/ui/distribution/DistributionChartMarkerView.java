/*
 * Supplies the popup that MPAndroidChart shows over a highlighted chart point. The popup combines
 * the row label from the data list at the point's x index with the point's y value formatted as a
 * box-office figure, and is placed centered above the point.
 */
package com.priberia.assistant.ui.distribution;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.ralvivia.hxdymobile.R;

import java.util.List;

public class DistributionChartMarkerView extends MarkerView {

    List<MovieDistributionRecyclerAdapter.Data> data;
    private TextView textChartMark;

    public DistributionChartMarkerView(List<MovieDistributionRecyclerAdapter.Data> data, Context context, int layoutResource) {
        super(context, layoutResource);
        textChartMark = findViewById(R.id.text_chart_mark);
        this.data = data;
    }


    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The entry's x must be a whole index into data. For x = 2.0 and y = 12345 the text is
        // data.get(2).xAxisValue + " 12,345票房". The super call comes last so the marker measures
        // itself with the new text.
        textChartMark.setText(data.get((int) e.getX()).xAxisValue + " " + Utils.formatNumber(e.getY(), 0, true, ',') + "票房");
        super.refreshContent(e, highlight);
    }


    @Override
    public MPPointF getOffset() {
        // Shifting left by half the width centers the marker on the point. Shifting up by twice
        // its height keeps it clear above the point.
        return new MPPointF(-(getWidth() / 2), -getHeight() * 2);
    }
}
