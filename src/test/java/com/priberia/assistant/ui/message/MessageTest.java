/*
 * Drives the message screens against the test server's fake database and checks both what the
 * screens draw and what the server stored. Each test signs in first, because the screens load the
 * caller's categories and unread flags. The category screen leads to a category's list, and a row
 * in that list opens the message detail screen, a screen reached through a link scheme, or a web
 * page. Read state is checked on the server through each message row's unread_by array, so an
 * assertion sees what the app sent and not only what it drew. A screen that must show new counts
 * is started again so that it reloads.
 */
package com.priberia.assistant.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.JsonPrimitive;
import com.priberia.assistant.AppTestCase;
import com.priberia.assistant.ui.balance.BalanceDetailActivity;
import com.priberia.assistant.ui.news.NewsDetailActivity;
import com.priberia.assistant.widget.AspectRatioImageView;
import com.priberia.assistant.widget.TableView;
import com.priberia.assistant.widget.WebViewActivity;
import com.ralvivia.hxdymobile.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MessageTest extends AppTestCase {

    /**
     * Reads the text of a child view of a row by id; the cast requires the view with that id to be
     * a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Starts the list the way the category screen does, with the category id in the categoryId
     * extra. It returns only after at least one row is drawn, so callers can touch rows at once.
     */
    private MessageListActivity openList(String categoryId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class);
        intent.putExtra("categoryId", categoryId);
        MessageListActivity list = start(MessageListActivity.class, intent);
        waitFor("the messages", () -> list.msgListRV.getChildCount() > 0);
        return list;
    }

    /**
     * True while the id u1001 is still in the message row's unread_by array on the server, which
     * means that user has not read the message.
     */
    private boolean unread(String msgId) {
        return api.db.find("messages", "msg_id", msgId).getAsJsonArray("unread_by").contains(new JsonPrimitive("u1001"));
    }

    /** The caller's categories with the last message and the unread count; a tap opens its list. */
    @Test
    public void categoriesShowLastMessageAndUnreadCount() throws Exception {
        signIn("zhangwei", "hx123456");
        MessageActivity messages = start(MessageActivity.class, new Intent());
        RecyclerView rows = messages.messageTypeRV;
        // The fixture gives this account two categories, so the wait needs exactly two rows.
        waitFor("the categories", () -> rows.getChildCount() == 2);
        View settlement = rows.getChildAt(0);
        assertEquals("结算消息", text(settlement, R.id.tv_message_type_title));
        assertEquals("三月结算单已生成", text(settlement, R.id.tv_message_type_display));
        // The count is the number of unread messages in that category, shown as text.
        assertEquals("2", text(settlement, R.id.tv_message_type_count));
        assertEquals("系统通知", text(rows.getChildAt(1), R.id.tv_message_type_title));
        assertEquals("1", text(rows.getChildAt(1), R.id.tv_message_type_count));

        // Tapping the second category must start the list with categoryId "2", the same extra that
        // openList sets.
        rows.getChildAt(1).performClick();
        Intent next = nextStarted();
        assertEquals(MessageListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("categoryId"));
    }

    /** A category's messages; marking all read greys them and clears the category's count. */
    @Test
    public void markAllReadClearsTheCategoryCount() throws Exception {
        signIn("zhangwei", "hx123456");
        MessageListActivity list = openList("1");
        RecyclerView rows = list.msgListRV;
        assertEquals(2, rows.getChildCount());
        assertEquals("三月结算单已生成", text(rows.getChildAt(0), R.id.tv_message_detail_title));
        assertEquals("二月结算已完成", text(rows.getChildAt(1), R.id.tv_message_detail_title));
        // An unread title is drawn in #333333. After marking all read it turns #939393, and the
        // wait below polls the first row for that colour.
        assertEquals(Color.parseColor("#333333"), ((TextView) rows.getChildAt(0).findViewById(R.id.tv_message_detail_title)).getCurrentTextColor());

        list.readAllTV.performClick();
        waitFor("the messages read", () -> ((TextView) rows.getChildAt(0).findViewById(R.id.tv_message_detail_title))
                .getCurrentTextColor() == Color.parseColor("#939393"));
        // Both messages of category 1 must be gone from unread_by on the server, not only greyed
        // on screen.
        assertFalse(unread("501") || unread("502"));

        // A new category screen reloads the counts: category 1's count is hidden now that none are
        // unread, while the second category still shows its count.
        MessageActivity messages = start(MessageActivity.class, new Intent());
        waitFor("the categories", () -> messages.messageTypeRV.getChildCount() == 2);
        assertEquals(View.GONE, messages.messageTypeRV.getChildAt(0).findViewById(R.id.tv_message_type_count).getVisibility());
        assertEquals(View.VISIBLE, messages.messageTypeRV.getChildAt(1).findViewById(R.id.tv_message_type_count).getVisibility());
    }

    /** A message's link opens its screen through the scheme (or the web page) and marks it read. */
    @Test
    public void messageLinksOpenTheirScreens() throws Exception {
        signIn("zhangwei", "hx123456");
        MessageListActivity settlement = openList("1");
        // The first settlement message links through a scheme to the bill screen, passing id 12
        // and a cooperator id as extras.
        settlement.msgListRV.getChildAt(0).performClick();
        Intent bill = nextStarted();
        assertEquals(BalanceDetailActivity.class.getName(), bill.getComponent().getClassName());
        assertEquals("12", bill.getStringExtra("id"));
        assertEquals("u2001", bill.getStringExtra("cooperatorId"));
        // The second message opens the message detail screen with its own id, 502.
        settlement.msgListRV.getChildAt(1).performClick();
        Intent message = nextStarted();
        assertEquals(MessageDetailActivity.class.getName(), message.getComponent().getClassName());
        assertEquals("502", message.getStringExtra("id"));
        // Polled, because the read marks may reach the server after the next screen has started.
        waitFor("both marked read", () -> !unread("501") && !unread("502"));

        MessageListActivity system = openList("2");
        system.msgListRV.getChildAt(0).performClick();
        Intent news = nextStarted();
        assertEquals(NewsDetailActivity.class.getName(), news.getComponent().getClassName());
        // The news intent is actually started, to show that its extras lead to an article whose
        // title loads.
        NewsDetailActivity detail = start(NewsDetailActivity.class, news);
        waitFor("the article", () -> detail.findViewById(R.id.text_news_title) != null);
        assertEquals("新片预告首发", text(detail.getWindow().getDecorView(), R.id.text_news_title));
        // A link that is a web address opens the in-app web view, with the address in its url
        // extra.
        system.msgListRV.getChildAt(1).performClick();
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.example.com/maintain", web.getStringExtra("url"));
    }

    /** A message's blocks (text, table, picture); once shown the message counts as read. */
    @Test
    public void messageDetailShowsBlocksAndMarksRead() throws Exception {
        signIn("zhangwei", "hx123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class);
        intent.putExtra("id", "502");
        MessageDetailActivity detail = start(MessageDetailActivity.class, intent);
        RecyclerView blocks = detail.contentRV;
        // In the fixture, message 502 has three blocks in this order: text, table, image.
        waitFor("the blocks", () -> blocks.getChildCount() == 3);
        assertEquals("二月结算款已到账。", ((TextView) blocks.getChildAt(0)).getText().toString());
        // The table block is a FrameLayout whose first child is the TableView; its fourth cell
        // holds the amount.
        TableView table = (TableView) ((FrameLayout) blocks.getChildAt(1)).getChildAt(0);
        assertEquals(4, table.getChildCount());
        assertEquals("120000", ((TextView) table.getChildAt(3)).getText().toString());
        assertTrue(blocks.getChildAt(2) instanceof AspectRatioImageView);
        // Showing the detail marks only this message read, and the last check proves that 501 in
        // the same category stays unread.
        waitFor("marked read", () -> !unread("502"));
        assertTrue(unread("501"));
    }
}
