/*
 * Gson target for a push message payload; the icon URL is read from the key @3x.
 */
package com.zenvovan.timemachineandroid.models;

import com.google.gson.annotations.SerializedName;

public class PushPayload {
    public String key;
    public String message;
    public Image icon;



    public class Image {

        @SerializedName("@3x")
        public String url;

    }
}
