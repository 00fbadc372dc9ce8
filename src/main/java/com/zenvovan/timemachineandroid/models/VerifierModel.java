/*
 * Describes how a challenge is verified: instructions, verification type, required kinds of proof,
 * whether media is needed and an optional content URL.
 */
package com.zenvovan.timemachineandroid.models;

import com.google.gson.annotations.SerializedName;
import com.zenvovan.timemachineandroid.enums.VerificationRequirement;
import com.zenvovan.timemachineandroid.enums.VerificationType;

import java.util.List;

import timber.log.Timber;

public class VerifierModel {
    public int id;

    public String instructions;

    @SerializedName("verification_type")
    public VerificationType verificationType;

    @SerializedName("verification_requirements")
    public List<VerificationRequirement> verificationRequirements;

    @SerializedName("media_required")
    public boolean mediaRequired;

    @SerializedName("content_url")
    public String contentUrl;

    /**
     * A non-null contentUrl wins and yields CONTENT whatever the list holds; otherwise the first
     * listed requirement is returned, and a null or empty list logs an error and gives null.
     */
    public VerificationRequirement getVerificationRequirement() {
        if(this.contentUrl != null) {
            return VerificationRequirement.CONTENT;
        }

        if((this.verificationRequirements == null) || (this.verificationRequirements.size() <= 0)) {
            Timber.e("VerifierModel.getVerificationRequirement() - Expected a verification requirement, but verificationRequirements null or empty");
            return null;
        }

        return this.verificationRequirements.get(0);
    }


}
