/*
 * Covers the comparison screen for two kinds of user. A cinema user gets the movie list at once,
 * then a show-rate table read row by row from two side-by-side ListViews, one for names and one
 * for values. A company user is first sent to a cinema picker. The pick writes the user's
 * data_cinema in the test database and moves the comparison to that cinema. Replies between
 * screens are handed back with receiveResult.
 */
package com.priberia.assistant.ui.data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import apistandin.Reply;

import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;

import org.junit.Test;

public class CompareAroundListActivityTest extends DataTestCase {

    /** Cell `cell` of row `row` of the show-rate table. */
    private static String rate(ListView table, int row, int cell) {
        // The row view is built from the adapter, not from the laid-out list, so rows off screen
        // can be read too.
        View cells = table.getAdapter().getView(row, null, table);
        // Each cell is a child of linear_content_wrapper and holds its value in tv_name.
        return text(((ViewGroup) cells.findViewById(R.id.linear_content_wrapper)).getChildAt(cell), R.id.tv_name);
    }

    /** A cinema's user sees today's movies around it, then each movie's share of the shows. */
    @Test
    public void cinemaComparesMoviesAndShowRates() throws Exception {
        signIn("lina", "hx654321");
        CompareAroundListActivity compare = start(CompareAroundListActivity.class, new Intent());
        RecyclerView movies = compare.findViewById(R.id.recycler_list);
        waitFor("the movies", () -> movies.getAdapter() != null && movies.getAdapter().getItemCount() == 3);
        // This user gets no cinema selector. The company user in the next test reads the picked
        // cinema's name from it.
        assertEquals(View.GONE, compare.findViewById(R.id.select_cinema_wrapper).getVisibility());
        assertEquals("流浪星河", text(movies, 0, R.id.text_movie_name));
        assertEquals("小熊回家", text(movies, 2, R.id.text_movie_name));

        compare.findViewById(R.id.button_plan_compare).performClick();
        ListView names = compare.findViewById(R.id.lv_goods_name);
        ListView table = compare.findViewById(R.id.lv_good_info);
        waitFor("the show rates", () -> names.getAdapter().getCount() == 3);
        // Three column headers, one per cell read in each table row below.
        assertEquals(3, ((LinearLayout) compare.findViewById(R.id.linear_top_content_wrapper)).getChildCount());
        assertEquals("星光影城(朝阳店)", text(names.getAdapter().getView(0, null, names), R.id.tv_name));
        assertEquals("33.3%", rate(table, 0, 0));
        assertEquals("44.4%", rate(table, 0, 1));
        assertEquals("-", rate(table, 2, 2));
        // The new rate is read right after the tab click, with no waitFor.
        compare.findViewById(R.id.relative_tab_today_wrapper).performClick();
        assertEquals("40.0%", rate(table, 0, 0));
    }

    /** A company's user picks one of its cinemas; the comparison moves to that cinema's city. */
    @Test
    public void companyPicksItsCinema() throws Exception {
        // The stored user record is changed before sign-in, so the session sees a company user of
        // company 401. The same object is read below for data_cinema.
        JsonObject lina = api.db.find("users", "uid", "u1002");
        lina.addProperty("company_type", "YINGTOU");
        lina.addProperty("company_id", "401");
        signIn("lina", "hx654321");
        CompareAroundListActivity compare = start(CompareAroundListActivity.class, new Intent());
        // A one-element array lets the lambda, which may only capture effectively final locals,
        // store the started Intent.
        Intent[] request = new Intent[1];
        // No click starts the picker, so the test polls nextStarted until the screen has started
        // it.
        waitFor("the cinema picker", () -> (request[0] = nextStarted()) != null);
        assertEquals("401", request[0].getStringExtra(CinemaSelectActivity.COMPANY_ID));
        CinemaSelectActivity select = start(CinemaSelectActivity.class, request[0]);
        RecyclerView cinemas = select.findViewById(R.id.recycler_list);
        waitFor("the company's cinemas", () -> cinemas.getAdapter().getItemCount() == 2);
        assertEquals("星光影城(朝阳店)", text(cinemas, 0, R.id.text_cinema_name));
        row(cinemas, 1).performClick();
        // The pick finishes the picker. By then the user's data_cinema has been set, which is
        // checked next.
        waitFor("the pick", select::isFinishing);
        assertEquals("33010801", Reply.str(lina, "data_cinema"));

        // The comparison reloads around the picked cinema, which leaves a single movie.
        shadowOf(compare).receiveResult(request[0], shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        RecyclerView movies = compare.findViewById(R.id.recycler_list);
        waitFor("the movies around it", () -> movies.getAdapter().getItemCount() == 1);
        assertEquals("滨江星空影城", text(compare.findViewById(R.id.select_cinema_wrapper), R.id.text_company_name));
        assertEquals("流浪星河", text(movies, 0, R.id.text_movie_name));
    }
}
