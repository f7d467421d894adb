/*
 * Shows a chart marker for a highlighted point: the label of the matching data item, the point's y
 * value with comma grouping and no decimals, and a fixed suffix, drawn centred above the point.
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

public class ChainChartMarkerView extends MarkerView {
    /**
     * Field initializers run after the MarkerView constructor has inflated layoutResource, so this
     * lookup finds the text view.
     */
    private TextView textChartMark=(TextView) findViewById(R.id.text_chart_mark);
    List<ChainDetailRecyclerAdapter.Data> data;


    public ChainChartMarkerView(List<ChainDetailRecyclerAdapter.Data> data, Context context, int layoutResource) {
        super(context, layoutResource);
        this.data=data;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The entry's x is truncated to an index into data, so x 3.0 reads data.get(3).
        textChartMark.setText(data.get((int)e.getX()).xAxisValue+" "+Utils.formatNumber(e.getY(), 0, true,',')+"万票房");
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset()
    {
        // For a 120 by 40 marker the offset is (-60, -80).
        return new MPPointF(-(getWidth() / 2), -getHeight()*2);
    }
}
