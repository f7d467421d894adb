/*
 * Checks the date picker by itself. A tap on each page finishes the activity with a mode, a
 * request string and a display label. The week page must list every week of the past four years.
 * Pickers are built directly with Robolectric's ActivityController, and each new one tears down
 * the one before.
 */
package com.priberia.assistant.ui.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.priberia.assistant.ui.statistics.DataDateSelectCustomDayFragment;
import com.ralvivia.hxdymobile.R;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class DataDateSelectActivityTest extends DataTestCase {

    /**
     * Controller of the picker now alive, kept so the next picker() call can pause, stop and
     * destroy it.
     */
    private ActivityController<DataDateSelectActivity> shown;

    /** A picker at the page; the one before is gone (two of them keep relayouting each other). */
    private DataDateSelectActivity picker(String mode, int page) {
        // Null on each test's first call, since JUnit makes a fresh test instance per test method.
        if (shown != null) {
            shown.pause().stop().destroy();
        }
        shown = Robolectric.buildActivity(DataDateSelectActivity.class,
                new Intent().putExtra(DataDateSelectActivity.SELECT_MODE, mode)).setup();
        ((ViewPager) shown.get().findViewById(R.id.view_pager)).setCurrentItem(page);
        // Idling the main looper lets the ViewPager attach the chosen page's fragment before
        // page() searches the fragment manager.
        shadowOf(Looper.getMainLooper()).idle();
        return shown.get();
    }

    /**
     * Checks the picker has finished and that its result carries the mode, request string and
     * display label given.
     */
    private static void assertResult(DataDateSelectActivity picker, String mode, String result, String display) {
        assertTrue(picker.isFinishing());
        Intent data = shadowOf(picker).getResultIntent();
        assertEquals(mode, data.getStringExtra(DataDateSelectActivity.SELECT_MODE));
        assertEquals(result, data.getStringExtra(DataDateSelectActivity.DATE_SELECT_RESULT));
        assertEquals(display, data.getStringExtra(DataDateSelectActivity.DATE_SELECT_DISPLAY));
    }

    /** What each page returns: a day, a week, a year, a custom range of days. */
    @Test
    public void pagesReturnTheirPeriods() throws Exception {
        String year = daysAgo(0, "yyyy");
        // Parsed as int so the label drops the leading zero: 03 becomes 3.
        int month = Integer.parseInt(daysAgo(0, "MM"));

        DataDateSelectActivity picker = picker(DataDateSelectActivity.SELECT_MODE_SINGLE, 0);
        // Month block 0 days ago is the current month, so "1" picks its first day. In March 2024
        // that gives 20240301, shown as 2024年3月1日.
        find(monthOf(page(picker, DataDateSelectDayFragment.class), 0), "1").performClick();
        assertResult(picker, DataDateSelectActivity.SELECT_MODE_SINGLE, daysAgo(0, "yyyyMM") + "01", "按日查看 " + year + "年" + month + "月1日");

        picker = picker(DataDateSelectActivity.SELECT_MODE_SINGLE, 1);
        tap(page(picker, DataDateSelectWeekFragment.class), R.id.list_week, 1);
        // The week depends on today, so it is read back and checked by shape. The year may be last
        // year, as near January.
        String week = shadowOf(picker).getResultIntent().getStringExtra(DataDateSelectActivity.DATE_SELECT_RESULT);
        String[] parts = week.split("&");
        assertTrue(week, week.matches(year + "&\\d+&\\d\\d-\\d\\d&\\d\\d-\\d\\d&week_request")
                || week.matches((Integer.parseInt(year) - 1) + "&\\d+&\\d\\d-\\d\\d&\\d\\d-\\d\\d&week_request"));
        assertResult(picker, DataDateSelectActivity.SELECT_MODE_SINGLE, week, "按周查看 " + parts[0] + "年 第" + parts[1] + "周");

        // Page 3 is the year page, and its row 1 is last year.
        picker = picker(DataDateSelectActivity.SELECT_MODE_SINGLE, 3);
        tap(page(picker, DataDateSelectYearFragment.class), R.id.list_year, 1);
        String lastYear = String.valueOf(Integer.parseInt(year) - 1);
        assertResult(picker, DataDateSelectActivity.SELECT_MODE_SINGLE, lastYear, "按年查看 " + lastYear + "年");

        picker = picker(DataDateSelectActivity.SELECT_MODE_SINGLE, 4);
        View days = monthOf(page(picker, DataDateSelectCustomDayFragment.class), 0);
        // Day 2 is tapped before day 1, yet the result lists day 01 first. The mode comes back
        // MULTI although the picker opened with SINGLE.
        find(days, "2").performClick();
        find(days, "1").performClick();
        assertResult(picker, DataDateSelectActivity.SELECT_MODE_MULTI, daysAgo(0, "yyyyMM") + "01x" + daysAgo(0, "yyyyMM") + "02", "自定义");
    }

    /** Each past year on the week page runs to its last week, the 53rd in a year of 53 Mondays. */
    @Test
    public void weekPageListsEveryWeekOfPastYears() throws Exception {
        DataDateSelectActivity picker = picker(DataDateSelectActivity.SELECT_MODE_SINGLE, 1);
        DataDateSelectWeekFragment weeks = page(picker, DataDateSelectWeekFragment.class);
        Map<Integer, Integer> last = new HashMap<>();
        ListView list = weeks.getView().findViewById(R.id.list_week);
        // Taps every row and keeps, for each year, the largest week number returned.
        for (int row = 0; row < list.getAdapter().getCount(); row++) {
            tap(weeks, R.id.list_week, row);
            String[] parts = shadowOf(picker).getResultIntent().getStringExtra(DataDateSelectActivity.DATE_SELECT_RESULT).split("&");
            last.merge(Integer.valueOf(parts[0]), Integer.valueOf(parts[1]), Math::max);
        }
        int year = LocalDate.now().getYear();
        // Only the four full past years are checked; the current year is left out.
        for (int past = year - 4; past < year; past++) {
            LocalDate monday = LocalDate.of(past, 1, 1).with(TemporalAdjusters.firstInMonth(DayOfWeek.MONDAY));
            // Weeks counted from the year's first Monday to Dec 31, plus one. In 2018 the first
            // Monday is Jan 1, Dec 31 is 364 days later, and 364 / 7 + 1 gives 53.
            assertEquals(String.valueOf(past), ChronoUnit.DAYS.between(monday, LocalDate.of(past, 12, 31)) / 7 + 1, (long) last.get(past));
        }
    }
}
