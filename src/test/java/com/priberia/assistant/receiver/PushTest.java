/*
 * Simulates tapping a push notification by sending the NOTIFICATION_OPENED broadcast with a JSON
 * extra, then checks which activity the manifest's receivers start. An app path maps to its
 * screen, with ids taken from the path, and marks the message read by its msg_id. A web URL opens
 * WebViewActivity, and an empty extra opens the home screen. next, shared with SmsLoginTest, is
 * given the activity class that is expected to start.
 */
package com.priberia.assistant.receiver;

import static com.priberia.assistant.ui.user.SmsLoginTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.priberia.assistant.AppTestCase;
import com.priberia.assistant.ui.HomeActivity;
import com.priberia.assistant.ui.balance.BalanceDetailActivity;
import com.priberia.assistant.ui.message.MessageDetailActivity;
import com.priberia.assistant.widget.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PushTest extends AppTestCase {

    /** The push service's broadcast for a tapped notification, delivered to the receivers of the manifest. */
    private static void openNotification(String extra) {
        // The action, category and extras together form the broadcast the receivers match; the
        // payload travels as the EXTRA string.
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .addCategory("com.ralvivia.hxdymobile")
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 3)
                .putExtra("cn.jpush.android.EXTRA", extra);
        RuntimeEnvironment.getApplication().sendBroadcast(opened);
    }

    /** An app link routes to its screen and marks the message read; a web link opens the web page. */
    @Test
    public void openedNotificationFollowsItsLink() throws Exception {
        signIn("zhangwei", "hx123456");
        openNotification("{\"link\":\"/message/detail/42\",\"msg_id\":\"9\"}");
        // For /message/detail/42, the last segment becomes the id extra and the whole path becomes
        // the link extra.
        Intent detail = next(MessageDetailActivity.class);
        assertEquals("42", detail.getStringExtra("id"));
        assertEquals("/message/detail/42", detail.getStringExtra("link"));
        waitFor("the message marked read", () -> api.served.contains("msg/change_msg_read"));

        openNotification("{\"link\":\"/settlement_c/pay/77/f12\",\"msg_id\":\"10\"}");
        // /settlement_c/pay/77/f12 splits into the bill id 77 and the cooperator id f12.
        Intent bill = next(BalanceDetailActivity.class);
        assertEquals("77", bill.getStringExtra("id"));
        assertEquals("f12", bill.getStringExtra("cooperatorId"));

        openNotification("{\"link\":\"https://news.example/notice/5.html\",\"msg_id\":\"11\"}");
        assertEquals("https://news.example/notice/5.html", next(WebViewActivity.class).getStringExtra("url"));
        settle();
        // Only the two app links mark a message read, and the web link adds no third call, so the
        // count is exactly 2 after settling.
        assertEquals(2, api.served.stream().filter("msg/change_msg_read"::equals).count());
    }

    /** A notification without a link opens the home screen on top of its task. */
    @Test
    public void openedNotificationWithoutLinkOpensHome() {
        // An extra with no link falls back to home.
        openNotification("");
        Intent home = next(HomeActivity.class);
        // NEW_TASK is required when an activity is started from a receiver's context. CLEAR_TOP
        // brings an existing home forward instead of stacking another.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
