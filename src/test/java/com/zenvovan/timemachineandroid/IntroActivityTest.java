/*
 * Drives the intro screen under Robolectric. It checks that the login, terms and privacy links are
 * shown and that Continue starts the walkthrough. It checks that the terms and privacy links of
 * both the intro and the login screen open the same two pages. It also covers a stored session at
 * launch: it either opens Main, or, when the backend refuses it, starts Intro again with the
 * session removed from the cache.
 */
package com.zenvovan.timemachineandroid;

import android.content.Intent;
import android.widget.TextView;

import com.zenvovan.timemachineandroid.activities.IntroActivity;
import com.zenvovan.timemachineandroid.activities.LoginActivity;
import com.zenvovan.timemachineandroid.activities.MainActivity;
import com.zenvovan.timemachineandroid.activities.WalkthroughActivity;

import org.junit.Test;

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
        // getNextStartedActivity takes the intent off Robolectric's queue, so only the start
        // caused by the Continue click is compared here.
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

        // The login link moves the flow on to the login screen, whose own terms and privacy links
        // must lead to the same pages as the intro's.
        clickLink((TextView) intro.findViewById(R.id.activity_intro_login_link_tv));
        LoginActivity login = follow(intro, LoginActivity.class);
        clickLink((TextView) login.findViewById(R.id.activity_login_terms_tv));
        assertShowsPage(login, "http://app.example/appterms/tos");
        clickLink((TextView) login.findViewById(R.id.activity_login_privacy_tv));
        assertShowsPage(login, "http://app.example/appterms/privacyhtml");
    }

    @Test
    public void storedSessionOfAUserWhoAcceptedTheTermsOpensMain() throws Exception {
        // session-ada belongs to a user who has accepted the terms, so signIn is expected to land
        // on Main rather than Profile setup.
        assertNotNull(signIn("session-ada", MainActivity.class));
    }

    @Test
    public void storedSessionThatTheBackendRefusesIsSignedOut() throws Exception {
        IntroActivity intro = startWithSession("session-expired");
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        // The flag is tested with a bit mask because other flags may be set alongside
        // FLAG_ACTIVITY_CLEAR_TOP.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // The refused session must be gone from the cache under auth, so a later launch does not
        // offer it to the backend again.
        assertFalse(sessionCache().contains("auth"));
    }
}
