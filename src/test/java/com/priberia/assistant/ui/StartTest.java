/*
 * Checks that starting home with no stored token finishes it and starts the login screen. That
 * screen is then built from the same intent, and the test checks that its phone field, password
 * field and login button are present.
 */
package com.priberia.assistant.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.priberia.assistant.AppTestCase;
import com.priberia.assistant.ui.user.UserLoginActivity;
import com.ralvivia.hxdymobile.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTestCase {

    /** With no stored token the start opens the login screen and leaves. */
    @Test
    public void startWithoutTokenOpensLogin() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(home.isFinishing());
        // The intent home started is reused, so login receives the same extras as after a real
        // redirect.
        Intent next = nextStarted();
        assertEquals(UserLoginActivity.class.getName(), next.getComponent().getClassName());

        UserLoginActivity login = start(UserLoginActivity.class, next);
        EditText phone = login.findViewById(R.id.edit_login_phone);
        EditText password = login.findViewById(R.id.edit_login_password);
        Button button = login.findViewById(R.id.btn_login);
        assertNotNull(phone);
        assertNotNull(password);
        assertEquals("登录", button.getText().toString());
    }
}
