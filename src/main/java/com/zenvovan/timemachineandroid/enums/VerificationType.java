/*
 * Whether verification is done by media or by content, with lowercase JSON names.
 */
package com.zenvovan.timemachineandroid.enums;

import com.google.gson.annotations.SerializedName;

public enum VerificationType {

    @SerializedName("media")
    MEDIA,

    @SerializedName("content")
    CONTENT;
}
