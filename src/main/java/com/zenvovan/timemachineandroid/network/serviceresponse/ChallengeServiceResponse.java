/*
 * Response with a single challenge, read from the JSON key "action".
 */
package com.zenvovan.timemachineandroid.network.serviceresponse;

import com.google.gson.annotations.SerializedName;
import com.zenvovan.timemachineandroid.models.ChallengeModel;

public class ChallengeServiceResponse extends BaseServiceResponse {

    @SerializedName("action")
    public ChallengeModel challenge;

}
