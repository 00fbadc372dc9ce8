/*
 * Gson-mapped submission record with lazily parsed completion date and helpers reading its first
 * media upload. Most fields map to snake_case JSON keys through @SerializedName. The completion
 * time arrives as a string and is turned into a Date on first request. The URL helpers, and
 * through them isVideoSubmission, use only the first entry of mediaUploads.
 */
package com.zenvovan.timemachineandroid.models.submissions;

import com.google.gson.annotations.SerializedName;
import com.zenvovan.timemachineandroid.enums.SocialNetworkOption;
import com.zenvovan.timemachineandroid.enums.SubmissionState;
import com.zenvovan.timemachineandroid.models.MediaUpload;
import com.zenvovan.timemachineandroid.utils.TMUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class SubmissionModel {

    public int id;
    public String caption;

    /**
     * Starts as an empty list, so the getters below return null rather than failing when no
     * uploads are present.
     */
    @SerializedName("media_uploads")
    public List<MediaUpload> mediaUploads = new ArrayList<>();

    /**
     * Primitive ints stay 0 when the key is missing from the JSON.
     */
    @SerializedName("registration_id")
    public int registrationId;
    @SerializedName("action_id")
    public int actionId;
    @SerializedName("state")
    public SubmissionState submissionState;

    public boolean winner;
    public List<SocialNetworkOption> share;

    @SerializedName("verifier_answer_id")
    public int verifierAnswerId;

    @SerializedName("verifier_id")
    public int verifierId;

    @SerializedName("win_bonus")
    public int winBonus;

    @SerializedName("share_bonus")
    public int shareBonus;

    public double latitude;
    public double longitude;
    @SerializedName("completed_at")
    private String completedAtStr;
    /**
     * Cache for the parsed value of completedAtStr, filled by getCompletionDate.
     */
    private Date completedAt;

    /**
     * Parses at most once after success; if parsing returns null, the next call parses again and
     * logs the warning again.
     */
    public Date getCompletionDate() {
        if (completedAt == null && completedAtStr != null) {
            completedAt = TMUtils.parseDateString(completedAtStr);
        }

        // Logged when the string was absent or could not be parsed; the method still returns null
        // to the caller.
        if (completedAt == null) {
            Timber.w("A submission has a null completion date!");
        }

        return completedAt;
    }

    /**
     * Uses the first upload only; returns null when the list is null or empty.
     */
    public String getSubmissionUrl() {
        if (mediaUploads != null && mediaUploads.size() > 0) {
            return mediaUploads.get(0).getUrlFromAsset();
        }
        return null;
    }

    /**
     * Same first-upload rule as getSubmissionUrl, but asks for the thumbnail URL.
     */
    public String getSubmissionThumbnailUrl() {
        if (mediaUploads != null && mediaUploads.size() > 0) {
            return mediaUploads.get(0).getThumbnailUrlFromAsset();
        }
        return null;
    }

    public boolean isVideoSubmission() {
        String url = getSubmissionUrl();
        // Case-insensitive extension check on the URL: "clip.MP4" lowercases to "clip.mp4" and
        // counts as video, while "clip.mkv" or a null URL gives false.
        return url != null && (url.toLowerCase().endsWith(".mov") || url.toLowerCase().endsWith(".mp4"));
    }
}
