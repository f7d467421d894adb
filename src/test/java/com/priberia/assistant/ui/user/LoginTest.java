/*
 * Exercises UserLoginActivity: password sign-in, a refused password, and the version check that
 * runs when the screen starts. Each test starts a fresh login screen and waits with waitFor for
 * the asynchronous result before checking Common, the started intents or the latest dialog.
 */
package com.priberia.assistant.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.priberia.assistant.AppTestCase;
import com.priberia.assistant.core.Common;
import com.priberia.assistant.ui.HomeActivity;
import com.ralvivia.hxdymobile.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class LoginTest extends AppTestCase {

    /**
     * Starts a login screen, types the account and password and presses login, returning the
     * screen so callers can read its field errors.
     */
    private UserLoginActivity login(String account, String password) {
        UserLoginActivity login = start(UserLoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.edit_login_phone)).setText(account);
        ((EditText) login.findViewById(R.id.edit_login_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /** An account of the stand-in signs in: token and login info stored, home opens. */
    @Test
    public void passwordLoginOpensHome() {
        login("zhangwei", "hx123456");
        // A one-element array lets the lambda keep the intent it takes, since nextStarted removes
        // it and a lambda cannot assign a local variable.
        Intent[] next = new Intent[1];
        waitFor("home to open", () -> (next[0] = nextStarted()) != null);
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        assertFalse(Common.getCurrentUserToken().isEmpty());
        assertEquals("u1001", Common.getLoginInfo().result.uid);
    }

    /** A wrong password shows the error under the password field and stores no token. */
    @Test
    public void wrongPasswordShowsErrorOnField() {
        UserLoginActivity login = login("zhangwei", "wrong");
        EditText password = login.findViewById(R.id.edit_login_password);
        waitFor("the error", () -> password.getError() != null);
        // The refusal is shown as an error on the password field rather than as a toast, and no
        // screen is started.
        assertEquals("登录失败", password.getError().toString());
        assertTrue(Common.getCurrentUserToken().isEmpty());
        assertNull(nextStarted());
    }

    /** The same release as Common.VERSION_INFO shows no dialog; the clock is synced. */
    @Test
    public void currentVersionShowsNoUpdate() {
        start(UserLoginActivity.class, new Intent());
        // Waits for both the version and the clock-sync requests, then settles so any dialog has
        // time to appear; none means no update was offered.
        waitFor("the version check", () -> api.served.contains("app/info") && api.served.contains("app/synctime"));
        settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** Another release opens the forced-update dialog, which can't be dismissed. */
    @Test
    public void newerVersionForcesUpdate() {
        // Changing the stored version before the screen starts makes the version check see a
        // different release.
        api.db.object("app").addProperty("version", "online_2.1.0");
        start(UserLoginActivity.class, new Intent());
        waitFor("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("版本更新", shadowOf(dialog).getTitle().toString());
        assertFalse(shadowOf(dialog).isCancelable());
    }
}
