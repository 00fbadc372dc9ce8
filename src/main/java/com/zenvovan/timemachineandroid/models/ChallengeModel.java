/*
 * Holds one challenge as Gson parses it from server JSON, with each @SerializedName mapping a
 * snake_case key onto a field. The challenge counts as completed once its submissions list has any
 * entry, and the first entry stands for the user's submission. Verification is handed to the
 * attached verifier, and the verifier's content URL gets a scheme when it has none. In a list, the
 * model binds itself to a recycled or new ChallengeListItemView.
 */
package com.zenvovan.timemachineandroid.models;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.zenvovan.timemachineandroid.enums.VerificationRequirement;
import com.zenvovan.timemachineandroid.models.helpers.ImageContainer;
import com.zenvovan.timemachineandroid.models.submissions.SubmissionModel;
import com.zenvovan.timemachineandroid.utils.StringUtils;
import com.zenvovan.timemachineandroid.views.challenge.ChallengeListItemView;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ChallengeModel extends TMBaseModel {
    public Integer id;
    public String name;
    public String description;
    public Integer minutes;

    @SerializedName("thank_you_message")
    public String thankYouMessage;

    @SerializedName("share_message")
    public String shareMessage;

    @SerializedName("icon")
    private ImageContainer imageContainer;

    @SerializedName("category_id")
    public Integer categoryId;

    @SerializedName("tag_list")
    ArrayList<String> tags;

    @SerializedName("user_submissions")
    public List<SubmissionModel> submissions;


    public CategoryModel category;
    public VerifierModel verifier;

    /**
     * Returns an empty string for a null or empty tag list, so callers need no null check; joining
     * non-empty tags is left to StringUtils.
     */
    public String getTagString() {
        if((tags == null) || (tags.size() <= 0)) return "";
        return StringUtils.JoinStringsFromArray(tags);
    }
    public ArrayList<String> getTagList() {
        return tags;
    }
    public void setTagList(ArrayList<String> tagList) {
        tags = tagList;
    }

    /**
     * Only index 0 is returned here; entries added later by appendSubmission are reachable only
     * through the public list.
     */
    public SubmissionModel getSubmission() {
        if((submissions == null) || (submissions.size() <= 0)) return null;
        return submissions.get(0);
    }

    /**
     * Creates the list lazily, so a challenge parsed without user_submissions can still record
     * one, after which isCompleted returns true.
     */
    public void appendSubmission(SubmissionModel submission) {
        if(submissions == null) {
            submissions = new ArrayList<>();
        }
        submissions.add(submission);
    }

    public VerificationRequirement getVerificationRequirement() {
        if(this.verifier == null) {
            Timber.e("ChallengeModel.getVerificationRequirement() called but verifier null");
            return null;
        }
        return this.verifier.getVerificationRequirement();
    }

    public String getImage() {
        return (imageContainer == null) ? null : imageContainer.getImageUrl();
    }

    public String getContentUrl() {
        if(verifier == null) {
            return null;
        }

        String url = verifier.contentUrl;
        // Prefix a scheme when the server sends a bare host/path
        if(url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        return url;
    }

    public boolean isCompleted() {
        return getSubmission() != null;
    }


    public static ChallengeModel fromJson(String json) {
        return new Gson().fromJson(json, ChallengeModel.class);
    }



    @Override
    public View configureListViewItem(Context context, View convertView, Integer position) {
        ChallengeListItemView itemView;

        // Any non-null recycled view is cast and rebound, so rows for this model expect the
        // adapter to hand back only ChallengeListItemView instances.
        if(convertView != null) {
            itemView = (ChallengeListItemView)convertView;
        } else {
            itemView = new ChallengeListItemView(context);
        }

        itemView.setObject(this);
        return itemView;
    }
}
