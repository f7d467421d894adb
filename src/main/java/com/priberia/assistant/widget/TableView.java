/*
 * Custom ViewGroup that shows a grid of TextViews, filled from a JsonArray of row arrays or left
 * empty as a 3 by 3 grid. The constructors fix the grid size and create one cell per slot in
 * row-major order. onLayout splits the view evenly and wraps after every mCol cells, and
 * dispatchDraw draws the outer border under the cells.
 */
package com.priberia.assistant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;

public class TableView extends ViewGroup {
    private static final int START_X = 0;
    private static final int START_Y = 0;
    private static final int BORDER = 1;//border represents table line
    private int mRow;
    private int mCol;
    private JsonArray dataArray;

    public TableView(Context context,AttributeSet attrs) {
        super(context, attrs);
        mRow=3;
        mCol=3;
        addCellViews(context);
    }
    public TableView(Context context, JsonArray array) {
        super(context);
        dataArray=array;
        int row=array.size();
        // The column count comes from the first row only; shorter rows leave trailing cells empty
        // and longer rows are cut.
        int col=array.get(0).getAsJsonArray().size();

        // we take 20 * 20 as max value
        if (row>20||col>20) {
            // Each dimension above 20 is capped at 20.
            mRow = Math.min(row, 20);
            // Each side is capped on its own: 25 rows by 5 columns becomes 20 by 5.
            mCol = Math.min(col, 20);
        }else if(row==0||col==0){
            //fall back to 3 * 3 when there is no data
            mRow = 3;
            mCol = 3;
        }else{
            mRow=row;
            mCol=col;
        }
        addCellViews(context);
    }

    /**
     * Use TextView implement table to insert information
     * @param context
     */
    public void addCellViews(Context context) {
        TextView text;
        for (int i = 0; i < mRow; i++) {//row
            for (int j = 0; j < mCol; j++) {//col
                text = new TextView(context);
                // Cells past the end of the data get no text, and neither does any cell when the
                // view is built from XML.
                JsonArray rowData = dataArray == null || i >= dataArray.size() ? null : dataArray.get(i).getAsJsonArray();
                if (rowData != null && j < rowData.size()) {
                    text.setText(rowData.get(j).getAsString());
                }
                text.setTextColor(Color.rgb(0, 0, 0));
                text.setGravity(Gravity.CENTER);
                //create different background color to the top of every column
                if (i == 0) {
                    text.setBackgroundColor(Color.parseColor("#F9F9F9"));
                } else {
                    text.setBackgroundColor(Color.parseColor("#00ffffff"));
                }
                addView(text);
            }
        }
    }

    /**
     * Draw the table border
     * @param canvas
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        Paint linePaint = new Paint();
        linePaint.setStrokeWidth(1);
        linePaint.setColor(Color.parseColor("#BDBDBD"));
        linePaint.setStyle(Paint.Style.STROKE);
        // The rectangle is inset by one pixel on the right and bottom so the stroke stays inside
        // the view; drawing it before super puts the cells on top.
        canvas.drawRect(START_X, START_Y, getWidth() - BORDER, getHeight() - BORDER, linePaint);
        super.dispatchDraw(canvas);
    }

    /**
     * 布局表格单元格
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = START_X + BORDER;//left represents distance of left of each cell
        int top = START_Y + BORDER;//top represents distance of top of each cell
        int n = 0;
        int childCount = getChildCount();
        // Each cell is (width − 1) / mCol wide and (height − 1) / mRow high, so a width of 301
        // with 3 columns gives 100-pixel cells.
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            //layout cell
            child.layout(left, top, left + (getWidth() - BORDER) / mCol, top + (getHeight() - BORDER) / mRow);
            if (child instanceof TextView) {
                TextView tmp = (TextView) child;
                // Top padding is a third of the cell height left after the text size: a 60-pixel
                // cell with 30-pixel text gets padding 10.
                int padding = (int) ((((getHeight() - BORDER) / mRow) - tmp.getTextSize()) / 3);
                tmp.setPadding(0, padding, 0, 0);
            }
            // After the last column of a row, the position returns to the left edge and moves down
            // one row height.
            if (n >= mCol - 1) {
                n = 0;
                left = START_X + BORDER;
                top += (getHeight() - BORDER) / mRow;
            } else {
                n++;
                left += (getWidth() - BORDER) / mCol;
            }
        }
    }
    /**
     * Changes only the grid used by onLayout; cells already added are not recreated.
     */
    public void setRow(int row){
        mRow=row;
    }
    public void setCol(int col){
        mCol=col;
    }
}
