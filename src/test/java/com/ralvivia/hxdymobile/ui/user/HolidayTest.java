/*
 * Tests the leave screens through LeaveTestCase helpers: leaveList and leaveForm open the screens,
 * pick and pickDate answer pickers, follow starts the next screen, and stored reads a leave row
 * from the server by id. The list test checks balances, rows and the type filter. The form and
 * revision tests pick dates and half-days, then check the day count shown and the hours stored.
 * The cancel test confirms a dialog and waits for the status to change.
 */
package com.ralvivia.hxdymobile.ui.user;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class HolidayTest extends LeaveTestCase {

    /** Balances in days, the used breakdown, the caller's leave rows, the type filter. */
    @Test
    public void leaveListShowsBalancesRowsAndFilters() {
        HolidayActivity list = leaveList();
        View screen = list.getWindow().getDecorView();
        // Balances are shown in days with one decimal.
        assertEquals("12.5", text(screen, R.id.tv_holiday_year));
        assertEquals("1.5", text(screen, R.id.tv_holiday_tx));
        assertEquals("2.5", text(screen, R.id.tv_holiday_used_year));
        assertEquals("3.0", text(screen, R.id.tv_holiday_used_other));
        RecyclerView rows = list.findViewById(R.id.rv_holiday_list);
        // Only the caller's five leave rows are listed.
        assertEquals(5, rows.getAdapter().getItemCount());
        View first = row(rows, 0);
        assertEquals("zhangwei 提交的请假", text(first, R.id.tv_item_holiday_title));
        assertEquals("待审批", text(first, R.id.tv_holiday_state));
        assertEquals("2026-03-16 上午", text(first, R.id.tv_holiday_start_time));
        assertEquals("调休", text(first, R.id.tv_holiday_type));

        list.findViewById(R.id.ll_holiday_type).performClick();
        pick("年假");
        // Picking a type in the filter reloads the list with only that type's two rows, and the
        // filter label shows the pick.
        waitFor("the annual leave", () -> rows.getAdapter().getItemCount() == 2);
        assertEquals("年假", text(screen, R.id.tv_holiday_type));
        assertEquals("年假", text(row(rows, 0), R.id.tv_holiday_type));
    }

    /** A leave over several days, from an afternoon to an afternoon: 2.5 days sent as 20 hours. */
    @Test
    public void leaveOverSeveralDaysIsCountedAndAdded() {
        HolidayEditActivity form = leaveForm();
        // The form fills in the caller's department before anything is picked.
        assertEquals("发行部", text(form.getWindow().getDecorView(), R.id.tv_holiday_edit_department));
        form.findViewById(R.id.tv_holiday_edit_type).performClick();
        pick("年假");
        form.findViewById(R.id.tv_holiday_edit_start_time).performClick();
        pickDate(2026, 4, 7);
        // A start in the afternoon is stored as 13:00, and an end in the afternoon as 17:00.
        pick("下午");
        form.findViewById(R.id.tv_holiday_edit_end_time).performClick();
        pickDate(2026, 4, 9);
        pick("下午");
        TextView days = form.findViewById(R.id.tv_holiday_edit_day);
        waitFor("the day count", () -> days.getText().length() > 0);
        // Half of the first day plus two full days: 0.5 + 1 + 1 = 2.5 days.
        assertEquals("2.5", days.getText().toString());
        assertEquals("2026-04-07 下午", text(form.getWindow().getDecorView(), R.id.tv_holiday_edit_start_time));
        ((EditText) form.findViewById(R.id.et_holiday_edit_remark)).setText("探亲");
        form.findViewById(R.id.tv_title_right).performClick();
        // The new leave is stored under id 9, and the wait lasts until the server holds it.
        waitFor("the leave to be added", () -> stored(9) != null);
        JsonObject added = stored(9);
        // "年假" is sent as leave_type 3.
        assertEquals(3, added.get("leave_type").getAsInt());
        assertEquals("2026-04-07 13:00:00", added.get("start_time").getAsString());
        assertEquals("2026-04-09 17:00:00", added.get("end_time").getAsString());
        // The days are sent as hours at 8 per day: 2.5 × 8 = 20.
        assertEquals(20, added.get("total_hours").getAsInt());
        assertEquals("探亲", added.get("remark").getAsString());
        // A new leave is stored as waiting for approval, check_status 1.
        assertEquals(1, added.get("check_status").getAsInt());
        waitFor("the form to close", form::isFinishing);
    }

    /** A pending leave opened from the list shows its flow and is cancelled. */
    @Test
    public void pendingLeaveIsCancelled() {
        HolidayActivity list = leaveList();
        row(list.findViewById(R.id.rv_holiday_list), 0).performClick();
        HolidayDetailActivity detail = follow(HolidayDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        waitFor("the leave", () -> "待审批".equals(text(screen, R.id.tv_holiday_state)));
        assertEquals("调休", text(screen, R.id.tv_holiday_type));
        assertEquals("2026-03-16 上午", text(screen, R.id.tv_holiday_end_time));
        assertEquals("4", text(screen, R.id.tv_holiday_time));
        // A pending leave shows its two-entry flow, and the old and revise sections stay hidden.
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_holiday_detail_new)).getAdapter().getItemCount());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_holiday_detail_old).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_holiday_detail_revise).getVisibility());

        detail.findViewById(R.id.rl_holiday_detail_one_cx).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The first row is leave 3, and cancelling stores it with check_status -1.
        waitFor("the cancel", () -> stored(3).get("check_status").getAsInt() == -1);
        waitFor("the detail to close", detail::isFinishing);
    }

    /** An approved leave is revised from its detail: new end, days counted again, sent for approval. */
    @Test
    public void approvedLeaveIsRevised() {
        HolidayActivity list = leaveList();
        // The third row is leave 1, an approved leave, so its detail shows the revise buttons.
        row(list.findViewById(R.id.rv_holiday_list), 2).performClick();
        HolidayDetailActivity detail = follow(HolidayDetailActivity.class);
        waitFor("the revise buttons", () -> detail.findViewById(R.id.ll_holiday_detail_revise).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.iv_holiday_detail_revise).performClick();
        HolidayOverEditActivity revise = follow(HolidayOverEditActivity.class);
        TextView days = revise.findViewById(R.id.tv_holiday_edit_day);
        // The revise form loads the leave's current count before anything is changed.
        waitFor("the leave", () -> "2.5".equals(days.getText().toString()));
        assertEquals("年假", text(revise.getWindow().getDecorView(), R.id.tv_holiday_edit_type));
        revise.findViewById(R.id.tv_holiday_edit_end_time).performClick();
        pickDate(2026, 1, 7);
        pick("下午");
        // Ending one afternoon later adds half a day: 2.5 + 0.5 = 3.0.
        waitFor("the new count", () -> "3.0".equals(days.getText().toString()));
        revise.findViewById(R.id.tv_title_right).performClick();
        // A revision is stored with submit_type 2.
        waitFor("the revision", () -> stored(1).get("submit_type").getAsInt() == 2);
        JsonObject leave = stored(1);
        assertEquals("2026-01-07 17:00:00", leave.get("end_time").getAsString());
        // The revised hours are 3.0 × 8 = 24; the leave goes back to check_status 1, and the 20
        // hours from before are kept under original_leave.
        assertEquals(24, leave.get("total_hours").getAsInt());
        assertEquals(1, leave.get("check_status").getAsInt());
        assertEquals(20, leave.getAsJsonObject("original_leave").get("total_hours").getAsInt());
        waitFor("the form to close", revise::isFinishing);
    }
}
