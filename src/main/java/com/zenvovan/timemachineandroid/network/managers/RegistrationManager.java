/*
 * Registers the current user for a campaign through RegistrationAPI. On success it adds the
 * returned registration to the session user before passing the response to the caller.
 */
package com.zenvovan.timemachineandroid.network.managers;

import com.squareup.otto.Bus;
import com.zenvovan.timemachineandroid.network.api.RegistrationAPI;
import com.zenvovan.timemachineandroid.network.serviceresponse.RegistrationServiceResponse;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RegistrationManager extends BaseAPIManager {
    private Bus _bus;
    private RegistrationAPI _api;

    @Inject
    RegistrationManager(Bus bus, RegistrationAPI api) {
        _bus = bus;
        _api = api;
    }

    /**
     * callback must be non-null, and on success _session.getUser() must return a user, because
     * both are used without checks. Failures are only forwarded to the caller; nothing is posted
     * to the bus.
     */
    public void registerForEvent(Integer campaignId, final Callback<RegistrationServiceResponse> callback) {
        _api.registerForCampaign(
                campaignId,
                new Callback<RegistrationServiceResponse>() {
                    @Override
                    public void success(RegistrationServiceResponse registrationServiceResponse, Response response) {
                        _session.getUser().appendRegistration(registrationServiceResponse.registration);
                        callback.success(registrationServiceResponse, response);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        callback.failure(error);
                    }
                });
    }
}
