/*
 * End-to-end submission tests against the fake backend, one per challenge kind: content read on a
 * web page, a photo from the gallery or the camera that is cropped square, and a video whose file
 * is uploaded, plus a refusal for an action already submitted. Each runs the app's screens in
 * order (challenge page, picker or crop, share screen) and then checks the rows the backend
 * stored, through lastRow, and the uploaded assets fetched back from backend.url(). Offline social
 * posts are expected to fail with a toast while the submission still goes through.
 */
package com.zenvovan.timemachineandroid;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.zenvovan.timemachineandroid.activities.ChallengeDetailActivity;
import com.zenvovan.timemachineandroid.activities.CropPictureActivity;
import com.zenvovan.timemachineandroid.activities.SocialShareActivity;
import com.zenvovan.timemachineandroid.activities.WebViewActivity;
import com.zenvovan.timemachineandroid.common.drawer.DrawerItem;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SubmitChallengeTest extends ChallengeTestCase {

    @Test
    public void contentChallengeDoneOnItsPageIsSubmittedAndCounted() throws Exception {
        ChallengeDetailActivity detail = openChallenge(11, 104);
        linkFacebook();
        // The challenge button of a content challenge opens its page in a WebViewActivity.
        detail.findViewById(R.id.activity_challenge_detail_button_ib).performClick();
        WebViewActivity page = follow(detail, WebViewActivity.class);
        assertEquals("http://app.example/read/wells",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        page.findViewById(R.id.done_button).performClick();
        // Hands the page's result back to the challenge screen, which then starts the share
        // screen.
        returnResult(detail, page);
        SocialShareActivity share = follow(detail, SocialShareActivity.class);
        // A content share carries no media, so the media image is hidden.
        assertEquals(View.GONE, share.findViewById(R.id.media_image).getVisibility());

        submit(share, "Read it");
        // The Graph post to Facebook fails offline; the chain still went on to the submission.
        assertEquals("Unable to post to Facebook", ShadowToast.getTextOfLatestToast());
        JsonObject submission = lastRow("submissions");
        assertEquals(104, submission.get("action_id").getAsInt());
        assertEquals("Read it #cleanwater", submission.get("caption").getAsString());
        // A content submission is stored as verified, unlike the video one below, which stays
        // unverified.
        assertEquals("verified", submission.get("state").getAsString());
        // The activity row must point at the submission just stored.
        assertEquals(submission.get("id"), lastRow("activities").get("submission_id"));

        openSection(main, DrawerItem.PROFILE);
        // Profile figures load asynchronously, so the test waits for the minutes before reading
        // the action count.
        waitUntil(() -> "15".equals(text(main, R.id.profile_detail_minutes_tv)));
        assertEquals("2", text(main, R.id.profile_detail_actions_tv));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoChallengeIsCroppedSquarePreviewedAndSentEncoded() throws Exception {
        linkTwitter();
        ChallengeDetailActivity detail = openChallenge(12, 102);
        // A chosen file that is no picture leaves the crop empty: it says so.
        choose(detail, galleryEntry(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "notes.png", "no picture".getBytes("UTF-8")));
        assertCropHasNothingToCut(detail);

        SocialShareActivity share = sharePhoto(detail);
        // The preview shown on the share screen is already the 300x300 square crop.
        Bitmap preview = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.background)).getDrawable()).getBitmap();
        assertEquals(300, preview.getWidth());
        assertEquals(300, preview.getHeight());

        submit(share, "Found one");
        assertEquals(102, lastRow("submissions").get("action_id").getAsInt());
        assertSentSquarePhoto();
        // The tweet was sent with the photo attached.
        assertTrue(lastRow("tweets").get("with_media").getAsBoolean());
    }

    @Test
    public void photoTakenWithTheCameraIsCroppedAndSent() throws Exception {
        linkTwitter();
        ChallengeDetailActivity detail = openChallenge(12, 102);
        // As on a device, the app's own folder (Android/data/...) lies under the external storage.
        ShadowEnvironment.setExternalStorageDirectory(detail.getExternalFilesDir(null).toPath().getParent().getParent().getParent());
        // The camera discards the file it was handed and answers OK: the crop has nothing to cut.
        ShadowActivity.IntentForResult discarded = openPicker(detail, 0);
        detail.getContentResolver().delete(discarded.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), null, null);
        shadowOf(detail).receiveResult(discarded.intent, Activity.RESULT_OK, null);
        assertCropHasNothingToCut(detail);

        ShadowActivity.IntentForResult camera = openPicker(detail, 0);
        // The camera app writes its picture to the uri it was handed, then answers OK.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes the test photo to the handed uri, as the camera app would before returning.
        try (OutputStream out = detail.getContentResolver().openOutputStream(output)) {
            out.write(photo());
        }
        shadowOf(detail).receiveResult(camera.intent, Activity.RESULT_OK, null);
        submit(cropAndShare(detail), "Snapped one");
        assertSentSquarePhoto();
    }

    /** The crop the picker opened got no picture: Crop says so and the screen stays. */
    private void assertCropHasNothingToCut(ChallengeDetailActivity detail) throws Exception {
        CropPictureActivity crop = follow(detail, CropPictureActivity.class);
        // With no picture loaded, the crop button only shows a toast and leaves the screen open.
        crop.findViewById(R.id.activity_crop_picture_crop_btn).performClick();
        assertEquals("There was a problem loading the image...", ShadowToast.getTextOfLatestToast());
        assertFalse(crop.isFinishing());
    }

    /** The last submission carries the 300x300 crop of the 400x300 photo. */
    private void assertSentSquarePhoto() throws Exception {
        // The asset url is a path on the fake backend, so it is joined to backend.url() before the
        // stored bytes are fetched.
        JsonObject asset = lastRow("submissions").getAsJsonArray("media_uploads").get(0).getAsJsonObject().getAsJsonObject("asset");
        try (InputStream stored = new URL(backend.url() + asset.get("url").getAsString()).openStream()) {
            Bitmap sent = BitmapFactory.decodeStream(stored);
            assertEquals(300, sent.getWidth());
            assertEquals(300, sent.getHeight());
        }
    }

    @Test
    public void videoChallengeUploadsItsFileThenCompletes() throws Exception {
        ChallengeDetailActivity detail = openChallenge(12, 103);
        linkFacebook();
        submit(shareVideo(detail), "My tip");
        assertEquals("Unable to post to Facebook", ShadowToast.getTextOfLatestToast());

        JsonObject submission = lastRow("submissions");
        assertEquals(103, submission.get("action_id").getAsInt());
        // A video submission stays unverified after upload.
        assertEquals("unverified", submission.get("state").getAsString());
        JsonObject upload = submission.getAsJsonArray("media_uploads").get(0).getAsJsonObject();
        // The upload is marked complete only after the file was sent.
        assertTrue(upload.get("upload_complete").getAsBoolean());
        try (Scanner stored = new Scanner(new URL(backend.url() + upload.getAsJsonObject("asset").get("url").getAsString()).openStream(), "UTF-8")) {
            // The stored asset's first line must equal the VIDEO content that was shared.
            assertEquals(VIDEO, stored.nextLine());
        }
    }

    /** Submitted meanwhile on another device: the server refuses, and only that is said. */
    @Test
    public void alreadySubmittedChallengeShowsOnlyItsOwnMessage() throws Exception {
        linkTwitter();
        SocialShareActivity share = shareContent(openChallenge(11, 104));
        // Stores a submission for the same action on the server, so the next submit is refused.
        submitElsewhere("{\"verifier_id\":204}");

        // Toast count taken before the tap, so the check below can show that exactly one new toast
        // appeared.
        int toasts = ShadowToast.shownToastCount();
        share.findViewById(R.id.submit_button).performClick();
        waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        // Idling a second lets any later toast surface; the count must still be one more than
        // before, and the screen stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("You have already submitted this action", ShadowToast.getTextOfLatestToast());
        assertFalse(share.isFinishing());
    }
}
