/*
 * Tests the release project list against the test server. Rows are read by child index, and each
 * shows the key and disk progress of one project. Paging is driven by calling the fragment's
 * load-more and refresh callbacks directly, and the size of api.served shows whether a request
 * went out.
 */
package com.ralvivia.hxdymobile.ui.desktop;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.priberia.assistant.AppTestCase;
import com.priberia.assistant.ui.wholesale.WholesaleDetailActivity;
import com.priberia.assistant.ui.wholesale.WholesaleFragment;
import com.ralvivia.hxdymobile.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

public class WholesaleActivityTest extends AppTestCase {

    /** The release list shows each project's key and disk progress; a row opens its detail. */
    @Test
    public void releaseListShowsProgressAndOpensDetail() throws Exception {
        signIn("zhangwei", "hx123456");
        WholesaleActivity activity = start(WholesaleActivity.class, new Intent());
        RecyclerView list = activity.findViewById(R.id.rv_wholesale_list);
        // The three projects in the server's data fill three child rows once the first reply is
        // applied.
        waitFor("the projects", () -> list.getChildCount() == 3);
        TextView title = list.getChildAt(0).findViewById(R.id.tv_wholesale_list_title);
        assertEquals("长河落日", title.getText().toString());
        // p101: 6 cinemas given keys, 4 downloaded (66%); 4 disks sent, 2 arrived (50%)
        assertEquals("66%", text(list, 0, R.id.tv_wholesale_list_gy_count));
        assertEquals("4/6", text(list, 0, R.id.tv_wholesale_list_gy_total));
        assertEquals("50%", text(list, 0, R.id.tv_wholesale_list_yp_count));
        assertEquals("2/4", text(list, 0, R.id.tv_wholesale_list_yp_total));
        // p103: nothing sent and no release date
        assertEquals("N/A", text(list, 2, R.id.tv_wholesale_list_yp_count));
        assertEquals("无上映时间", text(list, 2, R.id.tv_wholesale_list_time));

        list.getChildAt(1).performClick();
        Intent next = nextStarted();
        assertEquals(WholesaleDetailActivity.class.getName(), next.getComponent().getClassName());
        // The row passes its project's id and name to the detail screen.
        assertEquals("p102", next.getStringExtra("id"));
        assertEquals("星海归途", next.getStringExtra("name"));
    }

    /** Pulling up loads the next page until the last one, then asks for nothing more. */
    @Test
    public void loadMoreAppendsPagesUntilTheLast() throws Exception {
        // Twenty projects are added before the screen starts; with the three already stored that
        // makes 23, so the first page is full and the second holds three.
        for (int i = 0; i < 20; i++) {
            JsonObject project = new JsonObject();
            project.addProperty("pid", "x" + i);
            project.addProperty("name", "项目" + i);
            api.db.table("release_projects").add(project);
        }
        signIn("zhangwei", "hx123456");
        WholesaleActivity activity = start(WholesaleActivity.class, new Intent());
        WholesaleFragment fragment = (WholesaleFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.rl_statistic_data_home);
        RecyclerView list = activity.findViewById(R.id.rv_wholesale_list);
        SmartRefreshLayout refresh = activity.findViewById(R.id.rl_refresh_layout);
        waitFor("page 1", () -> list.getAdapter().getItemCount() == 20);
        fragment.onLoadMore(refresh);
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 23);
        // The number of served requests is noted so the next load-more can be shown to send
        // nothing once the last, short page has arrived.
        int asked = api.served.size();
        fragment.onLoadMore(refresh);
        settle();
        assertEquals(asked, api.served.size());
        fragment.onRefresh(refresh);
        // Refreshing drops the appended page and shows the first 20 again.
        waitFor("page 1 again", () -> list.getAdapter().getItemCount() == 20);
    }

    /**
     * Reads a row by child index, which only finds rows that have been laid out.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
