/*
 * Drives the comment reply screen against the fake server. The open method builds the screen's
 * input the way the article's comment list does: it fetches the first comment of an article and
 * passes it as JSON. Replies are sent through the screen's comment dialog, and the tests then
 * check the new row on screen and the comment and notice rows stored on the server.
 */
package com.priberia.assistant.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.priberia.assistant.AppTestCase;
import com.priberia.assistant.api.call.NewsApiCall;
import com.ralvivia.hxdymobile.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class CommentDetailTest extends AppTestCase {

    /** The comment screen as the article's comment list opens it: the comment as JSON. */
    private CommentDetailActivity open(long newsId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentDetailActivity.class);
        // Calls the API client synchronously for page 0, 20 per page, of the article's comments
        // and serialises the first one with Gson.
        intent.putExtra(CommentDetailActivity.PARENT_COMMENT,
                new Gson().toJson(NewsApiCall.getNewsCommentList(newsId, 0, 20).execute().body().data.list.get(0)));
        CommentDetailActivity comments = start(CommentDetailActivity.class, intent);
        // Returns once replies are drawn, so callers can read rows at once.
        waitFor("the replies", () -> comments.recyclerList.getChildCount() > 0);
        return comments;
    }

    private static String content(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.text_comment_content)).getText().toString();
    }

    /**
     * Types into the dialog's own text field and taps its send button, the same views a user would
     * use.
     */
    private static void send(CommentDetailActivity comments, String text) {
        NewsCommentDialog dialog = comments.newsCommentDialog;
        dialog.editCommentContent.setText(text);
        dialog.textBtnCommentSend.performClick();
    }

    /** A comment with its replies; a reply through the dialog is kept and shows under it. */
    @Test
    public void replyShowsUnderTheComment() throws Exception {
        signIn("lina", "hx654321");
        CommentDetailActivity comments = open(1);
        RecyclerView list = comments.recyclerList;
        assertEquals(2, list.getChildCount());
        assertEquals("期待暑期档", content(list, 0));
        // Row 0 is the parent comment; row 1 is a reply, shown with the reply prefix and the name
        // of the writer it answers.
        assertEquals("回复 张伟 :我们影城已经排片", content(list, 1));
        // With no reply chosen, the input hint addresses the parent comment's writer.
        assertEquals("回复 张伟 :", comments.commentClickText.getHint().toString());

        comments.commentClickArea.performClick();
        // settle lets the dialog fragment attach before isVisible is read.
        settle();
        assertTrue(comments.newsCommentDialog.isVisible());
        assertEquals("回复 张伟 :", comments.newsCommentDialog.editCommentContent.getHint().toString());
        send(comments, "下周开始排片");
        waitFor("the reply", () -> list.getChildCount() == 3);
        assertEquals("回复 张伟 :下周开始排片", content(list, 2));
        // After sending, the dialog has been dismissed, so it is no longer added.
        assertFalse(comments.newsCommentDialog.isAdded());
        JsonObject reply = api.db.find("comments", "content", "下周开始排片");
        // The stored reply hangs under comment 1 and was written by u1002, the account signed in
        // for this test.
        assertEquals(1, reply.get("parent_id").getAsInt());
        assertEquals("u1002", reply.get("uid").getAsString());
        // the one answered is told
        assertEquals("u1001", api.db.find("notices", "comment_id", reply.get("id").getAsString()).get("uid").getAsString());
    }

    /** A reply to a reply answers its writer; an empty text is not sent. */
    @Test
    public void replyToReplyAndEmptyText() throws Exception {
        signIn("zhangwei", "hx123456");
        CommentDetailActivity comments = open(1);
        // Tapping the reply row aims the next reply at that row's writer instead of the parent's,
        // as the hint shows.
        comments.recyclerList.getChildAt(1).performClick();
        settle();
        assertEquals("回复 李娜 :", comments.newsCommentDialog.editCommentContent.getHint().toString());
        // Text of only spaces counts as empty: a toast asks for content and no create request
        // reaches the server.
        send(comments, "  ");
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        settle();
        assertFalse(api.served.contains("api/comment/create"));

        send(comments, "好的");
        waitFor("the reply", () -> comments.recyclerList.getChildCount() == 3);
        assertEquals("回复 李娜 :好的", content(comments.recyclerList, 2));
        // reply_to_id holds the id of the reply row, 2, rather than the parent's.
        assertEquals(2, api.db.find("comments", "content", "好的").get("reply_to_id").getAsInt());
    }
}
