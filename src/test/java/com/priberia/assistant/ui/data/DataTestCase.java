package com.priberia.assistant.ui.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.andexert.calendarlistview.library.DayPickerView;
import com.priberia.assistant.AppTestCase;
import com.priberia.assistant.util.DatesUtils;
import com.priberia.assistant.util.NumUtils;
import com.ralvivia.hxdymobile.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/** What the box-office screens' tests share: the stand-in's daily figures and the pickers. */
public abstract class DataTestCase extends AppTestCase {

    /** All movies' revenue (fen) 0..9 days ago in stubs/api/data/data.json. */
    static final long[] DAY_TOTALS = {31710000, 96320000, 93840000, 85900000, 95080000, 108130000, 95810000,
            110550000, 132660000, 105860000};

    static String daysAgo(int days, String format) {
        return new SimpleDateFormat(format).format(new Date(System.currentTimeMillis() - days * DatesUtils.ONE_DAY_MILLS));
    }

    /** Sum of the daily totals whose day shows as `value` in `format`. */
    static long totalOf(String format, String value) {
        long total = 0;
        for (int i = 0; i < DAY_TOTALS.length; i++) {
            if (daysAgo(i, format).equals(value)) {
                total += DAY_TOTALS[i];
            }
        }
        return total;
    }

    /** Fen as the screens show it, in ten thousands of yuan. */
    static String wan(long fen) {
        return String.valueOf(NumUtils.getPointTwoOfString(String.valueOf(fen), "1000000"));
    }

    /** The view of a list row, scrolled into place. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The block of a day page's calendar (five years back to this one) of the month of the day `days` ago. */
    static View monthOf(Fragment page, int days) {
        DayPickerView calendar = page.getView().findViewById(R.id.datePickerView);
        int years = Integer.parseInt(daysAgo(days, "yyyy")) - Integer.parseInt(daysAgo(0, "yyyy")) + 5;
        return row(calendar, years * 12 + Integer.parseInt(daysAgo(days, "MM")) - 1);
    }

    static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The first TextView under root showing the text. */
    static TextView find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the date picker the screen started and shows its page (0 day ... 4 custom). */
    static DataDateSelectActivity openPicker(int page) {
        Intent request = nextStarted();
        assertEquals(DataDateSelectActivity.class.getName(), request.getComponent().getClassName());
        DataDateSelectActivity picker = start(DataDateSelectActivity.class, request);
        ((ViewPager) picker.findViewById(R.id.view_pager)).setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    public static <T extends Fragment> T page(DataDateSelectActivity picker, Class<T> type) {
        for (Fragment fragment : picker.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Taps the rows of a list of a picker page. */
    public static void tap(Fragment page, int listId, int... rows) {
        ListView list = page.getView().findViewById(listId);
        for (int row : rows) {
            list.performItemClick(list.getAdapter().getView(row, null, list), row, list.getAdapter().getItemId(row));
        }
    }

    /** The picker's result, handed back to the screen that asked for it. */
    static Intent result(DataDateSelectActivity picker, Activity caller) {
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), result);
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }
}
