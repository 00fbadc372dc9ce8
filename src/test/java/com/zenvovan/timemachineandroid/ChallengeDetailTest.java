/*
 * Robolectric tests of the challenge detail screen, reached through ChallengeTestCase's
 * openChallenge, which taps list rows by model id. One test opens a challenge Cleo has done and
 * checks her submission and video playback. The other opens three challenges Ada has not done and
 * checks that the action button's icon and picker entries match each challenge's kind.
 */
package com.zenvovan.timemachineandroid;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.zenvovan.timemachineandroid.activities.CategoryListActivity;
import com.zenvovan.timemachineandroid.activities.ChallengeDetailActivity;
import com.zenvovan.timemachineandroid.activities.VideoPlayerActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChallengeDetailTest extends ChallengeTestCase {

    /**
     * Robolectric's shadow drawable records the resource id it was inflated from, which lets the
     * test compare the icon against R.drawable values.
     */
    static int icon(ChallengeDetailActivity detail) {
        ImageView button = detail.findViewById(R.id.activity_challenge_detail_button_ib);
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    /**
     * The button opens the picker dialog, and only its first two entries are returned. The dialog
     * is dismissed before returning so it does not stay open over the next challenge.
     */
    static String[] popupItems(ChallengeDetailActivity detail) {
        detail.findViewById(R.id.activity_challenge_detail_button_ib).performClick();
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] items = shadowOf(popup).getItems();
        popup.dismiss();
        return new String[]{items[0].toString(), items[1].toString()};
    }

    @Test
    public void doneChallengeShowsItsSubmissionAndPlaysItsVideo() throws Exception {
        CategoryListActivity categories = doThis("session-cleo", "Clean Water Project", CategoryListActivity.class);
        // Challenge 103 in category 12 is the video challenge Cleo has already submitted.
        final ChallengeDetailActivity detail = openChallenge(categories, 12, 103);
        final ImageView image = detail.findViewById(R.id.activity_challenge_detail_image_iv);
        final ImageView thumbnail = detail.findViewById(R.id.submission_details_image_iv);
        // Both the challenge image and the submission thumbnail load asynchronously, so the test
        // waits for both before reading the screen.
        waitUntil(() -> image.getDrawable() != null && thumbnail.getDrawable() != null);
        assertEquals("Film a water-saving tip", text(detail, R.id.activity_challenge_detail_title_tv));
        assertEquals("Record a short video with your best water-saving tip.", text(detail, R.id.activity_challenge_detail_content_tv));
        assertEquals("#cleanwater #tip", text(detail, R.id.activity_challenge_detail_tags_tv));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.view_challenge_minutes_checkbox_iv).getVisibility());
        // A done challenge hides its action button and shows the submission block instead.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.activity_challenge_detail_button_ib).getVisibility());
        assertEquals("Cleo Park", text(detail, R.id.submission_details_username_tv));
        // The time-ago text depends on today's date, so only its form is checked.
        assertTrue(text(detail, R.id.submission_details_timeago_tv).matches("\\d+ days ago"));

        View play = detail.findViewById(R.id.submission_details_play_ib);
        assertEquals(View.VISIBLE, play.getVisibility());
        play.performClick();
        VideoPlayerActivity player = follow(detail, VideoPlayerActivity.class);
        // The play button opens the player on the submission's video URL.
        assertEquals("http://app.example/videos/cleo-tip.mp4",
                shadowOf((VideoView) player.findViewById(R.id.activity_video_player_video_view)).getVideoURIString());
    }

    @Test
    public void actionButtonFollowsTheChallengesKind() throws Exception {
        CategoryListActivity categories = doThis("session-ada", "Clean Water Project", CategoryListActivity.class);
        ChallengeDetailActivity read = openChallenge(categories, 11, 104);
        assertEquals("5", text(read, R.id.view_challenge_minutes_upper_tv));
        // Ada has not done challenge 104, so no submission is shown.
        assertEquals(View.INVISIBLE, read.findViewById(R.id.activity_challenge_detail_submission_view).getVisibility());
        assertEquals(R.drawable.img_action_watch, icon(read)); // its page opens in SubmitChallengeTest

        // The same category list is reused, and each openChallenge call taps from it again.
        ChallengeDetailActivity photo = openChallenge(categories, 12, 102);
        assertEquals(R.drawable.img_action_photo, icon(photo));
        // Photo challenges offer taking or choosing a photo, in that order.
        assertEquals(Arrays.asList("Take Photo", "Choose Photo"), Arrays.asList(popupItems(photo)));

        ChallengeDetailActivity video = openChallenge(categories, 12, 103);
        assertEquals(R.drawable.img_action_video, icon(video));
        assertEquals(Arrays.asList("Record Video", "Choose Video"), Arrays.asList(popupItems(video)));
    }
}
