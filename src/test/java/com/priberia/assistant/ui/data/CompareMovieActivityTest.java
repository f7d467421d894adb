/*
 * Checks one movie's price ranges at the cinemas around the user's, today and then tomorrow. It
 * also provides the price reader used by the cinema show test.
 */
package com.priberia.assistant.ui.data;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralvivia.hxdymobile.R;

import org.junit.Test;

public class CompareMovieActivityTest extends DataTestCase {

    /**
     * Joins the label and value of one cell in a row's linear_content_wrapper with a single space.
     * For example, label 2D and value 35-40元 give "2D 35-40元".
     */
    static String price(View row, int cell) {
        View price = ((ViewGroup) row.findViewById(R.id.linear_content_wrapper)).getChildAt(cell);
        return text(price, R.id.text_price_name) + " " + text(price, R.id.text_price);
    }

    /** One movie's prices at the cinemas around the user's, today and tomorrow. */
    @Test
    public void pricesOfOneMovieAroundTheCinema() throws Exception {
        signIn("lina", "hx654321");
        CompareMovieActivity compare = start(CompareMovieActivity.class, new Intent()
                .putExtra(CompareMovieActivity.COMPARE_MOVIE_ID, 103L).putExtra(CompareMovieActivity.COMPARE_MOVIE_NAME, "小熊回家"));
        RecyclerView list = compare.findViewById(R.id.recycler_list);
        waitFor("today's prices", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("星光影城(朝阳店)", text(list, 0, R.id.text_cinema_name));
        assertEquals("2D 35-40元", price(row(list, 0), 0));
        assertEquals("首都电影城", text(list, 1, R.id.text_cinema_name));

        // Tomorrow's price is read straight after the tab click, without waitFor.
        compare.findViewById(R.id.relative_tab_tomorrow_wrapper).performClick();
        assertEquals("2D 38-45元", price(row(list, 1), 0));
    }
}
