package com.zenvovan.timemachineandroid.models.submissions;

/**
 * Outcome of checking a submission before it is sent. message explains a failure.
 */
public class SubmissionVerificationResult {
    private final boolean valid;
    private final String message;

    public SubmissionVerificationResult(boolean valid, String message) {
        this.valid = valid;
        this.message = message;
    }

    public boolean isValid() {
        return valid;
    }

    public String getMessage() {
        return message;
    }
}
