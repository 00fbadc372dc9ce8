/*
 * Retrofit interface fetching notifications asynchronously, with caller-supplied query parameters.
 */
package com.zenvovan.timemachineandroid.network.api;

import com.zenvovan.timemachineandroid.network.serviceresponse.NotificationServiceResponse;

import java.util.Map;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.QueryMap;

public interface NotificationAPI {

    /**
     * Each options entry becomes a query parameter.
     */
    @GET("/notifications.json")
    void getNotifications(@QueryMap Map<String,Object> options, Callback<NotificationServiceResponse> callback);

}
