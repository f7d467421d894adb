/*
 * Checks the box office screens against the fake server: the film list, a film's detail tabs, and
 * the contrast screen with its tabs. Requests are counted by path in api.served, and the helpers
 * wait on those counts so each assertion reads a page that has had its reply. Views.shown gives a
 * view's texts as one string joined by "|", as the assertions read it. Each check therefore
 * matches a whole stretch of a page in order, not a single field.
 */
package com.priberia.assistant.ui.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.priberia.assistant.AppTestCase;
import com.priberia.assistant.ui.data.DataDateSelectActivity;
import com.ralvivia.hxdymobile.R;
import com.ralvivia.hxdymobile.ui.desktop.StatisticsDataActivity;
import com.ralvivia.hxdymobile.ui.desktop.Views;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class StatisticsTest extends AppTestCase {

    /**
     * How many times the server has answered this path so far.
     */
    int served(String path) {
        return Collections.frequency(api.served, path);
    }

    /** Runs the action and waits for one more reply of the path. */
    void reload(String path, Runnable action) {
        int before = served(path);
        action.run();
        waitFor(path, () -> served(path) > before);
        settle();
    }

    /** Shows a tab and waits until its page has had its reply. */
    void show(Activity screen, int tab, String path) {
        // Waits only for a first reply of the path, so it suits a tab whose path has not yet been
        // served.
        screen.findViewById(tab).performClick();
        waitFor(path, () -> served(path) > 0);
        settle();
    }

    /** What the tab of that fragment shows. */
    static String tab(FragmentActivity screen, Class<? extends Fragment> type) {
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return Views.shown(page.getView());
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /**
     * Same lookup as tab, but returns a view inside that fragment by id; a tab not yet shown has
     * no fragment to find.
     */
    static View view(FragmentActivity screen, Class<? extends Fragment> type, int id) {
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return page.getView().findViewById(id);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** Picks one day in the date picker the screen starts, as its day page hands it back. */
    static void pickDay(Activity screen, String day, String display) {
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(DataDateSelectActivity.class.getName(), asked.getComponent().getClassName());
        assertEquals(DataDateSelectActivity.SELECT_MODE_SINGLE, asked.getStringExtra(DataDateSelectActivity.SELECT_MODE));
        DataDateSelectActivity picker = start(DataDateSelectActivity.class, asked);
        picker.setSelectSingleDayResult(day, display);
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /** The caller's films, newest release first, each with its total and one line per version. */
    @Test
    public void filmsWithVersions() throws Exception {
        signIn("zhangwei", "hx123456");
        StatisticsDataActivity films = start(StatisticsDataActivity.class, new Intent());
        // Waits for exactly one summary reply, then settles so the list is drawn.
        waitFor("the films", () -> served("boxoffice/get_my_movies_summary") == 1);
        settle();
        RecyclerView rows = films.findViewById(R.id.rv_statistics_data_content);
        String shown = Views.shown(rows);
        // Each film's name, release date and total come first, followed by one line per version
        // with its code, format and figures.
        assertTrue(shown, shown.startsWith("星河漫游|上映日期:2024-05-01|1.35|"));
        assertTrue(shown, shown.contains("|远山之歌|上映日期:2024-04-30|5.15|"));
        assertTrue(shown, shown.endsWith("|001a01202401|2D数字|0.00|0.00|3.45|001b01202401|3D数字|0.00|0.00|1.70"));
        // Tapping a film opens its detail with the film's pid extra.
        Views.click(rows, "远山之歌");
        Intent next = nextStarted();
        assertEquals(StatisticDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3001", next.getStringExtra("pid"));
    }

    /** A film's days, narrowed to one version in the picker, then to one day in the date picker. */
    @Test
    public void daysByVersionAndDate() throws Exception {
        signIn("zhangwei", "hx123456");
        // Passes the film as the pid extra; the region test below uses id instead.
        StatisticDetailActivity detail = start(StatisticDetailActivity.class, new Intent().putExtra("pid", "3001"));
        waitFor("the days", () -> served("boxoffice/get_my_days_report") == 1);
        settle();
        String shown = tab(detail, StatisticDayFragment.class);
        // The day tab's heading shows the date range, the chosen version and the total, first for
        // all versions together.
        assertTrue(shown, shown.startsWith("2024-05-01~2024-05-03|版本排次号|5.15|"));
        assertTrue(shown, shown.contains("|2024-05-03\nFri|1.30|"));
        assertEquals(4, ((RecyclerView) view(detail, StatisticDayFragment.class, R.id.rv_statistics_day)).getAdapter().getItemCount());

        view(detail, StatisticDayFragment.class, R.id.rl_item_statistic_day_chart_version).performClick();
        AlertDialog versions = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 in the version dialog is the 3D version; choosing it requests the days again.
        reload("boxoffice/get_my_days_report", () -> shadowOf(versions).clickOnItem(1));
        shown = tab(detail, StatisticDayFragment.class);
        assertTrue(shown, shown.startsWith("2024-05-01~2024-05-03|3D数字|1.70|"));
        assertEquals(3, ((RecyclerView) view(detail, StatisticDayFragment.class, R.id.rv_statistics_day)).getAdapter().getItemCount());

        view(detail, StatisticDayFragment.class, R.id.rl_item_statistic_day_chart_date).performClick();
        // Picking one day requests the days again for that day only, and the range collapses to
        // that one date.
        reload("boxoffice/get_my_days_report", () -> pickDay(detail, "20240503", "按日查看 2024年5月3日"));
        shown = tab(detail, StatisticDayFragment.class);
        assertTrue(shown, shown.startsWith("2024-05-03~2024-05-03|3D数字|0.80|"));
        assertEquals(2, ((RecyclerView) view(detail, StatisticDayFragment.class, R.id.rv_statistics_day)).getAdapter().getItemCount());
    }

    /** The city, province, chain and cinema tabs, the cinemas searched by name or by code. */
    @Test
    public void regionChainAndCinemaTabs() throws Exception {
        signIn("zhangwei", "hx123456");
        // Opens with the id extra, and each tab still loads its report.
        StatisticDetailActivity detail = start(StatisticDetailActivity.class, new Intent().putExtra("id", "3001"));
        show(detail, R.id.ll_statistic_detail_tab_city, "boxoffice/get_my_city_report");
        // Each row of a region tab has a rank, a name and box office, followed by further figures.
        assertTrue(tab(detail, StatisticCityFragment.class).endsWith("|1|上海市|2.35|29.47|41.96|2|北京市|1.70|28.33|50.00|3|苏州市|1.10|30.00|40.74"));
        show(detail, R.id.ll_statistic_detail_tab_province, "boxoffice/get_my_province_report");
        assertTrue(tab(detail, StatisticProvinceFragment.class).endsWith("|1|上海市|2.35|0.00|0.06|2|北京市|1.70|0.00|0.03|3|江苏省|1.10|0.00|0.03"));
        show(detail, R.id.ll_statistic_detail_tab_line, "boxoffice/get_my_chain_report");
        assertTrue(tab(detail, StatisticLineFragment.class).endsWith("|1|上海联和院线|3.45|66.99%|70%|2|中影数字院线|1.70|33.01%|30%"));
        show(detail, R.id.ll_statistic_detail_tab_movie, "boxoffice/get_my_cinema_report");
        assertTrue(tab(detail, StatisticMovieFragment.class).endsWith("|1|星光影城|2.35|19|41.96|2|京华影院|1.70|12|50.00|3|苏州影城|1.10|9|40.74"));

        EditText search = (EditText) view(detail, StatisticMovieFragment.class, R.id.et_r_movie_search_keyword);
        // The cinema search sends the typed keyword again: a name keeps the matching cinema, and
        // the code 11010201 keeps one cinema.
        reload("boxoffice/get_my_cinema_report", () -> {
            search.setText("苏州");
            view(detail, StatisticMovieFragment.class, R.id.iv_r_movie_search).performClick();
        });
        assertTrue(tab(detail, StatisticMovieFragment.class).endsWith("|1.10|总票房(万元)|排名|影院|票房(万元)|场次|平均票价|1|苏州影城|1.10|9|40.74"));
        reload("boxoffice/get_my_cinema_report", () -> {
            search.setText("11010201");
            view(detail, StatisticMovieFragment.class, R.id.iv_r_movie_search).performClick();
        });
        assertTrue(tab(detail, StatisticMovieFragment.class).endsWith("|1|京华影院|1.70|12|50.00"));
    }

    /** Reported against special-fund box office by day, chain and cinema, with the totals and their difference. */
    @Test
    public void contrastTabs() throws Exception {
        signIn("zhangwei", "hx123456");
        // Sets zhuanzi on the first stat row so the special-fund figures differ from the reported
        // ones. Each difference is reported minus special: 5.15 − 5.05 = 0.10 overall, 2.15 − 2.03
        // = 0.12 on the first day, and 1.30 − 1.32 = −0.02 on the third.
        api.db.table("stat_rows").get(0).getAsJsonObject().addProperty("zhuanzi", 1150000);
        StatisticDetailActivity detail = start(StatisticDetailActivity.class, new Intent().putExtra("pid", "3001"));
        // The title's right icon opens the contrast screen for the same film.
        detail.findViewById(R.id.iv_title_right).performClick();
        Intent next = nextStarted();
        assertEquals(StatisticContrastActivity.class.getName(), next.getComponent().getClassName());
        StatisticContrastActivity contrast = start(StatisticContrastActivity.class, next);
        waitFor("the days", () -> served("boxoffice/get_my_days_compare") == 1);
        settle();
        String shown = tab(contrast, StatisticContrastDayFragment.class);
        assertTrue(shown, shown.contains("|5.15|统计票房(万元)|5.05|专资票房(万元)|0.10|差额(万元)|日期|统计票房|专资票房|差额|2024-05-01\nWed|2.15|2.03|0.12|2024-05-02\nThu|1.70|1.70|0.00|2024-05-03\nFri|1.30|1.32|-0.02"));
        show(contrast, R.id.ll_statistic_detail_tab_line, "boxoffice/get_my_chain_compare");
        assertTrue(tab(contrast, StatisticContrastLineFragment.class).endsWith("|5.05|专资票房(万元)|0.10|差额(万元)|院线|统计票房|专资票房|差额|上海联和院线|3.45|3.35|0.10|中影数字院线|1.70|1.70|0.00"));
        show(contrast, R.id.ll_statistic_detail_tab_movie, "boxoffice/get_my_cinema_compare");
        assertTrue(tab(contrast, StatisticContrastMovieFragment.class).endsWith("|5.05|专资票房(万元)|0.10|差额(万元)|影院|统计票房|专资票房|差额|星光影城|2.35|2.25|0.10|京华影院|1.70|1.70|0.00|苏州影城|1.10|1.10|0.00"));
    }
}
