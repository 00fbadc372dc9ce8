/*
 * Robolectric tests of the two screens that follow "Do this": the category list of a campaign and
 * the challenge list of one category. Both screens show campaign stats in a header that reuses the
 * campaign row's view ids. A change submitted elsewhere and then a pull to refresh must update the
 * completed counts, the minutes and the checkmarks. The first test also cuts the backend to check
 * how a failed refresh is reported, and restarts it before going on.
 */
package com.zenvovan.timemachineandroid;

import android.view.View;
import android.widget.ListView;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.zenvovan.timemachineandroid.activities.CategoryListActivity;
import com.zenvovan.timemachineandroid.activities.ChallengeDetailActivity;
import com.zenvovan.timemachineandroid.activities.ChallengeListActivity;
import com.zenvovan.timemachineandroid.network.serviceresponse.APIErrorServiceResponse;

import fakebackend.FakeBackend;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CategoryAndChallengeListTest extends AppTestCase {

    /**
     * Every test here starts as Ada on the Clean Water Project's category list.
     */
    CategoryListActivity openCategories() throws Exception {
        return doThis("session-ada", "Clean Water Project", CategoryListActivity.class);
    }

    @Test
    public void categoryListShowsProgressRefreshesAndOpensACategory() throws Exception {
        CategoryListActivity categories = openCategories();
        final ListView list = categories.findViewById(R.id.activity_category_list_listview);
        // Learn holds 2 actions, one of which Ada has done, and the second category has none done.
        assertEquals(2, list.getCount());
        View learn = row(list, 0);
        assertEquals("Learn", text(learn, R.id.category_list_item_title_tv));
        assertEquals("2 Actions", text(learn, R.id.category_list_item_total_actions_tv));
        assertEquals("1 of 2 completed", text(learn, R.id.category_list_item_actions_completed_tv));
        CircularProgressView ring = learn.findViewById(R.id.category_list_item_progress);
        // Dividing by the maximum checks the filled fraction whatever scale the ring uses: 1 of 2
        // completed gives 0.5.
        assertEquals(0.5f, ring.getProgress() / ring.getMaxProgress(), 0.001f);
        assertEquals("0 of 2 completed", text(row(list, 1), R.id.category_list_item_actions_completed_tv));
        // These ids belong to the campaign row layout, which the category screen reuses as its
        // stats header.
        assertEquals("10", text(categories, R.id.campaign_list_item_minutes_given_upper_label_tv));
        assertEquals("1 of 4", text(categories, R.id.campaign_list_item_actions_taken_upper_label_tv));

        submitElsewhere("{\"verifier_id\":204}");
        pullToRefresh(categories.findViewById(R.id.activity_category_list_refreshview));
        // The refresh completes the second Learn action, so the row becomes 2 of 2 and the minutes
        // go from 10 to 15.
        waitUntil(() -> "2 of 2 completed".equals(text(row(list, 0), R.id.category_list_item_actions_completed_tv)));
        assertEquals("15", text(categories, R.id.campaign_list_item_minutes_given_upper_label_tv));

        // Offline, the refresh fails and the error goes on the bus once.
        final List<APIErrorServiceResponse> errors = new ArrayList<>();
        // The activity keeps its Otto bus in a private field, so it is read by reflection in order
        // to subscribe a collector for error events.
        Bus bus = ReflectionHelpers.getField(categories, "_eventBus");
        bus.register(new Object() {
            @Subscribe public void onError(APIErrorServiceResponse error) { errors.add(error); }
        });
        // The port is saved so the backend can come back on the same address the app is already
        // calling.
        int port = backend.port();
        backend.stop();
        pullToRefresh(categories.findViewById(R.id.activity_category_list_refreshview));
        waitUntil(() -> ShadowToast.showedToast("Failed to get categories list"));
        // One refresh that fails must post its error exactly once, besides the toast.
        assertEquals(1, errors.size());
        // The field is replaced so that later helper calls reach the restarted backend.
        backend = FakeBackend.start(port);

        // Row 1 is the second category, whose challenge list is checked next.
        shadowOf(list).performItemClick(1);
        ChallengeListActivity challenges = follow(categories, ChallengeListActivity.class);
        ListView act = challenges.findViewById(R.id.activity_challenge_list_listview);
        assertEquals(2, act.getCount());
        assertEquals("Film a water-saving tip", text(row(act, 1), R.id.challenge_list_item_content_tv));

        // the karma button of the stats closes the stack of campaign screens
        challenges.findViewById(R.id.campaign_list_item_karma_upper_label_ib).performClick();
        // Both the challenge list and the category list under it must be finishing, not just the
        // screen that was tapped.
        assertTrue(challenges.isFinishing() && categories.isFinishing());
    }

    @Test
    public void challengeListShowsMinutesOrACheckmarkRefreshesAndOpensAChallenge() throws Exception {
        CategoryListActivity categories = openCategories();
        // Row 0 is the Learn category.
        shadowOf((ListView) categories.findViewById(R.id.activity_category_list_listview)).performItemClick(0);
        ChallengeListActivity learn = follow(categories, ChallengeListActivity.class);
        final ListView list = learn.findViewById(R.id.activity_challenge_list_listview);
        View watched = row(list, 0), reading = row(list, 1);
        assertEquals("Watch: where water comes from", text(watched, R.id.challenge_list_item_content_tv));
        // A done challenge shows the checkmark, and its minute count turns INVISIBLE, keeping its
        // space in the layout.
        assertEquals(View.VISIBLE, watched.findViewById(R.id.view_challenge_minutes_checkbox_iv).getVisibility());
        assertEquals(View.INVISIBLE, watched.findViewById(R.id.view_challenge_minutes_upper_tv).getVisibility());
        assertEquals("5", text(reading, R.id.view_challenge_minutes_upper_tv));
        // An open challenge does the opposite: the minutes show and the checkmark is hidden.
        assertEquals(View.INVISIBLE, reading.findViewById(R.id.view_challenge_minutes_checkbox_iv).getVisibility());

        submitElsewhere("{\"verifier_id\":204}");
        pullToRefresh(learn.findViewById(R.id.activity_challenge_list_refreshview));
        // After the refresh, the reading row, worth 5 minutes, must switch to the checkmark.
        waitUntil(() -> row(list, 1).findViewById(R.id.view_challenge_minutes_checkbox_iv).getVisibility() == View.VISIBLE);

        shadowOf(list).performItemClick(1);
        ChallengeDetailActivity detail = follow(learn, ChallengeDetailActivity.class);
        assertEquals("Read: wells that last", text(detail, R.id.activity_challenge_detail_title_tv));
    }
}
