/*
 * Retrofit interface creating and updating submissions under a registration. Both calls are
 * asynchronous and report through the callback. Create uses POST on the collection, while update
 * uses PUT on one submission addressed by both ids.
 */
package com.zenvovan.timemachineandroid.network.api;

import com.zenvovan.timemachineandroid.network.servicerequest.SubmissionServiceRequest;
import com.zenvovan.timemachineandroid.network.servicerequest.UpdateSubmissionServiceRequest;
import com.zenvovan.timemachineandroid.network.serviceresponse.SubmissionServiceResponse;
import com.zenvovan.timemachineandroid.network.serviceresponse.UpdateSubmissionServiceResponse;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;

public interface SubmissionAPI {

    /**
     * The registrationId fills the path and the submission object is serialized as the body.
     */
    @POST("/registrations/{registration_id}/submissions.json")
    void createSubmission(@Path("registration_id") int registrationId, @Body SubmissionServiceRequest submission, Callback<SubmissionServiceResponse> callback);

    /**
     * Both ids must refer to an existing submission of that registration.
     */
    @PUT("/registrations/{registration_id}/submissions/{submission_id}.json")
    void updateSubmission(@Path("registration_id") int registrationId, @Path("submission_id") int submissionId, @Body UpdateSubmissionServiceRequest submission, Callback<UpdateSubmissionServiceResponse> callback);

}
