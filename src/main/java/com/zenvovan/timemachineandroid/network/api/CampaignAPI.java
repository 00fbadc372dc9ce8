/*
 * Retrofit interface fetching the list of projects asynchronously through a callback.
 */
package com.zenvovan.timemachineandroid.network.api;

import com.zenvovan.timemachineandroid.network.serviceresponse.CampaignListServiceResponse;

import retrofit.Callback;
import retrofit.http.GET;

public interface CampaignAPI {
    @GET("/projects.json")
    void getCampaigns(Callback<CampaignListServiceResponse> callback);
}
