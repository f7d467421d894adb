/*
 * Drives the cinema page of the home shell under Robolectric: a test signs in, opens the shell's
 * second tab, then searches, toggles filters or uses the pickers and checks the list's title and
 * rows. Each wait counts how many list requests the server has logged before an action, so a check
 * cannot pass on the reply that was already there. The chosen filters sit in static collections of
 * Common, so they are cleared before every test, and the shell is torn down after it.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.priberia.assistant.AppTestCase;
import com.priberia.assistant.core.Common;
import com.priberia.assistant.ui.HomeActivity;
import com.ralvivia.hxdymobile.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The cinema page of the home shell, its search, filter panel and pickers. */
public class CinemaListTest extends AppTestCase {

    /**
     * Set by openCinemaPage; stays null if a test fails before the shell is built, which closeHome
     * checks.
     */
    private ActivityController<HomeActivity> home;
    /**
     * Root view of the cinema fragment; rows() looks it up itself while it is still null, because
     * openCinemaPage polls rows() before assigning it.
     */
    private View page;

    /**
     * Without this, a filter chosen in one test would still narrow the next test's first list,
     * since the statics outlive each activity.
     */
    @Before
    public void clearFilters() {
        // The filters live in Common for the whole process, as in the app.
        for (java.util.Collection<?> c : new java.util.Collection<?>[]{Common.cinema_chains, Common.cinema_companies,
                Common.cinema_status, Common.cinema_shis, Common.cinema_cities, Common.cinema_block_types,
                Common.cinema_effect_4ds, Common.cinema_effect_screents, Common.cinema_sound_types, Common.cinema_frame_type}) {
            c.clear();
        }
        Common.CINEMA_SELECT_OPTION_CITY.clear();
        Common.CINEMA_SELECT_OPTION_CHAIN.clear();
        Common.CINEMA_SELECT_OPTION_TRUSTS.clear();
        Common.CINEMA_SELECT_OPTION_PROVINCE.clear();
        Common.CINEMA_SELECT_OPTION_PROVINCE_CITY.clear();
        Common.cinema_province_city.clear();
    }

    @After
    public void closeHome() {
        if (home != null) {
            // Walks the shell back through pause, stop and destroy in lifecycle order so no screen
            // is left running into the next test.
            home.pause().stop().destroy();
        }
    }

    /** Signs in, starts the shell and shows its 影院 page once its first list has come. */
    private void openCinemaPage() throws Exception {
        signIn("zhangwei", "hx123456");
        // setup() carries the activity through create, start and resume before its views are read.
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        ViewGroup tabs = home.get().findViewById(R.id.rg_home_tabs);
        // The click below uses child index 1, so at least two tabs must exist first.
        waitFor("the tabs", () -> tabs.getChildCount() > 1);
        tabs.getChildAt(1).performClick();
        // Both the logged request and bound rows are required, so the wait cannot end before the
        // first list has been drawn.
        waitFor("the cinema list", () -> api.served.contains("cinema/get_fdm_cinemas") && rows().size() > 0);
        // The tab's fragment is looked up by this tag; the assert fails if another kind of
        // fragment holds it.
        Fragment fragment = home.get().getSupportFragmentManager().findFragmentByTag("home_page_1");
        assertTrue(fragment instanceof CinemaFragment);
        page = fragment.getView();
    }

    private List<String> rows() {
        List<String> names = new ArrayList<>();
        if (page == null) {
            // While the fragment or its view is not there yet, an empty list is returned so the
            // caller's wait keeps polling.
            Fragment fragment = home.get().getSupportFragmentManager().findFragmentByTag("home_page_1");
            page = fragment == null ? null : fragment.getView();
            if (page == null) {
                return names;
            }
        }
        // Every row as the list's adapter binds it (the window shows only the first few).
        RecyclerView list = page.findViewById(R.id.rv_cinema_list);
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Binding a fresh holder for every position reads all items the adapter holds, not
            // only the rows laid out on screen; view type 0 is used for each one.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            names.add(((TextView) holder.itemView.findViewById(R.id.tv_cinema_name)).getText().toString());
        }
        return names;
    }

    private String title() {
        return ((TextView) page.findViewById(R.id.tv_title_title)).getText().toString();
    }

    /** Waits for the next list reply and its rows. */
    private void awaitList(int before, String title) {
        // Needs a new list request and the expected title; for example, with one request logged
        // before a search, it waits for a second and for the title carrying the new count.
        waitFor("list " + title, () -> count("cinema/get_fdm_cinemas") > before && title.equals(title()));
        settle();
    }

    private int count(String path) {
        int n = 0;
        // Counts exact matches in a copy of the request log taken at the call, so entries added
        // while counting do not touch the loop.
        for (String served : new ArrayList<>(api.served)) {
            if (served.equals(path)) {
                n++;
            }
        }
        return n;
    }

    /** Clicks the nearest clickable parent of the text shown under root. */
    private static void clickText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            fail("not shown: " + text);
        }
        // Climbs from the matched text view to the first ancestor that has a click listener, since
        // row labels are often not clickable themselves.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View root, String text) {
        // Matching is on the whole text, and the search is depth-first with parents before
        // children, so the first match in view order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the tap and waits for the region list it asks for. */
    private void awaitRegions(Runnable tap) {
        // Taken before the tap, so the wait ends only on a region request that the tap caused.
        int before = count("collection/diqu_options");
        tap.run();
        waitFor("the regions", () -> count("collection/diqu_options") > before);
        settle();
    }

    private View panel() {
        return page.findViewById(R.id.fl_filter_menu);
    }

    private void click(int id) {
        // Only views inside the filter panel are reached; settle() runs after every click before
        // the next step.
        panel().findViewById(id).performClick();
        settle();
    }

    /** All cinemas with the count in the title; a name search, a code search, a row opens. */
    @Test
    public void listSearchesByNameAndCode() throws Exception {
        openCinemaPage();
        settle();
        // The title carries the count of the seeded cinemas, and all five arrive on the first
        // page.
        assertEquals("影院（5家）", title());
        assertEquals(5, rows().size());

        EditText search = page.findViewById(R.id.et_r_movie_search_keyword);
        search.setText("天河");
        int before = count("cinema/get_fdm_cinemas");
        // The search icon sends the keyword; the list reloads with one hit for a name part and one
        // for a code prefix.
        page.findViewById(R.id.iv_r_movie_search).performClick();
        awaitList(before, "影院（1家）");
        assertEquals("[星光影城天河店]", rows().toString());

        search.setText("4403");
        before = count("cinema/get_fdm_cinemas");
        page.findViewById(R.id.iv_r_movie_search).performClick();
        awaitList(before, "影院（1家）");
        assertEquals("[南粤影城福田店]", rows().toString());

        RecyclerView list = page.findViewById(R.id.rv_cinema_list);
        // After the code search the only laid-out row is the hit, and opening it must pass that
        // cinema's code to the detail screen.
        list.getChildAt(0).findViewById(R.id.ll_cinema_list_item).performClick();
        Intent next = nextStarted();
        assertEquals(CinemaDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("44030101", next.getStringExtra("cinemaCode"));
    }

    /** Toggles and the chain picker, confirmed, reload the list; reset brings all back. */
    @Test
    public void filterTogglesAndChainPickerReloadTheList() throws Exception {
        openCinemaPage();
        // The title bar's right icon opens the filter panel that click() and clickText() search
        // within.
        page.findViewById(R.id.iv_title_msg).performClick();
        settle();
        // A toggle alone sends nothing; the list reloads only when the panel is confirmed.
        click(R.id.ll_cinema_state_open);
        int before = count("cinema/get_fdm_cinemas");
        click(R.id.tv_cinema_confirm);
        awaitList(before, "影院（3家）");
        assertEquals("[星光影城天河店, 银河影城珠江新城店, 南粤影城福田店]", rows().toString());

        // A second toggle adds to the first, so the three open cinemas narrow to one.
        click(R.id.ll_cinema_d_dx);
        before = count("cinema/get_fdm_cinemas");
        click(R.id.tv_cinema_confirm);
        awaitList(before, "影院（1家）");
        assertEquals("[星光影城天河店]", rows().toString());

        before = count("cinema/get_fdm_cinemas");
        // Reset reloads the list by itself, without a confirm, and brings back all five.
        click(R.id.tv_cinema_resetting);
        awaitList(before, "影院（5家）");

        click(R.id.ll_cinema_chain);
        clickText(panel(), "星河院线");
        // The chain picker is confirmed with its title bar's right button; the panel label then
        // shows the chosen name with a trailing space.
        click(R.id.tv_title_right);
        assertEquals("星河院线 ", ((TextView) panel().findViewById(R.id.tv_cinema_chain)).getText().toString());
        before = count("cinema/get_fdm_cinemas");
        click(R.id.tv_cinema_confirm);
        awaitList(before, "影院（2家）");
        assertEquals("[星光影城天河店, 晨光影城越秀店]", rows().toString());
    }

    /** The city, province -> city and trust pickers; a city dropped again no longer filters. */
    @Test
    public void regionAndTrustPickersFilterTheList() throws Exception {
        openCinemaPage();
        page.findViewById(R.id.iv_title_msg).performClick();
        settle();
        click(R.id.ll_cinema_city);
        waitFor("the cities", () -> find(panel(), "深圳市") != null);
        clickText(panel(), "深圳市");
        // The city picker uses its own OK button, unlike the chain picker.
        click(R.id.text_activity_ok);
        assertEquals("深圳市 ", ((TextView) panel().findViewById(R.id.tv_cinema_city)).getText().toString());
        int before = count("cinema/get_fdm_cinemas");
        click(R.id.tv_cinema_confirm);
        awaitList(before, "影院（1家）");
        assertEquals("[南粤影城福田店]", rows().toString());

        click(R.id.ll_cinema_city);
        // Tapping the chosen city again drops it, so confirming brings back all five.
        clickText(panel(), "深圳市");
        click(R.id.text_activity_ok);
        before = count("cinema/get_fdm_cinemas");
        click(R.id.tv_cinema_confirm);
        awaitList(before, "影院（5家）");

        click(R.id.ll_cinema_province);
        waitFor("the provinces", () -> find(panel(), "浙江省") != null);
        clickText(panel(), "浙江省");
        waitFor("the cities of 浙江省", () -> find(panel(), "杭州市") != null);
        // 浙江省 tapped again is cleared; its city tapped then chooses it again
        awaitRegions(() -> clickText(panel(), "浙江省"));
        clickText(panel(), "杭州市");
        // 广东省 opened whole; with both its cities dropped, the province goes too
        awaitRegions(() -> clickText(panel(), "广东省"));
        clickText(panel(), "广州市");
        clickText(panel(), "深圳市");
        // with the network down, 浙江省 does not open: 广州市 shown still toggles in 广东省
        System.setProperty("api.base.url", "http://localhost:1/");
        clickText(panel(), "浙江省");
        settle();
        System.setProperty("api.base.url", api.baseUrl());
        clickText(panel(), "广州市");
        // 广东省 was dropped when both its cities were, then 广州市 brought it back with just that city;
        // the second tap below drops it again, leaving only 浙江省.
        assertEquals(1, CinemaProvinceFragment.provincePCityMap.get("广东省").size());
        clickText(panel(), "广州市");
        click(R.id.text_activity_ok);
        // Each chosen province/city pair is written followed by a comma.
        assertEquals("浙江省/杭州市,", ((TextView) panel().findViewById(R.id.tv_cinema_province)).getText().toString());
        before = count("cinema/get_fdm_cinemas");
        click(R.id.tv_cinema_confirm);
        awaitList(before, "影院（1家）");
        assertEquals("[西湖影城]", rows().toString());

        before = count("cinema/get_fdm_cinemas");
        click(R.id.tv_cinema_resetting);
        awaitList(before, "影院（5家）");
        click(R.id.ll_cinema_company);
        // The company picker filters like the chain picker: two cinemas belong to the chosen
        // company.
        clickText(panel(), "晨光影院管理公司");
        click(R.id.tv_title_right);
        before = count("cinema/get_fdm_cinemas");
        click(R.id.tv_cinema_confirm);
        awaitList(before, "影院（2家）");
        assertEquals("[晨光影城越秀店, 西湖影城]", rows().toString());
    }

    /** Paging: the next page is appended at the list's end; a search then starts at page 1. */
    @Test
    public void pagesAppendAndASearchStartsOver() throws Exception {
        // Adds 20 copies of one seeded cinema, coded 33010201 to 33010220 and named by index,
        // giving 25 cinemas so the list needs a second page.
        for (int i = 1; i <= 20; i++) {
            JsonObject cinema = api.db.find("cinemas", "code", "33010101").deepCopy();
            cinema.addProperty("code", 33010200 + i);
            cinema.addProperty("name", "分页影城" + i);
            api.db.table("cinemas").add(cinema);
        }
        openCinemaPage();
        settle();
        assertEquals("影院（25家）", title());
        RecyclerView list = page.findViewById(R.id.rv_cinema_list);
        int before = count("cinema/get_fdm_cinemas");
        // Scrolling far beyond the end makes the list ask for the next page.
        list.scrollBy(0, 100000);
        waitFor("page 2", () -> count("cinema/get_fdm_cinemas") > before);
        settle();
        // 25 items after the second page means it was appended to the first rather than replacing
        // it.
        assertEquals(25, list.getAdapter().getItemCount());

        ((EditText) page.findViewById(R.id.et_r_movie_search_keyword)).setText("越秀");
        int searched = count("cinema/get_fdm_cinemas");
        page.findViewById(R.id.iv_r_movie_search).performClick();
        awaitList(searched, "影院（1家）");
        // A single item shows the search dropped the paged rows and began again from the first
        // page.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("[晨光影城越秀店]", rows().toString());
    }
}
