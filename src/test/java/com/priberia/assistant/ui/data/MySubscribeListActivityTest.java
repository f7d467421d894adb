/*
 * Subscribes to a movie from its detail menu, checks the fake server's subscriptions table and the
 * subscription list, then unsubscribes with a tap. A second test adds a company row straight to
 * the table before opening the list. Both tests read and change the shared fake database in
 * `api.db`.
 */
package com.priberia.assistant.ui.data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import apistandin.Reply;

import com.google.gson.JsonObject;

import com.ralvivia.hxdymobile.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MySubscribeListActivityTest extends DataTestCase {

    /**
     * Counts the table rows that match all three keys, so 1 after a subscribe and 0 after an
     * unsubscribe show the stored state, not only the screen.
     */
    private int subscribed(String uid, String type, String id) {
        return Reply.filter(api.db.table("subscriptions"), row -> Reply.str(row, "uid").equals(uid)
                && Reply.str(row, "type").equals(type) && Reply.str(row, "source_id").equals(id)).size();
    }

    /** A movie subscribed from its detail menu heads the list; a tap on it unsubscribes. */
    @Test
    public void subscribeFromMovieThenUnsubscribe() throws Exception {
        signIn("zhangwei", "hx123456");
        DataMovieDetailActivity detail = start(DataMovieDetailActivity.class,
                new Intent().putExtra(DataMovieDetailActivity.INTENT_MOVIE_ID, 101L));
        RecyclerView movie = detail.findViewById(R.id.recycler_list);
        // The menu is opened only after the movie's list has more than one item.
        waitFor("the movie", () -> movie.getAdapter() != null && movie.getAdapter().getItemCount() > 1);
        detail.findViewById(R.id.relative_title_bar_menu_wrapper).performClick();
        // The menu is a popup window, so it is found through Robolectric's record of the latest
        // popup and not through the activity's views.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((View) find(menu, "订阅到首页").getParent()).performClick();
        waitFor("the subscription", () -> "订阅成功".equals(ShadowToast.getTextOfLatestToast()));
        // The stored row carries the uid "u1001", not the account name used to sign in.
        assertEquals(1, subscribed("u1001", "movie", "101"));

        MySubscribeListActivity subscriptions = start(MySubscribeListActivity.class, new Intent());
        RecyclerView list = subscriptions.findViewById(R.id.recycler_list);
        // Three rows: the new movie, the movie already subscribed, and a cinema with its city and
        // country ranks.
        waitFor("the subscriptions", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("流浪星河", text(list, 0, R.id.text_movie_name));
        assertEquals("长安夜话", text(list, 1, R.id.text_movie_name));
        assertEquals("西湖国际影城", text(list, 2, R.id.text_cinema_name));
        assertEquals("杭州市排名", text(list, 2, R.id.text_city_rank_title));
        assertEquals("1", text(list, 2, R.id.text_city_rank_num));
        assertEquals("3", text(list, 2, R.id.text_country_rank_num));

        row(list, 0).performClick();
        // The tap removes the row from the list and the matching row from the table, which the
        // count of 0 below confirms.
        waitFor("the list without it", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("长安夜话", text(list, 0, R.id.text_movie_name));
        assertEquals(0, subscribed("u1001", "movie", "101"));
    }

    /** A company among the subscriptions takes its row, and the list still shows the others. */
    @Test
    public void companySubscriptionKeepsTheList() throws Exception {
        signIn("zhangwei", "hx123456");
        // A deep copy keeps uid and the other fields of the first row without changing that row;
        // only id, type and source_id are replaced.
        JsonObject company = api.db.table("subscriptions").get(0).getAsJsonObject().deepCopy();
        company.addProperty("id", 4);
        company.addProperty("type", "company");
        company.addProperty("source_id", "401");
        api.db.table("subscriptions").add(company);

        MySubscribeListActivity subscriptions = start(MySubscribeListActivity.class, new Intent());
        RecyclerView list = subscriptions.findViewById(R.id.recycler_list);
        // The company takes row 0, and the movie and the cinema move to rows 1 and 2, as in the
        // list after a movie subscribe.
        waitFor("the subscriptions", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("长安夜话", text(list, 1, R.id.text_movie_name));
        assertEquals("西湖国际影城", text(list, 2, R.id.text_cinema_name));
    }
}
