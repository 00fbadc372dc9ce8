/*
 * Response holding one submission under the key "submission".
 */
package com.zenvovan.timemachineandroid.network.serviceresponse;

import com.zenvovan.timemachineandroid.models.submissions.SubmissionModel;

public class SubmissionServiceResponse extends BaseServiceResponse {

    public SubmissionModel submission;
}
