/*
 * Checks the box-office trend screen. By default it shows a header and seven daily rows, from
 * seven days ago to yesterday. After two months are picked on the range picker's month page, it
 * shows a header and one row per month. Expected figures come from DAY_TOTALS, indexed by days
 * ago, so they follow the real clock.
 */
package com.priberia.assistant.ui.data;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ralvivia.hxdymobile.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;

public class DataBoxOfficeTrendActivityTest extends DataTestCase {

    /** The last seven days, then the two months picked in the range picker. */
    @Test
    public void trendShowsLastWeekThenPickedMonths() throws Exception {
        signIn("zhangwei", "hx123456");
        DataBoxOfficeTrendActivity trend = start(DataBoxOfficeTrendActivity.class, new Intent());
        RecyclerView list = trend.findViewById(R.id.recycler_list);
        waitFor("the days", () -> list.getAdapter().getItemCount() == 8);
        assertEquals("日票房" + daysAgo(7, "yyyy-MM-dd") + "至" + daysAgo(1, "yyyy-MM-dd"), text(list, 0, R.id.text_date_selected));
        assertEquals(daysAgo(7, "yyyy-MM-dd"), text(list, 1, R.id.text_date));
        // Row 1 is seven days ago: DAY_TOTALS[7] = 110550000 fen divided by 1000000 shows as
        // 110.55. Row 7 is yesterday: 96320000 shows as 96.32.
        assertEquals("110.55", text(list, 1, R.id.text_box_office_num));
        assertEquals("96.32", text(list, 7, R.id.text_box_office_num));

        row(list, 0).findViewById(R.id.linear_date_click_wrapper).performClick();
        DataDateSelectActivity picker = openPicker(2);
        // Rows 0 and 1 of the month list are this month and last month, as the range label checked
        // below shows.
        tap(page(picker, DataDateSelectMonthFragment.class), R.id.list_month, 0, 1);
        result(picker, trend);
        // The day is set to 1 before stepping back a month, so March 31 becomes March 1 and then
        // February 1 rather than overflowing the shorter month.
        Calendar previous = Calendar.getInstance();
        previous.set(Calendar.DAY_OF_MONTH, 1);
        previous.add(Calendar.MONTH, -1);
        String lastMonth = new SimpleDateFormat("yyyyMM").format(previous.getTime());
        waitFor("the months", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("月票房" + new SimpleDateFormat("yyyy-MM").format(previous.getTime()) + "至" + daysAgo(0, "yyyy-MM"),
                text(list, 0, R.id.text_date_selected));
        // Each month total sums only the DAY_TOTALS days that fall in that month. On the 3rd, for
        // example, this month gets days 0 to 2 and last month days 3 to 9.
        assertEquals(wan(totalOf("yyyyMM", lastMonth)), text(list, 1, R.id.text_box_office_num));
        assertEquals(wan(totalOf("yyyyMM", daysAgo(0, "yyyyMM"))), text(list, 2, R.id.text_box_office_num));
    }
}
