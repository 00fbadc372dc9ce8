package com.zenvovan.timemachineandroid.network.managers;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.models.User;

import retrofit.http.GET;
import retrofit.http.Query;

/**
 * Twitter REST endpoints that TwitterApiClient does not offer itself.
 */
public interface CustomService {
    @GET("/1.1/users/show.json")
    void show(@Query("user_id") long userId, Callback<User> cb);
}
