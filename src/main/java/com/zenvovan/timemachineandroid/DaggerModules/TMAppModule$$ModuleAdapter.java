/*
 * Registers TMAppModule's six provider methods with a Dagger 1 object graph. getBindings gives the
 * graph one ProvidesBinding per provided type, keyed by that type's fully qualified name. Each
 * binding keeps the module instance it was built with and calls the matching provide method from
 * get. The Realm, GoogleCloudMessaging and NotificationManager bindings need the Application:
 * attach asks the Linker for it, getDependencies reports it, and get reads it, so attach has to
 * run before get.
 */
package com.zenvovan.timemachineandroid.DaggerModules;

import android.app.Application;
import android.app.NotificationManager;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.squareup.otto.Bus;
import com.zenvovan.timemachineandroid.utils.AppContainer;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import io.realm.Realm;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@link TMAppModule}, written by hand because annotation processing is off.
 */
public final class TMAppModule$$ModuleAdapter extends ModuleAdapter<TMAppModule> {
  /**
   * ObjectGraph.inject and get look up "members/" plus the runtime class name here.
   */
  private static final String[] INJECTS = {
    "members/com.zenvovan.timemachineandroid.activities.CampaignDetailActivity",
    "members/com.zenvovan.timemachineandroid.activities.CategoryListActivity",
    "members/com.zenvovan.timemachineandroid.activities.ChallengeDetailActivity",
    "members/com.zenvovan.timemachineandroid.activities.ChallengeListActivity",
    "members/com.zenvovan.timemachineandroid.activities.CropPictureActivity",
    "members/com.zenvovan.timemachineandroid.activities.EditProfileActivity",
    "members/com.zenvovan.timemachineandroid.activities.FullScreenPhotoActivity",
    "members/com.zenvovan.timemachineandroid.activities.IntroActivity",
    "members/com.zenvovan.timemachineandroid.activities.LoginActivity",
    "members/com.zenvovan.timemachineandroid.activities.MainActivity",
    "members/com.zenvovan.timemachineandroid.activities.ProfileSetupActivity",
    "members/com.zenvovan.timemachineandroid.activities.RewardDetailActivity",
    "members/com.zenvovan.timemachineandroid.activities.RulesAndDetailsActivity",
    "members/com.zenvovan.timemachineandroid.activities.SettingsActivity",
    "members/com.zenvovan.timemachineandroid.activities.SimpleTextviewActivity",
    "members/com.zenvovan.timemachineandroid.activities.SocialShareActivity",
    "members/com.zenvovan.timemachineandroid.activities.TagsActivity",
    "members/com.zenvovan.timemachineandroid.activities.ThankYouActivity",
    "members/com.zenvovan.timemachineandroid.activities.VideoPlayerActivity",
    "members/com.zenvovan.timemachineandroid.activities.WalkthroughActivity",
    "members/com.zenvovan.timemachineandroid.activities.WebViewActivity",
    "members/com.zenvovan.timemachineandroid.activities.fragments.ActivityChildFragment",
    "members/com.zenvovan.timemachineandroid.activities.fragments.ActivityFragment",
    "members/com.zenvovan.timemachineandroid.activities.fragments.CampaignListFragment",
    "members/com.zenvovan.timemachineandroid.activities.fragments.PersonalCampaignListFragment",
    "members/com.zenvovan.timemachineandroid.activities.fragments.ProfileFragment",
    "members/com.zenvovan.timemachineandroid.views.DrawerProfileView",
    "members/com.zenvovan.timemachineandroid.views.EmptyListView",
    "members/com.zenvovan.timemachineandroid.views.profile.ImageGridRow",
    "members/com.zenvovan.timemachineandroid.views.profile.ProfileDetailView",
    "members/com.zenvovan.timemachineandroid.views.campaign.CampaignListItemView",
    "members/com.zenvovan.timemachineandroid.views.challenge.SubmissionDetailView",
    "members/com.zenvovan.timemachineandroid.views.activity.ActivityListItemView",
    "members/com.zenvovan.timemachineandroid.views.activity.NotificationListItemView",
    "members/com.zenvovan.timemachineandroid.common.PushNotifications.GcmIntentService",
    "members/com.zenvovan.timemachineandroid.data.DataManager"
  };
  /**
   * Empty, because the module asks for no static field injection.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * APIModule's bindings join the graph together with this module's, matching the includes in
   * TMAppModule's annotation.
   */
  private static final Class<?>[] INCLUDES = { APIModule.class };

  public TMAppModule$$ModuleAdapter() {
    // Module class, injects, static injections, overrides = false, includes, complete = true,
    // library = true. newModule() is left to the base class, which throws: the module needs the
    // TMApp, so TMApp passes an instance to ObjectGraph.create.
    super(TMAppModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public void getBindings(BindingsGroup map, TMAppModule module) {
    // Called with the TMAppModule instance given to ObjectGraph.create. Each key is the bound
    // type's fully qualified name, and injection points find their binding by that name, so a key
    // that differs from the type name leaves that type unbound.
    map.contributeProvidesBinding("android.app.Application", new ProvideApplicationProvidesAdapter(module));
    map.contributeProvidesBinding("com.squareup.otto.Bus", new ProvideBusProvidesAdapter(module));
    map.contributeProvidesBinding("io.realm.Realm", new ProvideRealmProvidesAdapter(module));
    map.contributeProvidesBinding("com.zenvovan.timemachineandroid.utils.AppContainer", new ProvideAppContainerProvidesAdapter(module));
    map.contributeProvidesBinding("com.google.android.gms.gcm.GoogleCloudMessaging", new ProvideGoogleCloudMessagingProvidesAdapter(module));
    map.contributeProvidesBinding("android.app.NotificationManager", new ProvideNotificationManagerProvidesAdapter(module));
  }

  /**
   * A {@code Binding<Application>} for {@code TMAppModule.provideApplication()}.
   */
  public static final class ProvideApplicationProvidesAdapter extends ProvidesBinding<Application> implements Provider<Application> {
    /**
     * The instance passed to getBindings; get delegates to it.
     */
    private final TMAppModule module;

    public ProvideApplicationProvidesAdapter(TMAppModule module) {
      // The arguments are the key, true for a singleton binding to match @Singleton on
      // provideApplication, and the module class and method names that identify the provider
      // method.
      super("android.app.Application", true, "com.zenvovan.timemachineandroid.DaggerModules.TMAppModule", "provideApplication");
      this.module = module;
      // Mirrors library = true on the module, so Dagger does not treat this binding as an error if
      // nothing in the graph uses it.
      setLibrary(true);
    }

    @Override
    public Application get() {
      // Needs no linked dependency, because the module already holds the TMApp.
      return module.provideApplication();
    }
  }

  /**
   * A {@code Binding<Bus>} for {@code TMAppModule.provideBus()}.
   */
  public static final class ProvideBusProvidesAdapter extends ProvidesBinding<Bus> implements Provider<Bus> {
    private final TMAppModule module;

    public ProvideBusProvidesAdapter(TMAppModule module) {
      // Singleton, so every injected Bus field gets the one Bus built by provideBus.
      super("com.squareup.otto.Bus", true, "com.zenvovan.timemachineandroid.DaggerModules.TMAppModule", "provideBus");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Bus get() {
      return module.provideBus();
    }
  }

  /**
   * A {@code Binding<Realm>} for {@code TMAppModule.provideRealm()}.
   */
  public static final class ProvideRealmProvidesAdapter extends ProvidesBinding<Realm> implements Provider<Realm> {
    private final TMAppModule module;

    /**
     * Set by attach and null before it, so get only works after the graph has linked this binding.
     */
    private Binding<Application> app;

    public ProvideRealmProvidesAdapter(TMAppModule module) {
      super("io.realm.Realm", true, "com.zenvovan.timemachineandroid.DaggerModules.TMAppModule", "provideRealm");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // The Application binding is looked up by its key string. TMAppModule.class is passed as the
      // requester, and the class loader is the one that loaded this adapter.
      app = (Binding<Application>) linker.requestBinding("android.app.Application", TMAppModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting app lets the graph link and check it along with this binding.
      // injectMembersBindings is left alone because a provide method has no injected fields.
      getBindings.add(app);
    }

    @Override
    public Realm get() {
      // Because the binding is a singleton, provideRealm runs once and its Realm is shared by
      // every injection.
      return module.provideRealm(app.get());
    }
  }

  /**
   * A {@code Binding<AppContainer>} for {@code TMAppModule.provideAppContainer()}.
   */
  public static final class ProvideAppContainerProvidesAdapter extends ProvidesBinding<AppContainer> implements Provider<AppContainer> {
    private final TMAppModule module;

    public ProvideAppContainerProvidesAdapter(TMAppModule module) {
      super("com.zenvovan.timemachineandroid.utils.AppContainer", true, "com.zenvovan.timemachineandroid.DaggerModules.TMAppModule", "provideAppContainer");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public AppContainer get() {
      // Has no dependency, so there is no attach or getDependencies override.
      return module.provideAppContainer();
    }
  }

  /**
   * A {@code Binding<GoogleCloudMessaging>} for {@code TMAppModule.provideGoogleCloudMessaging()}.
   */
  public static final class ProvideGoogleCloudMessagingProvidesAdapter extends ProvidesBinding<GoogleCloudMessaging> implements Provider<GoogleCloudMessaging> {
    private final TMAppModule module;

    private Binding<Application> app;

    public ProvideGoogleCloudMessagingProvidesAdapter(TMAppModule module) {
      super("com.google.android.gms.gcm.GoogleCloudMessaging", true, "com.zenvovan.timemachineandroid.DaggerModules.TMAppModule", "provideGoogleCloudMessaging");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Links the Application binding the same way as the Realm adapter.
      app = (Binding<Application>) linker.requestBinding("android.app.Application", TMAppModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reports the Application binding as this binding's only dependency.
      getBindings.add(app);
    }

    @Override
    public GoogleCloudMessaging get() {
      // Reads the Application resolved in attach and hands it to provideGoogleCloudMessaging.
      return module.provideGoogleCloudMessaging(app.get());
    }
  }

  /**
   * A {@code Binding<NotificationManager>} for {@code TMAppModule.provideNotificationManager()}.
   */
  public static final class ProvideNotificationManagerProvidesAdapter extends ProvidesBinding<NotificationManager> implements Provider<NotificationManager> {
    private final TMAppModule module;

    private Binding<Application> app;

    public ProvideNotificationManagerProvidesAdapter(TMAppModule module) {
      super("android.app.NotificationManager", true, "com.zenvovan.timemachineandroid.DaggerModules.TMAppModule", "provideNotificationManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Links the Application binding the same way as the Realm adapter.
      app = (Binding<Application>) linker.requestBinding("android.app.Application", TMAppModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reports the Application binding as this binding's only dependency.
      getBindings.add(app);
    }

    @Override
    public NotificationManager get() {
      // Passes the linked Application to provideNotificationManager, which looks up the system
      // service.
      return module.provideNotificationManager(app.get());
    }
  }
}
