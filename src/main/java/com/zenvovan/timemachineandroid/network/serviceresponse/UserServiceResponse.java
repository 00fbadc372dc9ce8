/*
 * Response carrying the current user under the JSON key "me".
 */
package com.zenvovan.timemachineandroid.network.serviceresponse;

import com.zenvovan.timemachineandroid.models.UserModel;

public class UserServiceResponse extends BaseServiceResponse {

    public UserModel me;

}
