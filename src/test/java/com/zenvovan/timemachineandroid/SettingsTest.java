/*
 * Checks the settings screen that Main opens from its drawer for Ada. It covers the headers, cell
 * labels and avatar, the pages behind About, Terms and Privacy, the Intercom composer and
 * conversations behind the support cells, and sign-out. openSettings runs before each test and
 * stores the screen in _settings, which every test and label reads. Sign-out is confirmed with the
 * dialog's neutral button. It must clear the Facebook token, the Twitter session, the Intercom
 * registration and the cached auth and Twitter values, then bring back an Intro that starts
 * nothing.
 */
package com.zenvovan.timemachineandroid;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterSession;
import com.zenvovan.timemachineandroid.activities.IntroActivity;
import com.zenvovan.timemachineandroid.activities.MainActivity;
import com.zenvovan.timemachineandroid.activities.SettingsActivity;
import com.zenvovan.timemachineandroid.activities.SimpleTextviewActivity;
import com.zenvovan.timemachineandroid.common.drawer.DrawerItem;

import io.intercom.android.sdk.Intercom;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTestCase {

    /**
     * Set by openSettings before every test.
     */
    private SettingsActivity _settings;

    /** Ada signs in; Intercom forgets whom an earlier test registered. */
    @Before
    public void openSettings() throws Exception {
        Intercom.client().reset();
        MainActivity main = signIn("session-ada", MainActivity.class);
        openSection(main, DrawerItem.SETTINGS);
        _settings = follow(main, SettingsActivity.class);
    }

    /**
     * Reads a cell's label from its second child; the edit profile cell holds the avatar as its
     * first child.
     */
    private String label(int cellId) {
        return ((TextView) ((ViewGroup) _settings.findViewById(cellId)).getChildAt(1)).getText().toString();
    }

    @Test
    public void showsHeadersCellsAndTheUsersAvatar() throws Exception {
        assertEquals("ACCOUNT", text(_settings, R.id.account_header));
        assertEquals("ABOUT", text(_settings, R.id.about_header));
        assertEquals("Edit Profile", label(R.id.edit_profile));
        assertEquals("Write to Support", label(R.id.write_to_support));
        assertEquals("View Conversations With Support", label(R.id.view_convo_with_support));
        assertEquals("Terms of Use", label(R.id.terms_of_use));
        assertEquals("Privacy Policy", label(R.id.privacy_policy));
        assertEquals("About Time Machine", label(R.id.about_time_machine));
        assertEquals("Sign Out", label(R.id.sign_out));

        // The edit profile cell's first child is the avatar image, which loads asynchronously.
        final ImageView avatar = (ImageView) ((ViewGroup) _settings.findViewById(R.id.edit_profile)).getChildAt(0);
        waitUntil(() -> avatar.getDrawable() != null);
    }

    @Test
    public void aboutTermsAndPrivacyOpenTheirPages() throws Exception {
        _settings.findViewById(R.id.about_time_machine).performClick();
        // The screen is turned: its page is made again.
        SimpleTextviewActivity about = start(_settings, SimpleTextviewActivity.class).recreate().get();
        // The text view is waited for because the rebuilt page may not have its content in place
        // right after recreation.
        waitUntil(() -> about.findViewById(R.id.fragment_textview_tv) != null);
        assertTrue(((TextView) about.findViewById(R.id.fragment_textview_tv)).getText().toString()
                .startsWith("Spend time and make change with Time Machine"));

        _settings.findViewById(R.id.terms_of_use).performClick();
        assertShowsPage(_settings, "http://app.example/appterms/tos");
        _settings.findViewById(R.id.privacy_policy).performClick();
        assertShowsPage(_settings, "http://app.example/appterms/privacyhtml");
    }

    @Test
    public void supportCellsOpenIntercomForTheSignedInUser() {
        // Showing the conversations list first means composer can only come from the Write to
        // Support click.
        Intercom.client().displayConversationsList();
        _settings.findViewById(R.id.write_to_support).performClick();
        assertEquals("composer", Intercom.client().getLastDisplayed());
        _settings.findViewById(R.id.view_convo_with_support).performClick();
        assertEquals("conversations", Intercom.client().getLastDisplayed());
        // The Intercom registration carries Ada's user id and email, so support conversations
        // belong to the signed-in user.
        assertEquals("1", Intercom.client().getRegistration().getUserId());
        assertEquals("ada@example.com", Intercom.client().getRegistration().getEmail());
    }

    @Test
    public void signOutAfterConfirmingEndsEverySessionAndShowsIntro() throws Exception {
        // A Facebook token, a Twitter session and cached Twitter values are set up so that
        // sign-out has each kind of session to end.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-ada-token", "app", "ada", null, null, null, null, null));
        Twitter.getSessionManager().setActiveSession(new TwitterSession(new TwitterAuthToken("tk", "ts"), 9001, "ada"));
        SharedPreferences prefs = sessionCache();
        prefs.edit().putString("twitteraccesstoken", "tk").putLong("twitteruserid", 9001).commit();

        _settings.findViewById(R.id.sign_out).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The registration is still present before confirming, so its removal below comes from the
        // confirmation alone.
        assertNotNull(Intercom.client().getRegistration());
        // Sign-out is confirmed by the dialog's neutral button.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(AccessToken.getCurrentAccessToken());
        assertNull(Twitter.getSessionManager().getActiveSession());
        assertNull(Intercom.client().getRegistration());
        assertFalse(prefs.contains("auth"));
        assertFalse(prefs.contains("twitteraccesstoken"));
        assertFalse(prefs.contains("twitteruserid"));

        // Intro comes back and stays: no sign-in HUD, no next screen.
        IntroActivity intro = follow(_settings, IntroActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // The sign-out dialog is still the latest one, so Intro opened no loading dialog of its
        // own.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(intro).getNextStartedActivity());
    }
}
