/*
 * Completes Bob's Profile setup form. The email field starts prefilled, and empty fields raise one
 * toast each. A malformed email raises Invalid email, and an email already in use comes back from
 * the backend as an alert that keeps the screen open. A valid pair is saved to Bob's user row with
 * accepted_terms true before Main opens. next fills both fields, taps Next and idles the main
 * looper, so each check after it sees the screen's immediate reaction.
 */
package com.zenvovan.timemachineandroid;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zenvovan.timemachineandroid.activities.MainActivity;
import com.zenvovan.timemachineandroid.activities.ProfileSetupActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileSetupTest extends AppTestCase {

    /**
     * The screen under test, set at the start of the test and read by field and next.
     */
    private ProfileSetupActivity _setup;

    /** Bob has not accepted the terms, so signing in with his stored session opens Profile setup. */
    @Test
    public void invalidInputShowsToastsAndValidInputIsSavedAndOpensMain() throws Exception {
        _setup = signIn("session-bob", ProfileSetupActivity.class);
        assertEquals("user@mail.example", field(R.id.email_edit_text).getText().toString());

        // Toasts are counted against the total before the tap, so only those raised by each step
        // are measured; two empty fields give two.
        int toasts = ShadowToast.shownToastCount();
        next("", "");
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast("This field is required"));
        // bob@ fails the email check while the nickname passes, so exactly one more toast appears.
        next("bob@", "bobby");
        assertEquals(toasts + 3, ShadowToast.shownToastCount());
        assertEquals("Invalid email", ShadowToast.getTextOfLatestToast());

        next("ada@example.com", "bobby");
        // The loading HUD is an AlertDialog too.
        waitUntil(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog taken = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("This email has already been taken.", shadowOf(taken).getMessage().toString());
        assertNull(shadowOf(_setup).peekNextStartedActivity());

        next("bob@example.com", "bobby");
        waitUntil(() -> shadowOf(_setup).peekNextStartedActivity() != null);
        assertNotNull(follow(_setup, MainActivity.class));
        // User 2 is Bob's row in the fake backend; it must now hold the submitted values.
        JsonObject bob = backend.user(2);
        assertEquals("bob@example.com", bob.get("email").getAsString());
        assertEquals("bobby", bob.get("nickname").getAsString());
        assertTrue(bob.get("accepted_terms").getAsBoolean());
    }

    private EditText field(int id) {
        return (EditText) _setup.findViewById(id);
    }

    private void next(String email, String nickname) {
        field(R.id.email_edit_text).setText(email);
        field(R.id.username_edit_text).setText(nickname);
        _setup.findViewById(R.id.next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
