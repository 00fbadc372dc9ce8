/*
 * Login response: the access token, plus the signed-in user read from the JSON key "me".
 */
package com.zenvovan.timemachineandroid.network.serviceresponse;

import com.google.gson.annotations.SerializedName;
import com.zenvovan.timemachineandroid.models.UserModel;

public class AuthServiceResponse extends BaseServiceResponse {
    @SerializedName("access_token")
    public String accessToken;

    @SerializedName("me")
    public UserModel user;
}
