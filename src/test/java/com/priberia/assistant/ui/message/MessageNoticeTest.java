/*
 * Opens the message list for each notice kind and checks its rows, its unread dots and the effect
 * of opening a comment reply. Opening a comment reply clears its dot at once, starts the news
 * article, and marks the notice read in the fake server's database, which lowers the unread
 * comment count. `open` starts the list for a kind and waits until it shows rows.
 */
package com.priberia.assistant.ui.message;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.priberia.assistant.AppTestCase;
import com.priberia.assistant.api.call.MessageApiCall;
import com.priberia.assistant.ui.news.NewsDetailActivity;
import com.ralvivia.hxdymobile.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MessageNoticeTest extends AppTestCase {

    /**
     * The kind is passed as the MESSAGE_TYPE_FLAG extra, and the list is returned only once it has
     * at least one laid-out row.
     */
    private MessageNoticeActivity open(int kind) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageNoticeActivity.class);
        intent.putExtra(MessageNoticeActivity.MESSAGE_TYPE_FLAG, kind);
        MessageNoticeActivity notices = start(MessageNoticeActivity.class, intent);
        waitFor("the notices", () -> notices.recyclerList.getChildCount() > 0);
        return notices;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Replies to the caller's comments; opening one marks it read and opens the article. */
    @Test
    public void commentNoticeOpensArticleAndIsRead() throws Exception {
        signIn("zhangwei", "hx123456");
        // The unread count is read through the API before the tap, so the drop afterwards can be
        // checked against it.
        int unread = MessageApiCall.getUnreadMessageCount().execute().body().data.comment;
        MessageNoticeActivity notices = open(MessageRecyclerAdapter.VIEW_TYPE_COMMENT);
        assertEquals("评论", notices.textActivityTitle.getText().toString());
        View row = notices.recyclerList.getChildAt(0);
        assertEquals("李娜回复了你的评论", text(row, R.id.text_message_title));
        assertEquals("我们影城已经排片", text(row, R.id.text_message_content));
        // An unread reply shows its dot.
        assertEquals(View.VISIBLE, row.findViewById(R.id.relative_message_unread).getVisibility());

        row.performClick();
        // The dot is hidden right after the click, without waiting for the server.
        assertEquals(View.GONE, row.findViewById(R.id.relative_message_unread).getVisibility());
        Intent next = nextStarted();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        // The row opens the article with id 1 under the "NEWS_ITEM_ID" extra.
        assertEquals(1L, next.getLongExtra("NEWS_ITEM_ID", 0));
        // Marking the notice read happens asynchronously, so the test waits on the stored read
        // flag of notice 3 before checking the count.
        waitFor("the notice read", () -> api.db.find("notices", "id", "3").get("read").getAsBoolean());
        assertEquals(unread - 1, MessageApiCall.getUnreadMessageCount().execute().body().data.comment);

        NewsDetailActivity detail = start(NewsDetailActivity.class, next);
        // The article is checked only once its title view exists.
        waitFor("the article", () -> detail.findViewById(R.id.text_news_title) != null);
        assertEquals("暑期档新片定档七月", text(detail.getWindow().getDecorView(), R.id.text_news_title));
    }

    /** Each kind lists only the caller's notices of that kind, newest first, read ones without the dot. */
    @Test
    public void eachKindListsItsOwnNotices() throws Exception {
        signIn("zhangwei", "hx123456");
        MessageNoticeActivity system = open(MessageRecyclerAdapter.VIEW_TYPE_NOTICE);
        RecyclerView rows = system.recyclerList;
        // System notices hold two rows, newest first; only the second still has its dot.
        assertEquals(2, rows.getChildCount());
        assertEquals("院线投资季度报告", text(rows.getChildAt(0), R.id.text_system_notify_content));
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.relative_unread_wrapper).getVisibility());
        assertEquals("暑期档新片定档七月", text(rows.getChildAt(1), R.id.text_system_notify_content));
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.relative_unread_wrapper).getVisibility());

        // Titles and kinds are paired by index, one notice for each kind.
        String[] titles = {"新片预告首发", "院线投资季度报告", "激光放映机改造进展"};
        int[] kinds = {MessageRecyclerAdapter.VIEW_TYPE_NEWS, MessageRecyclerAdapter.VIEW_TYPE_REPORT, MessageRecyclerAdapter.VIEW_TYPE_BALANCE};
        for (int i = 0; i < kinds.length; i++) {
            MessageNoticeActivity notices = open(kinds[i]);
            assertEquals(1, notices.recyclerList.getChildCount());
            // These kinds show their text in the message-content view, while system notices use
            // their own content view.
            assertEquals(titles[i], text(notices.recyclerList.getChildAt(0), R.id.text_message_content));
        }
    }
}
