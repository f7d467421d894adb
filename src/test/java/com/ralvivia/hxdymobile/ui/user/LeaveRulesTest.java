/*
 * Drives the leave and overtime screens through LeaveTestCase's helpers while signed in as an
 * employee, and checks the rules behind their half-day, day and hour counts. Dates and options go
 * in through the picker dialogs and option lists. The test then reads back the screen's text or
 * alert message, or the row a submit stored in the API's oa_requests table. Because loads and
 * submits finish asynchronously, each check first polls with waitFor or lets pending work finish
 * with settle.
 */
package com.ralvivia.hxdymobile.ui.user;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.priberia.assistant.util.DatesUtils;
import com.ralvivia.hxdymobile.R;

import org.junit.Test;

public class LeaveRulesTest extends LeaveTestCase {

    /** Half-days: a start at 13:00 opens the afternoon, an end at 13:00 closes the morning; the form's morning choices. */
    @Test
    public void halfDaysOfStartAndEnd() {
        // The first argument tells a start (0) from an end (1), so the same 13:00 falls on
        // different half-days in the two calls below.
        assertEquals("2026-04-07 上午", DatesUtils.tellMeAmOrPm(0, "2026-04-07 09:00:00"));
        assertEquals("2026-04-07 下午", DatesUtils.tellMeAmOrPm(0, "2026-04-07 13:00:00"));
        assertEquals("2026-04-07 上午", DatesUtils.tellMeAmOrPm(1, "2026-04-07 13:00:00"));
        assertEquals("2026-04-07 下午", DatesUtils.tellMeAmOrPm(1, "2026-04-07 17:00:00"));

        HolidayEditActivity form = leaveForm();
        // A type has to be chosen before the time pickers open, as leaveFormRefuses shows.
        form.findViewById(R.id.tv_holiday_edit_type).performClick();
        pick("事假");
        form.findViewById(R.id.tv_holiday_edit_start_time).performClick();
        pickDate(2026, 4, 7);
        pick("上午");
        form.findViewById(R.id.tv_holiday_edit_end_time).performClick();
        pickDate(2026, 4, 7);
        // Morning to morning of one day is a single half-day, hence 0.5 below.
        pick("上午");
        TextView days = form.findViewById(R.id.tv_holiday_edit_day);
        // The count is not set at once after the pick, so the test waits for non-empty text before
        // comparing.
        waitFor("the day count", () -> days.getText().length() > 0);
        assertEquals("0.5", days.getText().toString());
    }

    /** Hours and days: revising without new times sends back the hours it loaded (leave in days, overtime in hours). */
    @Test
    public void revisionsKeepTheirHours() {
        HolidayOverEditActivity leave = start(HolidayOverEditActivity.class, new Intent().putExtra("holidayId", "1"));
        waitFor("the leave", () -> "2.5".equals(text(leave.getWindow().getDecorView(), R.id.tv_holiday_edit_day)));
        leave.findViewById(R.id.tv_title_right).performClick();
        // submit_type becomes 2 once the revision is stored; the cancel in WorkTest gives 3.
        waitFor("the revision", () -> stored(1).get("submit_type").getAsInt() == 2);
        // The form showed 2.5 days and 20 hours are sent, that is 2.5 × 8, so with no new times
        // the loaded hours go back unchanged.
        assertEquals(20, stored(1).get("total_hours").getAsInt());

        WorkOverEditActivity overtime = start(WorkOverEditActivity.class, new Intent().putExtra("holidayId", "4"));
        // Overtime shows its hours in the editable field, 8.0 for request 4, and the revision
        // below keeps 8.
        waitFor("the overtime", () -> "8.0".equals(text(overtime.getWindow().getDecorView(), R.id.et_holiday_edit_day)));
        overtime.findViewById(R.id.tv_title_right).performClick();
        waitFor("the revision", () -> stored(4).get("submit_type").getAsInt() == 2);
        assertEquals(8, stored(4).get("total_hours").getAsInt());
    }

    /** The form refuses without a type, and when the balance can't cover the days (the count comes back 0). */
    @Test
    public void leaveFormRefuses() {
        HolidayEditActivity form = leaveForm();
        form.findViewById(R.id.tv_title_right).performClick();
        assertEquals("请选择【请假类别】", alertMessage());
        form.findViewById(R.id.tv_holiday_edit_start_time).performClick();
        // The start picker refuses with its own message, which differs from the submit's.
        assertEquals("请先选择【请假类别】", alertMessage());

        form.findViewById(R.id.tv_holiday_edit_type).performClick();
        pick("调休");
        form.findViewById(R.id.tv_holiday_edit_start_time).performClick();
        pickDate(2026, 4, 7);
        pick("上午");
        form.findViewById(R.id.tv_holiday_edit_end_time).performClick();
        pickDate(2026, 4, 7);
        pick("下午");
        // A full day of 调休 on 2026-04-07 comes back as 0.0, the count that marks a balance too
        // small.
        waitFor("the day count", () -> "0.0".equals(text(form.getWindow().getDecorView(), R.id.tv_holiday_edit_day)));
        form.findViewById(R.id.tv_title_right).performClick();
        assertEquals("该时间段不可以请假。", alertMessage());
        // settle lets pending work finish before the rows are counted, so a late insert would
        // change the count.
        settle();
        assertEquals(8, api.db.table("oa_requests").size());
    }
}
