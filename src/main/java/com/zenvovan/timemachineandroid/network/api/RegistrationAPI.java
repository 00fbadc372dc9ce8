/*
 * Retrofit interface joining a project, either directly by id or by claiming a code.
 */
package com.zenvovan.timemachineandroid.network.api;

import com.zenvovan.timemachineandroid.network.servicerequest.RegistrationServiceRequest;
import com.zenvovan.timemachineandroid.network.serviceresponse.RegistrationServiceResponse;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.http.Path;

public interface RegistrationAPI {
    /**
     * Sends no body; the project id in the path is the only input.
     */
    @POST("/projects/{campaign_id}/registrations.json")
    void registerForCampaign(@Path("campaign_id") Integer campaignId, Callback<RegistrationServiceResponse> callback);

    /**
     * The code travels in the serialized request body instead of the path.
     */
    @POST("/registrations/claim_code.json")
    void claimCode(@Body RegistrationServiceRequest registrationRequest, Callback<RegistrationServiceResponse> callback);
}
