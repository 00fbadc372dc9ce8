/*
 * Wraps a PushToken under push_device; unlike the other request bodies, it does not extend
 * BaseServiceRequest.
 */
package com.zenvovan.timemachineandroid.network.servicerequest;

import com.google.gson.annotations.SerializedName;
import com.zenvovan.timemachineandroid.network.models.PushToken;

public class UploadPushTokenServiceRequest {

    @SerializedName("push_device")
    public PushToken pushToken;

}
