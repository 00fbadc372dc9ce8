/*
 * Supplies the app-wide objects of the Dagger 1 graph that TMApp builds: the Application itself,
 * an Otto Bus, a Realm, AppContainer.DEFAULT, GoogleCloudMessaging and the NotificationManager.
 * Every provider is @Singleton, so within the graph each runs at most once and its result is
 * shared. The three providers that need a Context take the Application from the graph as a
 * parameter, which routes them through provideApplication. Dagger reaches this class through
 * TMAppModule$$ModuleAdapter, whose binding keys repeat these provider types.
 */
package com.zenvovan.timemachineandroid.DaggerModules;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;
import com.zenvovan.timemachineandroid.TMApp;
import com.zenvovan.timemachineandroid.activities.CampaignDetailActivity;
import com.zenvovan.timemachineandroid.activities.CategoryListActivity;
import com.zenvovan.timemachineandroid.activities.ChallengeDetailActivity;
import com.zenvovan.timemachineandroid.activities.ChallengeListActivity;
import com.zenvovan.timemachineandroid.activities.CropPictureActivity;
import com.zenvovan.timemachineandroid.activities.EditProfileActivity;
import com.zenvovan.timemachineandroid.activities.FullScreenPhotoActivity;
import com.zenvovan.timemachineandroid.activities.IntroActivity;
import com.zenvovan.timemachineandroid.activities.LoginActivity;
import com.zenvovan.timemachineandroid.activities.MainActivity;
import com.zenvovan.timemachineandroid.activities.ProfileSetupActivity;
import com.zenvovan.timemachineandroid.activities.RewardDetailActivity;
import com.zenvovan.timemachineandroid.activities.RulesAndDetailsActivity;
import com.zenvovan.timemachineandroid.activities.SettingsActivity;
import com.zenvovan.timemachineandroid.activities.SimpleTextviewActivity;
import com.zenvovan.timemachineandroid.activities.SocialShareActivity;
import com.zenvovan.timemachineandroid.activities.TagsActivity;
import com.zenvovan.timemachineandroid.activities.ThankYouActivity;
import com.zenvovan.timemachineandroid.activities.VideoPlayerActivity;
import com.zenvovan.timemachineandroid.activities.WalkthroughActivity;
import com.zenvovan.timemachineandroid.activities.WebViewActivity;
import com.zenvovan.timemachineandroid.activities.fragments.ActivityChildFragment;
import com.zenvovan.timemachineandroid.activities.fragments.ActivityFragment;
import com.zenvovan.timemachineandroid.activities.fragments.CampaignListFragment;
import com.zenvovan.timemachineandroid.activities.fragments.PersonalCampaignListFragment;
import com.zenvovan.timemachineandroid.activities.fragments.ProfileFragment;
import com.zenvovan.timemachineandroid.common.PushNotifications.GcmIntentService;
import com.zenvovan.timemachineandroid.data.DataManager;
import com.zenvovan.timemachineandroid.utils.AppContainer;
import com.zenvovan.timemachineandroid.views.DrawerProfileView;
import com.zenvovan.timemachineandroid.views.EmptyListView;
import com.zenvovan.timemachineandroid.views.activity.ActivityListItemView;
import com.zenvovan.timemachineandroid.views.activity.NotificationListItemView;
import com.zenvovan.timemachineandroid.views.campaign.CampaignListItemView;
import com.zenvovan.timemachineandroid.views.challenge.SubmissionDetailView;
import com.zenvovan.timemachineandroid.views.profile.ImageGridRow;
import com.zenvovan.timemachineandroid.views.profile.ProfileDetailView;

import dagger.Provides;

import io.realm.Realm;

import javax.inject.Singleton;

/**
 * Root module. ObjectGraph.inject looks up the runtime class, so every concrete class that is
 * injected is listed on its own. TMAppModule$$ModuleAdapter mirrors this module and must be kept
 * in step with it.
 */
@dagger.Module(
        injects = {
                CampaignDetailActivity.class, CategoryListActivity.class, ChallengeDetailActivity.class,
                ChallengeListActivity.class, CropPictureActivity.class, EditProfileActivity.class,
                FullScreenPhotoActivity.class, IntroActivity.class, LoginActivity.class, MainActivity.class,
                ProfileSetupActivity.class, RewardDetailActivity.class, RulesAndDetailsActivity.class,
                SettingsActivity.class, SimpleTextviewActivity.class, SocialShareActivity.class,
                TagsActivity.class, ThankYouActivity.class, VideoPlayerActivity.class,
                WalkthroughActivity.class, WebViewActivity.class,
                ActivityChildFragment.class, ActivityFragment.class, CampaignListFragment.class,
                PersonalCampaignListFragment.class, ProfileFragment.class,
                DrawerProfileView.class, EmptyListView.class, ImageGridRow.class, ProfileDetailView.class,
                CampaignListItemView.class, SubmissionDetailView.class, ActivityListItemView.class,
                NotificationListItemView.class,
                GcmIntentService.class, DataManager.class
        },
        includes = APIModule.class,
        library = true
)
public class TMAppModule {

    // The TMApp that builds the graph, returned as the Application binding.
    private final TMApp _app;

    // Takes the application from the caller, since the module has no no-argument constructor
    // Dagger could use.
    public TMAppModule(TMApp app) {
        _app = app;
    }

    // Returns the field itself, so everything injected with Application receives the same TMApp
    // object.
    @Provides @Singleton Application provideApplication() {
        return _app;
    }

    /**
     * ThreadEnforcer.ANY: the push service, PushManager's task and twitter4j post from worker
     * threads, and Otto delivers on the posting thread.
     */
    @Provides @Singleton Bus provideBus() {
        return new Bus(ThreadEnforcer.ANY);
    }

    // Realm.getInstance with a Context opens the app's default Realm. Realm instances are bound to
    // the thread that created them, so this one shared instance belongs to whichever thread first
    // resolves it.
    @Provides @Singleton Realm provideRealm(Application app) {
        return Realm.getInstance(app);
    }

    @Provides @Singleton AppContainer provideAppContainer() {
        // Hands out the shared DEFAULT constant rather than building a new container.
        return AppContainer.DEFAULT;
    }

    @Provides @Singleton GoogleCloudMessaging provideGoogleCloudMessaging(Application app) {
        // The Context comes from the Application binding rather than from _app.
        return GoogleCloudMessaging.getInstance(app);
    }

    @Provides @Singleton NotificationManager provideNotificationManager(Application app) {
        // getSystemService returns Object, so the cast is needed. NOTIFICATION_SERVICE yields the
        // NotificationManager.
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
