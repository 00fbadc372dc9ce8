/*
 * Retrofit interface with one asynchronous call that redeems a reward allocation.
 */
package com.zenvovan.timemachineandroid.network.api;

import com.zenvovan.timemachineandroid.network.servicerequest.RedeemRewardAllocationServiceRequest;
import com.zenvovan.timemachineandroid.network.serviceresponse.RewardAllocationServiceResponse;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.PUT;
import retrofit.http.Path;

public interface RewardAPI {

    /**
     * Uses PUT with both ids in the path and the request object as the body; the argument order
     * differs from the path order.
     */
    @PUT("/registrations/{registration_id}/reward_allocations/{reward_allocation_id}/redeem.json")
    void redeemReward(@Body RedeemRewardAllocationServiceRequest redeemRewardAllocation,
                      @Path("registration_id") Integer registrationId,
                      @Path("reward_allocation_id") Integer rewardAllocationId,
                      Callback<RewardAllocationServiceResponse> callback);

}
