/*
 * Checks that the share panel turns a tap on one of its options into a WeChat request with the
 * right scene and content. recordRequests replaces the application's SDK field with a proxy that
 * logs each sendReq argument and forwards every call to the previous SDK, so later taps both go
 * through and are recorded in order. The test saves a screenshot of a one-line view and shares it,
 * then shares a web page, reading each tap's request at its index in the recorded list. tap and
 * withText find the panel and its options by their text.
 */
package com.priberia.assistant.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priberia.assistant.AppTestCase;
import com.priberia.assistant.util.ScreenShotUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest extends AppTestCase {

    /** The requests the app hands to the WeChat SDK, which then goes on to the SDK itself. */
    private List<BaseReq> recordRequests() throws Exception {
        // The proxy fills this list as requests are sent, and the caller reads it after each tap.
        List<BaseReq> sent = new ArrayList<>();
        // The private field is opened so the proxy can replace the application's own instance.
        Field field = DHApplication.class.getDeclaredField("iwxapi");
        field.setAccessible(true);
        // The current SDK is captured before the swap, so the proxy forwards to it rather than to
        // itself.
        IWXAPI sdk = DHApplication.get().getIwxapi();
        field.set(DHApplication.get(), Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        sent.add((BaseReq) args[0]);
                    }
                    // Every method, sendReq included, still reaches the captured SDK and returns
                    // its result.
                    return method.invoke(sdk, args);
                }));
        return sent;
    }

    /**
     * A depth-first search for the first TextView whose whole text equals text. Each view is
     * checked before its children, and the method returns null if nothing matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * This works on the most recently shown dialog, which must contain both the panel heading and
     * the friend option. It clicks the option labelled target and returns the dialog so the caller
     * can check whether it closed.
     */
    private static Dialog tap(String target) {
        Dialog panel = ShadowDialog.getLatestDialog();
        View decor = panel.getWindow().getDecorView();
        assertTrue(withText(decor, "分享到") != null && withText(decor, "微信好友") != null);
        withText(decor, target).performClick();
        return panel;
    }

    /** A screenshot is shared to moments, a page to a friend, through the share panel's menu. */
    @Test
    public void sharePanelSendsWechatRequests() throws Exception {
        // Recording starts before any panel is shown, so the first tap's request lands at index 0.
        List<BaseReq> sent = recordRequests();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView ranking = new TextView(activity);
        ranking.setText("今日票房 1. 远山 1200万");
        activity.setContentView(ranking);
        settle();
        // The view must be laid out before it is saved, hence the settle above. The decoded JPEG
        // must then be as wide as the view.
        String path = ScreenShotUtils.saveViewBitmap(activity, ranking, activity.getCacheDir().getPath(), "hy_screenShot.jpg");
        byte[] jpeg = java.nio.file.Files.readAllBytes(new java.io.File(path).toPath());
        assertEquals(ranking.getWidth(), BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());

        ShareEntity shot = new ShareEntity();
        shot.shareType = ShareEntity.SHARE_TYPE_IMG;
        shot.imageUrl = path;
        Common.showSharePanel(shot, activity);
        // The tap must also dismiss the panel.
        assertFalse(tap("朋友圈").isShowing());
        SendMessageToWX.Req moments = (SendMessageToWX.Req) sent.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, moments.scene);
        assertEquals(path, ((WXImageObject) moments.message.mediaObject).imagePath);

        ShareEntity page = new ShareEntity();
        page.shareUrl = "https://news.example/305.html";
        page.shareTitle = "五月票房盘点";
        Common.showSharePanel(page, activity);
        // The second panel's request is the second one recorded. The final size check shows that
        // neither tap sent any other request.
        tap("微信好友");
        SendMessageToWX.Req friends = (SendMessageToWX.Req) sent.get(1);
        assertEquals(SendMessageToWX.Req.WXSceneSession, friends.scene);
        assertEquals("https://news.example/305.html", ((WXWebpageObject) friends.message.mediaObject).webpageUrl);
        assertEquals("五月票房盘点", friends.message.title);
        assertEquals(2, sent.size());
    }
}
