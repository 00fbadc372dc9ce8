/*
 * Maps server-side submission error messages to a small enum and shows the user a toast for a
 * failed submission request. Gson fills the two error lists from the JSON keys "verifier_id" and
 * "vendor_code". handleError parses the failed response body, asks getError for one enum value and
 * picks the toast text from it. getError looks only at the first message of each list, and
 * fromString turns that message into an enum by exact string match.
 */
package com.zenvovan.timemachineandroid.models.submissions;

import com.google.gson.annotations.SerializedName;
import com.zenvovan.timemachineandroid.TMApp;
import com.zenvovan.timemachineandroid.network.serviceresponse.SubmissionErrorServiceResponse;

import java.util.List;

import retrofit.RetrofitError;

public class SubmissionError {

    @SerializedName("verifier_id")
    public List<String> verifierErrors;

    @SerializedName("vendor_code")
    public List<String> vendorCodeErrors;

    // A vendor code error, if present, takes precedence over a verifier error.
    public SubmissionErrorEnum getError() {
        // Stays null when both lists are null or empty, or when the first message matches no known
        // text.
        SubmissionErrorEnum error = null;
        if (verifierErrors != null && verifierErrors.size() > 0) {
            error = SubmissionErrorEnum.fromString(verifierErrors.get(0));
        }
        if (vendorCodeErrors != null && vendorCodeErrors.size() > 0) {
            error = SubmissionErrorEnum.fromString(vendorCodeErrors.get(0));
        }
        return error;
    }

    /**
     * Shows nothing when the failure has no HTTP response, for example a network error, because
     * only a response body can be parsed.
     */
    public static void handleError(RetrofitError error) {
        if (error.getResponse() != null) {
            // The body is deserialized into the service response type, and its errors field
            // supplies the lists read by getError.
            SubmissionErrorServiceResponse submissionError = (SubmissionErrorServiceResponse) error.getBodyAs(SubmissionErrorServiceResponse.class);
            SubmissionErrorEnum errEnum = submissionError.errors.getError();
            if (errEnum != null) {
                // Only AlreadySubmitted gets its own message; the other three enum values share
                // the generic text in the default branch.
                switch(errEnum) {
                    case AlreadySubmitted:
                        TMApp.shortToast("You have already submitted this action");
                        break;
                    default:
                        TMApp.shortToast("Submission failed");
                }
            } else {
                // An unrecognised or missing error message still produces the generic failure
                // toast.
                TMApp.shortToast("Submission failed");
            }

        }
    }

    public static enum SubmissionErrorEnum {
        AlreadySubmitted,
        TeamTimeLimitExceeded,
        TeamDoesNotExist,
        AlreadyDueledWithTeam;

        /**
         * Matching is exact and case-sensitive, so a message differing by punctuation or case,
         * such as a missing final period, yields null; text must be non-null.
         */
        public static SubmissionErrorEnum fromString(String text) {
            return text.equals("You have already submitted that action.") ? AlreadySubmitted :
                    text.equals("team does not exist") ? TeamDoesNotExist :
                    text.equals("already dueled with that team in the past") ? AlreadyDueledWithTeam :
                    text.equals("team time limit exceeded for this challenge") ? TeamTimeLimitExceeded :
                    null;
        }
    }


}
