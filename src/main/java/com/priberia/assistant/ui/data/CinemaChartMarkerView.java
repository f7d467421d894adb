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

/**
 * Chart marker that shows the highlighted point's x-axis label and its value.
 */
public class CinemaChartMarkerView extends MarkerView {

    private TextView textChartMark;
    List<CinemaDetailRecyclerAdapter.Data> data;
    /**
     * Constructor. Sets up the MarkerView with a custom layout resource.
     *
     * @param context
     * @param layoutResource the layout resource to use for the MarkerView
     */
    public CinemaChartMarkerView(List<CinemaDetailRecyclerAdapter.Data> data, Context context, int layoutResource) {
        super(context, layoutResource);
        textChartMark = (TextView) findViewById(R.id.text_chart_mark);
        this.data = data;
    }

    // callbacks everytime the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        // The entry's x is used as an index into data, so x values must be positions 0..size-1.
        // The value is shown with no decimals and comma grouping, e.g. 12345 as "12,345", followed
        // by the unit suffix.
        textChartMark.setText(data.get((int)e.getX()).xAxisValue+" "+ Utils.formatNumber(e.getY(),0,true,',')+"万票房");

        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centres the marker horizontally on the point and places it two marker heights above it.
        return new MPPointF(-(getWidth() / 2), -getHeight()*2);
    }
}
