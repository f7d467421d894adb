/*
 * Chart marker that shows the category label and revenue value of the highlighted point.
 * refreshContent uses the entry's x value as an index into the list given to the constructor, so
 * the chart's x values must be list positions.
 */
package com.priberia.assistant.ui.data;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.ralvivia.hxdymobile.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class DataTrendChartMarkerView extends MarkerView {
    List<DataBoxOfficeTrendRecyclerAdapter.Data> data;
    private TextView textChartMark;
    /**
     * Formats with thousands grouping and two decimals; for example, 12345.6 becomes "12,345.60".
     */
    private NumberFormat numberFormat = new DecimalFormat("###,###,##0.00");

    public DataTrendChartMarkerView(List<DataBoxOfficeTrendRecyclerAdapter.Data> dataList, Context context, int layoutResource) {
        super(context, layoutResource);
        data = dataList;
        textChartMark = (TextView) findViewById(R.id.text_chart_mark);
    }


    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The x value is cast to int, so x 2.0 reads data.get(2), and an x outside the list size
        // throws.
        textChartMark.setText(data.get((int)e.getX()).xAxisValue+" "+numberFormat.format(e.getY())+"万票房");

        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centers the marker horizontally on the point and lifts it twice its own height above the
        // point.
        return new MPPointF(-(getWidth()/2), -getHeight()*2);
    }

}
