/*
 * Draws 27 index labels stacked in equal slices of the view's height and maps touches to the slice
 * under the finger. dispatchTouchEvent turns the touch y into a slice index and reports the letter
 * to the listener only when the slice changes. It also stores that index in choose, so that onDraw
 * highlights the letter. Lifting or cancelling the touch clears choose. The bar consumes every
 * touch event it receives.
 */
package com.priberia.assistant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical letter index (A-Z, #) beside a list: touching or sliding over a letter reports it
 * to the OnTouchingLetterChangedListener, which scrolls the list to that letter's section.
 */
public class SideBar extends View {

    /**
     * Public and static, so every SideBar shares it; its length sets the slice count used both for
     * drawing and for hit-testing.
     */
    public static String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    /**
     * Index of the highlighted letter, or -1 while no finger is down.
     */
    private int choose = -1;
    private Paint paint = new Paint();

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Integer division: a 540 px bar gives slices of 20 px, and any remainder is left blank at
        // the bottom.
        int singleHeight = height / letters.length;
        paint.setAntiAlias(true);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
        for (int i = 0; i < letters.length; i++) {
            // The touched letter is drawn in the selected blue, the others in grey.
            paint.setColor(i == choose ? Color.parseColor("#3399ff") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == choose);
            float xPos = width / 2 - paint.measureText(letters[i]) / 2;
            // Places the text baseline at the bottom of slice i; with 20 px slices, slice 0 spans
            // 0-20 and draws at y 20.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(letters[i], xPos, yPos, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = choose;
        // The letter under the finger, by its share of the bar's height.
        final int c = (int) (y / getHeight() * letters.length);
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger clears the highlight without notifying the listener.
                choose = -1;
                invalidate();
                break;
            default:
                // Fires only on entering a new slice, so a drag inside one slice reports once, and
                // indices outside 0-26 are ignored. Worked example: y 65 on a 540 px bar gives 65
                // / 540 * 27 = 3.25, truncated to 3, which is "D".
                if (oldChoose != c && c >= 0 && c < letters.length) {
                    if (onTouchingLetterChangedListener != null) {
                        onTouchingLetterChangedListener.onTouchingLetterChanged(letters[c]);
                    }
                    choose = c;
                    invalidate();
                }
                break;
        }
        // Returning true for every event keeps the gesture's later move and up events coming to
        // this view.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
