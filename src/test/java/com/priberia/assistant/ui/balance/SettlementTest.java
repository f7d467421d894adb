/*
 * Exercises the settlement screens against the data served by api. It covers the list of films
 * with each cooperator's figures, one cooperator's bill with its income and payable tabs, and a
 * bill whose rows are multiplied in api.db before it loads. served counts how often a path appears
 * in api.served, which the tests use to wait for exactly one or two loads. tab finds a bill tab's
 * fragment by type and returns Views.shown of its view; the expected strings join the visible
 * texts with '|'.
 */
package com.priberia.assistant.ui.balance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.priberia.assistant.AppTestCase;
import com.ralvivia.hxdymobile.R;
import com.ralvivia.hxdymobile.ui.desktop.BalanceActivity;
import com.ralvivia.hxdymobile.ui.desktop.Views;

import java.util.Collections;

import org.junit.Test;

public class SettlementTest extends AppTestCase {

    /**
     * Only exact matches are counted, so a wait for == 1 does not pass once a path has been
     * requested twice.
     */
    int served(String path) {
        return Collections.frequency(api.served, path);
    }

    /**
     * Throws an AssertionError naming the type when no fragment of that type is attached, so both
     * tabs must exist before they are read.
     */
    static String tab(BalanceDetailActivity bill, Class<? extends Fragment> type) {
        for (Fragment page : bill.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return Views.shown(page.getView());
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** The films in settlement with each cooperator's paid-out share and what it must pay; a cooperator opens its bill. */
    @Test
    public void filmsAndCooperators() throws Exception {
        signIn("zhangwei", "hx123456");
        BalanceActivity settlement = start(BalanceActivity.class, new Intent());
        // The count confirms the single load, and settle then lets the list bind its rows before
        // they are read.
        waitFor("the films", () -> served("settlement/projects") == 1);
        settle();
        RecyclerView rows = settlement.findViewById(R.id.rv_balance);
        String shown = Views.shown(rows);
        assertTrue(shown, shown.startsWith("星河漫游|2024-05-01上映/已上映"));
        // '--' appears where a cooperator has no amount in that column.
        assertTrue(shown, shown.contains("|合作方|上映收入(元)|应付款(元)|远山影业|--|3,000.00|远山之歌|2024-04-30上映/已上映"));
        assertTrue(shown, shown.endsWith("|远山影业|20,500.00|5,000.00|星海传媒|4,000.00|--"));
        // Clicking this cooperator's row starts its bill with the film id 3001 and the cooperator
        // id fs02.
        Views.click(rows, "星海传媒");
        Intent next = nextStarted();
        assertEquals(BalanceDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3001", next.getStringExtra("id"));
        assertEquals("fs02", next.getStringExtra("cooperatorId"));
    }

    /** One cooperator's bill: the income tab by chain, the payable tab with its pay log; a bill without income shows none. */
    @Test
    public void billTabs() throws Exception {
        signIn("zhangwei", "hx123456");
        BalanceDetailActivity bill = start(BalanceDetailActivity.class, new Intent().putExtra("id", "3001").putExtra("cooperatorId", "fs01"));
        waitFor("the bill", () -> served("settlement/issue_bill") == 1);
        settle();
        assertEquals("远山之歌", ((TextView) bill.findViewById(R.id.tv_title_title)).getText().toString());
        // An income of 23,000.00 splits into 20,500.00 paid and 2,500.00 unpaid. Each row splits
        // the same way: 12,000.00 minus 10,000.00 leaves 2,000.00, and the lease row's 3,000.00
        // minus 2,500.00 leaves 500.00.
        assertEquals("截至 2024-05-31|23,000.00(元)|应交款(元)|20,500.00(元)|实交款(元)|2,500.00(元)|未交款(元)|院线|应交款|实交款|未交款"
                + "|上海联和院线|12,000.00|10,000.00|2,000.00|中影数字院线|8,000.00|8,000.00|0.00|租赁设备|3,000.00|2,500.00|500.00",
                tab(bill, BalanceFxsrFragment.class));
        // Payable 5,000.00 less 3,000.00 paid leaves 2,000.00 payable now. The paid amount is the
        // sum of the two log entries, 2,000.00 plus 1,000.00.
        assertEquals("5,000.00(元)|应付款|3,000.00(元)|已付款|2,000.00(元)|可付款|付款时间|款项|金额"
                + "|2024-06-05|首期|2,000.00(元)|2024-06-20|二期|1,000.00(元)", tab(bill, BalanceFzkFragment.class));
        // The same cooperator on film 3002 has no income and no payments, so the income figures
        // show '--' and the whole 3,000.00 remains payable.
        BalanceDetailActivity other = start(BalanceDetailActivity.class, new Intent().putExtra("id", "3002").putExtra("cooperatorId", "fs01"));
        waitFor("the bill", () -> served("settlement/issue_bill") == 2);
        settle();
        assertEquals("--|应交款(元)|--|实交款(元)|--|未交款(元)|暂无数据", tab(other, BalanceFxsrFragment.class));
        assertEquals("3,000.00(元)|应付款|0.00(元)|已付款|3,000.00(元)|可付款|暂无数据", tab(other, BalanceFzkFragment.class));
    }

    /** Two leased-device rows show as one lease row; a ninth payment is listed like the others. */
    @Test
    public void longBillListsEveryPayment() throws Exception {
        signIn("zhangwei", "hx123456");
        // api.db is changed before the bill starts, so the first load already includes the extra
        // rows.
        JsonArray leases = api.db.find("settlement_issues", "id", "i501").getAsJsonArray("items_lease");
        // This adds a copy of the first lease row, yet the income tab must still end with a single
        // lease row of 3,000.00, 2,500.00 and 500.00.
        leases.add(leases.get(0).deepCopy());
        JsonArray paid = api.db.find("settlement_bills", "id", "b701").getAsJsonArray("paid_items");
        // Seven copies of the first payment, tagged 3 to 9, are added after the two existing
        // entries, giving nine. The last two shown must be the eighth and ninth, which carry the
        // copied payment's date and amount.
        for (int i = 3; i <= 9; i++) {
            JsonObject item = paid.get(0).getAsJsonObject().deepCopy();
            item.addProperty("pay_tag", i + "期");
            paid.add(item);
        }
        BalanceDetailActivity bill = start(BalanceDetailActivity.class, new Intent().putExtra("id", "3001").putExtra("cooperatorId", "fs01"));
        waitFor("the bill", () -> served("settlement/issue_bill") == 1);
        settle();
        String income = tab(bill, BalanceFxsrFragment.class);
        assertTrue(income, income.endsWith("|中影数字院线|8,000.00|8,000.00|0.00|租赁设备|3,000.00|2,500.00|500.00"));
        String payable = tab(bill, BalanceFzkFragment.class);
        assertTrue(payable, payable.endsWith("|2024-06-05|8期|2,000.00(元)|2024-06-05|9期|2,000.00(元)"));
    }
}
