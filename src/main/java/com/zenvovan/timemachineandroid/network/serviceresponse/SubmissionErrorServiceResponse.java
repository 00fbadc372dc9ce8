/*
 * Error body for submissions, holding a SubmissionError under "errors".
 */
package com.zenvovan.timemachineandroid.network.serviceresponse;

import com.zenvovan.timemachineandroid.models.submissions.SubmissionError;

public class SubmissionErrorServiceResponse {

    public SubmissionError errors;

}
