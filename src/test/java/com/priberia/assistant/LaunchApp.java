/*
 * Runs the app from its launch intent under Robolectric, follows up to three screens that finish
 * and start another, then prints the final screen's view tree and writes it as a PNG. launch
 * drives the hops, waiting and idling the main looper after each so that a started activity can be
 * read through nextStarted. dump walks the decor view recursively into one StringBuilder,
 * indenting two spaces per level. The optional account property signs in first, so the start can
 * land past the login screen.
 */
package com.priberia.assistant;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: starts the LAUNCHER activity as a user would (against the API stand-in),
 * follows the screen it opens, prints the view tree and saves a PNG of it.
 * mvn test -Dtest=LaunchApp [-Daccount=zhangwei -Dpassword=hx123456]   (PNG: target/screenshots/)
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp extends AppTestCase {

    @Test
    public void launch() throws Exception {
        // Signing in happens only when -Daccount is given; the password property is passed on as
        // read, even if it is absent.
        if (System.getProperty("account") != null) {
            signIn(System.getProperty("account"), System.getProperty("password"));
        }
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no LAUNCHER activity in the manifest", intent);
        Activity activity = null;
        // At most three activities are built. A screen that finishes after setup hands over to the
        // intent it started, and the loop stops once a screen stays or no started intent is found.
        // Example: a screen that finishes and starts login, which then stays, takes two hops.
        for (int hop = 0; intent != null && hop < 3; hop++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            activity = Robolectric.buildActivity(type, intent).setup().get();
            // The condition is always true, so waitFor returns at once. The sleep then gives
            // background work real time, and idling the looper for a simulated second runs posted
            // and delayed callbacks, so a finish and its startActivity have taken effect before
            // isFinishing is read.
            waitFor("the screen to settle", () -> true);
            Thread.sleep(1500);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Only a finishing screen is followed; a screen that stays ends the loop with intent
            // null.
            intent = activity.isFinishing() ? nextStarted() : null;
        }
        View root = activity.getWindow().getDecorView();
        StringBuilder tree = new StringBuilder();
        dump(root, 0, tree);
        System.out.println("Screen: " + activity.getClass().getName());
        System.out.print(tree);

        // Bitmap.createBitmap rejects a zero width or height, so the decor view must have been
        // laid out.
        assertTrue(root.getWidth() > 0 && root.getHeight() > 0);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The directory comes from -Dscreenshot.dir and defaults to target/screenshots; mkdirs
        // creates it when absent.
        File out = new File(System.getProperty("screenshot.dir", "target/screenshots"), "launcher.png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // compress returns false when the PNG could not be written, which fails the test.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    /**
     * Appends one line per view that is not GONE: indentation, simple class name, resource id,
     * position and size within the parent, text and hint for text views, then its children one
     * level deeper. A GONE view is skipped together with its whole subtree.
     */
    private static void dump(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() == View.GONE) {
            return;
        }
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            // An id with no resource entry, such as a generated one, makes getResourceEntryName
            // throw, so the raw id is printed in hex instead.
            try {
                sb.append(" id/").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Exception ignored) {
                sb.append(" id/0x").append(Integer.toHexString(v.getId()));
            }
        }
        sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
            .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            sb.append(" \"").append(t.getText()).append('"');
            // The hint is added only when the text is empty.
            if (t.getHint() != null && t.getText().length() == 0) sb.append(" hint \"").append(t.getHint()).append('"');
        }
        // Only INVISIBLE can reach this point, since GONE returned early.
        if (v.getVisibility() != View.VISIBLE) sb.append(" (invisible)");
        sb.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, sb);
        }
    }
}
