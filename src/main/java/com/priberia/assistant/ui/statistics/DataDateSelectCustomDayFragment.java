/*
 * Shows a scrolling calendar for picking a range of days and passes the first and last chosen day
 * to the host DataDateSelectActivity. onCreateView binds the view, then initData configures the
 * picker for multi-day selection over the current year plus or minus five and scrolls to the
 * current month. When a range is chosen, both ends are formatted through DatesUtils with the
 * show_day type and handed to the activity together with a fixed label.
 */
package com.priberia.assistant.ui.statistics;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andexert.calendarlistview.library.DatePickerController;
import com.andexert.calendarlistview.library.DayPickerView;
import com.andexert.calendarlistview.library.SimpleMonthAdapter;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.ui.data.DataDateSelectActivity;
import com.priberia.assistant.util.DatesUtils;
import com.priberia.assistant.widget.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DataDateSelectCustomDayFragment extends BaseFragment {

    @BindView(R.id.datePickerView)
    DayPickerView datePickerView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.data_date_select_day, null);
        ButterKnife.bind(this, view);

        // Must follow ButterKnife.bind, since it configures the bound datePickerView.
        initData();

        return view;
    }

    private void initData() {
        // The picker is configured only inside DataDateSelectActivity, the one host that receives
        // the result; any other host gets an unconfigured picker.
        if (this.getActivity() instanceof DataDateSelectActivity) {
            // set the single selection false
            datePickerView.setSingleSelection(false);

            final SimpleDateFormat formatYear = new SimpleDateFormat("yyyy");
            final SimpleDateFormat formatMonth = new SimpleDateFormat("MM");

            datePickerView.setController(new DatePickerController() {
                @Override
                public int getMaxYear() {
                    // Re-read on every call from the current clock; with getMinYear this spans
                    // eleven years, from five before the current one to five after.
                    return Integer.valueOf(formatYear.format(new Date())) + 5;
                }

                @Override
                public int getMinYear() {
                    return Integer.valueOf(formatYear.format(new Date())) - 5;
                }

                @Override
                public void onDayOfMonthSelected(int year, int month, int day) {

                }

                @Override
                public void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays) {
                    Log.e("Date range selected", selectedDays.getFirst().toString() + " --> " + selectedDays.getLast().toString());
                    // Both ends use the same show_day format, so the activity gets a matching pair
                    // of strings.
                    String firstStr = DatesUtils.getDateRequestStrByType(selectedDays.getFirst().getDate(), "show_day");
                    String lastStr = DatesUtils.getDateRequestStrByType(selectedDays.getLast().getDate(), "show_day");

                    if (getActivity() instanceof DataDateSelectActivity) {
                        ((DataDateSelectActivity) getActivity()).setSelectMultiDayResult(firstStr, lastStr, "自定义");
                    }
                }
            });

            // Opens the list at the current year and month rather than at the earliest year.
            datePickerView.scrollToYearMonth(Integer.valueOf(formatYear.format(new Date())), Integer.valueOf(formatMonth.format(new Date())));
        }
    }

    /**
     * Builds a yyyyMMdd string from a zero-based month: month 0, day 5 become 01 and 05, appended
     * to the year.
     */
    private String getRequestStr(int year, int month, int day) {
        String mon = "";
        String eachDay = "";

        if ((month + 1) < 10) {
            mon = "0" + String.valueOf(month + 1);
        } else {
            mon = String.valueOf(month + 1);
        }

        if (day < 10) {
            eachDay = "0" + String.valueOf(day);
        } else {
            eachDay = String.valueOf(day);
        }

        return String.valueOf(year) + mon + eachDay;
    }
}
