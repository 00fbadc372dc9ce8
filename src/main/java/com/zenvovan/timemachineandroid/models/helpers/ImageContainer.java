/*
 * Holds three sizes of an image URL, filled by Gson from JSON keys, and picks the 2x one as the
 * default.
 */
package com.zenvovan.timemachineandroid.models.helpers;

import com.google.gson.annotations.SerializedName;

public class ImageContainer {

    @SerializedName("@1x")
    public String imageUrl1x;
    @SerializedName("@2x")
    public String imageUrl2x;
    @SerializedName("@3x")
    public String imageUrl3x;

    public String getImageUrl() {
        return imageUrl2x;
    }

}
