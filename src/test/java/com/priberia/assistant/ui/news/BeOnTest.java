/*
 * Checks the upcoming-film calendar screen against the fake server's movies table, where each
 * row's show_in_days gives its date as a number of days from today. Expected titles are worked out
 * from that table with the same offset rule, so they hold on whatever day the test runs. The
 * second test stubs Calendar.getInstance to a fixed December day to reach the year boundary, while
 * the table rows still count from the real today.
 */
package com.priberia.assistant.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.priberia.assistant.AppTestCase;
import com.ralvivia.hxdymobile.R;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.mockito.MockedStatic;
import org.mockito.Mockito;

public class BeOnTest extends AppTestCase {

    /**
     * Collects the titles of the rows the list has laid out, in order. Only attached children are
     * counted, so a list longer than the screen would be cut short.
     */
    private static List<String> shown(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_be_on_movie_name)).getText().toString());
        }
        return titles;
    }

    /** The films from today by date, a date heading over each new day; a month tab shows that month's. */
    @Test
    public void calendarListsFilmsByDateAndMonth() throws Exception {
        signIn("zhangwei", "hx123456");
        BeOnActivity beOn = start(BeOnActivity.class, new Intent());
        RecyclerView list = beOn.findViewById(R.id.rv_be_on_content);
        waitFor("the films", () -> list.getChildCount() > 0);
        // These are the fixture films from today in date order. A row shows its date heading only
        // when its day differs from the row above, so the first two films share a day and the
        // third starts a new one.
        assertEquals(java.util.Arrays.asList("夏日远山", "星河漫游", "海上灯塔", "北方来信"), shown(list));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.ll_be_on_date).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.ll_be_on_date).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.ll_be_on_date).getVisibility());

        // the tab of the month after next asks for the days from today's date to the last of that month
        LocalDate today = LocalDate.now();
        // Finds the month after next by adding (month value + 1) months to the first day of the
        // year. For a today in month 3, adding 4 months lands in month 5; for month 11, it lands
        // in month 1 of the next year.
        LocalDate month = LocalDate.of(today.getYear(), 1, 1).plusMonths(today.getMonthValue() + 1);
        // Today's day of month is clamped to the target month's length, so day 31 becomes day 30
        // in a 30-day month.
        LocalDate from = month.withDayOfMonth(Math.min(today.getDayOfMonth(), month.lengthOfMonth()));
        LocalDate to = month.withDayOfMonth(month.lengthOfMonth());
        List<String> expected = new ArrayList<>();
        // Keeps each film whose date falls within from and to, both ends included, in table order;
        // the screen must list them in the same order.
        for (JsonElement row : api.db.table("movies")) {
            LocalDate shows = today.plusDays(row.getAsJsonObject().get("show_in_days").getAsLong());
            if (!shows.isBefore(from) && !shows.isAfter(to)) {
                expected.add(row.getAsJsonObject().get("title").getAsString());
            }
        }
        RecyclerView months = beOn.findViewById(R.id.rv_be_on_date);
        // Tab index 2 is the month after next, since tab 0 is the current month.
        months.getChildAt(2).findViewById(R.id.tv_be_on_date).performClick();
        // Polled, because the tap sends a new request.
        waitFor("the month's films", () -> shown(list).equals(expected));
    }

    /** In December the tabs read 12月, 1月, 2月, and the January tab asks for January of the next year, up to the 31st. */
    @Test
    public void monthTabsRunIntoNextYear() throws Exception {
        signIn("zhangwei", "hx123456");
        // Copies the first film, renames it and dates it to the end of January of the next year.
        // This guarantees the January tab has a film whatever the fixture holds.
        JsonObject film = api.db.table("movies").get(0).getAsJsonObject().deepCopy();
        film.addProperty("title", "新年来信");
        film.addProperty("show_in_days", ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.of(2027, 1, 31)));
        api.db.table("movies").add(film);
        // Mocks Calendar's static methods but lets the real ones run, so only getInstance is
        // stubbed; the try block ends the mock when the test finishes.
        try (MockedStatic<Calendar> clock = Mockito.mockStatic(Calendar.class, Mockito.CALLS_REAL_METHODS)) {
            // Each call gets a new calendar object, so code that changes its calendar does not
            // shift the date seen by the next caller.
            clock.when(Calendar::getInstance).thenAnswer(call -> new GregorianCalendar(2026, Calendar.DECEMBER, 10));
            BeOnActivity beOn = start(BeOnActivity.class, new Intent());
            RecyclerView months = beOn.findViewById(R.id.rv_be_on_date);
            List<String> tabs = new ArrayList<>();
            for (int i = 0; i < months.getChildCount(); i++) {
                tabs.add(((TextView) months.getChildAt(i).findViewById(R.id.tv_be_on_date)).getText().toString());
            }
            // From a December clock the tabs are the current month and the next two, running
            // across the year.
            assertEquals(java.util.Arrays.asList("12月", "1月", "2月"), tabs);

            RecyclerView list = beOn.findViewById(R.id.rv_be_on_content);
            waitFor("the films", () -> list.getChildCount() > 0);
            months.getChildAt(1).findViewById(R.id.tv_be_on_date).performClick();
            List<String> january = new ArrayList<>();
            for (JsonElement row : api.db.table("movies")) {
                // Film dates use the real LocalDate.now, as when the row was added, while the
                // range starts on day 10, the mocked clock's day of month.
                LocalDate shows = LocalDate.now().plusDays(row.getAsJsonObject().get("show_in_days").getAsLong());
                if (!shows.isBefore(LocalDate.of(2027, 1, 10)) && !shows.isAfter(LocalDate.of(2027, 1, 31))) {
                    january.add(row.getAsJsonObject().get("title").getAsString());
                }
            }
            assertTrue(january.contains("新年来信"));
            waitFor("January's films", () -> shown(list).equals(january));
        }
    }
}
