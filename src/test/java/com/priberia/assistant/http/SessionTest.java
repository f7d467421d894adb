/*
 * Covers how the HTTP layer reacts to an ended or missing session and to status codes. A 401 on
 * the home screen leads to login, responseCheck sorts business statuses, the token interceptor
 * reports a 401 over the event bus, and MyCallback dispatches by HTTP code. The tests sign in
 * through AppTestCase and read started activities through nextStarted.
 */
package com.priberia.assistant.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.priberia.assistant.AppTestCase;
import com.priberia.assistant.api.call.UserApiCall;
import com.priberia.assistant.core.Common;
import com.priberia.assistant.entity.user.UserInfoEntity;
import com.priberia.assistant.entity.user.UserLoginEntity;
import com.priberia.assistant.ui.HomeActivity;
import com.priberia.assistant.ui.user.UserLoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SessionTest extends AppTestCase {

    /** A call answered 401 (the session is gone) takes the home screen to the login screen. */
    @Test
    public void expiredSessionOpensLogin() throws Exception {
        signIn("zhangwei", "hx123456");
        // The session behind the stored token is ended after a real sign-in, so the app still
        // sends that token and is answered 401.
        api.db.endSession(Common.getCurrentUserToken());
        HomeActivity home = start(HomeActivity.class, new Intent());
        Intent[] next = new Intent[1];
        // The one-slot array carries the caught intent out of the lambda, which cannot assign a
        // local. waitFor polls until a started activity appears.
        waitFor("the login screen", () -> (next[0] = nextStarted()) != null);
        assertEquals(UserLoginActivity.class.getName(), next[0].getComponent().getClassName());
        // Home must finish as it hands over to login.
        assertTrue(home.isFinishing());
    }

    /** Status 210003 sends the user to login; 210001 is refused with its message; others pass. */
    @Test
    public void responseCheckSortsStatuses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // responseCheck returns true only for a passing status. 210001 refuses without starting
        // anything, which the null from nextStarted confirms, while 210003 also starts the login
        // screen.
        assertTrue(Common.responseCheck(100000, activity));
        assertFalse(Common.responseCheck(210001, activity));
        assertEquals(null, nextStarted());
        assertFalse(Common.responseCheck(210003, activity));
        assertEquals(UserLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Keeps every UserInfoEntity posted on the default bus. It is unregistered in finally so it
     * does not outlive its test.
     */
    public static class Recorder {
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void on(UserInfoEntity event) {
            events.add(event);
        }
    }

    /** The token interceptor: the stored token is sent; without one a protected call is 401 and posts the event. */
    @Test
    public void tokenInterceptorSendsTokenAndReports401() throws Exception {
        Recorder recorder = new Recorder();
        EventBus.getDefault().register(recorder);
        try {
            // With the token cleared, the protected call is refused with 401.
            Common.updateUserToken("");
            assertEquals(401, UserApiCall.userListMyRole().execute().code());
            // The interceptor posts a UserInfoEntity on the 401; any recorded event shows that it
            // did.
            assertFalse(recorder.events.isEmpty());

            // Signing in stores a token that the interceptor then sends, turning the same call
            // into a 200.
            signIn("zhangwei", "hx123456");
            Response<JsonObject> roles = UserApiCall.userListMyRole().execute();
            assertEquals(200, roles.code());
        } finally {
            EventBus.getDefault().unregister(recorder);
        }
    }

    /** MyCallback: 200 goes to onMyResponse, another code to onMyFailure with the error body. */
    @Test
    public void myCallbackRoutesByStatus() {
        List<String> seen = new ArrayList<>();
        // Each path appends one tagged entry. The list's size tells waitFor that a reply has
        // arrived, and the entry's text shows which path ran.
        MyCallback<UserLoginEntity> callback = new MyCallback<UserLoginEntity>() {
            @Override
            public void onMyResponse(Call<UserLoginEntity> call, Response<UserLoginEntity> resp) {
                seen.add("ok " + resp.body().result.uid);
            }

            @Override
            public void onMyFailure(Call<UserLoginEntity> call, String msg) {
                seen.add("failure " + msg);
            }

            @Override
            public void onMyError(Call<UserLoginEntity> call, Throwable t) {
                seen.add("error");
            }
        };
        UserApiCall.loginUser("zhangwei", "hx123456").enqueue(callback);
        waitFor("the sign-in", () -> seen.size() == 1);
        assertEquals("ok u1001", seen.get(0));
        UserApiCall.loginUser("zhangwei", "nope").enqueue(callback);
        waitFor("the refusal", () -> seen.size() == 2);
        // A wrong password is answered with a code other than 200, so onMyFailure gets the error
        // body, which must carry status 200001.
        assertTrue(seen.get(1), seen.get(1).startsWith("failure") && seen.get(1).contains("200001"));
    }
}
