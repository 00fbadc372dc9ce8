/*
 * Robolectric tests of the share screen a challenge leads to: which network buttons it offers, how
 * it asks for a network or a Twitter link before sending, and how an installed Instagram gets the
 * media before the rest of the chain runs. The network row is read back as the drawable resource
 * id of each button, so one list compares both which networks are shown and which are selected.
 * Opening screens, linking accounts, submitting and reading the fake backend's stored rows come
 * from the inherited ChallengeTestCase. installInstagram only registers a launcher activity with
 * the shadow package manager, which is enough for the app to treat Instagram as present.
 */
package com.zenvovan.timemachineandroid;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.zenvovan.timemachineandroid.activities.ChallengeDetailActivity;
import com.zenvovan.timemachineandroid.activities.SocialShareActivity;
import com.zenvovan.timemachineandroid.models.CampaignModel;
import com.zenvovan.timemachineandroid.models.ChallengeModel;

import fakebackend.FakeBackend;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SocialShareTest extends ChallengeTestCase {

    /**
     * Deselected and selected images of each network: a button's image tells both its network and
     * its state, so expected rows are written as lists of these ids.
     */
    private static final int FACEBOOK = R.drawable.facebook_deselected;
    private static final int TWITTER = R.drawable.twitter_deselected;
    private static final int TWITTER_ON = R.drawable.twitter_selected;
    private static final int INSTAGRAM_ON = R.drawable.instagram_selected;

    @Test
    public void networksOfferedFollowTheChallengesKindAndLinkedOnesStartSelected() throws Exception {
        // Linked before the screen opens, so the Twitter button should already be in its selected
        // image.
        linkTwitter();
        ChallengeDetailActivity detail = openChallenge(11, 104);
        assertEquals(asList(FACEBOOK, TWITTER_ON), networksFor(detail, 11, 104));
        assertEquals(asList(FACEBOOK, TWITTER_ON), networksFor(detail, 12, 102));
        // Registering Instagram changes only what challenges 102 and 103 offer; challenge 104
        // keeps the same two networks afterwards.
        installInstagram();
        assertEquals(asList(FACEBOOK, TWITTER_ON), networksFor(detail, 11, 104));
        assertEquals(asList(FACEBOOK, TWITTER_ON, INSTAGRAM_ON), networksFor(detail, 12, 102));
        // Challenge 103 offers no Twitter at all, while Instagram still starts selected.
        assertEquals(asList(FACEBOOK, INSTAGRAM_ON), networksFor(detail, 12, 103));
    }

    @Test
    public void withoutANetworkSubmitAsksForOneAndUnlinkedTwitterLinksFirstThenTweets() throws Exception {
        SocialShareActivity share = shareContent(openChallenge(11, 104));
        // Count taken before the tap, so the check below shows the prompt came instead of any
        // submission.
        int submissions = backend.rows("submissions").size();
        share.findViewById(R.id.submit_button).performClick();
        assertEquals("Sharing is Caring", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertEquals(submissions, backend.rows("submissions").size());

        LinearLayout buttons = share.findViewById(R.id.social_network_button_linear_layout);
        // Child 1 is the Twitter button, the second entry in the rows asserted above.
        buttons.getChildAt(1).performClick();
        AlertDialog link = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Twitter is not linked", shadowOf(link).getTitle());
        link.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the positive button posted, so the sign-in activity
        // has been started before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult signIn = shadowOf(share).getNextStartedActivityForResult();
        // The sign-in result carries the Twitter user id and tokens; once it is handled, Twitter
        // shows selected and Facebook stays off.
        shadowOf(share).receiveResult(signIn.intent, Activity.RESULT_OK,
                twitterSignIn(9001, "adaking", "tw-ada-token", "tw-ada-secret"));
        assertEquals(asList(FACEBOOK, TWITTER_ON), networks(share));

        // Offline the tweet and the submission fail; tried again, each is sent once.
        int port = backend.port();
        // The port is kept so the backend restarted below answers at the address the app already
        // uses.
        backend.stop();
        share.findViewById(R.id.submit_button).performClick();
        // The progress dialog closing marks the end of the failed offline attempt.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        backend = FakeBackend.start(port);
        submit(share, "Read it");
        // A second of idle time gives any late toast the chance to appear, so the next check would
        // catch a retry wrongly treated as a duplicate.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(ShadowToast.showedToast("You have already submitted this action"));
        // The caption gets the challenge's hashtag appended, and the tweet belongs to the user id
        // from the sign-in above.
        assertEquals("Read it #cleanwater", lastRow("tweets").get("text").getAsString());
        assertEquals(9001, lastRow("tweets").get("user_id").getAsInt());
        assertEquals(104, lastRow("submissions").get("action_id").getAsInt());
    }

    @Test
    public void installedInstagramGetsTheMediaThenTheNetworksAfterItAndTheSubmissionGoOn() throws Exception {
        installInstagram();
        linkTwitter();
        final SocialShareActivity share = sharePhoto(openChallenge(12, 102));
        // Twitter chosen again comes after Instagram.
        LinearLayout buttons = share.findViewById(R.id.social_network_button_linear_layout);
        // The first tap deselects Twitter and the second selects it again, which puts it after
        // Instagram in the sending order.
        buttons.getChildAt(1).performClick();
        buttons.getChildAt(1).performClick();
        ((EditText) share.findViewById(R.id.content_edit_text)).setText("Look");
        share.findViewById(R.id.submit_button).performClick();

        // Instagram is reached through a send intent started for a result, aimed at its package
        // and carrying the caption with both tags.
        ShadowActivity.IntentForResult post = shadowOf(share).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_SEND, post.intent.getAction());
        assertEquals("com.instagram.android", post.intent.getPackage());
        assertEquals("image/*", post.intent.getType());
        assertEquals("Look #cleanwater #fountain", post.intent.getStringExtra(Intent.EXTRA_TEXT));
        // The stream extra must point at a file that exists, since Instagram reads the media from
        // there.
        assertTrue(new File(((Uri) post.intent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).exists());
        // An OK result from Instagram lets the chain go on to the tweet and the submission; the
        // screen finishing marks its end.
        shadowOf(share).receiveResult(post.intent, Activity.RESULT_OK, null);
        waitUntil(share::isFinishing);
        assertEquals("Look #cleanwater #fountain", lastRow("tweets").get("text").getAsString());
        assertEquals(102, lastRow("submissions").get("action_id").getAsInt());
    }

    /** The share screen the program opens for that challenge, and the networks it offers. */
    private List<Integer> networksFor(ChallengeDetailActivity detail, int categoryId, int challengeId) throws Exception {
        CampaignModel campaign = TMApp.dataManager.getCampaign();
        for (ChallengeModel challenge : campaign.getCategoryWithId(categoryId).challenges) {
            // Only the challenge with the matching id opens the share screen; an id missing from
            // the category opens nothing, so following the screen would fail.
            if (challenge.id == challengeId) SocialShareActivity.show(detail, campaign, challenge);
        }
        return networks(follow(detail, SocialShareActivity.class));
    }

    /** The image of each network button, which tells the network and whether it is selected. */
    private static List<Integer> networks(SocialShareActivity share) {
        LinearLayout buttons = share.findViewById(R.id.social_network_button_linear_layout);
        List<Integer> images = new ArrayList<>();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            // getCreatedFromResId recovers the resource id the button's drawable was loaded from.
            images.add(shadowOf(((ImageButton) buttons.getChildAt(i)).getDrawable()).getCreatedFromResId());
        }
        return images;
    }

    private static void installInstagram() {
        // The launcher component plus a MAIN/LAUNCHER filter is what a package query finds for an
        // installed app.
        ComponentName launcher = new ComponentName("com.instagram.android", "com.instagram.android.MainActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(launcher, filter);
    }
}
