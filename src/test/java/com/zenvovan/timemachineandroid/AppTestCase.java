package com.zenvovan.timemachineandroid;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.facebook.AccessToken;
import com.zenvovan.timemachineandroid.DaggerModules.APIModule;
import com.zenvovan.timemachineandroid.activities.IntroActivity;

import fakebackend.FakeBackend;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the fake backend on a free loopback port and points the app (and the Twitter stand-in
 * and twitter4j) at it, the way a run does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected FakeBackend backend;

    /** -Dbackend.url points a run at a backend started by hand instead of an in-process one. */
    @Before
    public void startBackend() throws Exception {
        String url = System.getProperty("backend.url");
        if (url == null) {
            backend = FakeBackend.start(0);
            url = backend.url();
        }
        APIModule.endpoint.setUrl(url + "/api/");
        System.setProperty("twitter.api.url", url);
        System.setProperty("twitter4j.restBaseURL", url + "/1.1/");
        // The Facebook SDK keeps its login in statics, which outlive each test's application.
        AccessToken.setCurrentAccessToken(null);
    }

    @After
    public void stopBackend() {
        if (backend != null) backend.stop();
    }

    /** Idles the main looper, where Retrofit delivers its callbacks, until the condition holds. */
    protected void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            Thread.sleep(20);
        }
    }

    protected <T extends Activity> T launch(Class<T> activityClass) {
        return Robolectric.buildActivity(activityClass).setup().get();
    }

    /** Leaves a stored session as an earlier sign-in does, then starts the app at Intro, which
     *  signs in with it; returns the screen it goes on to. */
    protected <T extends Activity> T signIn(String accessToken, Class<T> expected) throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("TMSessionCache", 0).edit()
                .putString("auth", accessToken).commit();
        final IntroActivity intro = launch(IntroActivity.class);
        waitUntil(() -> shadowOf(intro).peekNextStartedActivity() != null);
        return follow(intro, expected);
    }

    /** Launches the activity that the given one started last, with the intent it was given. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Activity from, Class<T> expected) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", next);
        if (!expected.getName().equals(next.getComponent().getClassName()))
            fail("started " + next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }
}
