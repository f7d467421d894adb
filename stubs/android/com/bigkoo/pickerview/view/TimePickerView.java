// Stand-in for Android-PickerView's TimePickerView: show() opens the platform DatePickerDialog (when a date part is picked) and then TimePickerDialog (when a time part is picked), and calls onTimeSelect with the result, seconds 0.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Each flag group only chooses a dialog, so any date flag asks for the whole date and any time
 * flag for hour and minute, whereas the library shows each flagged field alone.
 */
public class TimePickerView {

    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean pickDate;
    private final boolean pickTime;

    /** type: year, month, day, hour, minute, second. */
    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type) {
        this.context = context;
        this.listener = listener;
        this.pickDate = type[0] || type[1] || type[2];
        this.pickTime = type[3] || type[4] || type[5];
    }

    public void show() {
        final Calendar picked = Calendar.getInstance();
        picked.set(Calendar.SECOND, 0);
        picked.set(Calendar.MILLISECOND, 0);
        if (!pickDate) {
            showTime(picked);
            return;
        }
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                picked.set(year, month, dayOfMonth);
                if (pickTime) {
                    showTime(picked);
                } else {
                    // The View is null here; the library passes the clicked view.
                    listener.onTimeSelect(picked.getTime(), null);
                }
            }
        }, picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void showTime(final Calendar picked) {
        new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                picked.set(Calendar.HOUR_OF_DAY, hourOfDay);
                picked.set(Calendar.MINUTE, minute);
                listener.onTimeSelect(picked.getTime(), null);
            }
        }, picked.get(Calendar.HOUR_OF_DAY), picked.get(Calendar.MINUTE), DateFormat.is24HourFormat(context)).show();
    }
}
