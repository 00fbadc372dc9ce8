package com.zenvovan.timemachineandroid;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.zenvovan.timemachineandroid.activities.CategoryListActivity;
import com.zenvovan.timemachineandroid.activities.ChallengeDetailActivity;
import com.zenvovan.timemachineandroid.activities.ChallengeListActivity;
import com.zenvovan.timemachineandroid.activities.CropPictureActivity;
import com.zenvovan.timemachineandroid.activities.MainActivity;
import com.zenvovan.timemachineandroid.activities.SocialShareActivity;
import com.zenvovan.timemachineandroid.activities.WebViewActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Takes Ada (or another signed-in user) to a challenge of campaign 1 and on to its share screen,
 * and plays the parts of the gallery and of the Facebook and Twitter apps.
 */
public abstract class ChallengeTestCase extends AppTestCase {

    protected static final String VIDEO = "a short clip";

    protected MainActivity main;

    /** The Twitter credentials an earlier Twitter sign-in stored (account 9001); before openChallenge. */
    protected void linkTwitter() {
        sessionCache().edit().putString("twitteraccesstoken", "tw-ada-token").putString("twitteraccesstokensecret", "tw-ada-secret")
                .putLong("twitteruserid", 9001).putString("twitterusername", "adaking").commit();
    }

    /** A Facebook login with publish permission, as the Facebook app hands it over. No Play
     *  services here, so the SDK's advertising-id service can't be bound. */
    protected void linkFacebook() {
        shadowOf(RuntimeEnvironment.getApplication())
                .declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        AccessToken.setCurrentAccessToken(new AccessToken("fb-ada-token", FacebookSdk.getApplicationId(), "1",
                Collections.singleton("publish_actions"), null, AccessTokenSource.TEST_USER, null, null));
    }

    /** Signs Ada in and opens the challenge as she does: the campaign's row in Explore, "Do this",
     *  the category's row, the challenge's row. */
    protected ChallengeDetailActivity openChallenge(int categoryId, int challengeId) throws Exception {
        main = explore("session-ada");
        return openChallenge(doThis(openCampaign(main, "Clean Water Project"), CategoryListActivity.class),
                categoryId, challengeId);
    }

    /** Taps the category's row, then the challenge's row. */
    protected ChallengeDetailActivity openChallenge(CategoryListActivity categories, int categoryId, int challengeId)
            throws Exception {
        clickRow(categories.findViewById(R.id.activity_category_list_listview), categoryId);
        ChallengeListActivity challenges = follow(categories, ChallengeListActivity.class);
        clickRow(challenges.findViewById(R.id.activity_challenge_list_listview), challengeId);
        return follow(challenges, ChallengeDetailActivity.class);
    }

    /** Waits for the list to fill, then taps the row of the model with that id. */
    protected void clickRow(final ListView list, int id) throws Exception {
        waitUntil(() -> list.getCount() > 0);
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item.getClass().getField("id").get(item).equals(id)) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        fail("no row with id " + id);
    }

    /** A content challenge: its page, Done, the share screen. */
    protected SocialShareActivity shareContent(ChallengeDetailActivity detail) throws Exception {
        detail.findViewById(R.id.activity_challenge_detail_button_ib).performClick();
        WebViewActivity page = follow(detail, WebViewActivity.class);
        page.findViewById(R.id.done_button).performClick();
        returnResult(detail, page);
        return follow(detail, SocialShareActivity.class);
    }

    /** A photo challenge: a 400x300 photo chosen from the gallery, its square crop, the share screen. */
    protected SocialShareActivity sharePhoto(ChallengeDetailActivity detail) throws Exception {
        choose(detail, galleryEntry(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "fountain.png", photo()));
        return cropAndShare(detail);
    }

    /** A 400x300 photo. */
    protected static byte[] photo() {
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    /** The square crop that the picker opens, then the share screen. */
    protected SocialShareActivity cropAndShare(ChallengeDetailActivity detail) throws Exception {
        CropPictureActivity crop = follow(detail, CropPictureActivity.class);
        crop.findViewById(R.id.activity_crop_picture_crop_btn).performClick();
        returnResult(detail, crop);
        return follow(detail, SocialShareActivity.class);
    }

    /** A video challenge: a small video file (holding VIDEO) chosen from the gallery, the share screen. */
    protected SocialShareActivity shareVideo(ChallengeDetailActivity detail) throws Exception {
        choose(detail, galleryEntry(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "tip.mp4", VIDEO.getBytes("UTF-8")));
        return follow(detail, SocialShareActivity.class);
    }

    /** Taps the challenge's button, then the picker's "Choose" entry; the gallery answers with the uri. */
    protected void choose(ChallengeDetailActivity detail, Uri uri) {
        ShadowActivity.IntentForResult pick = openPicker(detail, 1);
        shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** Taps the challenge's button, then the picker's entry at that position; returns what it started. */
    protected ShadowActivity.IntentForResult openPicker(ChallengeDetailActivity detail, int entry) {
        detail.findViewById(R.id.activity_challenge_detail_button_ib).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(entry);
        return shadowOf(detail).getNextStartedActivityForResult();
    }

    /** Adds a file to the media store, as the camera app does, and returns its content uri. */
    protected Uri galleryEntry(Uri collection, String name, byte[] content) throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        Uri uri = resolver.insert(collection, values);
        try (Cursor row = resolver.query(uri, new String[] {MediaStore.MediaColumns.DATA}, null, null, null)) {
            row.moveToFirst();
            File file = new File(row.getString(0));
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), content);
        }
        return uri;
    }

    /** Writes the caption, submits, and waits for the screen to close on the backend's answer. */
    protected void submit(final SocialShareActivity share, String caption) throws Exception {
        ((EditText) share.findViewById(R.id.content_edit_text)).setText(caption);
        share.findViewById(R.id.submit_button).performClick();
        waitUntil(share::isFinishing);
    }
}
