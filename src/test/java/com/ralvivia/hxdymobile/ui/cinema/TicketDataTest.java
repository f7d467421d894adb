/*
 * Tests a cinema's ticket data screen (daily table, chart total and date range) and the screen
 * listing one day's shows. Expected dates are worked out from today in the Asia/Shanghai zone and
 * compared with what the screen shows. A new range is fed back as a picker result, either built by
 * hand or taken from a real picker activity, and the waits require fresh requests and the new
 * totals together.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.priberia.assistant.AppTestCase;
import com.priberia.assistant.ui.data.DataDateSelectMonthFragment;
import com.priberia.assistant.ui.data.DataTestCase;
import com.priberia.assistant.ui.data.DataDateSelectYearFragment;
import com.ralvivia.hxdymobile.R;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A cinema's ticket data (chart, daily table, range) and the shows of one day. */
public class TicketDataTest extends AppTestCase {

    private static String day(int offset, String pattern) {
        // Fixing the zone makes the expected dates depend on that zone's today rather than the
        // host's.
        return LocalDate.now(ZoneId.of("Asia/Shanghai")).plusDays(offset).format(DateTimeFormatter.ofPattern(pattern));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private TicketDataActivity open() throws Exception {
        signIn("zhangwei", "hx123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TicketDataActivity.class);
        intent.putExtra("cinemaCode", "44010101");
        TicketDataActivity ticket = start(TicketDataActivity.class, intent);
        ListView left = ticket.findViewById(R.id.lv_lr_left_listview);
        // Ready once the table's left column has its three day rows and the chart total has text.
        waitFor("table and chart", () -> left.getChildCount() == 3
                && !text(ticket.getWindow().getDecorView(), R.id.tv_ticket_data_money).isEmpty());
        return ticket;
    }

    /** The last ten days by day, the month's chart sum; a custom range loads both again. */
    @Test
    public void ticketDataShowsTableChartAndAChosenRange() throws Exception {
        TicketDataActivity ticket = open();
        View root = ticket.getWindow().getDecorView();
        ListView left = ticket.findViewById(R.id.lv_lr_left_listview);
        ListView right = ticket.findViewById(R.id.lv_lr_right_listview);
        // Rows run oldest first: the first is five days back and the last is yesterday.
        assertEquals(day(-5, "yyyy-MM-dd"), text(left.getChildAt(0), R.id.tv_cinema_hallinfo_number));
        assertEquals(day(-1, "yyyy-MM-dd"), text(left.getChildAt(2), R.id.tv_cinema_hallinfo_number));
        assertEquals("6,100.00", text(right.getChildAt(2), R.id.tv_ticket_data_ticket));
        assertEquals("2", text(right.getChildAt(2), R.id.tv_ticket_data_show));
        assertEquals("145", text(right.getChildAt(2), R.id.tv_ticket_data_people));
        // The average price matches the takings over people: 6,100.00 / 145 = 42.069, shown as
        // 42.07.
        assertEquals("42.07", text(right.getChildAt(2), R.id.tv_ticket_data_price));
        // The total is shown in units of 万 (10,000) to two decimals.
        assertEquals("0.89万", text(root, R.id.tv_ticket_data_money));
        assertEquals("数据更新至：" + day(-1, "yyyy-MM-dd"), text(root, R.id.tv_ticket_data_up_date));

        ticket.findViewById(R.id.tv_ticket_data_date).performClick();
        Intent pick = nextStarted();
        assertEquals(TicketDateSelectActivity.class.getName(), pick.getComponent().getClassName());
        // The date cell opens the picker in multi-day mode.
        assertEquals(TicketDateSelectActivity.SELECT_MODE_MULTI, pick.getStringExtra(TicketDateSelectActivity.SELECT_MODE));

        // The range comes back as the picker returns a custom range (its setSelectMultiDayResult).
        Intent range = new Intent();
        range.putExtra(TicketDateSelectActivity.SELECT_MODE, TicketDateSelectActivity.SELECT_MODE_MULTI);
        range.putExtra(TicketDateSelectActivity.DATE_SELECT_DISPLAY, "自定义");
        // The result puts the later day first, joined by "x", yet the screen shows the range
        // earliest first.
        range.putExtra(TicketDateSelectActivity.DATE_SELECT_RESULT, day(-30, "yyyyMMdd") + "x" + day(-40, "yyyyMMdd"));
        // Taken before the result so the wait needs at least two new requests, one for the table
        // and one for the chart.
        int served = api.served.size();
        shadowOf(ticket).receiveResult(pick, Activity.RESULT_OK, range);
        waitFor("the range", () -> api.served.size() >= served + 2 && left.getChildCount() == 1
                && text(root, R.id.tv_ticket_data_money).equals("0.20万"));
        assertEquals(day(-40, "yyyy-MM-dd") + "~" + day(-30, "yyyy-MM-dd"), text(root, R.id.tv_ticket_data_date));
        // Only one day inside the chosen range has data, 35 days back.
        assertEquals(day(-35, "yyyy-MM-dd"), text(left.getChildAt(0), R.id.tv_cinema_hallinfo_number));
    }

    /** A range of months or of years from the picker's pages asks the chart by month or by year and shows the range. */
    @Test
    public void monthAndYearRangesFromThePicker() throws Exception {
        TicketDataActivity ticket = open();
        View root = ticket.getWindow().getDecorView();
        LineChart chart = ticket.findViewById(R.id.lc_ticket_data_chart_line);

        // Page 2 of the picker holds months; the range runs from last month to this month.
        pickTwo(ticket, 2, DataDateSelectMonthFragment.class, R.id.list_month);
        String months = LocalDate.now(ZoneId.of("Asia/Shanghai")).minusMonths(1).format(DateTimeFormatter.ofPattern("yyyyMM"))
                + "~" + day(0, "yyyyMM");
        // A six-digit x-axis label shows the chart was asked by month.
        waitFor("the months", () -> text(root, R.id.tv_ticket_data_date).equals(months) && chart.getXAxis().getFormattedLabel(0).matches("\\d{6}"));

        pickTwo(ticket, 3, DataDateSelectYearFragment.class, R.id.list_year);
        String years = (Integer.parseInt(day(0, "yyyy")) - 1) + "~" + day(0, "yyyy");
        // Four-digit labels show the chart switched to years, from last year to this one.
        waitFor("the years", () -> text(root, R.id.tv_ticket_data_date).equals(years) && chart.getXAxis().getFormattedLabel(0).matches("\\d{4}"));
        assertEquals("1.09万", text(root, R.id.tv_ticket_data_money));
    }

    /** Opens the screen's date picker at a page, taps its first two rows (this period, then the one before) and hands the range back. */
    private static void pickTwo(TicketDataActivity ticket, int page, Class<? extends Fragment> type, int listId) {
        ticket.findViewById(R.id.tv_ticket_data_date).performClick();
        ActivityController<TicketDateSelectActivity> picker = Robolectric.buildActivity(TicketDateSelectActivity.class, nextStarted()).setup();
        ((ViewPager) picker.get().findViewById(R.id.view_pager)).setCurrentItem(page);
        // Running the main looper lets the pager create the chosen page's fragment before its list
        // is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        DataTestCase.tap(DataTestCase.page(picker.get(), type), listId, 0, 1);
        // Hands the picker's own result code and data back to the ticket screen as if the picker
        // had returned.
        shadowOf(ticket).receiveResult(picker.get().getIntent(), shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
        picker.pause().stop().destroy();
    }

    /** A table row opens that day's shows with their totals. */
    @Test
    public void ticketDetailListsTheShowsOfADay() throws Exception {
        TicketDataActivity ticket = open();
        ListView left = ticket.findViewById(R.id.lv_lr_left_listview);
        // Position 2 is the last row, yesterday, whose date goes to the detail screen.
        left.performItemClick(left.getChildAt(2), 2, 2);
        Intent intent = nextStarted();
        assertEquals(TicketDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(day(-1, "yyyy-MM-dd"), intent.getStringExtra("show_day"));

        TicketDetailActivity detail = start(TicketDetailActivity.class, intent);
        View root = detail.getWindow().getDecorView();
        waitFor("the shows", () -> text(root, R.id.tv_ticket_detail_total_show).equals("总场次：2"));
        assertEquals(day(-1, "yyyy-MM-dd"), text(root, R.id.tv_title_title));
        // 6,100 takings in units of 万 give 0.61, matching the table row for the same day.
        assertEquals("总票房：0.61万", text(root, R.id.tv_ticket_detail_total_ticket));
        // The two shows' audiences add up to the day's 145 people.
        assertEquals("总人数：145", text(root, R.id.tv_ticket_detail_total_perple));
        ListView shows = detail.findViewById(R.id.lv_cinema_ticket_right_listview);
        assertEquals("1号厅", text(shows.getChildAt(0), R.id.tv_ticket_detail_room));
        assertEquals("山海之间", text(shows.getChildAt(0), R.id.tv_ticket_detail_film));
        assertEquals("夜航", text(shows.getChildAt(1), R.id.tv_ticket_detail_film));
        assertEquals("60", text(shows.getChildAt(1), R.id.tv_ticket_detail_people));
    }
}
