/*
 * Checks the chain detail screen. Given a chain code, it lists the chain header and its movies; a
 * tab switches the list to the chain's cinemas; and picking a city narrows those cinemas. The
 * region pick is run by hand: the started intent is built as its own activity, a city is clicked,
 * and the result is handed back to the detail screen with receiveResult.
 */
package com.priberia.assistant.ui.data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ralvivia.hxdymobile.R;

import org.junit.Test;

public class ChainDetailActivityTest extends DataTestCase {

    /** A chain's movies yesterday, then its cinemas nationwide and in a picked city. */
    @Test
    public void chainDetailListsMoviesAndCinemas() throws Exception {
        signIn("zhangwei", "hx123456");
        ChainDetailActivity detail = start(ChainDetailActivity.class, new Intent().putExtra(ChainDetailActivity.CHAIN_CODE, "303"));
        RecyclerView list = detail.findViewById(R.id.recycler_list);
        // Row 0 is the chain header, and the rows after it hold the movies.
        waitFor("the movies", () -> list.getAdapter().getItemCount() == 5);
        assertEquals("江南院线", text(list, 0, R.id.text_company_name));
        assertEquals("旗下影院：2", text(list, 0, R.id.text_counts));
        assertEquals("3", text(list, 1, R.id.text_rank_num));
        assertEquals("21.86", text(list, 1, R.id.text_box_office_num));
        assertEquals("长安夜话", text(list, 2, R.id.text_date));

        // The tab switch lives in the header row, so it is reached through row 0.
        row(list, 0).findViewById(R.id.relative_tab_today_wrapper).performClick();
        waitFor("the cinemas", () -> list.getAdapter().getItemCount() == 4);
        assertEquals("排名第3名", text(list, 1, R.id.text_cinema_percent_detail));
        assertEquals("23%", text(list, 1, R.id.text_cinema_percent));
        assertEquals("西湖国际影城", text(list, 2, R.id.text_name));
        assertEquals("越城影城", text(list, 3, R.id.text_name));

        row(list, 1).findViewById(R.id.text_region_select).performClick();
        Intent request = nextStarted();
        RegionSelectActivity region = start(RegionSelectActivity.class, request);
        region.findViewById(R.id.button_hangzhou).performClick();
        // Robolectric does not pass the result back by itself, so the request and the picked
        // city's result code and intent are delivered to detail explicitly.
        shadowOf(detail).receiveResult(request, shadowOf(region).getResultCode(), shadowOf(region).getResultIntent());
        // Picking the city drops the count from 4 to 3, and the selector in row 1 shows the city's
        // name.
        waitFor("the cinemas of Hangzhou", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("杭州", text(list, 1, R.id.text_region_select));
        assertEquals("西湖国际影城", text(list, 2, R.id.text_name));
    }
}
