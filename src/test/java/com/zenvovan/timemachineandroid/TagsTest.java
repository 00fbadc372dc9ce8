/*
 * Tests the tag editor opened from the share screen: a tag chip is removed only when its
 * confirmation dialog is answered yes, and the tags that remain are written to the tags button and
 * appended to the submitted caption. answerRemoval taps a chip, checks the question and answers
 * it.
 */
package com.zenvovan.timemachineandroid;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zenvovan.timemachineandroid.activities.ChallengeDetailActivity;
import com.zenvovan.timemachineandroid.activities.SocialShareActivity;
import com.zenvovan.timemachineandroid.activities.TagsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class TagsTest extends ChallengeTestCase {

    @Test
    public void aTagIsRemovedOnlyOnConfirmationAndTheCaptionCarriesTheRest() throws Exception {
        ChallengeDetailActivity detail = openChallenge(12, 103);
        linkFacebook();
        SocialShareActivity share = shareVideo(detail);
        Button tagsButton = share.findViewById(R.id.tags_button);
        // The button text is the challenge's tags joined by spaces.
        assertEquals("#cleanwater #tip", tagsButton.getText().toString());

        tagsButton.performClick();
        TagsActivity tags = follow(share, TagsActivity.class);
        LinearLayout chips = tags.findViewById(R.id.hashtag_linear_layout);
        // Answering no keeps both chips; the positive answer below removes the tapped one.
        answerRemoval(chips, 1, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, chips.getChildCount());
        answerRemoval(chips, 1, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, chips.getChildCount());
        tags.findViewById(R.id.done_button).performClick();
        // Returns the editor's result to the share screen, which rewrites the button text from the
        // remaining tags.
        returnResult(share, tags);
        assertEquals("#cleanwater", tagsButton.getText().toString());

        submit(share, "My tip");
        assertEquals("My tip #cleanwater", lastRow("submissions").get("caption").getAsString());
    }

    /** Taps the tag and answers the question that follows. */
    private void answerRemoval(LinearLayout chips, int index, int answer) {
        chips.getChildAt(index).performClick();
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Remove this tag?", shadowOf(question).getMessage());
        question.getButton(answer).performClick();
        // Idling runs the dialog's posted handling before the caller counts chips.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
