package com.priberia.assistant;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import apistandin.ApiStandIn;

import com.priberia.assistant.api.call.UserApiCall;
import com.priberia.assistant.core.AppConfig;
import com.priberia.assistant.core.Common;
import com.priberia.assistant.entity.user.UserLoginEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import retrofit2.Response;

/**
 * Runs the app under Robolectric against the API stand-in, which the base-URL setting points at.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestCase {

    protected ApiStandIn api;
    private static final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void pointAppAtStandIn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppConfig.PERMISSIONS_STORAGE);
        api = ApiStandIn.get();
        api.reset();
        System.setProperty("api.base.url", api.baseUrl());
    }

    /** Signs in as the login screen does: token and login info stored. */
    protected void signIn(String account, String password) throws IOException {
        Response<UserLoginEntity> response = UserApiCall.loginUser(account, password).execute();
        if (response.code() != 200) {
            fail("sign-in refused: " + response.code());
        }
        Common.updateUserToken(response.body().result.Authorization);
        Common.setLoginInfo(response.body());
    }

    /** Runs the main looper until the condition holds (HTTP replies arrive on other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lets replies already on their way arrive and run. */
    protected static void settle() {
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the app started last, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity the intent names, as the system would; it is destroyed after the test. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Ends a screen the test started, as leaving it does (two pickers alive relayout each other). */
    protected static void destroy(Activity activity) {
        for (ActivityController<?> controller : started) {
            if (controller.get() == activity && !activity.isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    /** Ends the screens a test started, so that they stop hearing the app's events. */
    @After
    public void destroyStarted() {
        for (ActivityController<?> controller : started) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        started.clear();
    }
}
