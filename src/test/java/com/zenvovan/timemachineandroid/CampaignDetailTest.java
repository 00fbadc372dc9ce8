/*
 * Robolectric tests of the campaign detail screen against the fake backend. One test checks the
 * fields shown for a campaign, the video player and the two link pages. The others tap Do this and
 * check which screen follows, how many registrations the backend holds for the user, and the
 * toasts shown when a campaign can't be joined. Registration counts are read straight from the
 * backend's registrations table for user id 1, before and after each step.
 */
package com.zenvovan.timemachineandroid;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.gson.JsonObject;
import com.zenvovan.timemachineandroid.activities.CampaignDetailActivity;
import com.zenvovan.timemachineandroid.activities.CategoryListActivity;
import com.zenvovan.timemachineandroid.activities.ChallengeListActivity;
import com.zenvovan.timemachineandroid.activities.MainActivity;
import com.zenvovan.timemachineandroid.activities.RulesAndDetailsActivity;
import com.zenvovan.timemachineandroid.activities.VideoPlayerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class CampaignDetailTest extends AppTestCase {

    /**
     * First asserts that the pager shows the requested page, so a link that opened the wrong page
     * fails here. It then finds that page's fragment by the FragmentPagerAdapter tag built from
     * the pager id and position.
     */
    static String pageText(RulesAndDetailsActivity pages, int page) {
        ViewPager pager = pages.findViewById(R.id.activity_rules_and_details_viewpager);
        assertEquals(page, pager.getCurrentItem());
        View view = pages.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + page).getView();
        return text(view, R.id.fragment_textview_tv);
    }

    @Test
    public void showsTheCampaignPlaysItsVideoAndOpensDetailsAndRules() throws Exception {
        CampaignDetailActivity detail = openCampaign(explore("session-ada"), "Clean Water Project");

        ImageView header = detail.findViewById(R.id.activity_campaign_detail_campaign_image_iv);
        // The header image arrives through the looper, so the test idles until a drawable is set.
        waitUntil(() -> header.getDrawable() != null);
        assertEquals("120", text(detail, R.id.campaign_list_item_minutes_upper_label_tv));
        assertEquals("of 500 Min", text(detail, R.id.campaign_list_item_minutes_lower_label_tv));
        assertEquals("12", text(detail, R.id.campaign_list_item_people_upper_label_tv));
        assertEquals("Clean Water Project", text(detail, R.id.view_campaign_details_title_tv));
        assertEquals("Time Machine Foundation", text(detail, R.id.view_campaign_details_owner_tv));
        assertEquals("Help bring clean water to every school in town.", text(detail, R.id.view_campaign_details_content_tv));
        assertEquals("Every minute you give unlocks rewards from our partners.", text(detail, R.id.view_karma_details_content_tv));
        ViewGroup rewards = detail.findViewById(R.id.view_karma_details_rewards_list_ll);
        assertEquals(3, rewards.getChildCount()); // two rewards with a divider
        assertEquals("Free coffee", text(rewards.getChildAt(0), R.id.list_item_reward_content_tv));
        // Child 2 is the second reward, after the divider at index 1.
        assertEquals("40+", text(rewards.getChildAt(2), R.id.list_item_reward_milestone_tv));
        ViewGroup creators = detail.findViewById(R.id.team_details_created_by_list_ll);
        ViewGroup collaborators = detail.findViewById(R.id.team_details_collaborators_list_ll);
        assertEquals(1, creators.getChildCount());
        assertEquals("Time Machine Foundation", text(creators.getChildAt(0), R.id.list_item_venue_text_tv));
        assertEquals(2, collaborators.getChildCount());
        assertEquals("City Library", text(collaborators.getChildAt(1), R.id.list_item_venue_text_tv));

        View play = detail.findViewById(R.id.activity_campaign_detail_video_play_ib);
        assertEquals(View.VISIBLE, play.getVisibility());
        play.performClick();
        // follow asserts that the play tap started the video screen and launches that screen with
        // the same intent.
        VideoView video = follow(detail, VideoPlayerActivity.class).findViewById(R.id.activity_video_player_video_view);
        assertEquals("http://app.example/videos/clean-water.mp4", shadowOf(video).getVideoURIString());
        // By the end of setup the player has been given the campaign's video address and told to
        // start, as Robolectric's shadow records.
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());

        // clickLink fires the first ClickableSpan in the text, so this link text must carry one.
        clickLink((TextView) detail.findViewById(R.id.view_campaign_details_details_link_tv));
        assertEquals("The project runs with the Corner Cafe and the City Library.",
                pageText(follow(detail, RulesAndDetailsActivity.class), 0));
        // The rules link opens the same activity at page 1, and pageText asserts that page after
        // recreate, so the start page has to survive recreation.
        clickLink((TextView) detail.findViewById(R.id.view_karma_details_rules_link_tv));
        // The screen is turned: its pages are made again.
        assertEquals("One reward of each kind per person. Rewards are redeemed at the venue.",
                pageText(start(detail, RulesAndDetailsActivity.class).recreate().get(), 1));
    }

    /**
     * Counts the registration rows owned by user id 1. It reads the backend's rows directly, not
     * the API, so it still works after the backend is stopped.
     */
    int registrationsOfAda() {
        int n = 0;
        for (JsonObject r : backend.rows("registrations")) if (r.get("user_id").getAsInt() == 1) n++;
        return n;
    }

    static void tapDoThis(CampaignDetailActivity detail) {
        detail.findViewById(R.id.activity_campaign_detail_do_this_ib).performClick();
    }

    @Test
    public void doThisRegistersOnceThenOpensTheCategoryListOrTheOnlyCategory() throws Exception {
        int registrations = registrationsOfAda(); // Ada already does the Clean Water Project
        MainActivity main = explore("session-ada");
        // The user is already registered for this campaign, so Do this must move on without adding
        // a row.
        doThis(openCampaign(main, "Clean Water Project"), CategoryListActivity.class);
        assertEquals(registrations, registrationsOfAda());

        CampaignDetailActivity reading = openCampaign(main, "Read Together");
        assertEquals(View.GONE, reading.findViewById(R.id.activity_campaign_detail_video_play_ib).getVisibility());
        // This campaign has no video, so its play button is gone. Do this leads straight to the
        // challenge list with category_id 13 and adds exactly one registration.
        assertEquals(13, doThis(reading, ChallengeListActivity.class).getIntent().getIntExtra("category_id", 0));
        assertEquals(registrations + 1, registrationsOfAda());

        backend.stop(); // a second tap goes on without asking the backend again
        // The detail screen keeps its registration, so the second tap still reaches the challenge
        // list and the count in the stopped backend's rows is unchanged.
        tapDoThis(reading);
        follow(reading, ChallengeListActivity.class);
        assertEquals(registrations + 1, registrationsOfAda());
    }

    @Test
    public void doThisBeforeTheStartAfterTheEndOrOfflineShowsAToastOnly() throws Exception {
        int registrations = registrationsOfAda();
        MainActivity main = explore("session-ada");
        CampaignDetailActivity trees = openCampaign(main, "Tree Planting Day");
        // The not-yet-started and already-ended cases show their toast at once, with no wait on
        // the looper.
        tapDoThis(trees);
        assertEquals("This campaign hasn't started yet. Check back later!", ShadowToast.getTextOfLatestToast());
        CampaignDetailActivity coats = openCampaign(main, "Winter Coat Drive");
        tapDoThis(coats);
        assertEquals("Too late! This campaign has already ended.", ShadowToast.getTextOfLatestToast());

        CampaignDetailActivity reading = openCampaign(main, "Read Together");
        // With the backend stopped, the registration request fails, and its error toast comes from
        // a callback on the main looper, hence the wait.
        backend.stop();
        tapDoThis(reading);
        waitUntil(() -> "There was a problem registering for this event.".equals(ShadowToast.getTextOfLatestToast()));
        // None of the three taps may start a screen, and the user's registration count must not
        // change.
        assertNull(shadowOf(trees).getNextStartedActivity());
        assertNull(shadowOf(coats).getNextStartedActivity());
        assertNull(shadowOf(reading).getNextStartedActivity());
        assertEquals(registrations, registrationsOfAda());
    }
}
