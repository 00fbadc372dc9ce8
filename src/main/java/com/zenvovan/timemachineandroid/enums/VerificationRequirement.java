/*
 * Kinds of proof a challenge may require, with lowercase JSON names for Gson.
 */
package com.zenvovan.timemachineandroid.enums;

import com.google.gson.annotations.SerializedName;

public enum VerificationRequirement {

    @SerializedName("photo")
    PHOTO,

    @SerializedName("video")
    VIDEO,

    /**
     * Without SerializedName, Gson uses the constant's own name, CONTENT.
     */
    CONTENT;
}
