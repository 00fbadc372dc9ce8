/*
 * Robolectric tests of the campaign list fragment in its Explore and Doing sections, driven
 * through AppTestCase helpers against the fake backend. Explore shows campaign totals, while Doing
 * shows the signed-in user's own stats. Each test changes backend data behind the screen's back
 * and then pulls to refresh, so the wait that follows passes only if the list fetched its rows
 * again.
 */
package com.zenvovan.timemachineandroid;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.gson.Gson;
import com.zenvovan.timemachineandroid.activities.CampaignDetailActivity;
import com.zenvovan.timemachineandroid.activities.MainActivity;
import com.zenvovan.timemachineandroid.activities.fragments.CampaignListFragment;
import com.zenvovan.timemachineandroid.common.drawer.DrawerItem;
import com.zenvovan.timemachineandroid.models.CampaignModel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CampaignListTest extends AppTestCase {

    @Test
    public void exploreListsTheCampaignsRefreshesAndOpensOne() throws Exception {
        MainActivity main = explore("session-ada");
        ListView list = main.findViewById(R.id.fragment_campaign_list_lv);
        // Explore is already filled once explore returns, so the count of 4 is checked without
        // waiting.
        assertEquals(4, list.getAdapter().getCount());
        View row = list.getChildAt(0);
        assertEquals("Clean Water Project", text(row, R.id.campaign_list_item_campaign_name_tv));
        assertEquals("Time Machine Foundation", text(row, R.id.campaign_list_item_owner_name_tv));
        // The upper label shows minutes given so far and the lower label shows the goal, so 120 of
        // 500 here becomes the 0.24 progress checked below.
        assertEquals("120", text(row, R.id.campaign_list_item_minutes_upper_label_tv));
        assertEquals("of 500 Min", text(row, R.id.campaign_list_item_minutes_lower_label_tv));
        assertEquals("12", text(row, R.id.campaign_list_item_people_upper_label_tv));
        // Days left depends on today's date, so only its form is checked.
        assertTrue(text(row, R.id.campaign_list_item_days_upper_label_tv).matches("\\d+"));
        assertEquals("days left", text(row, R.id.campaign_list_item_days_lower_label_tv));
        // Progress is the fraction given over goal: 120 / 500 = 0.24, with a tolerance for float
        // rounding.
        assertEquals(0.24f, ((CircularProgressView) row.findViewById(R.id.campaign_list_item_campaign_progress)).getProgress(), 0.001f);
        // Explore hides the personal stats block that Doing shows for the same row layout.
        assertEquals(View.GONE, row.findViewById(R.id.campaign_list_item_personal_stats_container_ll).getVisibility());
        ImageView image = row.findViewById(R.id.campaign_list_item_campaign_image_iv);
        // The campaign image loads asynchronously, so the test waits for a drawable to appear.
        waitUntil(() -> image.getDrawable() != null);

        // Bob registers for project 1 through the API, which raises its people count from 12 to 13
        // once the list is refetched.
        api("POST", "projects/1/registrations.json", "session-bob", null);
        pullToRefresh(main.findViewById(R.id.fragment_campaign_list_swipe_refresh));
        waitUntil(() -> text(list.getChildAt(0), R.id.campaign_list_item_people_upper_label_tv).equals("13"));

        // Position 1 and id 1 pick the second row, which should be Read Together.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CampaignDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the whole campaign as a JSON string extra, so it is parsed
        // back with Gson to check which campaign was sent.
        assertEquals("Read Together", new Gson().fromJson(detail.getStringExtra("campaign"), CampaignModel.class).name);
    }

    @Test
    public void doingListsMyCampaignsWithMyStatsAndRefreshesThem() throws Exception {
        MainActivity main = signIn("session-ada", MainActivity.class);
        openSection(main, DrawerItem.DOING);
        ListView list = main.findViewById(R.id.fragment_campaign_list_lv);
        // Doing loads after the section opens, and Ada is in exactly one campaign, so one child
        // row marks the end of loading.
        waitUntil(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("Clean Water Project", text(row, R.id.campaign_list_item_campaign_name_tv));
        assertEquals("10", text(row, R.id.campaign_list_item_minutes_given_upper_label_tv));
        assertEquals("1 of 4", text(row, R.id.campaign_list_item_actions_taken_upper_label_tv));

        // done on another device: refreshing must fetch the challenges again
        submitElsewhere("{\"verifier_id\":204}");
        pullToRefresh(main.findViewById(R.id.fragment_campaign_list_swipe_refresh));
        waitUntil(() -> text(list.getChildAt(0), R.id.campaign_list_item_actions_taken_upper_label_tv).equals("2 of 4"));
        assertEquals("15", text(list.getChildAt(0), R.id.campaign_list_item_minutes_given_upper_label_tv));
    }

    @Test
    public void doingWithoutCampaignsOffersExplore() throws Exception {
        api("PUT", "users/me.json", "session-bob", null);
        MainActivity main = signIn("session-bob", MainActivity.class);
        openSection(main, DrawerItem.DOING);
        ListView list = main.findViewById(R.id.fragment_campaign_list_lv);
        // With no campaigns the list holds a single empty-state row instead of campaign rows.
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("No campaigns yet.", text(list.getChildAt(0), R.id.empty_list_text_tv));

        list.getChildAt(0).findViewById(R.id.empty_list_go_to_explore_ib).performClick();
        // The button's fragment switch is posted to the main looper, so the looper is idled before
        // the section and title are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CampaignListFragment.class, section(main).getClass());
        assertEquals("Explore", main.getSupportActionBar().getTitle().toString());
    }

}
