/*
 * Tests the home shell's workbench page, checking which sections and items an account's roles and
 * approval types produce. workbench finds the page's list once the shell has built it, and
 * ApprovalTest reuses it as well. The tests then tap items through the Views helpers and check the
 * intent started next.
 */
package com.ralvivia.hxdymobile.ui.desktop;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.priberia.assistant.AppTestCase;
import com.priberia.assistant.ui.HomeActivity;
import com.ralvivia.hxdymobile.R;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DesktopTest extends AppTestCase {

    /** The list of the workbench page the home shell shows. */
    static RecyclerView workbench(HomeActivity home) {
        // A one-element array lets the lambda hand back the list it found, since a lambda can only
        // capture effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        waitFor("the workbench", () -> {
            Fragment page = home.getSupportFragmentManager().findFragmentByTag("home_page_0");
            // The fragment and its view may both still be missing while the shell loads, and the
            // wait ends only once the list has laid out at least one child.
            return page != null && page.getView() != null
                    && (list[0] = page.getView().findViewById(R.id.rv_desktop_list)).getChildCount() > 0;
        });
        return list[0];
    }

    /** The roles give the distribution and data sections, the approval types the middle one with what waits for the caller. */
    @Test
    public void sectionsFromRolesAndTypes() throws Exception {
        signIn("zhangwei", "hx123456");
        RecyclerView list = workbench(Robolectric.buildActivity(HomeActivity.class).setup().get());
        // A number before an approval type is how many requests of that type wait for the caller;
        // types without one have nothing waiting.
        assertEquals(Arrays.asList("发行部分", "统计", "结算", "发行", "审批部分", "2", "影院停业审批", "1", "影院恢复营业",
                "影院转出院线", "影院转入院线", "1", "密钥审批", "1", "母版内容审批", "1", "硬盘递运审批", "补寄硬盘审批",
                "1", "院线补寄硬盘审批", "数据部分", "华夏票房", "华夏票房分析"), Views.texts(list));

        Views.click(list, "影院停业审批");
        Intent next = nextStarted();
        assertEquals(ExamineListActivity.class.getName(), next.getComponent().getClassName());
        // The tapped type reaches the list screen as JSON in the "checkData" extra.
        assertEquals("1", new JsonParser().parse(next.getStringExtra("checkData")).getAsJsonObject().get("check_type").getAsString());
        Views.click(list, "结算");
        assertEquals(BalanceActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** A cinema account with fewer roles: no data section, its own types, nothing waiting for it. */
    @Test
    public void otherRolesOtherSections() throws Exception {
        signIn("lina", "hx654321");
        RecyclerView list = workbench(Robolectric.buildActivity(HomeActivity.class).setup().get());
        // This account has no data section and fewer approval types, and no counts appear because
        // nothing waits for it.
        assertEquals(Arrays.asList("发行部分", "统计", "审批部分", "影院停业审批", "影院转出院线"), Views.texts(list));
        Views.click(list, "统计");
        assertEquals(StatisticsDataActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
