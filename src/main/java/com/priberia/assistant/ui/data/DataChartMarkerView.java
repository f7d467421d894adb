/*
 * Shows a pop-up label above a highlighted chart point, combining the xAxisValue of a data item
 * with the point's y value formatted with no decimals and comma grouping. The entry's x is used as
 * an index into the list passed in, so entries must be built with x equal to each item's position.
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

public class DataChartMarkerView extends MarkerView {

    private TextView textChartMark;
    List<DataMovieRecyclerAdapter.Data> data;

    public DataChartMarkerView(List<DataMovieRecyclerAdapter.Data> data, Context context, int layoutResource) {
        super(context, layoutResource);
        textChartMark = (TextView) findViewById(R.id.text_chart_mark);
        this.data = data;
    }

    // callbacks everytime the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        textChartMark.setText(data.get((int)e.getX()).xAxisValue + " " + Utils.formatNumber(e.getY(), 0, true, ',') + "票房");

        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centres the marker horizontally on the point and lifts it two of its own heights above
        // it.
        return new MPPointF(-(getWidth() / 2), -getHeight() * 2);
    }
}
