/*
 * Drives the SMS login, the password setting after it and the forgotten-password reset screen by
 * screen, replaying each started intent into the next screen by hand. A phone screen leads to the
 * captcha page, whose JS bridge is called directly. That leads to the code screen, where the code
 * is read from the server's sms_codes table, and then on to home, password setting or login. The
 * helpers chain in that order: next, phoneToCaptcha, passCaptcha, enterCode. Common.CODE_TIMING is
 * static state that the code screens' countdown uses. It is reset before each test and again
 * before a second code screen opens in the same test.
 */
package com.priberia.assistant.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.priberia.assistant.AppTestCase;
import com.priberia.assistant.core.Common;
import com.priberia.assistant.ui.HomeActivity;
import com.priberia.assistant.widget.X5WebView;
import com.ralvivia.hxdymobile.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class SmsLoginTest extends AppTestCase {

    /**
     * Runs before every test, so each code screen starts its countdown from 60 whatever value the
     * previous test left behind.
     */
    @Before
    public void noCountdownRunning() {
        // The countdown of an earlier test's screen went with its looper.
        Common.CODE_TIMING = 60;
    }

    /** The intent the app started next, which must open the given screen. */
    public static Intent next(Class<? extends Activity> screen) {
        // A one-element array lets the lambda keep the intent it polled, since a lambda may only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        // Each poll calls nextStarted until it returns an intent, and that intent is the one
        // checked and returned.
        waitFor(screen.getSimpleName(), () -> (next[0] = nextStarted()) != null);
        // Full class names are compared, so a start of the wrong screen, such as the code screen
        // when home was expected, fails here.
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** The captcha page reports success through its JS bridge, as the page's script does. */
    static void passCaptcha(Intent vaptcha, String token) throws Exception {
        // The captcha intent from the phone screen is replayed into a real captcha activity, so
        // the bridge that activity registers is the one exercised.
        VaptchaActivity page = start(VaptchaActivity.class, vaptcha);
        X5WebView web = page.findViewById(R.id.wv_vaptcha);
        // The X5 wrapper's view is cast to the platform WebView so the Robolectric shadow can
        // return the object registered under HYJH_mobile.
        Object bridge = shadowOf((android.webkit.WebView) web.getView()).getJavascriptInterface("HYJH_mobile");
        // The bridge is only known as Object, so its method is found by name and String parameter;
        // setAccessible lets invoke reach it even if the declaring class is not public.
        java.lang.reflect.Method success = bridge.getClass().getMethod("onVaptchaSuccess", String.class);
        success.setAccessible(true);
        success.invoke(bridge, token);
        // On success the page finishes itself; the token moves on in the next intent, where the
        // login test checks it as the token extra.
        assertTrue(page.isFinishing());
    }

    /** The code screen sends the SMS on opening; the code is read from the stand-in, as from the phone. */
    private String codeSentTo(String phone) {
        // Waiting for the sent toast means the send request has been answered before the table is
        // read.
        waitFor("the SMS", () -> ShadowToast.showedToast("短信已发送。"));
        String code = null;
        // Every row is scanned and the last matching row in table order wins, so after a resend
        // the newer code is used; with no match the result stays null.
        for (JsonElement row : api.db.table("sms_codes")) {
            if (row.getAsJsonObject().get("phone").getAsString().equals(phone)) {
                code = row.getAsJsonObject().get("code").getAsString();
            }
        }
        return code;
    }

    /**
     * A null code means the real one is read from the table; a literal is passed only to try a
     * wrong code.
     */
    private UserCheckCodeActivity enterCode(Intent checkCode, String code) {
        UserCheckCodeActivity screen = start(UserCheckCodeActivity.class, checkCode);
        ((EditText) screen.findViewById(R.id.et_user_check_code)).setText(code == null ? codeSentTo(checkCode.getStringExtra("phone")) : code);
        // The click only sends the check; callers learn the outcome afterwards through next or a
        // toast.
        screen.findViewById(R.id.btn_user_check_code_check).performClick();
        return screen;
    }

    /**
     * Shared by the login and forgotten-password phone screens, whose field and button ids differ;
     * it returns the captcha intent unstarted so its extras can be inspected first.
     */
    private Intent phoneToCaptcha(Class<? extends Activity> phoneScreen, Intent intent, int phoneField, int nextButton, String phone) {
        Activity screen = start(phoneScreen, intent);
        ((EditText) screen.findViewById(phoneField)).setText(phone);
        screen.findViewById(nextButton).performClick();
        return next(VaptchaActivity.class);
    }

    /** Login -> phone -> captcha -> code sent and checked -> home, signed in. */
    @Test
    public void smsLoginOpensHome() throws Exception {
        // The login link only starts the phone screen; next picks up that intent and it is
        // replayed, so whatever extras it carries reach the phone screen.
        start(UserLoginActivity.class, new Intent()).findViewById(R.id.tv_login_checkcode).performClick();
        Intent vaptcha = phoneToCaptcha(UserCheckCodeLoginActivity.class, next(UserCheckCodeLoginActivity.class),
                R.id.edit_login_phone, R.id.btn_login_next, "13800000001");
        passCaptcha(vaptcha, "captcha-token");
        Intent checkCode = next(UserCheckCodeActivity.class);
        // The token handed to the bridge must come out as the code screen's token extra.
        assertEquals("captcha-token", checkCode.getStringExtra("token"));

        enterCode(checkCode, null);
        next(HomeActivity.class);
        // Once home opens, a token is stored, the uid is the one for this phone, and the used code
        // has been removed, leaving sms_codes empty.
        assertFalse(Common.getCurrentUserToken().isEmpty());
        assertEquals("u1001", Common.getLoginInfo().result.uid);
        assertEquals(0, api.db.table("sms_codes").size());
        // The push registration request comes after the login, so it is waited for instead of
        // asserted at once.
        waitFor("the push registration", () -> api.served.contains("msg/get_registration_id"));
    }

    /** A user without a password sets one after the SMS login (two-step init), then home. */
    @Test
    public void smsLoginWithoutPasswordSetsOne() throws Exception {
        // The users row object is kept so the password written later can be read back from it; the
        // empty password makes this user one without a password.
        JsonObject lina = api.db.find("users", "uid", "u1002");
        lina.addProperty("password", "");
        // The phone screen is started with an empty intent rather than from the login link, which
        // the first test covers.
        Intent vaptcha = phoneToCaptcha(UserCheckCodeLoginActivity.class, new Intent(),
                R.id.edit_login_phone, R.id.btn_login_next, "13800000002");
        passCaptcha(vaptcha, "t");
        enterCode(next(UserCheckCodeActivity.class), null);
        // Instead of home, this user is sent to set a password with the uid passed along, and the
        // login info is already stored.
        Intent setting = next(UserPasswordSettingActivity.class);
        assertEquals("u1002", setting.getStringExtra("uid"));
        assertEquals("u1002", Common.getLoginInfo().result.uid);

        UserPasswordSettingActivity password = start(UserPasswordSettingActivity.class, setting);
        ((EditText) password.findViewById(R.id.et_user_password)).setText("newpass1");
        ((EditText) password.findViewById(R.id.et_user_password_a)).setText("newpass1");
        password.findViewById(R.id.btn_user_password_setting_submit).performClick();
        next(HomeActivity.class);
        assertEquals("newpass1", lina.get("password").getAsString());
        // The setting intent carries an Authorization value, and after submitting it is the
        // current token.
        assertEquals(setting.getStringExtra("Authorization"), Common.getCurrentUserToken());
    }

    /** Forgot password -> captcha -> code -> new password -> login, where it now signs in. */
    @Test
    public void forgottenPasswordIsReset() throws Exception {
        start(UserLoginActivity.class, new Intent()).findViewById(R.id.text_forgot_password).performClick();
        Intent vaptcha = phoneToCaptcha(ForgetPasswordActivity.class, next(ForgetPasswordActivity.class),
                R.id.et_forget_password_phone, R.id.btn_forget_password_next, "13800000001");
        // The forgotten-password phone screen marks the captcha intent with from 200, while the
        // code screens opened directly below use 100.
        assertEquals(200, vaptcha.getIntExtra("from", 0));
        passCaptcha(vaptcha, "t");
        enterCode(next(UserCheckCodeActivity.class), null);

        UserPasswordSettingActivity password = start(UserPasswordSettingActivity.class, next(UserPasswordSettingActivity.class));
        EditText first = password.findViewById(R.id.et_user_password);
        EditText again = password.findViewById(R.id.et_user_password_a);
        // Two equal five-character entries are refused with the length toast.
        first.setText("abc12");
        again.setText("abc12");
        password.findViewById(R.id.btn_user_password_setting_submit).performClick();
        assertEquals("密码至少6位", ShadowToast.getTextOfLatestToast());
        // With the first field still five characters and the second different, the mismatch toast
        // is the one shown.
        again.setText("abc1234");
        password.findViewById(R.id.btn_user_password_setting_submit).performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        first.setText("abc1234");
        password.findViewById(R.id.btn_user_password_setting_submit).performClick();
        // A reset returns to the login screen, not home; the server row holds the new password and
        // signing in with it must work.
        next(UserLoginActivity.class);
        assertEquals("abc1234", api.db.find("users", "uid", "u1001").get("password").getAsString());
        signIn("zhangwei", "abc1234");
    }

    /** Phone check before the captcha; an unknown phone gets the server's refusal; a wrong code is refused. */
    @Test
    public void phoneAndCodeAreChecked() {
        // An empty phone and an eleven-digit number the screen rejects both end in a toast, and no
        // captcha intent is started.
        UserCheckCodeLoginActivity phone = start(UserCheckCodeLoginActivity.class, new Intent());
        phone.findViewById(R.id.btn_login_next).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) phone.findViewById(R.id.edit_login_phone)).setText("12345678901");
        phone.findViewById(R.id.btn_login_next).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        // The code screen is opened directly with a phone the server does not know; its send
        // request is refused and the server's message appears in a dialog.
        Intent unknown = new Intent().putExtra("phone", "13900000009").putExtra("from", 100).putExtra("token", "t");
        start(UserCheckCodeActivity.class, unknown);
        waitFor("the refusal", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("该手机号未注册", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // Reset again because the refused code screen just opened shares this static countdown
        // value.
        Common.CODE_TIMING = 60;
        Intent known = new Intent().putExtra("phone", "13800000001").putExtra("from", 100).putExtra("token", "t");
        enterCode(known, "0");
        waitFor("the wrong code", () -> ShadowToast.showedToast("验证码错误"));
        // A refused code leaves no token stored.
        assertTrue(Common.getCurrentUserToken().isEmpty());
    }

    /** The SMS timer counts down from 60; a resend is taken only once it has run out. */
    @Test
    public void codeCanBeResentAfterCountdown() {
        Intent known = new Intent().putExtra("phone", "13800000001").putExtra("from", 100).putExtra("token", "t");
        UserCheckCodeActivity screen = start(UserCheckCodeActivity.class, known);
        TextView time = screen.findViewById(R.id.tv_user_check_code_time);
        // One row means the first send was answered; the label then reads 59 s, one tick below the
        // 60 it starts from.
        waitFor("the first SMS", () -> api.db.table("sms_codes").size() == 1);
        assertEquals("59 s", time.getText().toString());
        // A click while counting sends nothing; settle runs pending work so any request would
        // already have added a row.
        time.performClick();
        settle();
        assertEquals(1, api.db.table("sms_codes").size());

        // 67 seconds is more than the 60 of the countdown, so the label turns into the resend text
        // and CODE_TIMING is back at 60.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(67));
        assertEquals("短信重发", time.getText().toString());
        assertEquals(60, Common.CODE_TIMING);
        // Now the click is taken and a second code is stored, making two rows.
        time.performClick();
        waitFor("the second SMS", () -> api.db.table("sms_codes").size() == 2);
    }
}
