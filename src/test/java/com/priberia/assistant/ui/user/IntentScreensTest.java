/*
 * Covers screens that pass data through intents and results: a user's public page, registration
 * with an SMS code and a company picked on a separate screen, profile editing with a photo upload,
 * and the older settings screen with its SMS-based password change. The test takes each started
 * intent with next, starts the target itself and hands any result back through receiveResult. SMS
 * codes are read from the sms_codes table of api.db. Tests that need a user sign in themselves,
 * since registration runs without signing in.
 */
package com.priberia.assistant.ui.user;

import static com.priberia.assistant.ui.user.SmsLoginTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.priberia.assistant.AppTestCase;
import com.priberia.assistant.api.call.UserApiCall;
import com.priberia.assistant.core.Common;
import com.priberia.assistant.widget.WebViewActivity;
import com.ralvivia.hxdymobile.R;

import com.donkingliang.imageselector.ImageSelectorActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class IntentScreensTest extends AppTestCase {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Waits until any code has been stored, then scans every row and keeps the last code sent to
     * this phone, so a resent code wins; returns null when no row has that phone.
     */
    private String lastCode(String phone) {
        waitFor("the SMS", () -> api.db.table("sms_codes").size() > 0);
        String code = null;
        for (JsonElement row : api.db.table("sms_codes")) {
            if (row.getAsJsonObject().get("phone").getAsString().equals(phone)) {
                code = row.getAsJsonObject().get("code").getAsString();
            }
        }
        return code;
    }

    /** The profile as the home shell keeps it for later screens. */
    private void loadProfile() throws Exception {
        // Fetches the profile synchronously with execute and caches it in Common; the old settings
        // test needs it before starting UserSettingActivity, whose password screen shows the
        // cached phone.
        Common.setCurrentUserInfo(UserApiCall.getUserProfile().execute().body().data);
    }

    /** A user's public page: the user's head row, then only that user's posts. */
    @Test
    public void publicUserPageShowsUserAndPosts() throws Exception {
        signIn("zhangwei", "hx123456");
        // User 1002 is passed as a long extra; the page should list that user's head row and then
        // one post.
        UserProfileActivity page = start(UserProfileActivity.class, new Intent().putExtra(UserProfileActivity.INTENT_KEY_USER_ID, 1002L));
        RecyclerView list = page.findViewById(R.id.recycler_list);
        waitFor("the page", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals("李娜", ((TextView) list.getChildAt(0).findViewById(R.id.text_user_name)).getText().toString());
        assertEquals("星光影城 / 影城经理", ((TextView) list.getChildAt(0).findViewById(R.id.text_user_title)).getText().toString());
        assertEquals("影城周末活动", ((TextView) list.getChildAt(1).findViewById(R.id.text_public_title)).getText().toString());
    }

    /** Register with an SMS code and a company picked by type; a nickname in use is refused on its field. */
    @Test
    public void registerPicksCompanyAndAwaitsCheck() {
        UserRegisterActivity register = start(UserRegisterActivity.class, new Intent());
        Spinner types = register.findViewById(R.id.spinner_user_register_company_type);
        // The spinner gets its adapter once the company types arrive; seven entries are expected.
        waitFor("the company types", () -> types.getAdapter() != null && types.getAdapter().getCount() == 7);
        type(register, R.id.register_phone, "13900000005");
        register.findViewById(R.id.get_confirm_code).performClick();
        // The code is read from api.db after the get-code click has sent it.
        type(register, R.id.register_code, lastCode("13900000005"));

        // Position 5 holds CINEMA, and that type is passed on to the company picker as an extra.
        types.setSelection(5);
        settle();
        assertEquals("CINEMA", types.getSelectedItem());
        register.findViewById(R.id.text_user_select_company).performClick();
        Intent pick = next(UserCompanySelectActivity.class);
        assertEquals("CINEMA", pick.getStringExtra(UserCompanySelectActivity.COMPANY_TYPE));
        UserCompanySelectActivity select = start(UserCompanySelectActivity.class, pick);
        type(select, R.id.edit_search_content, "星光");
        RecyclerView found = select.findViewById(R.id.recycler_list);
        // Searching for the typed text yields three rows: the first offers to use the search text
        // itself, the others are matching companies.
        waitFor("the companies", () -> found.getAdapter().getItemCount() == 3 && found.getChildCount() == 3);
        assertEquals("使用“星光”", ((TextView) found.getChildAt(0).findViewById(R.id.text_company_name)).getText().toString());
        // The third row is company 202; the picker puts its id in the result intent.
        found.getChildAt(2).performClick();
        assertEquals(202L, shadowOf(select).getResultIntent().getLongExtra(UserCompanySelectActivity.INTENT_ID_COMPANY_ID, 0));
        // The picker's result is handed back to the register screen by hand, which then shows the
        // chosen company's name.
        shadowOf(register).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals("星光影城南店", text(register, R.id.edit_user_register_company));

        // The nickname already belongs to u1001, so the server refuses it and the error is shown
        // on the nickname field.
        type(register, R.id.edit_user_register_nick_name, "张伟");
        type(register, R.id.edit_user_register_real_name, "周明");
        type(register, R.id.edit_user_register_pwd, "zhou2024");
        type(register, R.id.edit_user_register_pwd_re, "zhou2024");
        type(register, R.id.edit_user_register_job, "放映员");
        register.findViewById(R.id.button_register).performClick();
        EditText nickname = register.findViewById(R.id.edit_user_register_nick_name);
        waitFor("the refusal", () -> nickname.getError() != null);
        assertEquals("昵称已被使用", nickname.getError().toString());
        nickname.setText("小周");
        register.findViewById(R.id.button_register).performClick();
        waitFor("the screen to close", register::isFinishing);
        JsonObject user = api.db.find("users", "mobile", "13900000005");
        assertEquals("小周", user.get("name").getAsString());
        assertEquals("星光影城南店", user.get("company").getAsString());
        assertEquals("CINEMA", user.get("company_type").getAsString());
        // A new account is stored with is_checked 0 until it is reviewed.
        assertEquals(0, user.get("is_checked").getAsInt());
    }

    /** The profile edit sends only what changed; a picked picture is uploaded and becomes the photo. */
    @Test
    public void profileEditUpdatesFieldsAndPhoto() throws Exception {
        signIn("zhangwei", "hx123456");
        UserProfileEditActivity edit = start(UserProfileEditActivity.class, new Intent());
        Spinner types = edit.findViewById(R.id.spinner_user_register_company_type);
        // Waits for the seven company types, then settles so the saved values are filled in before
        // they are read.
        waitFor("the form", () -> types.getAdapter() != null && types.getAdapter().getCount() == 7);
        settle();
        assertEquals("张伟", text(edit, R.id.edit_user_register_nick_name));
        assertEquals("FAXING", types.getSelectedItem());

        // Clicking the photo starts the image selector; the test answers it below instead of
        // running it.
        edit.findViewById(R.id.f_img_public_user_photo).performClick();
        Intent picker = next(ImageSelectorActivity.class);
        File picture = new File(edit.getCacheDir(), "me.jpg");
        // Writes seven bytes, which is why the upload row below must report size 7.
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        // The chosen path is returned under the selected_result extra, as the picker's result.
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selected_result", picked));
        // Fetched again because this test signs in itself and has no field holding the row.
        JsonObject zhangwei = api.db.find("users", "uid", "u1001");
        waitFor("the new photo", () -> zhangwei.has("photo"));
        JsonObject upload = api.db.table("uploads").get(0).getAsJsonObject();
        assertEquals(7, upload.get("size").getAsInt());
        assertEquals(upload.get("url").getAsString(), zhangwei.get("photo").getAsString());
        // Besides the stored row, the cached profile in Common must switch to the uploaded URL.
        waitFor("the cached photo", () -> upload.get("url").getAsString().equals(Common.getCurrentUserInfo().photo));

        // Only the nickname and job are changed before saving; the toast says the change awaits
        // review, and the cached name follows the new nickname.
        type(edit, R.id.edit_user_register_nick_name, "张伟华");
        type(edit, R.id.edit_user_register_job, "发行总监");
        edit.findViewById(R.id.text_complete).performClick();
        waitFor("the screen to close", edit::isFinishing);
        assertEquals("修改成功，请等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals("张伟华", zhangwei.get("name").getAsString());
        assertEquals("发行总监", zhangwei.get("job_position").getAsString());
        assertEquals("张伟华", Common.getCurrentUserInfo().name);
    }

    /** The old settings show the version, open the terms and the SMS password change, and log out. */
    @Test
    public void oldSettingsChangePasswordBySmsAndLogOut() throws Exception {
        signIn("zhangwei", "hx123456");
        loadProfile();
        UserSettingActivity settings = start(UserSettingActivity.class, new Intent());
        // The version text joins the version name and the build number.
        assertEquals("2.0.23  Build 1", text(settings, R.id.text_version));
        settings.findViewById(R.id.relative_user_permission).performClick();
        assertTrue(next(WebViewActivity.class).getStringExtra("url").endsWith("/h5/agreement.html"));
        settings.findViewById(R.id.relative_user_change_password).performClick();

        UserChangePassActivity change = start(UserChangePassActivity.class, next(UserChangePassActivity.class));
        assertEquals("13800000001", text(change, R.id.register_phone));
        // The phone comes from the cached profile and cannot be edited.
        assertFalse(change.findViewById(R.id.register_phone).isEnabled());
        change.findViewById(R.id.get_confirm_code).performClick();
        type(change, R.id.register_code, lastCode("13800000001"));
        // A wrong old password is tried first; the server refuses it and the screen stays open.
        type(change, R.id.edit_user_org_register_pwd, "wrong1");
        type(change, R.id.edit_user_register_pwd, "newpass9");
        type(change, R.id.edit_user_register_pwd_re, "newpass9");
        change.findViewById(R.id.button_register).performClick();
        waitFor("the refusal", () -> ShadowToast.showedToast("原密码错误"));
        assertFalse(change.isFinishing());
        // Only the old password is corrected; the same SMS code is submitted again and accepted.
        type(change, R.id.edit_user_org_register_pwd, "hx123456");
        change.findViewById(R.id.button_register).performClick();
        waitFor("the screen to close", change::isFinishing);
        assertEquals("newpass9", api.db.find("users", "uid", "u1001").get("password").getAsString());

        settings.findViewById(R.id.btn_logout).performClick();
        waitFor("the screen to close", settings::isFinishing);
        // After logout a direct profile request gets HTTP 401, so the old token no longer works on
        // the server.
        assertEquals(401, UserApiCall.getUserProfile().execute().code());
    }
}
