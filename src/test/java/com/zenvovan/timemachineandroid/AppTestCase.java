package com.zenvovan.timemachineandroid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;
import com.zenvovan.timemachineandroid.DaggerModules.APIModule;
import com.zenvovan.timemachineandroid.activities.CampaignDetailActivity;
import com.zenvovan.timemachineandroid.activities.IntroActivity;
import com.zenvovan.timemachineandroid.activities.MainActivity;
import com.zenvovan.timemachineandroid.activities.WebViewActivity;
import com.zenvovan.timemachineandroid.common.drawer.DrawerItem;
import com.zenvovan.timemachineandroid.models.CampaignModel;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fakebackend.FakeBackend;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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

    /** The preferences in which the app keeps its session. */
    protected static SharedPreferences sessionCache() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("TMSessionCache", Context.MODE_PRIVATE);
    }

    /** Leaves a stored session as an earlier sign-in does, then starts the app at Intro, which
     *  checks it with the backend; returns Intro once it has started the next screen. */
    protected IntroActivity startWithSession(String accessToken) throws Exception {
        sessionCache().edit().putString("auth", accessToken).commit();
        final IntroActivity intro = launch(IntroActivity.class);
        waitUntil(() -> shadowOf(intro).peekNextStartedActivity() != null);
        return intro;
    }

    /** Starts the app with the stored session; returns the screen Intro goes on to. */
    protected <T extends Activity> T signIn(String accessToken, Class<T> expected) throws Exception {
        return follow(startWithSession(accessToken), expected);
    }

    /** Taps the link that the screen laid over the text view's whole text. */
    protected void clickLink(TextView link) {
        Spanned text = (Spanned) link.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(link);
    }

    /** Launches the activity that the given one started last, with the intent it was given. */
    protected <T extends Activity> T follow(Activity from, Class<T> expected) throws Exception {
        return start(from, expected).get();
    }

    /** As follow, keeping the controller, which can turn the screen (recreate). */
    protected <T extends Activity> ActivityController<T> start(Activity from, Class<T> expected) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", next);
        if (!expected.getName().equals(next.getComponent().getClassName()))
            fail("started " + next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup();
    }

    /** Hands the result the finished child set back to the parent that started it for a result. */
    protected void returnResult(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        ShadowActivity.IntentForResult started = shadowOf(parent).getNextStartedActivityForResult();
        shadowOf(parent).callOnActivityResult(started.requestCode, shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
    }

    /** The answer the Twitter app gives when the user signs in to the account. */
    protected static Intent twitterSignIn(long id, String name, String token, String secret) {
        return new Intent().putExtra(TwitterLoginButton.EXTRA_TOKEN, token)
                .putExtra(TwitterLoginButton.EXTRA_TOKEN_SECRET, secret)
                .putExtra(TwitterLoginButton.EXTRA_USER_ID, id)
                .putExtra(TwitterLoginButton.EXTRA_SCREEN_NAME, name);
    }

    /** Calls the backend's REST API as the user of the given session, as another device would. */
    protected JsonObject api(String method, String path, String accessToken, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(APIModule.endpoint.getUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer " + accessToken);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes("UTF-8"));
        }
        return new JsonParser().parse(new InputStreamReader(c.getInputStream(), "UTF-8")).getAsJsonObject();
    }

    /** Ada does a challenge of campaign 1 on another device: the backend takes her submission. */
    protected JsonObject submitElsewhere(String submission) throws Exception {
        return api("POST", "registrations/41/submissions.json", "session-ada", "{\"submission\":" + submission + "}")
                .getAsJsonObject("submission");
    }

    /** The backend's row of the table whose field holds that number. */
    protected JsonObject find(String table, String field, long value) {
        for (JsonObject row : backend.rows(table))
            if (row.has(field) && row.get(field).getAsLong() == value) return row;
        fail("no " + table + " row with " + field + " " + value);
        return null;
    }

    protected JsonObject lastRow(String table) {
        List<JsonObject> rows = backend.rows(table);
        return rows.get(rows.size() - 1);
    }

    /** Pulls a list down to refresh it (the gesture ends in the layout's refresh listener). */
    protected void pullToRefresh(View swipeRefreshLayout) {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipeRefreshLayout, "mListener")).onRefresh();
    }

    /** Taps a drawer item and lets the drawer's 250 ms delay pass. */
    protected void openSection(Activity main, DrawerItem item) {
        ListView drawer = main.findViewById(R.id.navigation_drawer_list);
        int i = item.ordinal();
        drawer.performItemClick(row(drawer, i), i, i);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }

    /** The fragment MainActivity shows. */
    protected Fragment section(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Signs in with the session and returns Main once Explore lists the campaigns. */
    protected MainActivity explore(String accessToken) throws Exception {
        final MainActivity main = signIn(accessToken, MainActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        waitUntil(() -> {
            ListView list = main.findViewById(R.id.fragment_campaign_list_lv);
            return list != null && list.getCount() > 0;
        });
        return main;
    }

    /** Taps the row of the campaign of that name in Explore and opens the screen it starts. */
    protected CampaignDetailActivity openCampaign(MainActivity main, String name) throws Exception {
        ListView list = main.findViewById(R.id.fragment_campaign_list_lv);
        int row = 0;
        while (!name.equals(((CampaignModel) list.getItemAtPosition(row)).name)) row++;
        shadowOf(list).performItemClick(row);
        return follow(main, CampaignDetailActivity.class);
    }

    /** Signs in, taps "Do this" on the campaign and returns the screen it goes on to. */
    protected <T extends Activity> T doThis(String accessToken, String campaign, Class<T> expected) throws Exception {
        return doThis(openCampaign(explore(accessToken), campaign), expected);
    }

    /** Taps "Do this" and returns the screen it goes on to once the registration is answered. */
    protected <T extends Activity> T doThis(final CampaignDetailActivity detail, Class<T> expected) throws Exception {
        detail.findViewById(R.id.activity_campaign_detail_do_this_ib).performClick();
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        return follow(detail, expected);
    }

    /** The web view that the screen started loads the page, with no Done button. */
    protected void assertShowsPage(Activity from, String url) throws Exception {
        WebViewActivity web = follow(from, WebViewActivity.class);
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertFalse(web.findViewById(R.id.done_button).isShown());
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString().trim();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The row view the list shows at that position. */
    protected static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }
}
