// Stand-in for Twitter Kit (Fabric), which no package registry serves; only the members the app calls.
package com.twitter.sdk.android.core;

import retrofit.client.Response;

public class Result<T> {

    public final T data;
    /** The HTTP response the data came from; null when no request was made (sign-in). */
    public final Response response;

    public Result(T data, Response response) {
        this.data = data;
        this.response = response;
    }
}
