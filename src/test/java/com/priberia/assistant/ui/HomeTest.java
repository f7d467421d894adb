/*
 * Drives the home shell after a signed-in start. It checks which page shows and when pages are
 * created, what the shell loads into Common's static fields, and that an approval decision posted
 * on the event bus makes the shell reload the approval types. signedInHome signs in, starts
 * HomeActivity and waits for the six tab buttons; shown returns the page that is on screen.
 */
package com.priberia.assistant.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.priberia.assistant.AppTestCase;
import com.priberia.assistant.core.Common;
import com.priberia.assistant.ui.user.UserHomeFragment;
import com.ralvivia.hxdymobile.R;
import com.ralvivia.hxdymobile.ui.desktop.DesktopFragment;
import com.ralvivia.hxdymobile.ui.desktop.DesktopListItemEntity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.Collections;

public class HomeTest extends AppTestCase {

    private HomeActivity signedInHome() throws Exception {
        signIn("zhangwei", "hx123456");
        HomeActivity home = start(HomeActivity.class, new Intent());
        RadioGroup tabs = home.findViewById(R.id.rg_home_tabs);
        // The tabs are added after the start, so six children means the shell has built its tab
        // bar.
        waitFor("the pages", () -> tabs.getChildCount() == 6);
        return home;
    }

    /**
     * Returns the first fragment that is added and not hidden, or null if there is none.
     */
    private static Fragment shown(HomeActivity home) {
        for (Fragment page : home.getSupportFragmentManager().getFragments()) {
            if (page.isAdded() && !page.isHidden()) {
                return page;
            }
        }
        return null;
    }

    /** Signed in: the workbench shows first, a tab switches to its page. */
    @Test
    public void signedInStartShowsPagesAndSwitches() throws Exception {
        HomeActivity home = signedInHome();
        assertTrue(shown(home) instanceof DesktopFragment);
        // At first only the workbench fragment exists; the user page is created on its tab's first
        // click, raising the count to 2.
        assertEquals(1, home.getSupportFragmentManager().getFragments().size());
        RadioGroup tabs = home.findViewById(R.id.rg_home_tabs);
        // Child 5, the last tab, opens the user page.
        tabs.getChildAt(5).performClick();
        settle();
        assertTrue(shown(home) instanceof UserHomeFragment);
        assertEquals(2, home.getSupportFragmentManager().getFragments().size());
        // its reply is let in here, not in the next test
        TextView name = shown(home).getView().findViewById(R.id.tv_user_home_name);
        waitFor("the account", () -> name.getText().length() > 0);
    }

    /** What only the shell loads reaches Common: roles, approval types, options, profile, unread count. */
    @Test
    public void shellLoadsWhatPagesRead() throws Exception {
        signedInHome();
        // The test waits on the language options, then reads the other static fields filled by the
        // same start.
        waitFor("the options", () -> !Common.OPTIONS_LANGUAGE_TYPE.isEmpty());
        assertTrue(Common.USER_LIST_MY_ROLE_JSON.has("my_review"));
        assertEquals("1", Common.CHECK_GET_MY_CHECKC_TYPE_JSON.get(0).getAsJsonObject().get("check_type").getAsString());
        assertEquals("国语", Common.OPTIONS_LANGUAGE_TYPE.get(1));
        assertEquals("FAXING", Common.getCurrentUserInfo().company_type);
        assertTrue(api.served.contains("api/notice/unread/count"));
    }

    /** A decision on an approval screen loads the approval types again. */
    @Test
    public void decisionReloadsApprovalTypes() throws Exception {
        signedInHome();
        // Requests made before the post are counted first, so only a reload caused by the post
        // pushes the frequency above before.
        int before = Collections.frequency(api.served, "check/get_my_check_type");
        EventBus.getDefault().post(new DesktopListItemEntity());
        waitFor("the reload", () -> Collections.frequency(api.served, "check/get_my_check_type") > before);
    }
}
