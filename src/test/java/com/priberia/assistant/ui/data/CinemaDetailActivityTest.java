/*
 * Drives the cinema detail screen under Robolectric for one cinema code. It checks the movie rows,
 * then the city ranking tab, then a district picked through the region picker, and last the share
 * dialog opened from the title-bar menu. Data loads asynchronously, so each step waits until the
 * list's item count reaches the size of the new view before reading rows. The region picker's
 * reply is passed back by hand with receiveResult, because Robolectric does not deliver results
 * between activities on its own.
 */
package com.priberia.assistant.ui.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.ralvivia.hxdymobile.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class CinemaDetailActivityTest extends DataTestCase {

    /** A cinema's movies yesterday, its place in its city, then in a picked district; share. */
    @Test
    public void cinemaDetailRanksInCityThenDistrict() throws Exception {
        signIn("zhangwei", "hx123456");
        CinemaDetailActivity detail = start(CinemaDetailActivity.class,
                new Intent().putExtra(CinemaDetailActivity.CINEMA_CODE, "33010601"));
        RecyclerView list = detail.findViewById(R.id.recycler_list);
        // Row 0 is the header with the cinema's counts, row 1 the ranking block, and movie rows
        // begin at row 2.
        waitFor("the movies", () -> list.getAdapter().getItemCount() == 5);
        assertEquals("西湖国际影城", text(list, 0, R.id.text_company_name));
        assertEquals("影厅数量：9   座位：1300", text(list, 0, R.id.text_counts));
        assertEquals("浙江省", text(list, 1, R.id.text_rank_title));
        assertEquals("3", text(list, 1, R.id.text_rank_num));
        assertEquals("16.06", text(list, 1, R.id.text_box_office_num));
        assertEquals("16.7%", text(list, 1, R.id.text_average_num));
        assertEquals("长安夜话", text(list, 2, R.id.text_date));

        // The tab sits inside the header row, so it is reached through row(list, 0), which scrolls
        // the row into place first. The city view then has four rows.
        row(list, 0).findViewById(R.id.relative_tab_today_wrapper).performClick();
        waitFor("the city", () -> list.getAdapter().getItemCount() == 4);
        assertEquals("杭州市", text(list, 1, R.id.text_region_select));
        assertEquals("61%", text(list, 1, R.id.text_cinema_percent));
        assertEquals("滨江星空影城", text(list, 3, R.id.text_name));

        // Clicking the region label starts the district picker. nextStarted hands back that
        // Intent, which is reused below as the request passed to receiveResult.
        row(list, 1).findViewById(R.id.text_region_select).performClick();
        Intent request = nextStarted();
        CinemaRegionSelectActivity region = start(CinemaRegionSelectActivity.class, request);
        ListView districts = region.findViewById(R.id.list_view);
        waitFor("the districts", () -> districts.getAdapter() != null && districts.getAdapter().getCount() == 3);
        View xihu = districts.getAdapter().getView(1, null, districts);
        assertEquals("西湖区", text(xihu, R.id.title));
        xihu.performClick();
        // receiveResult is given the same Intent that was started, so Robolectric can find the
        // request it answers.
        shadowOf(detail).receiveResult(request, shadowOf(region).getResultCode(), shadowOf(region).getResultIntent());
        // With one district picked, the list drops to three rows, and the cinema is first of the
        // cinemas in that district.
        waitFor("the district", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("西湖区", text(list, 1, R.id.text_region_select));
        assertEquals("排名第1名", text(list, 1, R.id.text_cinema_percent_detail));
        assertEquals("100%", text(list, 1, R.id.text_cinema_percent));

        detail.findViewById(R.id.relative_title_bar_menu_wrapper).performClick();
        // The menu is a PopupWindow, so it is found through the application shadow's latest popup
        // rather than the activity's view tree.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((View) find(menu, "分享").getParent()).performClick();
        // Advancing the main looper 500 ms lets work posted by the menu click run before the
        // latest dialog is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "分享到"));
    }
}
