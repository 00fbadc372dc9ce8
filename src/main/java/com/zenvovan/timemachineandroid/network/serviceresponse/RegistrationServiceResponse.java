/*
 * Response holding one registration under the key "registration".
 */
package com.zenvovan.timemachineandroid.network.serviceresponse;

import com.zenvovan.timemachineandroid.models.RegistrationModel;

public class RegistrationServiceResponse extends BaseServiceResponse {

    public RegistrationModel registration;

}
