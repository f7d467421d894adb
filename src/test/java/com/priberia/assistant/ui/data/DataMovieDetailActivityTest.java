/*
 * Opens the movie detail screen for movie 101 and walks its views. It covers the intro with
 * posters, the cast, the data view with a chart and one row per day, and the cinema list. Tabs in
 * the header are found by their view tags. Each switch is confirmed by the new item count.
 */
package com.priberia.assistant.ui.data;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ralvivia.hxdymobile.R;

import org.junit.Test;

public class DataMovieDetailActivityTest extends DataTestCase {

    /** A movie's posters and cast, then its daily figures and its cinemas. */
    @Test
    public void movieDetailShowsIntroAndDataTabs() throws Exception {
        signIn("zhangwei", "hx123456");
        DataMovieDetailActivity detail = start(DataMovieDetailActivity.class,
                new Intent().putExtra(DataMovieDetailActivity.INTENT_MOVIE_ID, 101L));
        RecyclerView list = detail.findViewById(R.id.recycler_list);
        // header, the intro row, the posters three to a row
        waitFor("the posters", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        assertEquals("流浪星河", text(list, 0, R.id.text_movie_name));
        assertEquals("科幻/冒险", text(list, 0, R.id.text_movie_type));

        // The header's tab buttons carry their titles as view tags, so findViewWithTag reaches
        // them without ids.
        row(list, 0).findViewWithTag("演职员表").performClick();
        waitFor("the cast", () -> list.getAdapter().getItemCount() == 5);
        // The director is read from row 1 and the last cast member from row 4, the final row.
        assertEquals("周启明", text(list, 1, R.id.text_director_name));
        assertEquals("陈默", text(list, 4, R.id.text_cast_name));

        // The data button belongs to the activity, not to a list row.
        detail.findViewById(R.id.button_data).performClick();
        // header, chart, the nine days with figures from its release to yesterday
        waitFor("the days", () -> list.getAdapter().getItemCount() == 11);
        // With 11 rows, index 10 is the last day: yesterday, at 34.84.
        assertEquals(daysAgo(1, "yyyy-MM-dd"), text(list, 10, R.id.text_date));
        assertEquals("34.84", text(list, 10, R.id.text_box_office_num));

        row(list, 0).findViewWithTag("影院").performClick();
        // Nine rows: the header, the 影院 heading row at 1, and cinemas at rows 2 to 8.
        waitFor("the cinemas", () -> list.getAdapter().getItemCount() == 9);
        assertEquals("影院", text(list, 1, R.id.text_head_title));
        assertEquals("首都电影城", text(list, 2, R.id.text_region));
        assertEquals("越城影城", text(list, 8, R.id.text_region));
    }
}
