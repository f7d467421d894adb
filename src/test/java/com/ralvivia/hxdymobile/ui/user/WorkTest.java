/*
 * Exercises the overtime screens as the signed-in employee: the list, the new-overtime form, the
 * detail with its cancel dialog and the revision form. Each test starts a screen with an Intent
 * and drives its pickers and buttons. It then checks the screen text, or the row in oa_requests
 * found by stored(id), after waiting with waitFor for the asynchronous load or submit. Request 4
 * is an approved overtime that several tests open, and a newly added request is stored as id 9.
 * One test holds the api.db lock to keep a reply back while it picks times.
 */
package com.ralvivia.hxdymobile.ui.user;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class WorkTest extends LeaveTestCase {

    /**
     * Started with no extras, and returns only once at least one row is bound, so callers can read
     * rows straight away.
     */
    private WorkListActivity workList() {
        WorkListActivity list = start(WorkListActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.rv_work_list);
        waitFor("the overtime", () -> rows.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The detail as the list opens it: the row's JSON under "holiday". */
    private WorkDetailActivity detail(long id) {
        // Only the id is passed and the detail loads the rest itself; a non-empty time field marks
        // that load as done.
        WorkDetailActivity detail = start(WorkDetailActivity.class, new Intent().putExtra("holiday", "{\"id\":" + id + "}"));
        waitFor("the overtime", () -> text(detail.getWindow().getDecorView(), R.id.tv_holiday_time).length() > 0);
        return detail;
    }

    /** The caller's overtime, newest first, with its state; a row opens its detail. */
    @Test
    public void overtimeListShowsRows() {
        WorkListActivity list = workList();
        RecyclerView rows = list.findViewById(R.id.rv_work_list);
        assertEquals(2, rows.getAdapter().getItemCount());
        // row waits until the holder for that position exists, because the list binds after the
        // adapter fills.
        View first = row(rows, 0);
        assertEquals("张伟提交的加班", text(first, R.id.tv_work_list_title));
        assertEquals("待审批", text(first, R.id.tv_work_list_state));
        assertEquals("2026-03-07 18:00:00", text(first, R.id.tv_work_list_start_time));
        assertEquals("审批通过", text(row(rows, 1), R.id.tv_work_list_state));
        // The tap starts the detail; follow checks the started class before launching it, and the
        // second row is the request whose time reads 8.
        row(rows, 1).performClick();
        WorkDetailActivity detail = follow(WorkDetailActivity.class);
        waitFor("the detail", () -> "8".equals(text(detail.getWindow().getDecorView(), R.id.tv_holiday_time)));
    }

    /** The new-overtime form from the list, its start picked at 2026-04-11 18:00. */
    private WorkEditActivity formFrom18() {
        // The add button starts the form, and the employee's name appearing shows that its own
        // load has finished.
        workList().findViewById(R.id.iv_title_right).performClick();
        WorkEditActivity form = follow(WorkEditActivity.class);
        waitFor("the employee", () -> "张伟".equals(text(form.getWindow().getDecorView(), R.id.tv_holiday_edit_name)));
        form.findViewById(R.id.tv_holiday_edit_start_time).performClick();
        pickDate(2026, 4, 11);
        // pickTime idles the main looper, so the start is set before the form is returned.
        pickTime(18, 0);
        return form;
    }

    /** Overtime from 18:00 to 21:30 is counted as 3 whole hours and added. */
    @Test
    public void overtimeIsAdded() {
        WorkEditActivity form = formFrom18();
        form.findViewById(R.id.tv_holiday_edit_end_time).performClick();
        pickDate(2026, 4, 11);
        pickTime(21, 30);
        // 18:00 to 21:30 is 3.5 hours, counted as 3 whole hours; the looper was idled by pickTime,
        // so the field is read without waiting.
        assertEquals("3", text(form.getWindow().getDecorView(), R.id.et_holiday_edit_day));
        ((EditText) form.findViewById(R.id.et_holiday_edit_remark)).setText("排片调整");
        form.findViewById(R.id.tv_title_right).performClick();
        // The submit stores asynchronously, so the test polls until id 9 exists before reading its
        // fields.
        waitFor("the overtime to be added", () -> stored(9) != null);
        JsonObject added = stored(9);
        assertEquals("overtime", added.get("kind").getAsString());
        assertEquals("2026-04-11 18:00:00", added.get("start_time").getAsString());
        assertEquals("2026-04-11 21:30:00", added.get("end_time").getAsString());
        assertEquals(3, added.get("total_hours").getAsInt());
        // The form finishes itself only after the add, which is why this check comes last.
        waitFor("the form to close", form::isFinishing);
    }

    /** Rules: no end picked after a new start is refused, and so is an end before the start; nothing is sent. */
    @Test
    public void overtimeNeedsAnEndAfterItsStart() {
        WorkEditActivity form = formFrom18();
        ((EditText) form.findViewById(R.id.et_holiday_edit_day)).setText("3");
        form.findViewById(R.id.tv_title_right).performClick();
        assertEquals("请选择结束时间", alertMessage());
        form.findViewById(R.id.tv_holiday_edit_end_time).performClick();
        pickDate(2026, 4, 11);
        // 17:00 is before the 18:00 start, which gives the second refusal.
        pickTime(17, 0);
        form.findViewById(R.id.tv_title_right).performClick();
        assertEquals("结束时间须晚于开始时间", alertMessage());
        // Neither refusal sent anything, so no row 9 exists.
        assertEquals(null, stored(9));
    }

    /** Approved overtime is cancelled with a reason; its detail then shows the cancel request and the original flow. */
    @Test
    public void approvedOvertimeIsCancelled() {
        WorkDetailActivity detail = detail(4);
        assertEquals("审批通过", text(detail.getWindow().getDecorView(), R.id.tv_holiday_state));
        // The cancel icon opens a dialog with a reason field, and its negative button sends the
        // cancel.
        detail.findViewById(R.id.iv_holiday_detail_two_cx).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_holiday_edit_cx)).setText("活动取消");
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // submit_type 3 marks a cancel; check_status 1 matches the detail reopening as 待审批 below.
        waitFor("the cancel request", () -> stored(4).get("submit_type").getAsInt() == 3);
        assertEquals("活动取消", stored(4).get("remark").getAsString());
        assertEquals(1, stored(4).get("check_status").getAsInt());
        waitFor("the detail to close", detail::isFinishing);

        // A fresh detail reloads request 4, now showing the cancel request as current.
        WorkDetailActivity again = detail(4);
        assertEquals("待审批", text(again.getWindow().getDecorView(), R.id.tv_holiday_state));
        assertEquals("申请撤销(当前)", text(again.getWindow().getDecorView(), R.id.tv_holiday_detail_new));
        // Tapping the old-flow header makes the list of the original request visible; it holds two
        // items.
        again.findViewById(R.id.ll_holiday_detail_old).performClick();
        RecyclerView old = again.findViewById(R.id.rv_holiday_detail_old);
        assertEquals(View.VISIBLE, old.getVisibility());
        assertEquals(2, old.getAdapter().getItemCount());
    }

    /** Rule: an end picked while the overtime is still loading gives no count, and the screen stays. */
    @Test
    public void endPickedBeforeTheOvertimeLoads() {
        WorkOverEditActivity revise;
        synchronized (api.db) { // the stand-in answers under this lock, so the overtime stays unloaded
            revise = start(WorkOverEditActivity.class, new Intent().putExtra("holidayId", "4"));
            // All of these steps run while the lock holds the reply back, so the form has no start
            // time yet.
            revise.findViewById(R.id.tv_holiday_edit_end_time).performClick();
            pickDate(2026, 2, 28);
            pickTime(19, 0);
        }
        assertEquals("2026-02-28 19:00:00", text(revise.getWindow().getDecorView(), R.id.tv_holiday_edit_end_time));
        // The end is shown, but no hours are counted because there is no start to measure from.
        assertEquals("", text(revise.getWindow().getDecorView(), R.id.et_holiday_edit_day));
        // its reply is let in here, not in the next test
        waitFor("the overtime", () -> "2026-02-28 09:00:00".equals(text(revise.getWindow().getDecorView(), R.id.tv_holiday_edit_start_time)));
    }

    /** Approved overtime revised from its detail: a later end gives 10 hours, sent for approval. */
    @Test
    public void approvedOvertimeIsRevised() {
        // The revise icon on the detail starts the revision form, which follow opens.
        detail(4).findViewById(R.id.iv_holiday_detail_revise).performClick();
        WorkOverEditActivity revise = follow(WorkOverEditActivity.class);
        waitFor("the overtime", () -> "2026-02-28 09:00:00".equals(text(revise.getWindow().getDecorView(), R.id.tv_holiday_edit_start_time)));
        revise.findViewById(R.id.tv_holiday_edit_end_time).performClick();
        pickDate(2026, 2, 28);
        pickTime(19, 0);
        // 09:00 to 19:00 is 10 hours, which replaces the 8 that were loaded.
        assertEquals("10", text(revise.getWindow().getDecorView(), R.id.et_holiday_edit_day));
        revise.findViewById(R.id.tv_title_right).performClick();
        waitFor("the revision", () -> stored(4).get("submit_type").getAsInt() == 2);
        assertEquals("2026-02-28 19:00:00", stored(4).get("end_time").getAsString());
        assertEquals(10, stored(4).get("total_hours").getAsInt());
        // original_leave keeps the approved 8 hours next to the revised row.
        assertEquals(8, stored(4).getAsJsonObject("original_leave").get("total_hours").getAsInt());
        waitFor("the form to close", revise::isFinishing);
    }
}
