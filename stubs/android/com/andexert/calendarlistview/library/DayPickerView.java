// Stand-in for CalendarListview's DayPickerView: a vertical support RecyclerView of months (SimpleMonthAdapter) whose day cells report taps to a DatePickerController.
package com.andexert.calendarlistview.library;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class DayPickerView extends RecyclerView {

    private boolean singleSelection;
    private SimpleMonthAdapter monthAdapter;

    public DayPickerView(Context context) {
        this(context, null);
    }

    public DayPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    /** true: each tap is one chosen day; false: two taps make a range. */
    public void setSingleSelection(boolean singleSelection) {
        this.singleSelection = singleSelection;
        if (monthAdapter != null) {
            monthAdapter.setSingleSelection(singleSelection);
        }
    }

    /** Builds the months from getMinYear() January to getMaxYear() December. */
    public void setController(DatePickerController controller) {
        monthAdapter = new SimpleMonthAdapter(getContext(), controller, singleSelection);
        setAdapter(monthAdapter);
    }

    /** month is one-based (1 to 12). */
    public void scrollToYearMonth(int year, int month) {
        if (monthAdapter == null) {
            return;
        }
        int position = monthAdapter.positionOf(year, month - 1);
        if (position >= 0 && position < monthAdapter.getItemCount()) {
            scrollToPosition(position);
        }
    }

    /** Marks a day as chosen without calling the controller. */
    public void setSelectDay(SimpleMonthAdapter.CalendarDay day) {
        if (monthAdapter != null) {
            monthAdapter.markSelected(day);
        }
    }
}
