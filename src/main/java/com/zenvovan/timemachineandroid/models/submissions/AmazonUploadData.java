package com.zenvovan.timemachineandroid.models.submissions;

import com.google.gson.annotations.SerializedName;

/**
 * Form fields of an S3 browser POST, supplied by the server. directory has no trailing slash.
 */
public class AmazonUploadData {
    private String url;
    private String directory;

    @SerializedName("aws_access_key_id")
    private String awsAccessKeyId;

    private String policy;
    private String signature;
    private String secure;


    public String getUrl() {
        return url;
    }

    public String getDirectory() {
        return directory;
    }

    public String getAWSAccessKeyId() {
        return awsAccessKeyId;
    }

    public String getPolicy() {
        return policy;
    }

    public String getSignature() {
        return signature;
    }

    public String getSecure() {
        return secure;
    }
}
