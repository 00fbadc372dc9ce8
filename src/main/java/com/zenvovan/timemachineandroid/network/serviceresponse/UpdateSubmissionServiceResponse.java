/*
 * Same shape as SubmissionServiceResponse: one SubmissionModel under "submission".
 */
package com.zenvovan.timemachineandroid.network.serviceresponse;

import com.zenvovan.timemachineandroid.models.submissions.SubmissionModel;

public class UpdateSubmissionServiceResponse extends BaseServiceResponse {

    public SubmissionModel submission;
}
