/*
 * Social networks on offer, which Gson maps to and from lowercase JSON names.
 */
package com.zenvovan.timemachineandroid.enums;

import com.google.gson.annotations.SerializedName;

public enum SocialNetworkOption {

    @SerializedName("facebook")
    FACEBOOK,

    @SerializedName("twitter")
    TWITTER
}
