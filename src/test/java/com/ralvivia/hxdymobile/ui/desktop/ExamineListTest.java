/*
 * Tests the approval list screen: its filters, keyword search, follow toggles and the row that
 * opens a request's template screen. listOf builds the extras that the workbench would pass.
 * reload runs one action and waits for the next check/get_my_checks reply before reading the rows,
 * so the steps in the test run strictly one reply after another. pick opens a filter tab and picks
 * one entry from that tab's menu.
 */
package com.ralvivia.hxdymobile.ui.desktop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.priberia.assistant.AppTestCase;
import com.ralvivia.hxdymobile.R;

import java.util.Collections;

import org.junit.Test;

public class ExamineListTest extends AppTestCase {

    /** The extras the workbench puts: its sections (the approval one with the types) and the tapped type. */
    static Intent listOf(String checkType) {
        JsonArray types = new JsonArray();
        // Each pair is a check_type id with its display name, in the order they appear in the
        // approval section.
        for (String[] type : new String[][]{{"1", "停业申请"}, {"2", "恢复营业"}, {"3", "转出院线"}, {"4", "转入院线"}, {"16", "补寄硬盘"}}) {
            JsonObject item = new JsonObject();
            item.addProperty("check_type", type[0]);
            item.addProperty("check_type_name", type[1]);
            types.add(item);
        }
        JsonObject section = new JsonObject();
        section.addProperty("dataType", "审批部分");
        section.add("data", types);
        JsonArray desktop = new JsonArray();
        desktop.add(section);
        Intent intent = new Intent();
        intent.putExtra("workDesktop", desktop.toString());
        // The tapped type is passed with an empty name; the list keys on check_type.
        intent.putExtra("checkData", "{\"check_type\":\"" + checkType + "\",\"check_type_name\":\"\"}");
        return intent;
    }

    int served(String path) {
        return Collections.frequency(api.served, path);
    }

    /** Waits for the next reply of the list and returns what it shows. */
    String reload(ExamineListActivity list, Runnable action) {
        // The count is taken before the action, so a reply already served cannot end the wait.
        int before = served("check/get_my_checks");
        action.run();
        waitFor("the list", () -> served("check/get_my_checks") > before);
        settle();
        return Views.shown(list.findViewById(R.id.rv_examine_list_content));
    }

    static void pick(ExamineListActivity list, String tab, int menu, int position) {
        Views.click(list.findViewById(R.id.dropDownMenu), tab);
        // The menu index selects which of the drop-down's ListViews, in layout order, receives the
        // item click at the given position.
        Views.all(list.findViewById(R.id.dropDownMenu), ListView.class).get(menu).performItemClick(null, position, position);
    }

    /** The list of the tapped type, its filters and search, follow and unfollow, and a row opening its template. */
    @Test
    public void listFiltersFollowAndOpen() throws Exception {
        signIn("zhangwei", "hx123456");
        ExamineListActivity list = start(ExamineListActivity.class, listOf("1"));
        waitFor("the rows", () -> served("check/get_my_checks") > 0);
        settle();
        RecyclerView rows = list.findViewById(R.id.rv_examine_list_content);
        // The first type starts with two rows, and each row shows its follow state, applicant,
        // status, dates and progress.
        assertEquals(2, rows.getAdapter().getItemCount());
        String shown = Views.shown(rows);
        assertTrue(shown, shown.startsWith("苏州影城停业申请|关注|申请人：|周晨|状态：|待审核|申请：|05月07日|更新：|05月07日|进度：|0 / 1|星光影城停业申请"));

        // Every pick goes through reload, so the next step starts from a fresh reply.
        reload(list, () -> pick(list, "审批类型", 0, 0));
        shown = reload(list, () -> pick(list, "审批状态", 1, 2));
        // The status entry at position 2 leaves only the one sent-back row.
        assertEquals("苏州影城转入院线|关注|申请人：|周晨|状态：|已退回|申请：|04月18日|更新：|04月19日|进度：|0 / 1", shown);

        // The status tab now carries its picked label "已退回", so it is found by that text and set
        // back to the first entry.
        reload(list, () -> pick(list, "已退回", 1, 0));
        shown = reload(list, () -> {
            ((EditText) list.findViewById(R.id.et_r_movie_search_keyword)).setText("京华");
            list.findViewById(R.id.iv_r_movie_search).performClick();
        });
        assertTrue(shown, shown.startsWith("京华影院恢复营业|已关注|"));
        assertTrue(shown, shown.contains("|京华影院补寄硬盘|关注|"));

        shown = reload(list, () -> Views.click(rows, "关注"));
        // follow_users holds ids with commas on both sides, so the check for ",u1001," matches
        // that whole id and not part of another one.
        assertTrue(api.db.find("checks", "id", "2007").get("follow_users").getAsString().contains(",u1001,"));
        shown = reload(list, () -> Views.click(rows, "已关注"));
        assertFalse(api.db.find("checks", "id", "2002").get("follow_users").getAsString().contains(",u1001,"));
        // The follow-state entry at position 1 keeps only the followed rows, which leaves one.
        shown = reload(list, () -> pick(list, "关注状态", 2, 1));
        assertTrue(shown, shown.startsWith("京华影院补寄硬盘|已关注|"));
        assertEquals(1, rows.getAdapter().getItemCount());

        Views.click(rows, "京华影院补寄硬盘");
        Intent next = nextStarted();
        assertEquals(DiskBJActivity.class.getName(), next.getComponent().getClassName());
        // The row opens the template screen of its type and passes its id as "checkId".
        assertEquals("2007", next.getStringExtra("checkId"));
    }
}
