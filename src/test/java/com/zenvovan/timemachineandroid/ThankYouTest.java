/*
 * Tests the thank-you screen shown after a submission: it reports the minutes the action generated
 * and the campaign total, back returns to the challenge list with FLAG_ACTIVITY_CLEAR_TOP set, and
 * the welcome button opens that list with the challenge ticked as done.
 */
package com.zenvovan.timemachineandroid;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.zenvovan.timemachineandroid.activities.ChallengeListActivity;
import com.zenvovan.timemachineandroid.activities.SocialShareActivity;
import com.zenvovan.timemachineandroid.activities.ThankYouActivity;
import com.zenvovan.timemachineandroid.models.ChallengeModel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ThankYouTest extends ChallengeTestCase {

    @Test
    public void showsTheMinutesThenWelcomeOrBackReturnToTheListWithTheChallengeDone() throws Exception {
        linkTwitter();
        SocialShareActivity share = shareContent(openChallenge(11, 104));
        submit(share, "Read it");
        ThankYouActivity thanks = follow(share, ThankYouActivity.class);
        // 5 is this challenge's minutes; 15 is the campaign total, which includes them.
        assertEquals("You generated 5 minutes for Clean Water Project", text(thanks, R.id.description_label));
        assertEquals("15", text(thanks, R.id.campaign_list_item_minutes_given_upper_label_tv));

        thanks.onBackPressed();
        Intent back = shadowOf(thanks).getNextStartedActivity();
        assertEquals(ChallengeListActivity.class.getName(), back.getComponent().getClassName());
        // CLEAR_TOP brings back the list already in the task instead of stacking a new one.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        thanks.findViewById(R.id.youre_welcome_button).performClick();
        ListView rows = follow(thanks, ChallengeListActivity.class).findViewById(R.id.activity_challenge_list_listview);
        int row = 0;
        while (((ChallengeModel) rows.getItemAtPosition(row)).id != 104) row++;
        // The checkbox image is shown only on completed challenges.
        assertEquals(View.VISIBLE, row(rows, row).findViewById(R.id.view_challenge_minutes_checkbox_iv).getVisibility());
    }
}
