/*
 * Checks that the release calendar shows only the fixture movies whose release day falls between
 * the last day of the previous year and the end of the current month. The expected rows are worked
 * out from the same day offsets as the fixture data, so the test keeps passing on any run date.
 */
package com.priberia.assistant.ui.data;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ralvivia.hxdymobile.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class MovieCalendarActivityTest extends DataTestCase {

    /** This year's releases up to the end of this month, the latest first, with their days. */
    @Test
    public void calendarListsThisYearsReleases() throws Exception {
        signIn("zhangwei", "hx123456");
        // releases of data.json: days back from today
        String[] titles = {"追光少年", "小熊回家", "长安夜话", "流浪星河"};
        // Negative offsets lie in the future, so the first movie is released three days from now.
        int[] released = {-3, 5, 10, 20};
        List<Integer> expected = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            String day = daysAgo(released[i], "yyyyMMdd");
            // The yyyyMMdd strings compare the same way as the dates they hold, so day 31 also
            // closes shorter months: on 20240515 the window runs from 20231231 to 20240531.
            if (day.compareTo((Integer.parseInt(daysAgo(0, "yyyy")) - 1) + "1231") >= 0
                    && day.compareTo(daysAgo(0, "yyyyMM") + "31") <= 0) {
                expected.add(i);
            }
        }
        MovieCalendarActivity calendar = start(MovieCalendarActivity.class, new Intent());
        RecyclerView list = calendar.findViewById(R.id.recycler_list);
        waitFor("the releases", () -> list.getAdapter().getItemCount() == expected.size());
        for (int row = 0; row < expected.size(); row++) {
            int movie = expected.get(row);
            assertEquals(titles[movie], text(list, row, R.id.text_movie_name));
            // The day is parsed and reprinted to drop its leading zero, so "05" is expected as
            // "5".
            assertEquals(String.valueOf(Integer.parseInt(daysAgo(released[movie], "dd"))), text(list, row, R.id.text_date_day));
        }
    }
}
