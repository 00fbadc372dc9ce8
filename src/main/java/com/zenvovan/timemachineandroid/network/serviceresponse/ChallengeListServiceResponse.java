/*
 * Response listing challenges, read from the JSON key "actions" into the challenges field.
 */
package com.zenvovan.timemachineandroid.network.serviceresponse;

import com.google.gson.annotations.SerializedName;
import com.zenvovan.timemachineandroid.models.ChallengeModel;

import java.util.List;

public class ChallengeListServiceResponse extends BaseServiceResponse {

    @SerializedName("actions")
    public List<ChallengeModel> challenges;

}
