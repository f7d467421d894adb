/*
 * Shows a scrolling calendar for picking one day or a range of days and passes the pick to the
 * hosting DataDateSelectActivity. The picker is set up only when the host is that activity, and
 * the host's mode chooses single or range selection. The controller callbacks turn the picked day,
 * or the two ends of a range, into request strings and call the activity's result method, which
 * closes the screen.
 */
package com.priberia.assistant.ui.data;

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
import com.priberia.assistant.util.DatesUtils;
import com.priberia.assistant.widget.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DataDateSelectDayFragment extends BaseFragment {
    @BindView(R.id.datePickerView)
    DayPickerView datePickerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initData uses the bound datePickerView, so binding must come first.
        View rootView = inflater.inflate(R.layout.data_date_select_day, null);
        ButterKnife.bind(this, rootView);
        initData();
        return rootView;
    }

    private void initData() {
        if (getActivity() instanceof DataDateSelectActivity) {
            // Single mode limits the picker to one day; any other mode string, multi included,
            // allows a range.
            if (((DataDateSelectActivity) getActivity()).getSelectMode().equals(DataDateSelectActivity.SELECT_MODE_SINGLE)) {
                datePickerView.setSingleSelection(true);
            } else {
                datePickerView.setSingleSelection(false);
            }
            final SimpleDateFormat simpleDateFormatYear = new SimpleDateFormat("yyyy");
            final SimpleDateFormat simpleDateFormatMonth = new SimpleDateFormat("MM");
            datePickerView.setController(new DatePickerController() {
                @Override
                public int getMaxYear() {
                    // The calendar runs from five years before the current year to one year after
                    // it: for current year Y, that is Y-5 through Y+1.
                    return Integer.valueOf(simpleDateFormatYear.format(new Date())) + 1;
                }

                @Override
                public int getMinYear() {
                    return Integer.valueOf(simpleDateFormatYear.format(new Date())) - 5;
                }

                @Override
                public void onDayOfMonthSelected(int year, int month, int day) {
                    Log.e("Day Selected", day + " / " + month + " / " + year);
                    // In range mode a single tap returns nothing here; the result comes from
                    // onDateRangeSelected once both ends are picked.
                    if (((DataDateSelectActivity) getActivity()).getSelectMode().equals(DataDateSelectActivity.SELECT_MODE_SINGLE)) {
                        String result = getRequestStr(year, month, day);
                        if (getActivity() instanceof DataDateSelectActivity) {
                            ((DataDateSelectActivity) getActivity()).setSelectSingleDayResult(result, "按日查看 " + year + "年" + (month + 1) + "月" + day + "日");
                        }
                    }

                }

                @Override
                public void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays) {
                    Log.e("Date range selected", selectedDays.getFirst().toString() + " --> " + selectedDays.getLast().toString());
                    // Range ends are converted with DatesUtils using the "show_day" type, and the
                    // display text passed on is empty.
                    String result1 = DatesUtils.getDateRequestStrByType(selectedDays.getFirst().getDate(), "show_day");
                    String result2 = DatesUtils.getDateRequestStrByType(selectedDays.getLast().getDate(), "show_day");
                    if (getActivity() instanceof DataDateSelectActivity) {
                        ((DataDateSelectActivity) getActivity()).setSelectMultiDayResult(result1, result2, "");
                    }
                }
            });
            datePickerView.scrollToYearMonth(Integer.valueOf(simpleDateFormatYear.format(new Date())), Integer.valueOf(simpleDateFormatMonth.format(new Date())));
            if (((DataDateSelectActivity) getActivity()).getSelectMode().equals(DataDateSelectActivity.SELECT_MODE_SINGLE)) {
                // Single mode starts with the current day preselected.
                datePickerView.setSelectDay(new SimpleMonthAdapter.CalendarDay(System.currentTimeMillis()));
            }
        }
    }

    /**
     * month arrives zero-based and is shifted by one, and month and day are zero-padded to two
     * digits: year Y, month 8 and day 5 give Y followed by "0905".
     */
    private String getRequestStr(int year, int month, int dayOfMonth) {
        String tempMonth, tempDayOfMonth;
        if (month + 1 < 10) {
            tempMonth = "0" + String.valueOf(month + 1);
        } else {
            tempMonth = String.valueOf(month + 1);
        }
        if (dayOfMonth < 10) {
            tempDayOfMonth = "0" + String.valueOf(dayOfMonth);
        } else {
            tempDayOfMonth = String.valueOf(dayOfMonth);
        }

        return String.valueOf(year) + tempMonth + tempDayOfMonth;
    }
}
