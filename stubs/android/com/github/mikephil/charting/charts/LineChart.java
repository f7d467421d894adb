// Stand-in for MPAndroidChart: a plain View that draws its line data sets, axes and legend; a tap selects the nearest entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

import java.util.List;

/**
 * Bounds are worked out afresh on each draw and tap, and the view never pans or zooms; the drag,
 * scale, pinch-zoom and auto-scale flags are stored but never read, while the library acts on
 * them.
 */
public class LineChart extends View {
    /**
     * The description is never drawn here; the library draws its text in a corner of the chart by
     * default.
     */
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    /**
     * No setting of this legend is read, so drawLegend always draws; in the library, disabling the
     * legend hides it.
     */
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private LineData data;
    private MarkerView marker;
    private OnChartGestureListener gestureListener;
    private String noDataText = "No chart data";
    /**
     * Defaults to true here; the library leaves the grid background off until it is enabled.
     */
    private boolean drawGridBackground = true;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom;
    private boolean autoScaleMinMax;
    private Highlight highlight;
    // Plot area and value ranges of the last layout pass, shared by drawing and touch.
    private float left, top, right, bottom, xMin, xMax, yMin, yMax;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * density);
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /** Drops the selection (it may point at an entry that is gone) and redraws. */
    public void notifyDataSetChanged() {
        highlight = null;
        invalidate();
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        this.gestureListener = listener;
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleXEnabled = enabled;
        this.scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        this.scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        this.scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        this.autoScaleMinMax = enabled;
    }

    /** This stand-in always shows the whole data range, so zooming only redraws. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        invalidate();
    }

    public void zoomOut() {
        invalidate();
    }

    private boolean hasEntries() {
        return data != null && data.getEntryCount() > 0;
    }

    private float px(float x) {
        return left + (x - xMin) / (xMax - xMin) * (right - left);
    }

    private float py(float y) {
        return bottom - (y - yMin) / (yMax - yMin) * (bottom - top);
    }

    /** Label positions from min to max, one label step apart. */
    private static float[] labelValues(AxisBase axis, float min, float max) {
        float step = axis.getLabelStep(max - min);
        int count = Math.min(50, (int) Math.floor((max - min) / step + 0.001f) + 1);
        float[] values = new float[count];
        for (int k = 0; k < count; k++) {
            values[k] = min + k * step;
        }
        return values;
    }

    private float widestLabel(AxisBase axis) {
        float widest = 0;
        for (float v : labelValues(axis, yMin, yMax)) {
            widest = Math.max(widest, paint.measureText(axis.getFormattedLabel(v)));
        }
        return widest;
    }

    private void computeBounds() {
        xMin = xAxis.getMinimum(data.getXMin());
        xMax = xAxis.getMaximum(data.getXMax());
        if (!(xMax > xMin)) {
            xMax = xMin + 1;
        }
        // Only the left axis sets the vertical range, and the right axis labels the same values;
        // in the library each axis works out its own range.
        yMin = axisLeft.getMinimum(data.getYMin());
        yMax = axisLeft.getMaximum(data.getYMax());
        if (!(yMax > yMin)) {
            yMax = yMin + 1;
        }
        float pad = 6 * density;
        float textHeight = paint.getFontSpacing();
        left = getPaddingLeft() + pad;
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
            left += widestLabel(axisLeft) + pad;
        }
        right = getWidth() - getPaddingRight() - pad;
        if (axisRight.isEnabled() && axisRight.isDrawLabelsEnabled()) {
            right -= widestLabel(axisRight) + pad;
        }
        top = getPaddingTop() + pad + textHeight / 2;
        bottom = getHeight() - getPaddingBottom() - pad - textHeight;
        // X labels always go below the plot; the library's X axis sits on top by default.
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            bottom -= textHeight + pad;
        }
        if (right <= left) {
            right = left + 1;
        }
        if (bottom <= top) {
            bottom = top + 1;
        }
    }

    private void setLineStyle(int color, float width, float[] dash) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        paint.setPathEffect(dash != null && dash[1] > 0 ? new DashPathEffect(new float[]{dash[0], dash[1]}, dash[2]) : null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasEntries()) {
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        computeBounds();
        if (drawGridBackground) {
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }
        drawAxes(canvas);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            drawDataSet(canvas, data.getDataSetByIndex(i));
        }
        drawLegend(canvas);
        // Only a vertical line in the set's colour marks the selection; the library by default
        // also draws a horizontal one through the entry.
        if (highlight != null) {
            ILineDataSet set = data.getDataSetByIndex(highlight.getDataSetIndex());
            float x = px(highlight.getX());
            float y = py(highlight.getY());
            if (set != null) {
                setLineStyle(set.getColor(), density, set.getHighlightDash());
                canvas.drawLine(x, top, x, bottom, paint);
            }
            if (marker != null) {
                marker.drawAt(canvas, x, y);
            }
        }
    }

    private void drawAxes(Canvas canvas) {
        for (float v : labelValues(axisLeft, yMin, yMax)) {
            float y = py(v);
            if (axisLeft.isDrawGridLinesEnabled()) {
                setLineStyle(Color.LTGRAY, density / 2, axisLeft.getGridDash());
                canvas.drawLine(left, y, right, y, paint);
            }
            drawLabel(canvas, axisLeft, v, left - 3 * density, y, Paint.Align.RIGHT);
            drawLabel(canvas, axisRight, v, right + 3 * density, y, Paint.Align.LEFT);
        }
        if (axisLeft.isDrawZeroLineEnabled() && yMin < 0 && yMax > 0) {
            setLineStyle(Color.GRAY, density, null);
            canvas.drawLine(left, py(0), right, py(0), paint);
        }
        setLineStyle(Color.GRAY, density, null);
        canvas.drawLine(left, bottom, right, bottom, paint);
        if (axisLeft.isEnabled()) {
            canvas.drawLine(left, top, left, bottom, paint);
        }
        if (axisRight.isEnabled()) {
            canvas.drawLine(right, top, right, bottom, paint);
        }
        float labelY = bottom + 3 * density + paint.getTextSize();
        for (float v : labelValues(xAxis, xMin, xMax)) {
            float x = px(v);
            if (xAxis.isDrawGridLinesEnabled()) {
                setLineStyle(Color.LTGRAY, density / 2, xAxis.getGridDash());
                canvas.drawLine(x, top, x, bottom, paint);
            }
            drawLabel(canvas, xAxis, v, x, labelY, Paint.Align.CENTER);
        }
    }

    private void drawLabel(Canvas canvas, AxisBase axis, float value, float x, float y, Paint.Align align) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return;
        }
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(axis.getTextColor());
        paint.setTextAlign(align);
        canvas.drawText(axis.getFormattedLabel(value), x, align == Paint.Align.CENTER ? y : y + paint.getTextSize() / 3, paint);
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        List<Entry> entries = set.getValues();
        if (entries.isEmpty()) {
            return;
        }
        Path line = new Path();
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            if (i == 0) {
                line.moveTo(px(e.getX()), py(e.getY()));
            } else {
                line.lineTo(px(e.getX()), py(e.getY()));
            }
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            fill.lineTo(px(entries.get(entries.size() - 1).getX()), bottom);
            fill.lineTo(px(entries.get(0).getX()), bottom);
            fill.close();
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getFillColor());
            canvas.drawPath(fill, paint);
        }
        setLineStyle(set.getColor(), set.getLineWidth() * density, set.getLineDash());
        canvas.drawPath(line, paint);
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        for (Entry e : entries) {
            float x = px(e.getX());
            float y = py(e.getY());
            if (set.isDrawCirclesEnabled() && set.getCircleRadius() > 0) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, set.getCircleRadius() * density, paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, set.getCircleRadius() * density / 2, paint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                float size = paint.getTextSize();
                paint.setTextSize(set.getValueTextSize() * density);
                paint.setColor(Color.DKGRAY);
                paint.setTextAlign(Paint.Align.CENTER);
                // Values use the left axis's formatter; the library formats them with the data
                // set's own value formatter.
                canvas.drawText(axisLeft.getFormattedLabel(e.getY()), x, y - 4 * density, paint);
                paint.setTextSize(size);
            }
        }
    }

    /** One line-shaped form and label per data set, along the bottom left. */
    private void drawLegend(Canvas canvas) {
        float x = left;
        float y = getHeight() - getPaddingBottom() - 6 * density - paint.getFontSpacing() / 2;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            if (set.getLabel() == null) {
                continue;
            }
            float form = set.getFormSize() * density;
            setLineStyle(set.getColor(), set.getFormLineWidth() * density, null);
            canvas.drawLine(x, y, x + form, y, paint);
            x += form + 4 * density;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(set.getLabel(), x, y + paint.getTextSize() / 3, paint);
            x += paint.measureText(set.getLabel()) + 10 * density;
        }
    }

    /** Selects the entry nearest to touchX on screen and hands it to the marker. */
    private void selectNearest(float touchX) {
        computeBounds();
        Entry nearest = null;
        int nearestSet = -1;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            for (Entry e : data.getDataSetByIndex(i).getValues()) {
                float distance = Math.abs(px(e.getX()) - touchX);
                if (distance < best) {
                    best = distance;
                    nearest = e;
                    nearestSet = i;
                }
            }
        }
        if (nearest == null) {
            return;
        }
        highlight = new Highlight(nearest.getX(), nearest.getY(), nearestSet);
        if (marker != null) {
            marker.refreshContent(nearest, highlight);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (gestureListener != null) {
                    gestureListener.onChartGestureStart(event, ChartTouchListener.ChartGesture.NONE);
                }
                return true;
            // Each release selects the nearest entry and reports a single tap, even after a drag,
            // and tapping the selected entry again keeps it selected; the library acts only on
            // real taps and deselects a repeated entry.
            case MotionEvent.ACTION_UP:
                if (hasEntries()) {
                    selectNearest(event.getX());
                }
                if (gestureListener != null) {
                    gestureListener.onChartSingleTapped(event);
                    gestureListener.onChartGestureEnd(event, ChartTouchListener.ChartGesture.SINGLE_TAP);
                }
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (gestureListener != null) {
                    gestureListener.onChartGestureEnd(event, ChartTouchListener.ChartGesture.NONE);
                }
                return true;
            default:
                return true;
        }
    }
}
