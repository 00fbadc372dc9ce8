/*
 * Opens rewards from a campaign's karma block and checks their detail screen. A reward not yet won
 * shows the minutes to spend. An earned coupon is redeemed through a confirm dialog and a code
 * dialog. A won physical reward shows where it was sent in place of the button. redeem taps the
 * bottom button, confirms, types the code and confirms again, idling the main looper after each
 * button so the next dialog exists. allocationStatus reads an allocation row's status from the
 * fake backend to show whether a redemption was stored.
 */
package com.zenvovan.timemachineandroid;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.zenvovan.timemachineandroid.activities.CampaignDetailActivity;
import com.zenvovan.timemachineandroid.activities.RewardDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class RewardDetailTest extends AppTestCase {

    /** Taps the reward's row (0 coffee, 2 shirt, with a divider between) in the campaign's karma block. */
    RewardDetailActivity openReward(CampaignDetailActivity campaign, int row) throws Exception {
        ((ViewGroup) campaign.findViewById(R.id.view_karma_details_rewards_list_ll)).getChildAt(row).performClick();
        return follow(campaign, RewardDetailActivity.class);
    }

    /**
     * Idling right after the tap runs the work the click posted, so the next dialog or request has
     * started when the caller looks.
     */
    static void clickAndIdle(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void redeem(RewardDetailActivity reward, String code) {
        reward.findViewById(R.id.activity_reward_detail_bottom_button_ib).performClick();
        clickAndIdle(ShadowAlertDialog.getLatestAlertDialog()); // "Are you sure?" Yes
        // The latest dialog is now the code dialog opened by the confirmation, and its view is the
        // field the code is typed into.
        AlertDialog codeDialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(codeDialog).getView()).setText(code);
        clickAndIdle(codeDialog);
    }

    String allocationStatus(int id) {
        return find("reward_allocations", "id", id).get("status").getAsString();
    }

    @Test
    public void rewardShowsMinutesToSpendOrIsRedeemedWithItsCodeOnceWon() throws Exception {
        CampaignDetailActivity water = openCampaign(explore("session-ada"), "Clean Water Project");
        // Row 2 is the shirt; for Ada it shows the minutes still to spend rather than a won
        // message.
        RewardDetailActivity shirt = openReward(water, 2);
        assertEquals("Spend 40 minutes to be entered to win this reward", text(shirt, R.id.activity_reward_detail_milestone_tv));
        assertEquals("DETAILS:", text(shirt, R.id.activity_reward_detail_description_label_tv));
        assertEquals("A shirt for our most giving helpers.", text(shirt, R.id.activity_reward_detail_description_tv));

        final RewardDetailActivity coffee = openReward(water, 0);
        final ImageView venue = coffee.findViewById(R.id.activity_reward_detail_icon_iv);
        final ImageView image = coffee.findViewById(R.id.activity_reward_detail_image_iv);
        // The venue icon and the reward image load asynchronously, so both are waited for before
        // the texts are checked.
        waitUntil(() -> venue.getDrawable() != null && image.getDrawable() != null);
        assertEquals("Free coffee", text(coffee, R.id.activity_reward_detail_name_tv));
        assertEquals("You earned a free coffee!", text(coffee, R.id.activity_reward_detail_milestone_tv));
        assertEquals("REDEMPTION DETAILS:", text(coffee, R.id.activity_reward_detail_description_label_tv));
        assertEquals("Show this screen at the counter and enter the code they give you.",
                text(coffee, R.id.activity_reward_detail_description_tv));

        // A wrong code must leave the allocation allocated; only WATER10 moves it to redeemed,
        // after the success toast.
        redeem(coffee, "NOPE");
        waitUntil(() -> "There was a problem redeeming this reward".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("allocated", allocationStatus(61));
        redeem(coffee, "WATER10");
        waitUntil(() -> "Successfully redeemed reward".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("redeemed", allocationStatus(61));
        // After redemption the button stays in place but is disabled and shows the redeemed image.
        ImageView button = coffee.findViewById(R.id.activity_reward_detail_bottom_button_ib);
        assertFalse(button.isEnabled());
        assertEquals(R.drawable.img_redeemed, shadowOf(button.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void wonPhysicalRewardShowsWhereItIsSent() throws Exception {
        // Cleo has won the shirt, so the screen shows the shipping notice with her email and hides
        // the redeem button.
        RewardDetailActivity shirt = openReward(openCampaign(explore("session-cleo"), "Clean Water Project"), 2);
        assertEquals("Your T-shirt is on its way!", text(shirt, R.id.activity_reward_detail_milestone_tv));
        assertEquals("Details and redemption information have been sent to cleo@mail.example.",
                text(shirt, R.id.activity_reward_detail_bottom_physical_tv));
        assertEquals(View.VISIBLE, shirt.findViewById(R.id.activity_reward_detail_bottom_physical_tv).getVisibility());
        assertEquals(View.GONE, shirt.findViewById(R.id.activity_reward_detail_bottom_button_ib).getVisibility());
    }
}
