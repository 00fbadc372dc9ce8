/*
 * Retrofit interface fetching one user's activity list asynchronously through a callback.
 */
package com.zenvovan.timemachineandroid.network.api;

import com.zenvovan.timemachineandroid.network.serviceresponse.ActivityListServiceResponse;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;

public interface ActivityAPI {

    /**
     * The userId fills the {user_id} path segment.
     */
    @GET("/users/{user_id}/activities.json")
    void getActivityList(@Path("user_id") int userId, Callback<ActivityListServiceResponse> callback);

}
