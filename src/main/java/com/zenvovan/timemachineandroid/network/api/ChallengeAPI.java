/*
 * Retrofit interface reading challenges of a project, either a filtered list or a single one by
 * id. Both calls are asynchronous and report through the callback.
 */
package com.zenvovan.timemachineandroid.network.api;

import com.zenvovan.timemachineandroid.network.serviceresponse.ChallengeListServiceResponse;
import com.zenvovan.timemachineandroid.network.serviceresponse.ChallengeServiceResponse;

import java.util.Map;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.QueryMap;

public interface ChallengeAPI {

    /**
     * Each options entry is appended to the URL as a query parameter.
     */
    @GET("/projects/{project_id}/actions.json")
    void getChallengeList(@Path("project_id") int projectId, @QueryMap Map<String,Object> options, Callback<ChallengeListServiceResponse> callback);

    /**
     * The challengeId argument fills the {action_id} path segment.
     */
    @GET("/projects/{project_id}/actions/{action_id}.json")
    void getChallenge(@Path("project_id") int projectId, @Path("action_id") int challengeId, Callback<ChallengeServiceResponse> callback);

}
