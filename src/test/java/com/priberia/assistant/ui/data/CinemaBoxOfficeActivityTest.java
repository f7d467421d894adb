/*
 * Checks the cinema box office ranking. It opens on yesterday's date with cinemas nationwide,
 * switches to chains, then narrows the chains to a city picked in RegionSelectActivity. Each step
 * waits for the adapter's item count to reach the expected number before reading rows through the
 * text helper. The region pick's result code and intent are handed back with receiveResult.
 */
package com.priberia.assistant.ui.data;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ralvivia.hxdymobile.R;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

public class CinemaBoxOfficeActivityTest extends DataTestCase {

    /** Yesterday's cinemas nationwide, then the chains, then the chains of a picked city. */
    @Test
    public void rankingFollowsListTypeAndRegion() throws Exception {
        signIn("zhangwei", "hx123456");
        CinemaBoxOfficeActivity ranking = start(CinemaBoxOfficeActivity.class, new Intent());
        RecyclerView list = ranking.findViewById(R.id.recycler_list);
        waitFor("the cinemas", () -> list.getAdapter().getItemCount() == 8);
        // The date selector starts one day back, in the same pattern given to daysAgo.
        assertEquals(daysAgo(1, "yyyy年MM月dd日"), ((TextView) ranking.findViewById(R.id.text_date_select)).getText().toString());
        // Row 0 holds the total for the chosen region, here nationwide, ahead of the ranked rows.
        assertEquals("全国", text(list, 0, R.id.text_name));
        assertEquals("96.32", text(list, 0, R.id.text_box_office_num));
        assertEquals("首都电影城", text(list, 1, R.id.text_name));
        assertEquals("18.98", text(list, 1, R.id.text_box_office_num));
        assertEquals("0.37", text(list, 1, R.id.text_people_num));
        assertEquals("0.01", text(list, 1, R.id.text_movie_times));

        // The chain button reloads the same list, so the count changes from 8 to 4.
        ranking.findViewById(R.id.button_chain).performClick();
        waitFor("the chains", () -> list.getAdapter().getItemCount() == 4);
        assertEquals("星光院线", text(list, 1, R.id.text_name));
        assertEquals("43.8", text(list, 1, R.id.text_box_office_num));

        ranking.findViewById(R.id.text_region_select).performClick();
        Intent request = nextStarted();
        RegionSelectActivity region = start(RegionSelectActivity.class, request);
        region.findViewById(R.id.button_hangzhou).performClick();
        shadowOf(ranking).receiveResult(request, shadowOf(region).getResultCode(), shadowOf(region).getResultIntent());
        waitFor("the chains of Hangzhou", () -> list.getAdapter().getItemCount() == 3);
        // After the pick, the total row carries the city name, followed by that city's two chains.
        assertEquals("杭州", text(list, 0, R.id.text_name));
        assertEquals("26.28", text(list, 0, R.id.text_box_office_num));
        assertEquals("江南院线", text(list, 1, R.id.text_name));
        assertEquals("星光院线", text(list, 2, R.id.text_name));
    }
}
