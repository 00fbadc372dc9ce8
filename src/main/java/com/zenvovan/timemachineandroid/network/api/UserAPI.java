/*
 * Retrofit interface for the signed-in user's profile and notification state.
 */
package com.zenvovan.timemachineandroid.network.api;

import com.zenvovan.timemachineandroid.network.servicerequest.UpdateUserServiceRequest;
import com.zenvovan.timemachineandroid.network.serviceresponse.ResetNotificationsServiceResponse;
import com.zenvovan.timemachineandroid.network.serviceresponse.UserServiceResponse;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;

public interface UserAPI {

    @GET("/users/me.json")
    void getMe(Callback<UserServiceResponse> cb);

    /**
     * Sends no body; the path alone names the action.
     */
    @POST("/users/me/reset_notifications.json")
    void resetNotifications(Callback<ResetNotificationsServiceResponse> cb);

    /**
     * Same PUT endpoint as updateMe but with no request body.
     */
    @PUT("/users/me.json")
    void acceptTerms(Callback<UserServiceResponse> cb);

    /**
     * Sends the request object as the body to the same URL used by acceptTerms.
     */
    @PUT("/users/me.json")
    void updateMe(@Body UpdateUserServiceRequest userRequest, Callback<UserServiceResponse> cb);

}
