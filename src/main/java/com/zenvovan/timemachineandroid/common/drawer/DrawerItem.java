/*
 * Defines the fixed set of navigation drawer entries, each with an icon resource, a drawer title,
 * an action bar title and a flag saying whether it opens as a fragment. The six flagged entries
 * are the ones getFragment() builds a screen for, and the two unflagged ones, SETTINGS and
 * SUPPORT, are the ones getActivityIntent() handles. Declaration order also matters:
 * DrawerItemView compares ordinals against NOTIFICATIONS to choose its colours.
 */
package com.zenvovan.timemachineandroid.common.drawer;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.TMApp;
import com.zenvovan.timemachineandroid.activities.SettingsActivity;
import com.zenvovan.timemachineandroid.activities.fragments.ActivityChildFragment;
import com.zenvovan.timemachineandroid.activities.fragments.ActivityFragment;
import com.zenvovan.timemachineandroid.activities.fragments.CampaignListFragment;
import com.zenvovan.timemachineandroid.activities.fragments.PersonalCampaignListFragment;
import com.zenvovan.timemachineandroid.activities.fragments.ProfileFragment;
import com.zenvovan.timemachineandroid.activities.fragments.TMBaseFragment;

import io.intercom.android.sdk.Intercom;

import timber.log.Timber;

public enum DrawerItem {
    /**
     * An icon id of 0 means no icon, because DrawerItemView only sets the icon when the id is
     * positive.
     */
    PROFILE(true, 0, "Profile"),
    EXPLORE(true, R.drawable.img_nav_explore, "Explore"),
    DOING(true, R.drawable.img_nav_doing, "Doing"),
    ACTIVITY(true, R.drawable.img_nav_activity, "Activity"),
    /**
     * KARMA shows "Karma" in the drawer but "Activity" in the action bar, and opens the same
     * ActivityFragment as ACTIVITY with the rewards tab selected first.
     */
    KARMA(true, R.drawable.img_nav_karma, "Karma", "Activity"),
    NOTIFICATIONS(true, R.drawable.img_nav_notifications, "Notifications"),
    /**
     * The two-argument constructor marks SETTINGS and SUPPORT as non-fragment entries, which are
     * handled by getActivityIntent().
     */
    SETTINGS(R.drawable.img_nav_settings, "Settings"),
    SUPPORT(R.drawable.img_nav_support, "Support");    // Intercom

    private int _IconId;
    private String _title;
    private String _actionBarTitle;
    private boolean _isFragment;

    private DrawerItem(int iconId, String title)
    {
        this(false, iconId, title, title);
    }

    private DrawerItem(boolean isFragment, int iconId, String title) {
        this(isFragment, iconId, title, title);
    }

    /**
     * Every constructor ends here, and the shorter ones pass the title again as the action bar
     * title.
     */
    private DrawerItem(boolean isFragment, int iconId, String title, String actionBarTitle) {
        _IconId = iconId;
        _title = title;
        _actionBarTitle = actionBarTitle;
        _isFragment = isFragment;
    }

    public int getIconId() {
        return _IconId;
    }

    public String getTitle() {
        return _title;
    }

    public String getActionBarTitle() {
        return _actionBarTitle;
    }

    public boolean isFragment() {
        return _isFragment;
    }

    /**
     * Returns a new fragment on each call. ACTIVITY, NOTIFICATIONS and KARMA all get an
     * ActivityFragment and differ only in initialTab, which is taken from the matching
     * ActivityListType id.
     */
    public static TMBaseFragment getFragment(DrawerItem item)
    {
        TMBaseFragment frag;

        switch (item) {
            case EXPLORE:
                frag = new CampaignListFragment();
                break;
            case DOING:
                frag = new PersonalCampaignListFragment();
                break;
            case ACTIVITY:
                frag = new ActivityFragment();
                ((ActivityFragment)frag).initialTab = ActivityChildFragment.ActivityListType.ACTIVITY.id;
                break;
            case NOTIFICATIONS:
                frag = new ActivityFragment();
                ((ActivityFragment)frag).initialTab = ActivityChildFragment.ActivityListType.NOTIFICATIONS.id;
                break;
            case KARMA:
                frag = new ActivityFragment();
                ((ActivityFragment)frag).initialTab = ActivityChildFragment.ActivityListType.REWARDS.id;
                break;
            case PROFILE:
                frag = new ProfileFragment();
                break;
            // Reached for SETTINGS and SUPPORT. It shows a short toast with the entry's name, logs
            // an error and returns null, so callers have to check the result.
            default:
                Toast.makeText(TMApp.appContext, item.name().toString() + " is not hooked up yet", Toast.LENGTH_SHORT).show();
                Timber.e("Unhandled case in getFragment() - " + item.name());
                frag = null;
        }

        return frag;
    }

    /**
     * caller is used only as the Context for the settings Intent.
     */
    public static Intent getActivityIntent(Activity caller, DrawerItem item)
    {
        Intent intent = null;

        switch (item) {
            case SETTINGS:
                intent = new Intent(caller, SettingsActivity.class);
                break;
            case SUPPORT:
                // Opens the Intercom conversation list right away and leaves intent null, so
                // SUPPORT returns null even though its screen is shown.
                Intercom.client().displayConversationsList();
                break;
            // Reached for every fragment entry, with the same toast and log as in getFragment(),
            // and returns null.
            default:
                Toast.makeText(TMApp.appContext, item.name().toString() + " is not hooked up yet", Toast.LENGTH_SHORT).show();
                Timber.e("Unhandled case in getActivityIntent() - " + item.name());
        }

        return intent;
    }
}
