/*
 * Request body that wraps a UserModel under the "user" key.
 */
package com.zenvovan.timemachineandroid.network.servicerequest;

import com.zenvovan.timemachineandroid.models.UserModel;

public class UpdateUserServiceRequest extends BaseServiceRequest {

    public UserModel user;

}
