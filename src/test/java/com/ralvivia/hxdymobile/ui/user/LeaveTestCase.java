package com.ralvivia.hxdymobile.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.priberia.assistant.AppTestCase;
import com.priberia.assistant.core.Common;
import com.ralvivia.hxdymobile.R;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

/** Leave and overtime screens, signed in as zhangwei (an employee of the stand-in's 发行部). */
abstract class LeaveTestCase extends AppTestCase {

    @Before
    public void signInAsEmployee() throws Exception {
        Common.OPTIONS_LEAVE_TYPE.clear();
        signIn("zhangwei", "hx123456");
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view of row `position` of a list, once laid out. */
    static View row(RecyclerView list, int position) {
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the item of the latest list dialog (option pickers, half-day choice) that reads `label`. */
    static void pick(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog instanceof android.app.AlertDialog ? ((android.app.AlertDialog) dialog).getListView()
                : ((android.support.v7.app.AlertDialog) dialog).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        fail("no item " + label);
    }

    /** Sets the open date dialog (month from 1) and confirms it. */
    static void pickDate(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void pickTime(int hour, int minute) {
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the leave list as the host would (no extras) and waits for its four loads. */
    HolidayActivity leaveList() {
        HolidayActivity list = start(HolidayActivity.class, new Intent());
        waitFor("the leave types", () -> api.served.contains("oa/get_holiday_types"));
        settle();
        return list;
    }

    /** The leave form as the list's add button opens it, with the employee shown. */
    HolidayEditActivity leaveForm() {
        leaveList().findViewById(R.id.iv_title_right).performClick();
        HolidayEditActivity form = start(HolidayEditActivity.class, nextStarted());
        waitFor("the employee", () -> "张伟".equals(text(form.getWindow().getDecorView(), R.id.tv_holiday_edit_name)));
        return form;
    }

    /** Opens the screen the activity started last. */
    <T extends Activity> T follow(Class<T> type) {
        Intent next = nextStarted();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    /** The message of the latest alert (BaseActivity.showAlertDialog). */
    static String alertMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** The stand-in's request row of that id. */
    JsonObject stored(long id) {
        synchronized (api.db) { // the stand-in adds rows on its own thread
            for (JsonElement row : api.db.table("oa_requests")) {
                if (row.getAsJsonObject().get("id").getAsLong() == id) {
                    return row.getAsJsonObject();
                }
            }
        }
        return null;
    }
}
