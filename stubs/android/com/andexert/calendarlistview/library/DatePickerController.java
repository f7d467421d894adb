// Stand-in for CalendarListview: what DayPickerView asks its host (year span) and tells it (taps, ranges).
package com.andexert.calendarlistview.library;

public interface DatePickerController {

    /** Last year shown; the list ends with its December. */
    int getMaxYear();

    /** First year shown; the list starts with its January. */
    int getMinYear();

    /** Every tap on a day; month is zero-based. */
    void onDayOfMonthSelected(int year, int month, int day);

    /** The second tap of a range (not in single selection); first is never after last. */
    void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays);
}
