/*
 * Checks the profile section of Main for Ada and the karma buttons that switch to the Activity
 * section. The first test records a submission through submitElsewhere before signing in. It then
 * waits for the name, stats, avatar and the one-row activity grid, whose first cell opens the
 * full-screen photo and whose second opens a campaign page in the web view. The second test taps
 * the karma button on the profile, which switches at once, and then on a Doing list item while
 * Main is paused, which switches only after resume. assertKarmaTab checks that the Activity
 * fragment is shown on page 2.
 */
package com.zenvovan.timemachineandroid;

import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.zenvovan.timemachineandroid.activities.FullScreenPhotoActivity;
import com.zenvovan.timemachineandroid.activities.MainActivity;
import com.zenvovan.timemachineandroid.activities.WebViewActivity;
import com.zenvovan.timemachineandroid.activities.fragments.ActivityFragment;
import com.zenvovan.timemachineandroid.activities.fragments.PersonalCampaignListFragment;
import com.zenvovan.timemachineandroid.common.drawer.DrawerItem;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTestCase {

    @Test
    public void profileShowsMeMyStatsAndMyActivityGrid() throws Exception {
        submitElsewhere("{\"verifier_id\":202,\"media_uploads_attributes\":[{\"encoded_asset\":\"cGhvdG8=\"}]}");
        MainActivity main = signIn("session-ada", MainActivity.class);
        openSection(main, DrawerItem.PROFILE);
        TextView name = main.findViewById(R.id.profile_detail_name_tv);
        // The profile fills in only after its data arrives, so the name is waited for before any
        // stat is read.
        waitUntil(() -> name.getText().length() > 0);
        assertEquals("Ada King", name.getText().toString());
        assertEquals("2", text(main, R.id.profile_detail_actions_tv));
        assertEquals("1", text(main, R.id.profile_detail_projects_tv));
        assertEquals("25", text(main, R.id.profile_detail_minutes_tv));
        ImageView avatar = main.findViewById(R.id.profile_detail_user_avatar_iv);
        waitUntil(() -> avatar.getDrawable() != null);

        ViewGroup grid = main.findViewById(R.id.grid_linear_layout);
        // Both activities fit into a single grid row holding two cells.
        waitUntil(() -> grid.getChildCount() == 1);
        ViewGroup cells = grid.getChildAt(0).findViewById(R.id.image_row_layout);
        assertEquals(2, cells.getChildCount());
        waitUntil(() -> ((ImageView) cells.getChildAt(0)).getDrawable() != null);
        cells.getChildAt(0).performClick();
        assertEquals(FullScreenPhotoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        cells.getChildAt(1).performClick();
        // The second cell opens the campaign page in the web view, passing its address as the url
        // extra.
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://app.example/watch/water", page.getStringExtra("url"));
    }

    @Test
    public void karmaButtonsSwitchToKarmaAtOnceOrOnReturn() throws Exception {
        MainActivity main = signIn("session-ada", MainActivity.class);
        openSection(main, DrawerItem.PROFILE);
        main.findViewById(R.id.profile_detail_karma_ib).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertKarmaTab(main);

        openSection(main, DrawerItem.DOING);
        ListView list = main.findViewById(R.id.fragment_campaign_list_lv);
        waitUntil(() -> list.getChildCount() == 1);
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pausing Main before the click defers the switch: the section must stay on Doing until
        // onResume runs.
        instrumentation.callActivityOnPause(main);
        list.getChildAt(0).findViewById(R.id.campaign_list_item_karma_upper_label_ib).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PersonalCampaignListFragment.class, section(main).getClass());
        instrumentation.callActivityOnResume(main);
        shadowOf(Looper.getMainLooper()).idle();
        assertKarmaTab(main);
    }

    private void assertKarmaTab(MainActivity main) {
        assertEquals(ActivityFragment.class, section(main).getClass());
        // The karma tab is expected at page index 2 of the Activity pager.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.fragment_activity_viewpager)).getCurrentItem());
    }

}
