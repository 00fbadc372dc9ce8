/*
 * Robolectric tests of profile editing, reached as Ada through the drawer, Settings and its
 * edit-profile cell before each test. Fields are filled and saved through the menu. The results
 * are checked on the fake backend's user record and in the other screens still on the stack: the
 * drawer's name and the Settings avatar. Further tests cover the avatar crop leaking into a later
 * challenge submission, and email validation both in the app and on the backend.
 */
package com.zenvovan.timemachineandroid;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.zenvovan.timemachineandroid.activities.ChallengeDetailActivity;
import com.zenvovan.timemachineandroid.activities.CropPictureActivity;
import com.zenvovan.timemachineandroid.activities.EditProfileActivity;
import com.zenvovan.timemachineandroid.activities.MainActivity;
import com.zenvovan.timemachineandroid.activities.SettingsActivity;
import com.zenvovan.timemachineandroid.activities.SocialShareActivity;
import com.zenvovan.timemachineandroid.common.drawer.DrawerItem;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EditProfileTest extends ChallengeTestCase {

    /**
     * The main and Settings screens are kept because they stay under the editor, and their views
     * must reflect the saved profile.
     */
    private MainActivity _main;
    private SettingsActivity _settings;
    private EditProfileActivity _edit;

    /** Ada opens Settings from the drawer, then its edit-profile cell. */
    @Before
    public void openEditProfile() throws Exception {
        _main = signIn("session-ada", MainActivity.class);
        openSection(_main, DrawerItem.SETTINGS);
        _settings = follow(_main, SettingsActivity.class);
        _settings.findViewById(R.id.edit_profile).performClick();
        _edit = follow(_settings, EditProfileActivity.class);
    }

    /**
     * Sets a text field on the edit screen by its view id.
     */
    private void type(int fieldId, String text) {
        ((EditText) _edit.findViewById(fieldId)).setText(text);
    }

    @Test
    public void savesNamesEmailBirthdateAndAvatar() throws Exception {
        type(R.id.activity_edit_profile_firstname_et, "Augusta");
        type(R.id.activity_edit_profile_lastname_et, "Lovelace");
        type(R.id.activity_edit_profile_email_et, "augusta@example.com");

        // The picker starts at the stored birthdate; the user picks 4 March 1991.
        _edit.findViewById(R.id.activity_edit_profile_birthdate_container_rl).performClick();
        // The date picker is a dialog fragment, which is only attached after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) _edit.getSupportFragmentManager()
                .findFragmentByTag("datePicker")).getDialog();
        // The picker opens on Ada's stored birth year of 1990.
        assertEquals(1990, picker.getDatePicker().getYear());
        // DatePicker months count from 0, so 2 is March. The app shows the date as year-month-day
        // without zero padding, giving 1991-3-4.
        picker.updateDate(1991, 2, 4);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1991-3-4", text(_edit, R.id.activity_edit_profile_birthdate_tv));

        chooseAvatar();
        // Saving is triggered from the action bar menu.
        shadowOf(_edit).clickMenuItem(R.id.action_save);
        // Saving reaches the backend asynchronously, and the toast marks its answer.
        waitUntil(() -> "User updated".equals(ShadowToast.getTextOfLatestToast()));

        // User 1 on the fake backend is Ada's record as the app's request left it.
        JsonObject ada = backend.user(1);
        assertEquals("Augusta", ada.get("first_name").getAsString());
        assertEquals("Lovelace", ada.get("last_name").getAsString());
        assertEquals("augusta@example.com", ada.get("email").getAsString());
        assertEquals("1991-3-4", ada.get("birthdate").getAsString());
        // The stored path ends in a generated name, so only its prefix is checked.
        assertTrue(ada.get("avatar").getAsString().startsWith("/media/avatar-"));

        ListView drawer = _main.findViewById(R.id.navigation_drawer_list);
        // The drawer's profile row sits at the PROFILE enum's ordinal position.
        assertEquals("Augusta Lovelace", text(row(drawer, DrawerItem.PROFILE.ordinal()), R.id.drawer_profile_name_tv));
        // Settings shows the new avatar: the 40x40 square cut from the picture (the seed's is 64x64).
        ImageView settingsAvatar = (ImageView) ((ViewGroup) _settings.findViewById(R.id.edit_profile)).getChildAt(0);
        // The avatar loads asynchronously, so the test waits for the width of the new crop.
        waitUntil(() -> settingsAvatar.getDrawable() != null && settingsAvatar.getDrawable().getIntrinsicWidth() == 40);
    }

    /** The avatar: "Choose Photo", the gallery hands back a picture, the square crop follows. */
    private void chooseAvatar() throws Exception {
        // Tapping the avatar container opens the photo picker dialog, where entry 1 is Choose
        // Photo.
        _edit.findViewById(R.id.activity_edit_profile_container).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(_edit).getNextStartedActivity();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.png");
        // A 60x40 picture is written, and its square crop takes the shorter side, giving the 40x40
        // avatar that the save test waits for.
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", photo);
        // The file URI stands in for the gallery's answer to the pick intent.
        shadowOf(_edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        CropPictureActivity crop = follow(_edit, CropPictureActivity.class);
        crop.findViewById(R.id.activity_crop_picture_crop_btn).performClick();
        // The crop screen's result is handed back to the editor, which only then holds the new
        // avatar.
        returnResult(_edit, crop);
    }

    /** The cropped avatar is no longer the selected media once the picker has handed it over. */
    @Test
    public void aChosenAvatarIsNotSharedWithTheNextSubmission() throws Exception {
        chooseAvatar();
        // A content challenge is opened right after the crop, so anything left selected from the
        // avatar would reach this share screen.
        ChallengeDetailActivity detail = openChallenge(11, 104);
        linkFacebook();
        SocialShareActivity share = shareContent(detail);
        // No media preview may show, because a content challenge has nothing of its own to attach.
        assertEquals(View.GONE, share.findViewById(R.id.media_image).getVisibility());
        submit(share, "Read it");
        // The newest submission row on the backend must be the verified text share.
        assertEquals("verified", lastRow("submissions").get("state").getAsString());
    }

    @Test
    public void badOrTakenEmailIsRefused() throws Exception {
        type(R.id.activity_edit_profile_email_et, "ada@example");
        shadowOf(_edit).clickMenuItem(R.id.action_save);
        // This address fails a check in the app, so the toast is read right away without waiting
        // on the backend.
        assertEquals("Invalid email", ShadowToast.getTextOfLatestToast());

        // Bob has since given a real address; Ada tries to take it.
        backend.user(2).addProperty("email", "bob@example.com");
        type(R.id.activity_edit_profile_email_et, "bob@example.com");
        shadowOf(_edit).clickMenuItem(R.id.action_save);
        // This address passes the local check, and the refusal comes back from the backend as an
        // alert dialog.
        waitUntil(() -> "This email has already been taken.".equals(
                String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        // The refused save leaves Ada's stored email unchanged.
        assertEquals("ada@example.com", backend.user(1).get("email").getAsString());
    }
}
