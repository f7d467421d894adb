/*
 * Drives the data tab of the home screen. It covers yesterday's ranking, stepping a day back and
 * forward with the header arrows, a month and then a day from the date picker, and a custom range
 * of days. Row 0 of the list holds the date label, the total and the controls; movie rows follow.
 * Totals are checked against DAY_TOTALS converted by wan. result() hands the picker's reply back
 * to the home activity.
 */
package com.priberia.assistant.ui.data;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioGroup;

import com.priberia.assistant.ui.HomeActivity;
import com.priberia.assistant.ui.statistics.DataDateSelectCustomDayFragment;
import com.ralvivia.hxdymobile.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DataFragmentTest extends DataTestCase {

    private HomeActivity startHome() throws Exception {
        signIn("zhangwei", "hx123456");
        return start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
    }

    /** The data page's list, its tab chosen. */
    private static RecyclerView dataList(HomeActivity home) {
        RadioGroup tabs = home.findViewById(R.id.rg_home_tabs);
        // The tab group fills in after start, so the test waits for all six tabs. Index 2 is the
        // data page, whose fragment is tagged home_page_2.
        waitFor("the home pages", () -> tabs.getChildCount() == 6);
        tabs.getChildAt(2).performClick();
        waitFor("the data page", () -> home.getSupportFragmentManager().findFragmentByTag("home_page_2") != null);
        return home.getSupportFragmentManager().findFragmentByTag("home_page_2").getView().findViewById(R.id.recycler_list);
    }

    /**
     * The data page ranks yesterday's movies; the arrows step to the day before and forward
     * to today; a month from the picker ranks the month.
     */
    @Test
    public void dailyRankingStepsDaysAndTakesPickedMonth() throws Exception {
        HomeActivity home = startHome();
        RecyclerView list = dataList(home);
        // Four rows: the header and three movies.
        waitFor("the ranking", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        assertEquals("日票房 " + daysAgo(1, "yyyy-MM-dd"), text(list, 0, R.id.text_date_selected));
        assertEquals("96.32", text(list, 0, R.id.text_box_office_num));
        assertEquals("长安夜话", text(list, 1, R.id.text_data_movie_name));
        assertEquals("42.88", text(list, 1, R.id.text_data_movie_box_office));
        assertEquals("小熊回家", text(list, 3, R.id.text_data_movie_name));

        // One day back is two days ago: DAY_TOTALS[2] = 93840000 fen shows as 93.84, and the
        // leading movie changes.
        row(list, 0).findViewById(R.id.button_previous_day).performClick();
        waitFor("the day before", () -> text(list, 0, R.id.text_date_selected).equals("日票房 " + daysAgo(2, "yyyy-MM-dd")));
        assertEquals("93.84", text(list, 0, R.id.text_box_office_num));
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("流浪星河", text(list, 1, R.id.text_data_movie_name));
        assertEquals("40.87", text(list, 1, R.id.text_data_movie_box_office));

        // Two steps forward from two days ago: first yesterday (96.32), then today, DAY_TOTALS[0]
        // = 31710000 shown as 31.71.
        row(list, 0).findViewById(R.id.button_next_day).performClick();
        waitFor("yesterday again", () -> text(list, 0, R.id.text_box_office_num).equals("96.32"));
        row(list, 0).findViewById(R.id.button_next_day).performClick();
        waitFor("today", () -> text(list, 0, R.id.text_date_selected).equals("日票房 " + daysAgo(0, "yyyy-MM-dd")));
        assertEquals("31.71", text(list, 0, R.id.text_box_office_num));

        row(list, 0).findViewById(R.id.linear_date_click_wrapper).performClick();
        DataDateSelectActivity picker = openPicker(2);
        // Row 0 of the month page is the current month, as the display label checked below shows.
        tap(page(picker, DataDateSelectMonthFragment.class), R.id.list_month, 0);
        Intent picked = result(picker, home);
        String display = picked.getStringExtra(DataDateSelectActivity.DATE_SELECT_DISPLAY);
        assertEquals("按月查看 " + daysAgo(0, "yyyy") + "年" + Integer.parseInt(daysAgo(0, "MM")) + "月", display);
        waitFor("the month", () -> text(list, 0, R.id.text_date_selected).equals(display));
        // Only the DAY_TOTALS days inside the current month add up to the month total.
        assertEquals(wan(totalOf("yyyyMM", daysAgo(0, "yyyyMM"))), text(list, 0, R.id.text_box_office_num));

        // the arrows step from a picked day, and the header then shows the day stepped to
        destroy(picker);
        row(list, 0).findViewById(R.id.linear_date_click_wrapper).performClick();
        picker = openPicker(0);
        // The block is the month of the day three days ago, so the tap lands on the right day even
        // across a month boundary.
        find(monthOf(page(picker, DataDateSelectDayFragment.class), 3), daysAgo(3, "d")).performClick();
        result(picker, home);
        // A day picked in the picker first shows under the picker's 按日查看 label.
        waitFor("the picked day", () -> text(list, 0, R.id.text_date_selected).startsWith("按日查看"));
        row(list, 0).findViewById(R.id.button_previous_day).performClick();
        // Stepping back from three days ago loads four days ago, DAY_TOTALS[4].
        waitFor("the day before it", () -> text(list, 0, R.id.text_box_office_num).equals(wan(DAY_TOTALS[4])));
        assertEquals("日票房 " + daysAgo(4, "yyyy-MM-dd"), text(list, 0, R.id.text_date_selected));
    }

    /** A range of days from the picker's 按时段 page goes out as the period, and the page runs on. */
    @Test
    public void rangeFromTheCustomPageKeepsThePageRunning() throws Exception {
        HomeActivity home = startHome();
        RecyclerView list = dataList(home);
        waitFor("the ranking", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        row(list, 0).findViewById(R.id.linear_date_click_wrapper).performClick();
        // Page 4 is the custom range page.
        DataDateSelectActivity picker = openPicker(4);
        Fragment custom = page(picker, DataDateSelectCustomDayFragment.class);
        // Each end of the range is tapped in its own month's block, so the range works when the
        // two days fall in different months.
        find(monthOf(custom, 2), daysAgo(2, "d")).performClick();
        find(monthOf(custom, 1), daysAgo(1, "d")).performClick();
        // Counts the ranking requests served so far, so the wait below can tell when the range's
        // own request has gone out.
        int asked = java.util.Collections.frequency(api.served, "api/data/boxoffice/revenue/movies/ranking");
        assertEquals("自定义", result(picker, home).getStringExtra(DataDateSelectActivity.DATE_SELECT_DISPLAY));
        waitFor("the range", () -> java.util.Collections.frequency(api.served, "api/data/boxoffice/revenue/movies/ranking") > asked);
        settle();
        assertEquals("自定义", text(list, 0, R.id.text_date_selected));
        // The range total is the sum of its two days: 96320000 + 93840000 = 190160000 fen, shown
        // as 190.16.
        assertEquals(wan(DAY_TOTALS[1] + DAY_TOTALS[2]), text(list, 0, R.id.text_box_office_num));
    }
}
