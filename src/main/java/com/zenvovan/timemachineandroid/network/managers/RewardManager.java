/*
 * Returns the session user's reward allocations and redeems a single allocation through RewardAPI,
 * keeping the session user's copy up to date. Listing may first refresh the user through
 * UserManager.getMe, then always reads the allocations from _session, not from the model getMe
 * returns. None of its methods post to the bus, but the constructor registers the instance with
 * it.
 */
package com.zenvovan.timemachineandroid.network.managers;

import com.squareup.otto.Bus;
import com.zenvovan.timemachineandroid.models.RewardAllocationModel;
import com.zenvovan.timemachineandroid.models.UserModel;
import com.zenvovan.timemachineandroid.network.api.RewardAPI;
import com.zenvovan.timemachineandroid.network.servicerequest.RedeemRewardAllocationServiceRequest;
import com.zenvovan.timemachineandroid.network.serviceresponse.RewardAllocationServiceResponse;

import java.util.List;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

public class RewardManager extends BaseAPIManager {
    private final Bus _bus;
    private final RewardAPI _api;
    private final UserManager _userManager;

    @Inject
    RewardManager(Bus eventBus, RewardAPI api, UserManager userManager) {
        _userManager = userManager;
        _api = api;
        _bus = eventBus;
        // Registration happens in the constructor, so the instance is on the bus as soon as it
        // exists and stays there until something unregisters it.
        _bus.register(this);
    }

    public void fetchAllocatedRewardsList(boolean forceRefresh, final Callback<List<RewardAllocationModel>> responseCallback) {
        // Shared completion step. It reports the session user's rewardAllocations with a null
        // Response, since no request was made for them, or fails with an unexpected RetrofitError
        // when the list is null.
        final Runnable onUserLoadedCallback = new Runnable() {
            @Override
            public void run() {
                if (_session.getUser().rewardAllocations != null) {
                    responseCallback.success(_session.getUser().rewardAllocations, null);
                } else {
                    Timber.e("fetchAllocatedRewardsList() called but user or user.rewardAllocations null!");
                    responseCallback.failure(RetrofitError.unexpectedError(null, null));
                }
            }
        };

        // If forceRefresh is false and a user is already in the session, the callback runs
        // synchronously before this method returns. Otherwise it runs later, after getMe succeeds,
        // and a getMe failure is forwarded unchanged.
        if (forceRefresh || _session.getUser() == null) {
            _userManager.getMe(
                    new Callback<UserModel>() {
                        @Override
                        public void success(UserModel userModel, Response response) {
                            onUserLoadedCallback.run();
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            Timber.e("fetchAllocatedRewardsList() called then getMe() failed!");
                            responseCallback.failure(error);
                        }
                    });
        } else {
            onUserLoadedCallback.run();
        }
    }

    public void redeemReward(String redemptionCode, Integer registrationId, Integer rewardAllocationId, final Callback<RewardAllocationModel> responseCallback) {
        RedeemRewardAllocationServiceRequest request = new RedeemRewardAllocationServiceRequest(redemptionCode);
        _api.redeemReward(request, registrationId, rewardAllocationId,
                new Callback<RewardAllocationServiceResponse>() {
                    @Override
                    public void success(RewardAllocationServiceResponse rewardAllocationServiceResponse, Response response) {
                        RewardAllocationModel updatedAllocation = rewardAllocationServiceResponse.rewardAllocation;
                        // The session user is updated before the caller is told, so a caller
                        // reading _session on success sees the state after updateRewardAllocation.
                        // This line needs a session user to exist.
                        _session.getUser().updateRewardAllocation(updatedAllocation);
                        responseCallback.success(updatedAllocation, response);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        Timber.e("redeemReward failed. Error:" + error);
                        responseCallback.failure(error);
                    }
                });
    }
}
