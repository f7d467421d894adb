/*
 * Checks the news page inside the home shell: the tab that opens it, the list built from several
 * server calls, paging, and what happens when the page is left or its requests are refused.
 * openNewsPage selects the fifth tab and waits until that tab's fragment holds a NewsAllFragment
 * whose list has items. That list is a banner row, then a row of upcoming films, then articles.
 * Rows are read through view holders after scrolling, because RecyclerView binds only the
 * positions on screen.
 */
package com.priberia.assistant.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.priberia.assistant.AppTestCase;
import com.priberia.assistant.ui.HomeActivity;
import com.priberia.assistant.ui.message.MessageActivity;
import com.ralvivia.hxdymobile.R;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class NewsPageTest extends AppTestCase {

    /** The home shell's news page ("资讯"), its list loaded. */
    private NewsAllFragment openNewsPage() throws Exception {
        // Signs in here, so the tests that call this helper do not.
        signIn("zhangwei", "hx123456");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RadioGroup tabs = home.findViewById(R.id.rg_home_tabs);
        // Six tabs are expected, and index 4 must be the news tab.
        waitFor("the tabs", () -> tabs.getChildCount() == 6);
        assertEquals("资讯", ((TextView) tabs.getChildAt(4)).getText().toString());
        tabs.check(tabs.getChildAt(4).getId());
        // A one-element array lets the lambda pass the found fragment out, since a lambda can only
        // capture effectively final locals.
        NewsAllFragment[] page = new NewsAllFragment[1];
        waitFor("the news list", () -> {
            // The tab fragment is tagged home_page_ plus the tab index and holds the news list as
            // its first child fragment, which may not exist yet on early polls.
            Fragment news = home.getSupportFragmentManager().findFragmentByTag("home_page_4");
            if (news == null || news.getChildFragmentManager().getFragments().isEmpty()) {
                return false;
            }
            page[0] = (NewsAllFragment) news.getChildFragmentManager().getFragments().get(0);
            return page[0].recyclerList.getAdapter().getItemCount() > 0;
        });
        return page[0];
    }

    /**
     * Scrolls the position into view and settles so a holder is bound; an unbound position would
     * give a null holder.
     */
    private static String title(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.text_public_title))
                .getText().toString();
    }

    /** Banner (its link opens the article), the films from today, then the site's articles pinned first, newest next. */
    @Test
    public void newsPageShowsBannerFilmsAndArticles() throws Exception {
        NewsAllFragment page = openNewsPage();
        // The page makes all six of these requests; containsAll ignores their order and number.
        assertTrue(api.served.containsAll(java.util.Arrays.asList("api/news/groups", "api/common/banner", "api/common/ad",
                "news/get_movies", "news/get_banners", "news/get_news_list")));
        RecyclerView list = page.recyclerList;
        // Two fixed rows, the banner and the films, plus the four fixture articles.
        assertEquals(2 + 4, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder banner = list.findViewHolderForAdapterPosition(0);
        // The banner's first child is its ViewPager, holding two pictures; the second links to
        // article 3 through the id extra.
        ViewPager pictures = (ViewPager) ((NewsRecyclerAdapter.HeaderViewHolder) banner).banner.getChildAt(0);
        assertEquals(2, pictures.getAdapter().getCount());
        pictures.getChildAt(1).performClick();
        Intent linked = nextStarted();
        assertEquals(NewsDetailActivity.class.getName(), linked.getComponent().getClassName());
        assertEquals("3", linked.getStringExtra("id"));
        RecyclerView films = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_be_on_horizontal);
        assertEquals(4, films.getAdapter().getItemCount());
        // Each article row gets a holder type from its media: row 2 a single image, row 3 none,
        // row 4 a video, row 5 several images.
        assertEquals("暑期档新片定档七月", title(list, 2));
        assertTrue(list.findViewHolderForAdapterPosition(2) instanceof NewsRecyclerAdapter.NewsSingleImgViewHolder);
        assertEquals("院线投资季度报告", title(list, 3));
        assertTrue(list.findViewHolderForAdapterPosition(3) instanceof NewsRecyclerAdapter.NewsNoImgViewHolder);
        assertEquals("新片预告首发", title(list, 4));
        assertTrue(list.findViewHolderForAdapterPosition(4) instanceof NewsRecyclerAdapter.NewsSingleVideoViewHolder);
        assertEquals("激光放映机改造进展", title(list, 5));
        assertTrue(list.findViewHolderForAdapterPosition(5) instanceof NewsRecyclerAdapter.NewsMultiImgViewHolder);

        list.scrollToPosition(1);
        settle();
        // The films row's link to all films opens the film calendar screen.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_be_on_movie_all).performClick();
        assertEquals(BeOnActivity.class.getName(), nextStarted().getComponent().getClassName());
        list.scrollToPosition(5);
        settle();
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        Intent detail = nextStarted();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Articles from the list open the detail through NEWS_ITEM_ID, unlike the banner, which
        // uses the id extra.
        assertEquals("2", detail.getStringExtra("NEWS_ITEM_ID"));
        page.msgIV.performClick();
        assertEquals(MessageActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** A page left before its replies, or replies refused, end the chain with no pager. */
    @Test
    public void leftOrRefusedNewsPageBuildsNoPager() throws Exception {
        signIn("zhangwei", "hx123456");
        // Runs twice: once leaving the page before its replies come back, and once with the fake
        // server reset so its requests are refused.
        for (boolean refused : new boolean[]{false, true}) {
            ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
            RadioGroup tabs = home.get().findViewById(R.id.rg_home_tabs);
            waitFor("the tabs", () -> tabs.getChildCount() == 6);
            if (refused) {
                // In the refused round the server is reset before the tab is checked, so the
                // page's very first request meets the refusal.
                api.reset();
            }
            tabs.check(tabs.getChildAt(4).getId());
            waitFor("the news page", () -> home.get().getSupportFragmentManager().findFragmentByTag("home_page_4") != null);
            // The pager is looked up before the replies arrive, so the check below reads the same
            // view however the chain ends.
            ViewPager pager = home.get().getSupportFragmentManager().findFragmentByTag("home_page_4").getView().findViewById(R.id.view_pager);
            if (!refused) {
                // In the first round the activity is destroyed as soon as the page exists, so its
                // replies reach a page that is gone.
                home.pause().stop().destroy();
            }
            // Waits for the request that ends each chain, ad when left and groups when refused; in
            // neither case is a pager adapter set.
            waitFor("the replies", () -> api.served.contains(refused ? "api/news/groups" : "api/common/ad"));
            settle();
            assertEquals(null, pager.getAdapter());
            if (refused) {
                // The refused round destroys its activity only after the check.
                home.pause().stop().destroy();
            }
        }
    }

    /** Load more asks for the next page until the last; refresh starts again at page 1. */
    @Test
    public void loadMoreAndRefreshPageTheList() throws Exception {
        // Adds 17 copies of article 4 with ids 100 to 116 and distinct creation days, making 21
        // articles, one more than a page.
        for (int i = 0; i < 17; i++) {
            JsonObject news = api.db.find("news", "id", "4").deepCopy();
            news.addProperty("id", 100 + i);
            news.addProperty("title", "季度报告 " + i);
            news.addProperty("created_at", "2024-01-" + (10 + i) + " 08:00:00");
            api.db.table("news").add(news);
        }
        NewsAllFragment page = openNewsPage();
        NewsRecyclerAdapter adapter = (NewsRecyclerAdapter) page.recyclerList.getAdapter();
        // The first page holds 20 articles plus the two fixed rows.
        assertEquals(2 + 20, adapter.getItemCount());
        page.onLoadMore(page.refreshLayout);
        // Page 2 adds the one remaining article.
        waitFor("page 2", () -> adapter.getItemCount() == 2 + 21);
        int asked = Collections.frequency(api.served, "news/get_news_list");
        // A further load more after the last page sends no request, so the count of list requests
        // stays the same.
        page.onLoadMore(page.refreshLayout);
        settle();
        assertEquals(asked, Collections.frequency(api.served, "news/get_news_list"));

        // Removing article 1 and then refreshing reloads page 1 from the start, so row 2 now shows
        // the next article.
        api.db.table("news").remove(api.db.find("news", "id", "1"));
        page.onRefresh(page.refreshLayout);
        waitFor("page 1 again", () -> adapter.getItemCount() == 2 + 20);
        assertEquals("院线投资季度报告", title(page.recyclerList, 2));
    }
}
