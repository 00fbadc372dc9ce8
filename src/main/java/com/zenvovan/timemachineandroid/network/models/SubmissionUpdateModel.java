/*
 * Holds a submission's editable fields and its media list for sending to the server. It can also
 * check whether that media meets a verifier's requirements. verifySubmission reads the verifier's
 * rules and calls hasImageAttached and hasVideoAttached. Both scan mediaUploadAttributes: an entry
 * with encodedAsset counts as an image, and one with tmpFileToUpload counts as a video.
 */
package com.zenvovan.timemachineandroid.network.models;

import com.google.gson.annotations.SerializedName;
import com.zenvovan.timemachineandroid.enums.SocialNetworkOption;
import com.zenvovan.timemachineandroid.enums.VerificationRequirement;
import com.zenvovan.timemachineandroid.models.VerifierModel;
import com.zenvovan.timemachineandroid.models.submissions.SubmissionVerificationResult;

import java.util.ArrayList;
import java.util.List;

public class SubmissionUpdateModel {
    public Integer id;

    /**
     * Transient, so Gson skips it; for the verifier, only verifierId is serialized.
     */
    public transient VerifierModel verifier;

    @SerializedName("verifier_id")
    public int verifierId;

    @SerializedName("upload_complete")
    public boolean uploadComplete;

    @SerializedName("caption")
    public String caption;

    @SerializedName("vendor_code")
    public String vendorCode;

    @SerializedName("winner")
    public Boolean winner;

    @SerializedName("verifier_answer_id")
    public Integer verifierAnswerId;

    /**
     * Starts as an empty list, so the has-checks can loop over it even when no media was added.
     */
    @SerializedName("media_uploads_attributes")
    public List<MediaUploadRequest> mediaUploadAttributes = new ArrayList<>();

    public List<SocialNetworkOption> share;

    public String shared;

    public boolean hasImageAttached() {
        for (MediaUploadRequest mediaUpload : this.mediaUploadAttributes) {
            if (mediaUpload.encodedAsset != null) {
                return true;
            }
        }
        return false;
    }

    public boolean hasVideoAttached() {
        for (MediaUploadRequest mediaUpload : this.mediaUploadAttributes) {
            if (mediaUpload.tmpFileToUpload != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Passes whenever the verifier does not require media. With a requirement list, at least one
     * listed kind must be present: PHOTO needs an encoded image and VIDEO needs a temp file. For
     * example, requirements [VIDEO] with only an image attached fails. With an empty list, any
     * image or video passes. A failure carries a message meant for display.
     */
    public SubmissionVerificationResult verifySubmission(VerifierModel verifier) {
        if (verifier.mediaRequired) {
            if (verifier.verificationRequirements.size() > 0) {
                boolean photoAssetExistsOption = false;
                for (VerificationRequirement verfReq : verifier.verificationRequirements) {
                    if (verfReq == VerificationRequirement.PHOTO && hasImageAttached()) {
                        photoAssetExistsOption = true;
                    }

                    if (verfReq == VerificationRequirement.VIDEO && hasVideoAttached()) {
                        photoAssetExistsOption = true;
                    }
                }

                if (!photoAssetExistsOption) {
                    return new SubmissionVerificationResult(false, "Must attach an image or video with this submission");
                }

            } else if (!hasImageAttached() && !hasVideoAttached()) {
                return new SubmissionVerificationResult(false, "Must attach an image or video with this submission");
            }
        }

        return new SubmissionVerificationResult(true, null);
    }
}
