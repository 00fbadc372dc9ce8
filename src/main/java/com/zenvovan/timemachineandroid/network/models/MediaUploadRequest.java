/*
 * Describes one media item of a submission in one of three shapes, chosen by the constructor: an
 * id with an upload-complete flag, an inline encoded image with a fixed file name, or a local file
 * held only in memory.
 */
package com.zenvovan.timemachineandroid.network.models;

import com.google.gson.annotations.SerializedName;
import com.zenvovan.timemachineandroid.models.submissions.SubmissionFileContainer;

public class MediaUploadRequest {
    public Integer id;

    @SerializedName("asset_filename")
    public String assetFilename;

    @SerializedName("upload_complete")
    public Boolean uploadComplete;

    @SerializedName("encoded_asset")
    public String encodedAsset;

    /**
     * Transient, so Gson leaves it out of the body; SubmissionUpdateModel.hasVideoAttached looks
     * for it.
     */
    public transient SubmissionFileContainer tmpFileToUpload;

    public MediaUploadRequest(Integer id, Boolean uploadComplete) {
        this.id = id;
        this.uploadComplete = uploadComplete;
    }

    public MediaUploadRequest(String encodedAsset) {
        this.encodedAsset = encodedAsset;
        this.assetFilename = "picture.png";
    }

    public MediaUploadRequest(SubmissionFileContainer fileContainer) {
        this.tmpFileToUpload = fileContainer;
    }
}
