package com.zenvovan.timemachineandroid.models;

import com.google.gson.annotations.SerializedName;
import com.zenvovan.timemachineandroid.models.helpers.UrlContainer;
import com.zenvovan.timemachineandroid.models.submissions.AmazonUploadData;

/**
 * Uploaded media of a MediaUpload. uploadData is present while a video still has to go to S3.
 */
public class Asset {
    private String url;
    private UrlContainer thumbnail;

    @SerializedName("upload_data")
    private AmazonUploadData uploadData;


    public String getUrl() {
        return url;
    }

    public String getThumbnailUrl() {
        return (thumbnail == null) ? null : thumbnail.url;
    }

    public AmazonUploadData getUploadData() {
        return uploadData;
    }
}
