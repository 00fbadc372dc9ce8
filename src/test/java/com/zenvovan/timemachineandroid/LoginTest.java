/*
 * Exercises sign-in from the login screen with Twitter and Facebook against the fake backend. A
 * new account is created with accepted_terms false and sent to Profile setup, while a known
 * account goes to Main without adding a user row. openLogin reaches the login screen through the
 * intro's login link. signInWithTwitter feeds the screen the activity result a Twitter sign-in
 * returns, and signInWithFacebook sets the current Facebook token before clicking. Both helpers
 * then wait until the screen queues its next activity, because sign-in finishes asynchronously.
 */
package com.zenvovan.timemachineandroid;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.google.gson.JsonObject;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;
import com.zenvovan.timemachineandroid.activities.IntroActivity;
import com.zenvovan.timemachineandroid.activities.LoginActivity;
import com.zenvovan.timemachineandroid.activities.MainActivity;
import com.zenvovan.timemachineandroid.activities.ProfileSetupActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestCase {

    @Test
    public void twitterSignsANewAccountUpAndOpensProfileSetup() throws Exception {
        // Twitter id 9003 has no user row before this sign-in, so the backend creates Carol from
        // the Twitter name.
        LoginActivity login = signInWithTwitter(9003, "caroldanvers", "tw-carol-token", "tw-carol-secret");
        assertNotNull(follow(login, ProfileSetupActivity.class));

        JsonObject carol = find("users", "twitter_id", 9003);
        assertEquals("Carol", carol.get("first_name").getAsString());
        assertEquals("Danvers", carol.get("last_name").getAsString());
        // A fresh account has not accepted the terms, which is why this sign-in went to Profile
        // setup rather than Main.
        assertFalse(carol.get("accepted_terms").getAsBoolean());
    }

    @Test
    public void twitterSignsAReturningAccountInToMainAndKeepsTheTwitterToken() throws Exception {
        // Counting rows first lets the last assertion prove that a returning Twitter id reuses its
        // user instead of creating one.
        int users = backend.rows("users").size();
        LoginActivity login = signInWithTwitter(9001, "adaking", "tw-ada-token", "tw-ada-secret");
        assertNotNull(follow(login, MainActivity.class));

        SharedPreferences session = sessionCache();
        // The Twitter token, secret, id and name are kept in the session cache next to the
        // backend's auth value.
        assertEquals("tw-ada-token", session.getString("twitteraccesstoken", null));
        assertEquals("tw-ada-secret", session.getString("twitteraccesstokensecret", null));
        assertEquals(9001, session.getLong("twitteruserid", -1));
        assertEquals("adaking", session.getString("twitterusername", null));
        assertNotNull(session.getString("auth", null));
        assertEquals(users, backend.rows("users").size());
    }

    @Test
    public void facebookTokenFindsOrCreatesTheUser() throws Exception {
        int users = backend.rows("users").size();
        LoginActivity login = openLogin();
        signInWithFacebook(login, "fb-ada-token");
        assertNotNull(follow(login, MainActivity.class));
        assertEquals(users, backend.rows("users").size());

        // Login stays open under the next screen; a new Intro would sign in with the stored session.
        signInWithFacebook(login, "fb-new-token");
        assertNotNull(follow(login, ProfileSetupActivity.class));
        // The new row is looked up by its Facebook token; its accepted_terms false is what sends
        // this sign-in to Profile setup.
        assertFalse(backend.userByFacebookToken("fb-new-token").get("accepted_terms").getAsBoolean());
    }

    private LoginActivity openLogin() throws Exception {
        IntroActivity intro = launch(IntroActivity.class);
        clickLink((TextView) intro.findViewById(R.id.activity_intro_login_link_tv));
        return follow(intro, LoginActivity.class);
    }

    /** Clicks Twitter, then hands the screen the result that the Twitter app gives for the account. */
    private LoginActivity signInWithTwitter(long id, String name, String token, String secret) throws Exception {
        final LoginActivity login = openLogin();
        login.findViewById(R.id.activity_login_login_with_twitter).performClick();
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        // The Twitter button must start its request with TwitterLoginButton.REQUEST_CODE, because
        // receiveResult below answers exactly that request.
        assertEquals(TwitterLoginButton.REQUEST_CODE, request.requestCode);
        // The same start also sits in the plain started-activity queue; popping it here means
        // peekNextStartedActivity below sees only the screen opened after sign-in.
        shadowOf(login).getNextStartedActivity();
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, twitterSignIn(id, name, token, secret));
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return login;
    }

    /** With the token that the Facebook app has handed over, clicks Facebook. */
    private void signInWithFacebook(final LoginActivity login, String token) throws Exception {
        // Builds a token for this app's Facebook id with public_profile and email permissions,
        // sourced as if from the native Facebook app.
        AccessToken.setCurrentAccessToken(new AccessToken(token, login.getString(R.string.facebook_app_id), "42",
                Arrays.asList("public_profile", "email"), null, AccessTokenSource.FACEBOOK_APPLICATION_NATIVE, null, null));
        login.findViewById(R.id.activity_login_login_with_facebook).performClick();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
    }
}
