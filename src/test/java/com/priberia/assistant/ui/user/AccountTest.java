/*
 * Drives the signed-in account screens under Robolectric: the me tab of the home shell, the
 * profile dialogs, the praised-news list, password change, feedback, about us and logout. Each
 * test starts a screen with start and clicks its views. It then uses waitFor to let the
 * asynchronous calls reach the api fixture before checking both the widgets and the rows in
 * api.db. Started intents are taken in order through next and nextStarted, so a test that expects
 * a particular screen must first take or drain the ones started before it.
 */
package com.priberia.assistant.ui.user;

import static com.priberia.assistant.ui.user.SmsLoginTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.priberia.assistant.AppTestCase;
import com.priberia.assistant.core.Common;
import com.priberia.assistant.ui.HomeActivity;
import com.priberia.assistant.ui.message.MessageActivity;
import com.priberia.assistant.widget.WebViewActivity;
import com.priberia.assistant.widget.X5WebView;
import com.ralvivia.hxdymobile.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTestCase {

    /**
     * Row of user u1001, looked up after signing in; tests read its name, mobile and password
     * fields to check what the screens sent to the server.
     */
    private JsonObject zhangwei;

    /**
     * Runs before every test, so each one starts signed in as zhangwei; the row is looked up only
     * after signIn has returned.
     */
    @Before
    public void signedIn() throws Exception {
        signIn("zhangwei", "hx123456");
        zhangwei = api.db.find("users", "uid", "u1001");
    }

    /**
     * Takes and discards every intent started so far, looping until nextStarted returns null, so
     * the next(...) checks that follow see only intents caused by the clicks after this call.
     */
    private static void drainStarted() {
        while (nextStarted() != null) {
        }
    }

    /** The me page of the home shell shows the name and the unread dot and opens its four entries. */
    @Test
    public void mePageShowsNameAndOpensEntries() {
        // An unread message notice for u1001 gives the unread-count request something to report,
        // and the shared counter is reset to zero so the dot checked below is not left over from
        // an earlier test.
        JsonObject notice = new JsonObject();
        notice.addProperty("kind", "message");
        notice.addProperty("uid", "u1001");
        notice.addProperty("read", false);
        api.db.table("notices").add(notice);
        Common.MESSAGE_UNREAD_COUNT = 0;

        HomeActivity home = start(HomeActivity.class, new Intent());
        RadioGroup tabs = home.findViewById(R.id.rg_home_tabs);
        // Waits for six tab children and for the unread-count request to have been served, so the
        // tabs exist and the count has been fetched before any click.
        waitFor("the tabs", () -> tabs.getChildCount() == 6 && api.served.contains("api/notice/unread/count"));
        settle();
        // Index 5 is the sixth tab, and its fragment is then looked up by the tag home_page_5.
        tabs.getChildAt(5).performClick();
        settle();
        UserHomeFragment me = (UserHomeFragment) home.getSupportFragmentManager().findFragmentByTag("home_page_5");
        TextView name = me.getView().findViewById(R.id.tv_user_home_name);
        waitFor("the name", () -> "张伟".equals(name.getText().toString()));
        assertEquals(View.VISIBLE, me.getView().findViewById(R.id.iv_user_home_message).getVisibility());

        // Starting the home shell may already have started intents; draining them first makes each
        // next(...) below match the entry just clicked.
        drainStarted();
        me.getView().findViewById(R.id.ll_user_home_userinfo).performClick();
        next(UserInfoActivity.class);
        me.getView().findViewById(R.id.iv_user_home_setting).performClick();
        next(SettingActivity.class);
        me.getView().findViewById(R.id.ll_user_home_praise).performClick();
        next(PraiseNewsListActivity.class);
        me.getView().findViewById(R.id.ll_user_home_message).performClick();
        next(MessageActivity.class);
    }

    /**
     * Clicks the field that opens an edit dialog, types the text into the given input and presses
     * tv_change_nickname_ok, the confirm button id used by both the nickname and the phone dialog;
     * the dialog is returned so callers can check whether it closed.
     */
    private static AlertDialog openDialog(UserInfoActivity info, int field, int input, String text) {
        info.findViewById(field).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(input)).setText(text);
        dialog.findViewById(R.id.tv_change_nickname_ok).performClick();
        return dialog;
    }

    /** The profile shows name, phone and account; the nickname and phone dialogs change them; a cancelled nickname is not sent. */
    @Test
    public void profileChangesNicknameAndPhone() {
        UserInfoActivity info = start(UserInfoActivity.class, new Intent());
        TextView nickname = info.findViewById(R.id.tv_user_info_nickname);
        TextView phone = info.findViewById(R.id.tv_user_info_phone);
        waitFor("the profile", () -> "张伟".equals(nickname.getText().toString()));
        assertEquals("13800000001", phone.getText().toString());
        assertEquals("zhangwei", ((TextView) info.findViewById(R.id.tv_user_info_account)).getText().toString());

        // A valid nickname is sent, the shown name changes, and the dialog closes.
        AlertDialog dialog = openDialog(info, R.id.tv_user_info_nickname, R.id.et_change_nickname, "伟哥");
        waitFor("the new nickname", () -> "伟哥".equals(nickname.getText().toString()));
        assertTrue(!dialog.isShowing());
        // A second nickname dialog is filled and then cancelled; the later check that the stored
        // name is still the first new one shows the cancelled text was never sent.
        info.findViewById(R.id.tv_user_info_nickname).performClick();
        AlertDialog dropped = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dropped.findViewById(R.id.et_change_nickname)).setText("不要的昵称");
        dropped.findViewById(R.id.tv_change_nickname_cancel).performClick();
        openDialog(info, R.id.tv_user_info_phone, R.id.et_change_phone, "13800000011");
        waitFor("the new phone", () -> "13800000011".equals(phone.getText().toString()));
        assertEquals("伟哥", zhangwei.get("name").getAsString());
        assertEquals("13800000011", zhangwei.get("mobile").getAsString());
    }

    /** Rules: a wrong phone is not sent; a phone of another user is refused and nothing changes. */
    @Test
    public void profileRefusesBadPhones() {
        UserInfoActivity info = start(UserInfoActivity.class, new Intent());
        // Waits for the profile request and lets the UI settle, so the phone dialog opens on a
        // loaded screen.
        waitFor("the profile", () -> api.served.contains("user/info_my_account"));
        settle();
        // Seven digits fail the local phone check: a toast is shown and the dialog stays open, so
        // the same dialog can be reused below.
        AlertDialog dialog = openDialog(info, R.id.tv_user_info_phone, R.id.et_change_phone, "1380000");
        assertEquals("手机号不正确。", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_change_phone)).setText("13800000002");
        dialog.findViewById(R.id.tv_change_nickname_ok).performClick();
        waitFor("the refusal", () -> !dialog.isShowing());
        assertEquals("13800000001", zhangwei.get("mobile").getAsString());
        // Only the first profile load was served, so the screen did not reload the profile after
        // the refusal.
        assertEquals(1, count(api.served, "user/info_my_account"));
    }

    /**
     * Counts entries of served equal to path, for example 1 for a list holding one matching path.
     * It iterates a snapshot taken by toArray, so entries added during the loop are not seen.
     */
    private static int count(java.util.List<String> served, String path) {
        int n = 0;
        for (String p : served.toArray(new String[0])) {
            n += p.equals(path) ? 1 : 0;
        }
        return n;
    }

    /** The praised news of the caller, the last praised first. */
    @Test
    public void praisedNewsAreListed() {
        // Adds a praise of news 2 by u1001, the newest praise, so with the last-praised-first
        // order its title is expected at position 0 of the two rows.
        JsonObject praise = new JsonObject();
        praise.addProperty("news_id", 2);
        praise.addProperty("uid", "u1001");
        api.db.table("praises").add(praise);
        PraiseNewsListActivity praised = start(PraiseNewsListActivity.class, new Intent());
        RecyclerView list = praised.findViewById(R.id.rv_praise_news_list);
        // Both the adapter count and the number of laid-out children must reach 2, because
        // getChildAt needs the rows bound before their titles can be read.
        waitFor("the list", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals("激光放映机改造进展", ((TextView) list.getChildAt(0).findViewById(R.id.text_public_title)).getText().toString());
        assertEquals("院线投资季度报告", ((TextView) list.getChildAt(1).findViewById(R.id.text_public_title)).getText().toString());
    }

    /**
     * Starts a fresh change-password screen on each call, fills the old, new and repeated fields
     * and submits, so one test can try several inputs in a row.
     */
    private ChangePasswordActivity changePassword(String old, String password, String again) {
        ChangePasswordActivity screen = start(ChangePasswordActivity.class, new Intent());
        ((EditText) screen.findViewById(R.id.et_change_password_old)).setText(old);
        ((EditText) screen.findViewById(R.id.et_change_password_new)).setText(password);
        ((EditText) screen.findViewById(R.id.et_change_password_new_a)).setText(again);
        screen.findViewById(R.id.tv_change_password_submit).performClick();
        return screen;
    }

    /** Settings -> change password -> the login screen, signed out; the new password signs in. */
    @Test
    public void passwordIsChanged() throws Exception {
        // The settings click is checked only through the intent it starts; the helper below then
        // starts its own instance of the screen.
        start(SettingActivity.class, new Intent()).findViewById(R.id.ll_setting_password).performClick();
        next(ChangePasswordActivity.class);
        ChangePasswordActivity screen = changePassword("hx123456", "secret77", "secret77");
        // A successful change opens the login screen, finishes the form and clears the token;
        // signing in again with the new password shows the server stored it.
        next(UserLoginActivity.class);
        assertTrue(screen.isFinishing());
        assertTrue(Common.getCurrentUserToken().isEmpty());
        signIn("zhangwei", "secret77");
    }

    /** Rules: empty fields, short and unequal passwords stay on the screen; a wrong old one is refused. */
    @Test
    public void passwordRulesAreChecked() {
        // Each call runs the local rules on a new screen: old empty, new empty, repeat empty, too
        // short, then unequal.
        changePassword("", "secret77", "secret77");
        assertEquals("请输入旧密码", ShadowToast.getTextOfLatestToast());
        changePassword("hx123456", "", "");
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        changePassword("hx123456", "secret77", "");
        assertEquals("请输入确认密码", ShadowToast.getTextOfLatestToast());
        // The text is seven characters with its spaces but only three once trimmed, so it fails
        // the six-character minimum.
        changePassword("hx123456", "  abc  ", "  abc  ");
        assertEquals("密码至少6位", ShadowToast.getTextOfLatestToast());
        changePassword("hx123456", "secret77", "secret78");
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        // None of the locally refused attempts started another screen.
        assertNull(nextStarted());
        // A wrong old password passes the local rules and is refused by the server, leaving the
        // stored password unchanged.
        changePassword("wrong1", "secret77", "secret77");
        waitFor("the refusal", () -> ShadowToast.showedToast("原密码错误"));
        assertEquals("hx123456", zhangwei.get("password").getAsString());
        assertNull(nextStarted());
    }

    /** Settings -> feedback; an empty text is not sent, a text is kept by the stand-in. */
    @Test
    public void feedbackIsSent() {
        // The intent returned by next is used to start the feedback screen itself.
        start(SettingActivity.class, new Intent()).findViewById(R.id.ll_setting_feedback).performClick();
        FeedbackActivity feedback = start(FeedbackActivity.class, next(FeedbackActivity.class));
        EditText content = feedback.findViewById(R.id.et_feedback_content);
        // Text made only of spaces counts as empty, so the submit shows a toast and nothing is
        // sent.
        content.setText("   ");
        feedback.findViewById(R.id.tv_feedback_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        content.setText("排片数据希望能导出");
        feedback.findViewById(R.id.tv_feedback_submit).performClick();
        waitFor("the screen to close", feedback::isFinishing);
        // The first feedback row should hold the caller's uid and the typed text.
        JsonObject row = api.db.table("feedback").get(0).getAsJsonObject();
        assertEquals("u1001", row.get("uid").getAsString());
        assertEquals("排片数据希望能导出", row.get("content").getAsString());
    }

    /** About us shows the version, opens the agreement page from the assets and dials. */
    @Test
    public void aboutUsShowsVersionAgreementAndDial() {
        // The about screen is started from the intent the settings click produced.
        start(SettingActivity.class, new Intent()).findViewById(R.id.ll_setting_aboutus).performClick();
        AboutUsActivity about = start(AboutUsActivity.class, next(AboutUsActivity.class));
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.tv_title_title)).getText().toString());
        assertEquals("2.0.23", ((TextView) about.findViewById(R.id.tv_about_us_version)).getText().toString());
        about.findViewById(R.id.ll_about_us_agreement).performClick();
        WebViewActivity web = start(WebViewActivity.class, next(WebViewActivity.class));
        X5WebView page = web.findViewById(R.id.wv_web_view);
        // The X5 view's inner view is cast to the platform WebView so the Robolectric shadow can
        // report the last URL loaded, a file in the app assets.
        assertEquals("file:///android_asset/yhxy.html",
                shadowOf((android.webkit.WebView) page.getView()).getLastLoadedUrl());
        // The dial entry starts an ACTION_DIAL intent with the shown tel: number.
        about.findViewById(R.id.ll_about_us_tell).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    /** Logout opens the login screen in a cleared task, which drops the token. */
    @Test
    public void logoutClearsTaskAndToken() {
        // Logging out finishes the settings screen and starts login with exactly the clear-task
        // and new-task flags, no others.
        SettingActivity setting = start(SettingActivity.class, new Intent());
        setting.findViewById(R.id.tv_setting_login_out).performClick();
        Intent login = next(UserLoginActivity.class);
        assertTrue(setting.isFinishing());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, login.getFlags());
        // The token is checked only after the login screen has been started from that intent.
        start(UserLoginActivity.class, login);
        assertTrue(Common.getCurrentUserToken().isEmpty());
    }
}
