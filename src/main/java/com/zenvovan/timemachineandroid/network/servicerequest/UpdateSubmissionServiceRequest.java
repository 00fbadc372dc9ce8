/*
 * Same shape as SubmissionServiceRequest: one SubmissionUpdateModel under the "submission" key.
 */
package com.zenvovan.timemachineandroid.network.servicerequest;

import com.zenvovan.timemachineandroid.network.models.SubmissionUpdateModel;

public class UpdateSubmissionServiceRequest extends BaseServiceRequest {

    public SubmissionUpdateModel submission;

}
