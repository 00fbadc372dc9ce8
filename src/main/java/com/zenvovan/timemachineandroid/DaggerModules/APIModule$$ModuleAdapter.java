/*
 * Registers APIModule's provider methods with Dagger's object graph as string-keyed bindings,
 * wrapping each method in a binding object that the linker can wire up. getBindings adds one
 * adapter per provider method. During linking, each adapter's attach looks up the bindings for
 * that method's parameters, and getDependencies reports them for graph validation; get then calls
 * the module method with their current values. The dependencies form a chain: OkHttpClient feeds
 * Client, Gson feeds GsonConverter, and these plus ErrorHandler and APIHeadersInjector feed the
 * two RestAdapter bindings, from which each API interface is built. Every adapter holds the one
 * APIModule instance passed to getBindings.
 */
package com.zenvovan.timemachineandroid.DaggerModules;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;
import com.zenvovan.timemachineandroid.network.api.AWSUploadAPI;
import com.zenvovan.timemachineandroid.network.api.ActivityAPI;
import com.zenvovan.timemachineandroid.network.api.AuthAPI;
import com.zenvovan.timemachineandroid.network.api.CampaignAPI;
import com.zenvovan.timemachineandroid.network.api.ChallengeAPI;
import com.zenvovan.timemachineandroid.network.api.NotificationAPI;
import com.zenvovan.timemachineandroid.network.api.RegistrationAPI;
import com.zenvovan.timemachineandroid.network.api.RewardAPI;
import com.zenvovan.timemachineandroid.network.api.SubmissionAPI;
import com.zenvovan.timemachineandroid.network.api.UserAPI;
import com.zenvovan.timemachineandroid.utils.APIHeadersInjector;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import retrofit.ErrorHandler;
import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.converter.GsonConverter;

/**
 * A manifest of {@link APIModule}.
 */
public final class APIModule$$ModuleAdapter extends ModuleAdapter<APIModule> {
  /**
   * Empty because the module declares no injectable entry points. The two arrays that follow are
   * empty too, so there are no static injections and no included modules to load alongside this
   * one.
   */
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public APIModule$$ModuleAdapter() {
    // Arguments in order: the module class, entry points, static injections, and overrides set to
    // false so these bindings cannot replace others with the same key. Then come included modules,
    // complete set to false so dependencies such as Application may be supplied by other modules,
    // and library set to true so unused bindings are not reported. These flags must stay in step
    // with the @Module attributes on APIModule.
    super(APIModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public APIModule newModule() {
    // Uses the no-argument constructor. APIModule keeps its endpoint state in static fields, so
    // any instance made here shares the same endpoints as every other.
    return new APIModule();
  }

  @Override
  public void getBindings(BindingsGroup map, APIModule module) {
    // Each key is the fully qualified type name, and a consumer's request must use exactly the
    // same string. Renaming or moving a provided type therefore means updating its key here and in
    // every attach that requests it. Registration order does not matter for lookup, and with
    // overrides false a second binding under an existing key is rejected.
    map.contributeProvidesBinding("android.content.SharedPreferences", new ProvideSharedPreferencesProvidesAdapter(module));
    map.contributeProvidesBinding("com.squareup.okhttp.OkHttpClient", new ProvideOkHttpClientProvidesAdapter(module));
    map.contributeProvidesBinding("retrofit.client.Client", new ProvideClientProvidesAdapter(module));
    map.contributeProvidesBinding("com.google.gson.Gson", new ProvideGsonProvidesAdapter(module));
    map.contributeProvidesBinding("retrofit.converter.GsonConverter", new ProvideGsonConverterProvidesAdapter(module));
    map.contributeProvidesBinding("retrofit.ErrorHandler", new ProvideErrorHandlerProvidesAdapter(module));
    map.contributeProvidesBinding("retrofit.RestAdapter", new ProvideRestAdapterProvidesAdapter(module));
    // A qualified key is the qualifier annotation's text, then a slash, then the type name. This
    // keeps the AWS RestAdapter apart from the unqualified RestAdapter key. The value inside must
    // match the @Named string in APIModule character for character.
    map.contributeProvidesBinding("@javax.inject.Named(value=aws_adapter)/retrofit.RestAdapter", new ProvideAWSRestAdapterProvidesAdapter(module));
    map.contributeProvidesBinding("com.zenvovan.timemachineandroid.network.api.AuthAPI", new ProvideAuthAPIProvidesAdapter(module));
    map.contributeProvidesBinding("com.zenvovan.timemachineandroid.network.api.UserAPI", new ProvideUserAPIProvidesAdapter(module));
    map.contributeProvidesBinding("com.zenvovan.timemachineandroid.network.api.CampaignAPI", new ProvideCampaignAPIProvidesAdapter(module));
    map.contributeProvidesBinding("com.zenvovan.timemachineandroid.network.api.RegistrationAPI", new ProvideRegistrationAPIProvidesAdapter(module));
    map.contributeProvidesBinding("com.zenvovan.timemachineandroid.network.api.ChallengeAPI", new ProvideChallengeAPIProvidesAdapter(module));
    map.contributeProvidesBinding("com.zenvovan.timemachineandroid.network.api.RewardAPI", new ProvideRewardAPIProvidesAdapter(module));
    map.contributeProvidesBinding("com.zenvovan.timemachineandroid.network.api.ActivityAPI", new ProvideActivityAPIProvidesAdapter(module));
    map.contributeProvidesBinding("com.zenvovan.timemachineandroid.network.api.NotificationAPI", new ProvideNotificationAPIProvidesAdapter(module));
    // The only interface whose adapter requests the qualified RestAdapter rather than the plain
    // one.
    map.contributeProvidesBinding("com.zenvovan.timemachineandroid.network.api.AWSUploadAPI", new ProvideAWSUploadAPIProvidesAdapter(module));
    map.contributeProvidesBinding("com.zenvovan.timemachineandroid.network.api.SubmissionAPI", new ProvideSubmissionAPIProvidesAdapter(module));
  }

  /**
   * A {@code Binding<SharedPreferences>} implementation which satisfies
   * Dagger's infrastructure requirements to inject the enclosing
   * {@code APIModule} instance into the {@code APIModule.provideSharedPreferences()} method.
   */
  public static final class ProvideSharedPreferencesProvidesAdapter extends ProvidesBinding<SharedPreferences> implements Provider<SharedPreferences> {
    /**
     * The module instance whose provider method get calls. It is set once in the constructor and
     * is the same object for every adapter created in one getBindings call.
     */
    private final APIModule module;

    /**
     * Null until attach runs. get dereferences it, so the linker must attach this binding before
     * anything asks it for a value.
     */
    private Binding<Application> app;

    public ProvideSharedPreferencesProvidesAdapter(APIModule module) {
      // Arguments: the key this binding satisfies; true because provideSharedPreferences is a
      // singleton, so the linker keeps the first result and reuses it; and the module class and
      // method name, which identify where the binding comes from.
      super("android.content.SharedPreferences", true, "com.zenvovan.timemachineandroid.DaggerModules.APIModule", "provideSharedPreferences");
      this.module = module;
      // Marks the binding as library, so the graph check does not flag it when nothing in the app
      // requests SharedPreferences.
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Requests Application by its key, naming APIModule as the class that needs it. No binding
      // for this key is contributed in getBindings, so it must be resolved from another module in
      // the graph, which the incomplete flag permits.
      app = (Binding<Application>) linker.requestBinding("android.app.Application", APIModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Only the dependencies needed by get are reported. The second set is for members injection,
      // which a provider method does not need, so it is left untouched.
      getBindings.add(app);
    }

    @Override
    public SharedPreferences get() {
      // Resolves the Application first and passes it in. When reached through the linker's
      // singleton handling, later requests reuse the preferences built by the first call.
      return module.provideSharedPreferences(app.get());
    }
  }

  /**
   * A {@code Binding<OkHttpClient>} implementation which satisfies
   * Dagger's infrastructure requirements to inject the enclosing
   * {@code APIModule} instance into the {@code APIModule.provideOkHttpClient()} method.
   */
  public static final class ProvideOkHttpClientProvidesAdapter extends ProvidesBinding<OkHttpClient> implements Provider<OkHttpClient> {
    private final APIModule module;

    public ProvideOkHttpClientProvidesAdapter(APIModule module) {
      // Takes no dependencies, so this adapter overrides neither attach nor getDependencies and
      // the base versions apply.
      super("com.squareup.okhttp.OkHttpClient", true, "com.zenvovan.timemachineandroid.DaggerModules.APIModule", "provideOkHttpClient");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public OkHttpClient get() {
      // Builds the HTTP client with its timeouts. Because of the singleton flag, the Client
      // binding, and through it both RestAdapters, all sit on this one instance.
      return module.provideOkHttpClient();
    }
  }

  /**
   * A {@code Binding<Client>} implementation which satisfies
   * Dagger's infrastructure requirements to inject the enclosing
   * {@code APIModule} instance into the {@code APIModule.provideClient()} method.
   */
  public static final class ProvideClientProvidesAdapter extends ProvidesBinding<Client> implements Provider<Client> {
    private final APIModule module;

    /**
     * Filled by attach. It points at the OkHttpClient binding contributed in getBindings, so this
     * dependency resolves within the module itself.
     */
    private Binding<OkHttpClient> client;

    public ProvideClientProvidesAdapter(APIModule module) {
      super("retrofit.client.Client", true, "com.zenvovan.timemachineandroid.DaggerModules.APIModule", "provideClient");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // The key string must equal the one OkHttpClient was contributed under; a mismatch leaves
      // the request unresolved within this module.
      client = (Binding<OkHttpClient>) linker.requestBinding("com.squareup.okhttp.OkHttpClient", APIModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting the OkHttpClient binding lets graph validation follow Client back to its source.
      getBindings.add(client);
    }

    @Override
    public Client get() {
      // Resolves the shared OkHttpClient, then wraps it in Retrofit's client type through the
      // module method.
      return module.provideClient(client.get());
    }
  }

  /**
   * A {@code Binding<Gson>} implementation which satisfies
   * Dagger's infrastructure requirements to inject the enclosing
   * {@code APIModule} instance into the {@code APIModule.provideGson()} method.
   */
  public static final class ProvideGsonProvidesAdapter extends ProvidesBinding<Gson> implements Provider<Gson> {
    private final APIModule module;

    public ProvideGsonProvidesAdapter(APIModule module) {
      // Gson has no dependencies, so the base attach and getDependencies apply here as well.
      super("com.google.gson.Gson", true, "com.zenvovan.timemachineandroid.DaggerModules.APIModule", "provideGson");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Gson get() {
      // Returns the configured Gson. With the singleton flag, this same instance later reaches the
      // converter and so every API call.
      return module.provideGson();
    }
  }

  /**
   * A {@code Binding<GsonConverter>} implementation which satisfies
   * Dagger's infrastructure requirements to inject the enclosing
   * {@code APIModule} instance into the {@code APIModule.provideGsonConverter()} method.
   */
  public static final class ProvideGsonConverterProvidesAdapter extends ProvidesBinding<GsonConverter> implements Provider<GsonConverter> {
    private final APIModule module;

    /**
     * Holds the Gson binding that attach fills in; it stays null until linking.
     */
    private Binding<Gson> gson;

    public ProvideGsonConverterProvidesAdapter(APIModule module) {
      super("retrofit.converter.GsonConverter", true, "com.zenvovan.timemachineandroid.DaggerModules.APIModule", "provideGsonConverter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Requests the Gson key contributed by this module, so the converter always uses the
      // module's own serialization rules.
      gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", APIModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(gson);
    }

    @Override
    public GsonConverter get() {
      // Builds the Retrofit converter around the singleton Gson, so the exclusion rules and type
      // adapters set in provideGson apply to JSON sent and received through either RestAdapter.
      return module.provideGsonConverter(gson.get());
    }
  }

  /**
   * A {@code Binding<ErrorHandler>} implementation which satisfies
   * Dagger's infrastructure requirements to inject the enclosing
   * {@code APIModule} instance into the {@code APIModule.provideErrorHandler()} method.
   */
  public static final class ProvideErrorHandlerProvidesAdapter extends ProvidesBinding<ErrorHandler> implements Provider<ErrorHandler> {
    private final APIModule module;

    public ProvideErrorHandlerProvidesAdapter(APIModule module) {
      // No parameters on the provider method, so like OkHttpClient and Gson this binding is a leaf
      // of the graph.
      super("retrofit.ErrorHandler", true, "com.zenvovan.timemachineandroid.DaggerModules.APIModule", "provideErrorHandler");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ErrorHandler get() {
      // Returns the module's error handler; both RestAdapter bindings receive this one instance.
      return module.provideErrorHandler();
    }
  }

  /**
   * A {@code Binding<RestAdapter>} implementation which satisfies
   * Dagger's infrastructure requirements to inject the enclosing
   * {@code APIModule} instance into the {@code APIModule.provideRestAdapter()} method.
   */
  public static final class ProvideRestAdapterProvidesAdapter extends ProvidesBinding<RestAdapter> implements Provider<RestAdapter> {
    private final APIModule module;

    /**
     * The four fields below mirror provideRestAdapter's parameters. get passes them in the same
     * order, so a change to the method signature needs matching changes to the fields, attach,
     * getDependencies and get.
     */
    private Binding<Client> client;
    private Binding<APIHeadersInjector> headers;
    private Binding<GsonConverter> gsonConverter;
    private Binding<ErrorHandler> errorHandler;

    public ProvideRestAdapterProvidesAdapter(APIModule module) {
      super("retrofit.RestAdapter", true, "com.zenvovan.timemachineandroid.DaggerModules.APIModule", "provideRestAdapter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      client = (Binding<Client>) linker.requestBinding("retrofit.client.Client", APIModule.class, getClass().getClassLoader());
      // APIHeadersInjector is not among the keys contributed in getBindings, so it has to be
      // resolved from elsewhere in the graph, as the incomplete flag allows.
      headers = (Binding<APIHeadersInjector>) linker.requestBinding("com.zenvovan.timemachineandroid.utils.APIHeadersInjector", APIModule.class, getClass().getClassLoader());
      gsonConverter = (Binding<GsonConverter>) linker.requestBinding("retrofit.converter.GsonConverter", APIModule.class, getClass().getClassLoader());
      errorHandler = (Binding<ErrorHandler>) linker.requestBinding("retrofit.ErrorHandler", APIModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // All four are reported, so validation of the RestAdapter covers the whole chain beneath it:
      // Client, OkHttpClient, APIHeadersInjector, GsonConverter, Gson and ErrorHandler.
      getBindings.add(client);
      getBindings.add(headers);
      getBindings.add(gsonConverter);
      getBindings.add(errorHandler);
    }

    @Override
    public RestAdapter get() {
      // Each dependency's get runs left to right before the module method is called. The result is
      // the unqualified adapter from which every API interface except AWSUploadAPI is built.
      return module.provideRestAdapter(client.get(), headers.get(), gsonConverter.get(), errorHandler.get());
    }
  }

  /**
   * A {@code Binding<RestAdapter>} implementation which satisfies
   * Dagger's infrastructure requirements to inject the enclosing
   * {@code APIModule} instance into the {@code APIModule.provideAWSRestAdapter()} method.
   */
  public static final class ProvideAWSRestAdapterProvidesAdapter extends ProvidesBinding<RestAdapter> implements Provider<RestAdapter> {
    private final APIModule module;

    /**
     * Same four dependencies as the unqualified adapter, resolved to the same singleton instances,
     * so both adapters share one HTTP client, converter and error handler.
     */
    private Binding<Client> client;
    private Binding<APIHeadersInjector> headers;
    private Binding<GsonConverter> gsonConverter;
    private Binding<ErrorHandler> errorHandler;

    public ProvideAWSRestAdapterProvidesAdapter(APIModule module) {
      // The Named prefix keeps this key distinct from the plain RestAdapter key; if the two keys
      // were equal, registration would reject whichever came second.
      super("@javax.inject.Named(value=aws_adapter)/retrofit.RestAdapter", true, "com.zenvovan.timemachineandroid.DaggerModules.APIModule", "provideAWSRestAdapter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // The dependency keys are the unqualified ones, so only the adapter itself is qualified, not
      // its inputs.
      client = (Binding<Client>) linker.requestBinding("retrofit.client.Client", APIModule.class, getClass().getClassLoader());
      headers = (Binding<APIHeadersInjector>) linker.requestBinding("com.zenvovan.timemachineandroid.utils.APIHeadersInjector", APIModule.class, getClass().getClassLoader());
      gsonConverter = (Binding<GsonConverter>) linker.requestBinding("retrofit.converter.GsonConverter", APIModule.class, getClass().getClassLoader());
      errorHandler = (Binding<ErrorHandler>) linker.requestBinding("retrofit.ErrorHandler", APIModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(client);
      getBindings.add(headers);
      getBindings.add(gsonConverter);
      getBindings.add(errorHandler);
    }

    @Override
    public RestAdapter get() {
      // Calls the qualified provider, which builds its adapter against awsEndpoint instead of
      // endpoint.
      return module.provideAWSRestAdapter(client.get(), headers.get(), gsonConverter.get(), errorHandler.get());
    }
  }

  /**
   * A {@code Binding<AuthAPI>} implementation which satisfies
   * Dagger's infrastructure requirements to inject the enclosing
   * {@code APIModule} instance into the {@code APIModule.provideAuthAPI()} method.
   */
  public static final class ProvideAuthAPIProvidesAdapter extends ProvidesBinding<AuthAPI> implements Provider<AuthAPI> {
    private final APIModule module;

    /**
     * Holds the unqualified RestAdapter binding. AuthAPI and every other interface adapter except
     * AWSUploadAPI request this one key, so they share one adapter instance.
     */
    private Binding<RestAdapter> restAdapter;

    public ProvideAuthAPIProvidesAdapter(APIModule module) {
      super("com.zenvovan.timemachineandroid.network.api.AuthAPI", true, "com.zenvovan.timemachineandroid.DaggerModules.APIModule", "provideAuthAPI");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Resolved during linking, not at construction, so the RestAdapter and its whole chain are
      // looked up only once the graph is being assembled.
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", APIModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public AuthAPI get() {
      // Delegates to the provider, which calls RestAdapter.create to get a Retrofit proxy for the
      // interface. With the singleton flag, one proxy serves the whole graph.
      return module.provideAuthAPI(restAdapter.get());
    }
  }

  /**
   * A {@code Binding<UserAPI>} implementation which satisfies
   * Dagger's infrastructure requirements to inject the enclosing
   * {@code APIModule} instance into the {@code APIModule.provideUserAPI()} method.
   */
  public static final class ProvideUserAPIProvidesAdapter extends ProvidesBinding<UserAPI> implements Provider<UserAPI> {
    private final APIModule module;

    private Binding<RestAdapter> restAdapter;

    public ProvideUserAPIProvidesAdapter(APIModule module) {
      super("com.zenvovan.timemachineandroid.network.api.UserAPI", true, "com.zenvovan.timemachineandroid.DaggerModules.APIModule", "provideUserAPI");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // The key must equal the RestAdapter key contributed in getBindings exactly, because keys
      // are compared as strings.
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", APIModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Listing the RestAdapter here lets full-graph validation trace UserAPI down to OkHttpClient
      // and Gson.
      getBindings.add(restAdapter);
    }

    @Override
    public UserAPI get() {
      // Asking for UserAPI first builds the RestAdapter if no earlier request has done so, which
      // in turn builds its client and converter.
      return module.provideUserAPI(restAdapter.get());
    }
  }

  /**
   * A {@code Binding<CampaignAPI>} implementation which satisfies
   * Dagger's infrastructure requirements to inject the enclosing
   * {@code APIModule} instance into the {@code APIModule.provideCampaignAPI()} method.
   */
  public static final class ProvideCampaignAPIProvidesAdapter extends ProvidesBinding<CampaignAPI> implements Provider<CampaignAPI> {
    private final APIModule module;

    private Binding<RestAdapter> restAdapter;

    public ProvideCampaignAPIProvidesAdapter(APIModule module) {
      super("com.zenvovan.timemachineandroid.network.api.CampaignAPI", true, "com.zenvovan.timemachineandroid.DaggerModules.APIModule", "provideCampaignAPI");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Same unqualified key as the other interface adapters, so CampaignAPI calls go to the main
      // endpoint through the header interceptor.
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", APIModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public CampaignAPI get() {
      // The proxy is built once; later injections of CampaignAPI receive the same object.
      return module.provideCampaignAPI(restAdapter.get());
    }
  }

  /**
   * A {@code Binding<RegistrationAPI>} implementation which satisfies
   * Dagger's infrastructure requirements to inject the enclosing
   * {@code APIModule} instance into the {@code APIModule.provideRegistrationAPI()} method.
   */
  public static final class ProvideRegistrationAPIProvidesAdapter extends ProvidesBinding<RegistrationAPI> implements Provider<RegistrationAPI> {
    private final APIModule module;

    private Binding<RestAdapter> restAdapter;

    public ProvideRegistrationAPIProvidesAdapter(APIModule module) {
      super("com.zenvovan.timemachineandroid.network.api.RegistrationAPI", true, "com.zenvovan.timemachineandroid.DaggerModules.APIModule", "provideRegistrationAPI");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Requested like the others; RegistrationAPI has no separate adapter or endpoint of its own.
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", APIModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public RegistrationAPI get() {
      // Returns the Retrofit proxy for RegistrationAPI, built from the shared unqualified adapter.
      return module.provideRegistrationAPI(restAdapter.get());
    }
  }

  /**
   * A {@code Binding<ChallengeAPI>} implementation which satisfies
   * Dagger's infrastructure requirements to inject the enclosing
   * {@code APIModule} instance into the {@code APIModule.provideChallengeAPI()} method.
   */
  public static final class ProvideChallengeAPIProvidesAdapter extends ProvidesBinding<ChallengeAPI> implements Provider<ChallengeAPI> {
    private final APIModule module;

    private Binding<RestAdapter> restAdapter;

    public ProvideChallengeAPIProvidesAdapter(APIModule module) {
      // The singleton flag is true here as for every adapter in this class, matching the
      // @Singleton on each provider method.
      super("com.zenvovan.timemachineandroid.network.api.ChallengeAPI", true, "com.zenvovan.timemachineandroid.DaggerModules.APIModule", "provideChallengeAPI");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", APIModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public ChallengeAPI get() {
      // Retrofit proxy for ChallengeAPI, built from the shared unqualified adapter.
      return module.provideChallengeAPI(restAdapter.get());
    }
  }

  /**
   * A {@code Binding<RewardAPI>} implementation which satisfies
   * Dagger's infrastructure requirements to inject the enclosing
   * {@code APIModule} instance into the {@code APIModule.provideRewardAPI()} method.
   */
  public static final class ProvideRewardAPIProvidesAdapter extends ProvidesBinding<RewardAPI> implements Provider<RewardAPI> {
    private final APIModule module;

    private Binding<RestAdapter> restAdapter;

    public ProvideRewardAPIProvidesAdapter(APIModule module) {
      super("com.zenvovan.timemachineandroid.network.api.RewardAPI", true, "com.zenvovan.timemachineandroid.DaggerModules.APIModule", "provideRewardAPI");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Unqualified RestAdapter key, so RewardAPI shares the main endpoint and interceptor.
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", APIModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public RewardAPI get() {
      // Returns the proxy the provider creates from the shared adapter.
      return module.provideRewardAPI(restAdapter.get());
    }
  }

  /**
   * A {@code Binding<ActivityAPI>} implementation which satisfies
   * Dagger's infrastructure requirements to inject the enclosing
   * {@code APIModule} instance into the {@code APIModule.provideActivityAPI()} method.
   */
  public static final class ProvideActivityAPIProvidesAdapter extends ProvidesBinding<ActivityAPI> implements Provider<ActivityAPI> {
    private final APIModule module;

    private Binding<RestAdapter> restAdapter;

    public ProvideActivityAPIProvidesAdapter(APIModule module) {
      super("com.zenvovan.timemachineandroid.network.api.ActivityAPI", true, "com.zenvovan.timemachineandroid.DaggerModules.APIModule", "provideActivityAPI");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Unqualified key, so ActivityAPI uses the main adapter.
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", APIModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public ActivityAPI get() {
      // Retrofit proxy for ActivityAPI, built once per graph.
      return module.provideActivityAPI(restAdapter.get());
    }
  }

  /**
   * A {@code Binding<NotificationAPI>} implementation which satisfies
   * Dagger's infrastructure requirements to inject the enclosing
   * {@code APIModule} instance into the {@code APIModule.provideNotificationAPI()} method.
   */
  public static final class ProvideNotificationAPIProvidesAdapter extends ProvidesBinding<NotificationAPI> implements Provider<NotificationAPI> {
    private final APIModule module;

    private Binding<RestAdapter> restAdapter;

    public ProvideNotificationAPIProvidesAdapter(APIModule module) {
      super("com.zenvovan.timemachineandroid.network.api.NotificationAPI", true, "com.zenvovan.timemachineandroid.DaggerModules.APIModule", "provideNotificationAPI");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Unqualified key, so NotificationAPI also uses the main adapter.
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", APIModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public NotificationAPI get() {
      // Retrofit proxy for NotificationAPI from the shared adapter.
      return module.provideNotificationAPI(restAdapter.get());
    }
  }

  /**
   * A {@code Binding<AWSUploadAPI>} implementation which satisfies
   * Dagger's infrastructure requirements to inject the enclosing
   * {@code APIModule} instance into the {@code APIModule.provideAWSUploadAPI()} method.
   */
  public static final class ProvideAWSUploadAPIProvidesAdapter extends ProvidesBinding<AWSUploadAPI> implements Provider<AWSUploadAPI> {
    private final APIModule module;

    private Binding<RestAdapter> restAdapter;

    public ProvideAWSUploadAPIProvidesAdapter(APIModule module) {
      super("com.zenvovan.timemachineandroid.network.api.AWSUploadAPI", true, "com.zenvovan.timemachineandroid.DaggerModules.APIModule", "provideAWSUploadAPI");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Unlike every other interface adapter, this one requests the aws_adapter key. AWSUploadAPI
      // calls therefore go to awsEndpoint, through an adapter that sets no request interceptor.
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=aws_adapter)/retrofit.RestAdapter", APIModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reports the qualified binding, so validation checks that the AWS adapter is present rather
      // than the plain one.
      getBindings.add(restAdapter);
    }

    @Override
    public AWSUploadAPI get() {
      // The proxy returned reads its base URL from awsEndpoint, so it follows any later change
      // made through setAWSEndpoint.
      return module.provideAWSUploadAPI(restAdapter.get());
    }
  }

  /**
   * A {@code Binding<SubmissionAPI>} implementation which satisfies
   * Dagger's infrastructure requirements to inject the enclosing
   * {@code APIModule} instance into the {@code APIModule.provideSubmissionAPI()} method.
   */
  public static final class ProvideSubmissionAPIProvidesAdapter extends ProvidesBinding<SubmissionAPI> implements Provider<SubmissionAPI> {
    private final APIModule module;

    private Binding<RestAdapter> restAdapter;

    public ProvideSubmissionAPIProvidesAdapter(APIModule module) {
      super("com.zenvovan.timemachineandroid.network.api.SubmissionAPI", true, "com.zenvovan.timemachineandroid.DaggerModules.APIModule", "provideSubmissionAPI");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Requests the unqualified RestAdapter, so submissions go through the main endpoint and
      // header interceptor, not the AWS adapter.
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", APIModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public SubmissionAPI get() {
      // Retrofit proxy for SubmissionAPI, built once from the shared unqualified adapter.
      return module.provideSubmissionAPI(restAdapter.get());
    }
  }
}
