/*
 * Opens the yearly box office ranking, checks the current year's list and its order, then picks an
 * earlier year from the year list and checks that year's single old movie. The year position and
 * dates come from day offsets, so the test does not depend on the run date.
 */
package com.priberia.assistant.ui.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvivia.hxdymobile.R;

import org.junit.Test;

public class TotalBoxOfficeRankActivityTest extends DataTestCase {

    /** This year's movies by their box office, then a year two screens of rows back. */
    @Test
    public void yearRankingFollowsPickedYear() throws Exception {
        signIn("zhangwei", "hx123456");
        TotalBoxOfficeRankActivity rank = start(TotalBoxOfficeRankActivity.class, new Intent());
        RecyclerView list = rank.findViewById(R.id.recycler_list);
        // The current year holds three movies, and the old movie must be absent from all of them.
        waitFor("this year", () -> list.getAdapter().getItemCount() == 3);
        assertEquals(daysAgo(0, "yyyy") + "年", ((TextView) rank.findViewById(R.id.text_date_selected)).getText().toString());
        for (int i = 0; i < 3; i++) {
            assertTrue(!text(list, i, R.id.text_data_movie_name).equals("旧梦重温"));
        }
        // Only the first two rows are compared; the first must not be lower.
        assertTrue(Float.parseFloat(text(list, 0, R.id.text_data_movie_box_office))
                >= Float.parseFloat(text(list, 1, R.id.text_data_movie_box_office)));

        // the year of the old movie's last days
        String year = daysAgo(400, "yyyy");
        // The year list starts at the current year in position 0 and counts back, so in 2025 with
        // a 2023 movie the position is 2.
        int position = Integer.parseInt(daysAgo(0, "yyyy")) - Integer.parseInt(year);
        // The year list is used only after this click opens the picker.
        rank.findViewById(R.id.linear_date_click_wrapper).performClick();
        ListView years = rank.findViewById(R.id.list_year);
        View yearRow = years.getAdapter().getView(position, null, years);
        // `performItemClick` passes the row, position and id to the list's item-click listener, as
        // a real tap would.
        years.performItemClick(yearRow, position, years.getAdapter().getItemId(position));
        waitFor("the old year", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(year + "年", ((TextView) rank.findViewById(R.id.text_date_selected)).getText().toString());
        assertEquals("旧梦重温", text(list, 0, R.id.text_data_movie_name));
        // The detail shows the run from 420 to 391 days back, joined by "至".
        assertEquals(daysAgo(420, "yyyy-MM-dd") + "至" + daysAgo(391, "yyyy-MM-dd"), text(list, 0, R.id.text_data_movie_detail));
    }
}
