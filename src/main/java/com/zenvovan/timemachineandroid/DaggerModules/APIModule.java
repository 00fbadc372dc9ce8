/*
 * Declares the Dagger providers for shared preferences and the networking stack: a singleton
 * OkHttp client with fixed timeouts, a Gson set up for Realm model classes, and two Retrofit
 * RestAdapters that differ in endpoint and request interceptor. Each API interface is a Retrofit
 * proxy created from the unqualified adapter, except AWSUploadAPI, which uses the adapter
 * qualified as aws_adapter. The endpoints are static, mutable objects shared by every module
 * instance and handed to the adapters by reference.
 */
package com.zenvovan.timemachineandroid.DaggerModules;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import com.zenvovan.timemachineandroid.utils.NullStringToEmptyAdapterFactory;
import com.zenvovan.timemachineandroid.utils.RealmUtils.RealmString;
import com.zenvovan.timemachineandroid.utils.RealmUtils.RealmStringAdapter;
import com.zenvovan.timemachineandroid.utils.RetrofitUtils.TMEndpoint;
import com.zenvovan.timemachineandroid.utils.TMRetrofitErrorHandler;

import dagger.Provides;

import io.realm.RealmObject;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit.ErrorHandler;
import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

/**
 * library permits providers that nothing requests. complete=false lets Application and
 * APIHeadersInjector come from other modules. Both flags must match those passed by
 * APIModule$$ModuleAdapter.
 */
@dagger.Module(
        library = true,
        complete = false
)

public class APIModule {

    public static final String DEBUG_API_URL = "http://qa.api.service.example/api/";
    public static final String PRODUCTION_API_URL = "https://api.service.example/api/";

    /**
     * Public, non-final and static. Reassigning the field after provideRestAdapter has run does
     * not affect that adapter, which keeps the object it was given.
     */
    public static TMEndpoint endpoint = new TMEndpoint(PRODUCTION_API_URL);
    ;
    /**
     * Starts at the same production URL as endpoint. setAWSEndpoint changes this object in place,
     * so the AWS adapter, which holds it, sees the new URL on later requests without being
     * rebuilt.
     */
    public static TMEndpoint awsEndpoint = new TMEndpoint(PRODUCTION_API_URL);
    ;

    public static String getBaseUrl() {
        return endpoint.getUrl();
    }

    public static void setAWSEndpoint(String aStrEndPoint) {
        awsEndpoint.setUrl(aStrEndPoint);
    }

    /**
     * Plain concatenation with no separator added. The production base ends in a slash, so a path
     * of users/me yields the base followed by users/me, and a leading slash in the argument gives
     * a double slash.
     */
    public static String urlByAppendingPath(String strAppendingPath) {
        return getBaseUrl() + strAppendingPath;
    }

    @Provides
    @Singleton
    SharedPreferences provideSharedPreferences(Application app) {
        // The file name and private mode decide where settings are stored; changing the name
        // starts from an empty preferences file.
        return app.getSharedPreferences("TMAndroid", Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {
        OkHttpClient client = new OkHttpClient();
        // Connect and read timeouts are both 20 seconds; the write timeout is left at OkHttp's
        // default.
        client.setConnectTimeout(20, TimeUnit.SECONDS);
        client.setReadTimeout(20, TimeUnit.SECONDS);
        return client;
    }

    @Provides
    @Singleton
    Client provideClient(OkHttpClient okHttpClient) {
        return new OkClient(okHttpClient);
    }

    @Provides
    @Singleton
    Gson provideGson() {
        Gson gson = new GsonBuilder()
                .setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        // Skips only fields declared by RealmObject itself, which keeps Realm's
                        // base-class fields out of JSON while fields of subclasses are still
                        // serialized and deserialized.
                        return f.getDeclaringClass().equals(RealmObject.class);
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        // No whole class is excluded.
                        return false;
                    }
                })
                .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>())
                .registerTypeAdapter(RealmString.class, new RealmStringAdapter())
                .create();
        return gson;
    }

    @Provides
    @Singleton
    GsonConverter provideGsonConverter(Gson gson) {
        return new GsonConverter(gson);
    }

    @Provides
    @Singleton
    ErrorHandler provideErrorHandler() {
        return new TMRetrofitErrorHandler();
    }

    @Provides
    @Singleton
    RestAdapter provideRestAdapter(Client client, APIHeadersInjector headers, GsonConverter gsonConverter, ErrorHandler errorHandler) {

        // BASIC logging records the request method and URL plus the response status and time. The
        // endpoint object is passed, not its current URL string.
        RestAdapter restAdapter = new RestAdapter.Builder().setClient(client).setLogLevel(RestAdapter.LogLevel.BASIC)
                .setEndpoint(endpoint)
                .setRequestInterceptor(headers)
                .setConverter(gsonConverter)
                .setErrorHandler(errorHandler)
                .build();


        return restAdapter;
    }

    @Provides
    @Singleton
    @Named("aws_adapter")
    RestAdapter provideAWSRestAdapter(Client client, APIHeadersInjector headers, GsonConverter gsonConverter, ErrorHandler errorHandler) {

        // Differs from the unqualified adapter only in using awsEndpoint and in setting no request
        // interceptor.
        RestAdapter restAdapter = new RestAdapter.Builder().setClient(client).setLogLevel(RestAdapter.LogLevel.BASIC)
                .setEndpoint(awsEndpoint)
                .setConverter(gsonConverter)
                .setErrorHandler(errorHandler)
                .build();


        return restAdapter;
    }

    @Provides
    @Singleton
    AuthAPI provideAuthAPI(RestAdapter restAdapter) {
        return restAdapter.create(AuthAPI.class);
    }

    @Provides
    @Singleton
    UserAPI provideUserAPI(RestAdapter restAdapter) {
        return restAdapter.create(UserAPI.class);
    }

    @Provides
    @Singleton
    CampaignAPI provideCampaignAPI(RestAdapter restAdapter) {
        return restAdapter.create(CampaignAPI.class);
    }

    @Provides
    @Singleton
    RegistrationAPI provideRegistrationAPI(RestAdapter restAdapter) {
        return restAdapter.create(RegistrationAPI.class);
    }

    @Provides
    @Singleton
    ChallengeAPI provideChallengeAPI(RestAdapter restAdapter) {
        return restAdapter.create(ChallengeAPI.class);
    }

    @Provides
    @Singleton
    RewardAPI provideRewardAPI(RestAdapter restAdapter) {
        return restAdapter.create(RewardAPI.class);
    }

    @Provides
    @Singleton
    ActivityAPI provideActivityAPI(RestAdapter restAdapter) {
        return restAdapter.create(ActivityAPI.class);
    }

    @Provides
    @Singleton
    NotificationAPI provideNotificationAPI(RestAdapter restAdapter) {
        return restAdapter.create(NotificationAPI.class);
    }

    @Provides
    @Singleton
    AWSUploadAPI provideAWSUploadAPI(@Named("aws_adapter") RestAdapter restAdapter) {
        // The Named qualifier on the parameter selects the AWS adapter instead of the plain one.
        return restAdapter.create(AWSUploadAPI.class);
    }

    @Provides
    @Singleton
    SubmissionAPI provideSubmissionAPI(RestAdapter restAdapter) {
        return restAdapter.create(SubmissionAPI.class);
    }
}
