/*
 * Request body with a single reward redemption code, sent under the JSON key redemption_code.
 */
package com.zenvovan.timemachineandroid.network.servicerequest;

import com.google.gson.annotations.SerializedName;

public class RedeemRewardAllocationServiceRequest extends BaseServiceRequest {

    @SerializedName("redemption_code")
    public String code;

    public RedeemRewardAllocationServiceRequest(String code) {
        this.code = code;
    }

}
