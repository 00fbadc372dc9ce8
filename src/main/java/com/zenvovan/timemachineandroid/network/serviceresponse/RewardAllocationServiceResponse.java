/*
 * Response holding one reward allocation, read from the JSON key reward_allocation.
 */
package com.zenvovan.timemachineandroid.network.serviceresponse;

import com.google.gson.annotations.SerializedName;
import com.zenvovan.timemachineandroid.models.RewardAllocationModel;

public class RewardAllocationServiceResponse extends BaseServiceResponse {

    @SerializedName("reward_allocation")
    public RewardAllocationModel rewardAllocation;

}
