/*
 * Opens one movie's shows at one cinema from intent extras (cinema id, name, movie id 101). It
 * checks the first show's time, hall and two prices, then the four shows on the tomorrow tab.
 * Prices are read with CompareMovieActivityTest.price, which takes a cell's label and value from
 * linear_content_wrapper.
 */
package com.priberia.assistant.ui.data;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ralvivia.hxdymobile.R;

import org.junit.Test;

public class CompareCinemaActivityTest extends DataTestCase {

    /** One movie's shows at one cinema with their prices, today and tomorrow. */
    @Test
    public void showsOfOneMovieAtOneCinema() throws Exception {
        signIn("lina", "hx654321");
        CompareCinemaActivity shows = start(CompareCinemaActivity.class, new Intent()
                .putExtra(CompareCinemaActivity.COMPARE_CINEMA_ID, "11010501")
                .putExtra(CompareCinemaActivity.COMPARE_CINEMA_NAME, "首都电影城")
                .putExtra(CompareCinemaActivity.COMPARE_MOVIE_ID, 101L));
        RecyclerView list = shows.findViewById(R.id.recycler_list);
        waitFor("today's shows", () -> list.getAdapter().getItemCount() == 5);
        // On this screen text_cinema_name holds the show time and text_cinema_add holds the hall.
        assertEquals("09:30", text(list, 0, R.id.text_cinema_name));
        assertEquals("1号厅 IMAX", text(list, 0, R.id.text_cinema_add));
        // Cell 0 is the selling price and cell 1 the member price, each read as label, space,
        // value.
        assertEquals("售价 80元", CompareMovieActivityTest.price(row(list, 0), 0));
        assertEquals("会员价 68元", CompareMovieActivityTest.price(row(list, 0), 1));

        // The tomorrow tab shrinks the list from five shows to four.
        shows.findViewById(R.id.relative_tab_tomorrow_wrapper).performClick();
        waitFor("tomorrow's shows", () -> list.getAdapter().getItemCount() == 4);
        assertEquals("10:00", text(list, 0, R.id.text_cinema_name));
    }
}
