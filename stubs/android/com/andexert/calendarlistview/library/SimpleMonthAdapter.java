// Stand-in for CalendarListview's SimpleMonthAdapter: one item per month, a title, a week row and six rows of day TextViews whose clicks select a day or a range.
package com.andexert.calendarlistview.library;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SimpleMonthAdapter extends RecyclerView.Adapter<SimpleMonthAdapter.MonthHolder> {

    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int CHOSEN_COLOR = Color.parseColor("#61cbb4");
    private static final int IN_RANGE_COLOR = Color.parseColor("#d8f2ec");

    private final Context context;
    private final DatePickerController controller;
    private final int minYear;
    private final int maxYear;
    private boolean singleSelection;
    private final SelectedDays<CalendarDay> selectedDays = new SelectedDays<>();

    SimpleMonthAdapter(Context context, DatePickerController controller, boolean singleSelection) {
        this.context = context;
        this.controller = controller;
        this.minYear = controller.getMinYear();
        this.maxYear = controller.getMaxYear();
        this.singleSelection = singleSelection;
    }

    void setSingleSelection(boolean singleSelection) {
        this.singleSelection = singleSelection;
    }

    int positionOf(int year, int month) {
        return (year - minYear) * 12 + month;
    }

    void markSelected(CalendarDay day) {
        selectedDays.setFirst(day);
        selectedDays.setLast(null);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return Math.max(0, (maxYear - minYear + 1) * 12);
    }

    @Override
    public MonthHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MonthHolder(context);
    }

    @Override
    public void onBindViewHolder(MonthHolder holder, int position) {
        int year = minYear + position / 12;
        int month = position % 12;
        holder.title.setText(year + "年" + (month + 1) + "月");

        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        int offset = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        for (int i = 0; i < holder.cells.size(); i++) {
            TextView cell = holder.cells.get(i);
            int dayOfMonth = i - offset + 1;
            if (dayOfMonth < 1 || dayOfMonth > daysInMonth) {
                cell.setText("");
                cell.setTag(null);
                cell.setOnClickListener(null);
                cell.setClickable(false);
                cell.setBackgroundColor(Color.TRANSPARENT);
                continue;
            }
            final CalendarDay day = new CalendarDay(year, month, dayOfMonth);
            cell.setText(String.valueOf(dayOfMonth));
            cell.setTag(day);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDayClick(day);
                }
            });
            cell.setBackgroundColor(backgroundOf(day));
            cell.setTextColor(isEnd(day) ? Color.WHITE : Color.parseColor("#333333"));
        }
    }

    private void onDayClick(CalendarDay day) {
        CalendarDay first = selectedDays.getFirst();
        boolean endsRange = !singleSelection && first != null && selectedDays.getLast() == null;
        if (endsRange) {
            if (day.key() < first.key()) {
                selectedDays.setFirst(day);
                selectedDays.setLast(first);
            } else {
                selectedDays.setLast(day);
            }
        } else {
            selectedDays.setFirst(day);
            selectedDays.setLast(null);
        }
        notifyDataSetChanged();
        controller.onDayOfMonthSelected(day.year, day.month, day.day);
        if (endsRange) {
            controller.onDateRangeSelected(selectedDays);
        }
    }

    private boolean isEnd(CalendarDay day) {
        CalendarDay first = selectedDays.getFirst();
        CalendarDay last = selectedDays.getLast();
        return first != null && first.key() == day.key() || last != null && last.key() == day.key();
    }

    private int backgroundOf(CalendarDay day) {
        if (isEnd(day)) {
            return CHOSEN_COLOR;
        }
        CalendarDay first = selectedDays.getFirst();
        CalendarDay last = selectedDays.getLast();
        if (first != null && last != null && day.key() > first.key() && day.key() < last.key()) {
            return IN_RANGE_COLOR;
        }
        return Color.TRANSPARENT;
    }

    /**
     * Each month is built from plain TextViews, one per day cell, so a day can be clicked
     * directly; CalendarListview draws a month in one custom SimpleMonthView instead.
     */
    static class MonthHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final List<TextView> cells = new ArrayList<>();

        MonthHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout month = (LinearLayout) itemView;
            month.setOrientation(LinearLayout.VERTICAL);
            month.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int pad = (int) (8 * context.getResources().getDisplayMetrics().density);

            title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            title.setPadding(pad, pad, pad, pad);
            month.addView(title);

            LinearLayout weekRow = newRow(context, month);
            for (String weekDay : WEEK_DAYS) {
                newCell(context, weekRow, pad).setText(weekDay);
            }
            for (int row = 0; row < 6; row++) {
                LinearLayout dayRow = newRow(context, month);
                for (int column = 0; column < 7; column++) {
                    cells.add(newCell(context, dayRow, pad));
                }
            }
        }

        private static LinearLayout newRow(Context context, LinearLayout month) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            month.addView(row, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return row;
        }

        private static TextView newCell(Context context, LinearLayout row, int pad) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, pad, 0, pad);
            row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            return cell;
        }
    }

    /** A day; month is zero-based. */
    public static class CalendarDay {
        final int year;
        final int month;
        final int day;

        public CalendarDay(long timeInMillis) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeInMillis);
            this.year = calendar.get(Calendar.YEAR);
            this.month = calendar.get(Calendar.MONTH);
            this.day = calendar.get(Calendar.DAY_OF_MONTH);
        }

        CalendarDay(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        int key() {
            return year * 10000 + month * 100 + day;
        }

        /** Midnight of this day, local time. */
        public Date getDate() {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, month, day);
            return calendar.getTime();
        }

        @Override
        public String toString() {
            return year + "-" + (month + 1) + "-" + day;
        }
    }

    /** The chosen range: first alone after one tap, both after the second. */
    public static class SelectedDays<K> {
        private K first;
        private K last;

        public K getFirst() {
            return first;
        }

        public K getLast() {
            return last;
        }

        void setFirst(K first) {
            this.first = first;
        }

        void setLast(K last) {
            this.last = last;
        }
    }
}
