/*
 * Abstract base for the app's activities, whose onCreate runs a fixed sequence: super.onCreate, a
 * bad-restore check, the subclass's inflate(), dependency injection through TMApp, registration on
 * the event bus, and the subclass's initialize(). Because injection happens after inflate() and
 * before initialize(), subclasses can use the injected session, managers and bus only from
 * initialize() onwards. The bus registration in onCreate is paired with unregistration in
 * onDestroy. The class also wraps the base context so Calligraphy fonts apply, treats the toolbar
 * home button as finish, and offers helpers that hide or style the support action bar.
 */
package com.zenvovan.timemachineandroid.activities;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;

import com.squareup.otto.Bus;
import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.TMApp;
import com.zenvovan.timemachineandroid.TMSession;
import com.zenvovan.timemachineandroid.network.managers.CampaignManager;
import com.zenvovan.timemachineandroid.network.managers.ChallengeManager;
import com.zenvovan.timemachineandroid.network.managers.RegistrationManager;
import com.zenvovan.timemachineandroid.network.managers.RewardManager;
import com.zenvovan.timemachineandroid.utils.TMFontUtils;

import javax.inject.Inject;

import timber.log.Timber;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;
import uk.co.chrisjenx.calligraphy.CalligraphyTypefaceSpan;

/**
 * Base Activity class - handles common event subscriptions.
 *
 */
public abstract class TMBaseActivity extends AppCompatActivity {

    /**
     * Static, so it is shared by every activity; onCreate only checks whether it is null, and
     * while it stays null any activity other than IntroActivity finishes early.
     */
    public static String ApplicationWasRestarted;
    public static String KEY_ApplicationWasRestarted = "not_restarted";

    /////////////////////////////////////////////////////////////////////////////////////////
    // Injected dependencies
    /////////////////////////////////////////////////////////////////////////////////////////

    @Inject
    TMSession _session;
    @Inject
    ChallengeManager _challengeManager;
    @Inject
    RewardManager _rewardManager;
    @Inject
    CampaignManager _campaignManager;
    @Inject
    RegistrationManager _registrationManager;
    @Inject
    Bus _eventBus;

    /////////////////////////////////////////////////////////////////////////////////////////
    // Abstract methods
    /////////////////////////////////////////////////////////////////////////////////////////

    protected Context getThis() {
        // Returns the activity itself as a Context, as ThankYouActivity does when it loads its
        // background drawable.
        return this;
    }

    /**
     * Called from onCreate before injection, so implementations should only set the content view;
     * the injected fields are still null at that point.
     */
    protected abstract void inflate();

    /**
     * Called last in onCreate, after injection and bus registration, with the activity itself as
     * the context.
     */
    protected abstract void initialize(Context context);

    /////////////////////////////////////////////////////////////////////////////////////////
    // Lifecycle methods
    /////////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Catch bad restore - any activity other than the intro started without the restart flag set
        if (getClass() != IntroActivity.class) {
            // When the flag is null the activity is finished with no exit animation, but onCreate
            // still goes on below to inflate, inject, register and initialize.
            if (ApplicationWasRestarted == null) {
                Timber.e("Restore from crash detected - Early finish. This class:" + getClass());
                finish();
                overridePendingTransition(0, 0);
            }
        }

        inflate();

        // Fills the @Inject fields; this must come before the bus registration that follows, which
        // dereferences _eventBus.
        TMApp.injectActivity(this);

        // Register the Otto bus
        _eventBus.register(this);

        initialize(this);
    }

    @Override
    protected void attachBaseContext(final Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to views inflated through
        // this context.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Guards the case where onDestroy runs without injection ever having set _eventBus.
        if (_eventBus != null) {
            _eventBus.unregister(this);
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    // Activity interface
    /////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean ret;

        // The toolbar's home/up button closes this activity rather than navigating to a declared
        // parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            ret = true;
        } else {
            ret = super.onOptionsItemSelected(item);
        }

        return ret;
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    // implementation
    /////////////////////////////////////////////////////////////////////////////////////////

    protected void hideActionBar() {
        // Assumes the activity's theme provides a support action bar; getSupportActionBar() is
        // used without a null check.
        getSupportActionBar().hide();
    }

    protected void setupTMActionBar(final String title) {
        // Defaults to the back-arrow indicator.
        setupTMActionBar(title, true);
    }

    protected void setupTMActionBar(final String title, boolean isBackArrow) {
    	// Home-as-up is enabled for both indicators and only the icon differs; a tap on either one
    	// finishes the activity through onOptionsItemSelected.
    	getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    	getSupportActionBar().setHomeButtonEnabled(true);

		if (isBackArrow) {
			getSupportActionBar().setHomeAsUpIndicator(R.drawable.img_back_arrow);
		} else {
			getSupportActionBar().setHomeAsUpIndicator(R.drawable.img_hamburger_white_76);
		}

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.darker_gray)));

        final int TITLE_COLOR = Color.WHITE;
    	Spannable actionBarTitle = new SpannableString(title);
        // Both spans cover the whole title, from 0 to its length; for "Tags" that is 0 to 4, and
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps a span from growing over text inserted at either end.
        actionBarTitle.setSpan(new ForegroundColorSpan(TITLE_COLOR), 0, actionBarTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Apply font in titlebar
        actionBarTitle.setSpan(new CalligraphyTypefaceSpan(TMFontUtils.getTitillium250wt()), 0, actionBarTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        getSupportActionBar().setTitle(actionBarTitle);
    }

}
