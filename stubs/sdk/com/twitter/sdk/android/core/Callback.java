// Stand-in for Twitter Kit (Fabric), which no package registry serves; only the members the app calls.
package com.twitter.sdk.android.core;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * A Retrofit 1 callback, so it can be the last parameter of a service method; Retrofit's
 * outcome is handed to the two methods subclasses implement.
 */
public abstract class Callback<T> implements retrofit.Callback<T> {

    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);

    @Override
    public final void success(T t, Response response) {
        success(new Result<>(t));
    }

    @Override
    public final void failure(RetrofitError error) {
        failure(new TwitterException(error.getMessage(), error));
    }
}
