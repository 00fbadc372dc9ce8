/*
 * Signs Ada in and walks the navigation drawer. Explore is the first section and the profile row
 * shows her name. Each drawer item opens its fragment and action bar title, and the Activity tab
 * items also select their ViewPager page. Settings starts its own activity, Support switches the
 * Intercom client to the conversations list, and pressing back at the end leaves Main running.
 * assertSection checks the current section's fragment class and the action bar title together.
 */
package com.zenvovan.timemachineandroid;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zenvovan.timemachineandroid.activities.MainActivity;
import com.zenvovan.timemachineandroid.activities.SettingsActivity;
import com.zenvovan.timemachineandroid.activities.fragments.ActivityChildFragment.ActivityListType;
import com.zenvovan.timemachineandroid.activities.fragments.ActivityFragment;
import com.zenvovan.timemachineandroid.activities.fragments.CampaignListFragment;
import com.zenvovan.timemachineandroid.activities.fragments.PersonalCampaignListFragment;
import com.zenvovan.timemachineandroid.activities.fragments.ProfileFragment;
import com.zenvovan.timemachineandroid.common.drawer.DrawerItem;

import io.intercom.android.sdk.Intercom;

import java.time.Duration;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class MainDrawerTest extends AppTestCase {

    @Test
    public void drawerShowsTheUserAndOpensEverySection() throws Exception {
        MainActivity main = signIn("session-ada", MainActivity.class);
        // Advances the main looper by 250 ms so that delayed startup work has run before Explore
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertSection(main, CampaignListFragment.class, "Explore");

        ListView drawer = main.findViewById(R.id.navigation_drawer_list);
        // The profile row is looked up at DrawerItem.PROFILE's ordinal, so this relies on the list
        // rows following the enum order.
        assertEquals("Ada King", text(row(drawer, DrawerItem.PROFILE.ordinal()), R.id.drawer_profile_name_tv));
        // The list leaves the window and comes back, twice; the profile row goes with it.
        ViewGroup frame = (ViewGroup) drawer.getParent();
        // Keeping the index puts the list back at the same place in its parent on each pass.
        int at = frame.indexOfChild(drawer);
        for (int i = 0; i < 2; i++) {
            frame.removeView(drawer);
            frame.addView(drawer, at);
        }

        openSection(main, DrawerItem.PROFILE);
        assertSection(main, ProfileFragment.class, "Profile");
        openSection(main, DrawerItem.DOING);
        assertSection(main, PersonalCampaignListFragment.class, "Doing");
        // ActivityListType ties each Activity tab to its drawer item and its page index, so every
        // tab is checked without listing them here.
        for (ActivityListType tab : ActivityListType.values()) {
            openSection(main, tab.correspondingDrawerItem);
            assertSection(main, ActivityFragment.class, tab.correspondingDrawerItem.getActionBarTitle());
            assertEquals(tab.id.intValue(), ((ViewPager) main.findViewById(R.id.fragment_activity_viewpager)).getCurrentItem());
        }

        openSection(main, DrawerItem.SETTINGS);
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Showing the composer first means the conversations value read after the Support click
        // can only come from that click.
        Intercom.client().displayMessageComposer();
        openSection(main, DrawerItem.SUPPORT);
        assertEquals("conversations", Intercom.client().getLastDisplayed());

        main.onBackPressed();
        assertFalse(main.isFinishing());
    }

    /**
     * Compares the fragment class exactly, so a subclass of the expected fragment would fail.
     */
    private void assertSection(MainActivity main, Class<?> fragment, String title) {
        assertEquals(fragment, section(main).getClass());
        assertEquals(title, main.getSupportActionBar().getTitle().toString());
    }
}
