/*
 * Sign-up response with the new user under the key "user"; unlike the login response, it has no
 * access token field.
 */
package com.zenvovan.timemachineandroid.network.serviceresponse;

import com.google.gson.annotations.SerializedName;
import com.zenvovan.timemachineandroid.models.UserModel;

public class SignupServiceResponse extends BaseServiceResponse {

    @SerializedName("user")
    public UserModel user;
}
