/*
 * Describes one media upload tied to a submission, read from and written to JSON with snake_case
 * keys. The file content travels as a string in encoded_asset beside its filename, and the stored
 * result comes back as an Asset whose URLs are read through the null-safe helpers at the end. The
 * pending local file lives only in memory: being transient, Gson skips it, and @Ignore keeps Realm
 * from persisting it.
 */
package com.zenvovan.timemachineandroid.models;

import com.google.gson.annotations.SerializedName;
import com.zenvovan.timemachineandroid.models.submissions.SubmissionFileContainer;

import io.realm.annotations.Ignore;

public class MediaUpload extends TMBaseModel {
    private int id;

    @SerializedName("submission_id")
    private int submissionId;

    private Asset asset;

    @SerializedName("asset_filename")
    private String assetFilename = "picture.png";

    @SerializedName("encoded_asset")
    private String encodedAsset;

    @SerializedName("upload_complete")
    private boolean uploadComplete;


    @Ignore
    private transient SubmissionFileContainer tmpFileToUpload;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSubmissionId() {
        return submissionId;
    }

    public void setSubmissionId(int submissionId) {
        this.submissionId = submissionId;
    }

    public Asset getAsset() {
        return asset;
    }

    public void setAsset(Asset asset) {
        this.asset = asset;
    }

    public String getAssetFilename() {
        return assetFilename;
    }

    public void setAssetFilename(String assetFilename) {
        this.assetFilename = assetFilename;
    }

    public String getEncodedAsset() {
        return encodedAsset;
    }

    public void setEncodedAsset(String encodedAsset) {
        this.encodedAsset = encodedAsset;
    }



    public boolean isUploadComplete() {
        return uploadComplete;
    }

    public void setUploadComplete(boolean uploadComplete) {
        this.uploadComplete = uploadComplete;
    }





    public SubmissionFileContainer getTmpFileToUpload() {
        return tmpFileToUpload;
    }

    public void setTmpFileToUpload(SubmissionFileContainer tmpFileToUpload) {
        this.tmpFileToUpload = tmpFileToUpload;
    }


    /**
     * Both URL helpers return null instead of throwing when no asset has been set.
     */
    public String getUrlFromAsset() {
        return (asset != null) ? asset.getUrl() : null;
    }
    public String getThumbnailUrlFromAsset() {
        return (asset != null) ? asset.getThumbnailUrl() : null;
    }
}
