package com.zenvovan.timemachineandroid;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenvovan.timemachineandroid.activities.IntroActivity;
import com.zenvovan.timemachineandroid.activities.LoginActivity;
import com.zenvovan.timemachineandroid.activities.MainActivity;
import com.zenvovan.timemachineandroid.activities.WalkthroughActivity;
import com.zenvovan.timemachineandroid.activities.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class IntroActivityTest extends AppTestCase {

    @Test
    public void launcherShowsItsLinksAndContinueOpensTheWalkthrough() throws Exception {
        IntroActivity intro = launch(IntroActivity.class);

        TextView login = intro.findViewById(R.id.activity_intro_login_link_tv);
        assertTrue(login.isShown());
        assertTrue(((TextView) intro.findViewById(R.id.activity_intro_terms_tv)).isShown());
        assertTrue(((TextView) intro.findViewById(R.id.activity_intro_privacy_tv)).isShown());

        intro.findViewById(R.id.activity_intro_continue_btn).performClick();
        assertEquals(WalkthroughActivity.class.getName(),
                shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void termsAndPrivacyLinksOfIntroAndLoginOpenTheWebView() throws Exception {
        IntroActivity intro = launch(IntroActivity.class);
        clickLink((TextView) intro.findViewById(R.id.activity_intro_terms_tv));
        assertShowsPage(intro, "http://app.example/appterms/tos");
        clickLink((TextView) intro.findViewById(R.id.activity_intro_privacy_tv));
        assertShowsPage(intro, "http://app.example/appterms/privacyhtml");

        clickLink((TextView) intro.findViewById(R.id.activity_intro_login_link_tv));
        LoginActivity login = follow(intro, LoginActivity.class);
        clickLink((TextView) login.findViewById(R.id.activity_login_terms_tv));
        assertShowsPage(login, "http://app.example/appterms/tos");
        clickLink((TextView) login.findViewById(R.id.activity_login_privacy_tv));
        assertShowsPage(login, "http://app.example/appterms/privacyhtml");
    }

    /** The web view loads the page, with no Done button. */
    private void assertShowsPage(Activity from, String url) throws Exception {
        WebViewActivity web = follow(from, WebViewActivity.class);
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertFalse(web.findViewById(R.id.done_button).isShown());
    }

    @Test
    public void storedSessionOfAUserWhoAcceptedTheTermsOpensMain() throws Exception {
        assertNotNull(signIn("session-ada", MainActivity.class));
    }

    @Test
    public void storedSessionThatTheBackendRefusesIsSignedOut() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("TMSessionCache", 0).edit()
                .putString("auth", "session-expired").commit();
        final IntroActivity intro = launch(IntroActivity.class);
        waitUntil(() -> shadowOf(intro).peekNextStartedActivity() != null);

        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("TMSessionCache", 0).contains("auth"));
    }
}
