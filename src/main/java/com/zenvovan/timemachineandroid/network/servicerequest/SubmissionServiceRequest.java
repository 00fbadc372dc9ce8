/*
 * Wraps a SubmissionUpdateModel under the key "submission" to form a request body.
 */
package com.zenvovan.timemachineandroid.network.servicerequest;

import com.zenvovan.timemachineandroid.network.models.SubmissionUpdateModel;

public class SubmissionServiceRequest extends BaseServiceRequest {
    public SubmissionUpdateModel submission;
}
