/*
 * Gson target for a server error body; the error key maps to ErrorCode through each constant's
 * @SerializedName.
 */
package com.zenvovan.timemachineandroid.models;

import com.google.gson.annotations.SerializedName;

public class ServerError {
    @SerializedName("error")
    public ErrorCode code;

    @SerializedName("error_description")
    public String description;


    public static enum ErrorCode {
        @SerializedName("unauthorized_client")
        UNAUTHORIZED_CLIENT,

        @SerializedName("already_signed_up")
        ALREADY_SIGNED_UP
    }
}
