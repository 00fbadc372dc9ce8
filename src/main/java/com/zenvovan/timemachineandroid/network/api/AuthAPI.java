/*
 * Retrofit interface for sign-in, sign-up and push-token registration calls. Each method returns
 * immediately and delivers its parsed response or failure to the given callback. Two login
 * variants hit the same authorize endpoint but send different body encodings.
 */
package com.zenvovan.timemachineandroid.network.api;

import com.zenvovan.timemachineandroid.network.models.LoginParams;
import com.zenvovan.timemachineandroid.network.servicerequest.UploadPushTokenServiceRequest;
import com.zenvovan.timemachineandroid.network.serviceresponse.AuthServiceResponse;
import com.zenvovan.timemachineandroid.network.serviceresponse.DeletePushTokenServiceResponse;
import com.zenvovan.timemachineandroid.network.serviceresponse.SignupServiceResponse;
import com.zenvovan.timemachineandroid.network.serviceresponse.UploadPushTokenServiceResponse;

import java.util.Map;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;
import retrofit.http.Path;

public interface AuthAPI {

    /**
     * Sends the map entries as form-encoded fields rather than JSON.
     */
    @FormUrlEncoded
    @POST("/oauth/authorize.json")
    void login(@FieldMap Map<String, Object> options, Callback<AuthServiceResponse> cb);

    /**
     * Same endpoint as login, but the LoginParams object is serialized as the request body.
     */
    @POST("/oauth/authorize.json")
    void twitterLogin(@Body LoginParams loginParams, Callback<AuthServiceResponse> cb);

    /**
     * The user map is serialized as the request body.
     */
    @POST("/users.json")
    void signup(@Body Map<String, Object> user, Callback<SignupServiceResponse> cb);

    @POST("/push_devices.json")
    void uploadPushToken(@Body UploadPushTokenServiceRequest request, Callback<UploadPushTokenServiceResponse> cb);

    /**
     * The token is placed in the URL path, not in a body.
     */
    @DELETE("/push_devices/{token}.json")
    void deletePushToken(@Path("token") String token, Callback<DeletePushTokenServiceResponse> cb);
}
