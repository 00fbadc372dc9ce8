/*
 * States a submission can be in. Gson reads and writes each one through the lowercase name in its
 * SerializedName.
 */
package com.zenvovan.timemachineandroid.enums;

import com.google.gson.annotations.SerializedName;

public enum SubmissionState {

    @SerializedName("incomplete")
    INCOMPLETE,

    @SerializedName("unverified")
    UNVERIFIED,

    @SerializedName("rejected")
    REJECTED,

    @SerializedName("verified")
    VERIFIED;
}
