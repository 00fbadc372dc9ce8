/*
 * Home screen with a navigation drawer whose rows switch the main fragment or launch another
 * activity. initialize builds the drawer, selects Explore by simulating a row tap, sets the title
 * and starts push registration. Taps close the drawer and switch content after 250 ms. Otto bus
 * events can highlight or switch a row directly. A Karma request that arrives while paused is held
 * in pendingKarmaClick until onResume. Adapter positions are used as DrawerItem ordinals
 * throughout, so the list order must match the enum.
 */
package com.zenvovan.timemachineandroid.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;

import com.squareup.otto.Subscribe;
import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.activities.fragments.TMBaseFragment;
import com.zenvovan.timemachineandroid.common.PushNotifications.PushManager;
import com.zenvovan.timemachineandroid.common.drawer.DrawerAdapter;
import com.zenvovan.timemachineandroid.common.drawer.DrawerItem;
import com.zenvovan.timemachineandroid.events.ClickDrawerItemEvent;
import com.zenvovan.timemachineandroid.events.KarmaClickedEvent;
import com.zenvovan.timemachineandroid.events.SetDrawerItemEvent;

import javax.inject.Inject;

public class MainActivity extends TMBaseActivity {

    @InjectView(R.id.drawer_layout) DrawerLayout _drawer;
    @InjectView(R.id.navigation_drawer_list) ListView _drawerList;
    @Inject PushManager _pushManager;
    private DrawerAdapter _drawerAdapter;
    private ActionBarDrawerToggle _drawerToggle;
    boolean pendingKarmaClick = false;
    boolean activityRunning = false;

    public static void show(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void inflate() {
        setContentView(R.layout.activity_main_drawer);
    }

    @Override
    protected void initialize(Context context) {
        // setupDrawer must run first, because initializeFragment needs the adapter and click
        // listener it installs.
        setupDrawer();
        initializeFragment();

        // The title is set immediately from the Explore item, although the fragment itself appears
        // only after the 250 ms delay.
        DrawerItem di = (DrawerItem) _drawerList.getAdapter().getItem(DrawerItem.EXPLORE.ordinal());
        setupTMActionBar(di.getActionBarTitle(), false);

        // Every sign-in path ends here, so push registration starts once the user is signed in.
        _pushManager.initialize(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncing after restore makes the toggle indicator match whether the drawer is open.
        _drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        _drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        /* Back navigation is disabled on this screen */
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home button tap to open or close the drawer; other items fall
        // through.
        if (_drawerToggle.onOptionsItemSelected(item))
            return true;

        return super.onOptionsItemSelected(item);
    }

    private void initializeFragment() {
        int idxExplore = DrawerItem.EXPLORE.ordinal();
        // Simulates a tap on the Explore row with a freshly built row view, so the first screen
        // takes the same close-then-delay path as a real tap and appears about 250 ms later.
        _drawerList.performItemClick(_drawerList.getAdapter().getView(idxExplore, null, null), idxExplore, _drawerList.getItemIdAtPosition(idxExplore));
    }

    private void setupDrawer() {
        _drawerToggle = new ActionBarDrawerToggle(this, _drawer, R.string.open, R.string.closed) {
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        _drawer.setDrawerListener(_drawerToggle);

        _drawerAdapter = new DrawerAdapter(this);
        _drawerList.setAdapter(_drawerAdapter);
        _drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                _drawer.closeDrawers();
                // Let the drawer close before switching content
                Handler h = new Handler();
                h.postDelayed(new Runnable() {
                    public void run() {
                        drawerItemClicked(position);
                    }
                }, 250);
            }
        });
    }

    private void drawerItemClicked(int idx) {
        // A fragment item replaces the content of R.id.container and updates the highlight, the
        // checked row and the title; a null fragment changes nothing. Other items start an
        // activity when DrawerItem supplies an intent, and the current selection is left as it
        // was.
        DrawerItem item = _drawerAdapter.getItem(idx);
        if(item.isFragment()) {
            TMBaseFragment fragment = DrawerItem.getFragment(item);
            if (fragment != null) {
                FragmentManager fm = getSupportFragmentManager();
                fm.beginTransaction().replace(R.id.container, fragment).commit();
                _drawerAdapter.selectPosition(idx);
                _drawerList.setItemChecked(idx, true);
                setupTMActionBar(item.getActionBarTitle(),false);
            }
        }else{
            Intent intent = DrawerItem.getActivityIntent(this, item);
            if(intent != null){
                startActivity(intent);
            }
        }
    }

    @Subscribe
    public void onKarmaClicked(KarmaClickedEvent karmaClickedEvent) {
        // activityRunning is true only between onResume and onPause. While paused, the Karma
        // switch waits for the next onResume instead of committing a fragment transaction in the
        // background, and several events received in that time collapse into one switch.
        if(activityRunning){
            drawerItemClicked(DrawerItem.KARMA.ordinal());
        }else{
            pendingKarmaClick = true;
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        activityRunning = true;
        if(pendingKarmaClick){
            drawerItemClicked(DrawerItem.KARMA.ordinal());
            pendingKarmaClick =false;
        }
    }

    @Subscribe
    public void onSetDrawerItemEvent(SetDrawerItemEvent setDrawerItemEvent) {
        // Only moves the adapter's highlight; the content and the title stay the same.
        _drawerAdapter.selectPosition(setDrawerItemEvent.tab.ordinal());
    }

    @Subscribe
    public void onClickDrawerItemEvent(ClickDrawerItemEvent clickDrawerItemEvent) {
        // Switches content at once, without the drawer-close delay that list taps go through.
        drawerItemClicked(clickDrawerItemEvent.tab.ordinal());
    }

    @Override
    public void onPause(){
        super.onPause();
        activityRunning = false;
    }
}
