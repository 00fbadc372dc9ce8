// Stand-in for Twitter Kit (Fabric), which no package registry serves; only the members the app calls.
package com.twitter.sdk.android.core;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;

/**
 * Builds Retrofit services on the Twitter API, whose base URL is the system property
 * "twitter.api.url" (default https://api.twitter.com). Requests carry the session's token.
 */
public class TwitterApiClient {

    public static final String API_URL_PROPERTY = "twitter.api.url";

    private final RestAdapter _restAdapter;

    public TwitterApiClient(final TwitterSession session) {
        _restAdapter = new RestAdapter.Builder()
                .setEndpoint(System.getProperty(API_URL_PROPERTY, "https://api.twitter.com"))
                .setRequestInterceptor(new RequestInterceptor() {
                    @Override
                    public void intercept(RequestFacade request) {
                        request.addHeader("Authorization",
                                "OAuth oauth_token=\"" + session.getAuthToken().token + "\"");
                    }
                })
                .build();
    }

    protected <T> T getService(Class<T> cls) {
        return _restAdapter.create(cls);
    }
}
