package com.zenvovan.timemachineandroid.models;

import android.content.Context;
import android.view.View;

import com.google.gson.annotations.SerializedName;
import com.zenvovan.timemachineandroid.models.helpers.ImageContainer;
import com.zenvovan.timemachineandroid.models.submissions.SubmissionModel;
import com.zenvovan.timemachineandroid.utils.TMUtils;
import com.zenvovan.timemachineandroid.views.campaign.CampaignListItemView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Campaign, called "event" by the server. The categories are not sent by the server; they are
 * built from the campaign's challenges by setCategoriesFromChallenges. The model also travels
 * through a plain Gson in intent extras, so it must hold no reference cycles.
 */
public class CampaignModel extends TMBaseModel {
    public Integer id;
    public String name;
    public String description;
    public String karma;

    @SerializedName("reward_rules")
    public String rewardRules;

    @SerializedName("reward_details")
    public String rewardDetails;

    /**
     * Campaign-wide total of all participants.
     */
    @SerializedName("total_minutes_earned")
    public Integer totalMinutesEarned;

    @SerializedName("minute_goal")
    public Integer minuteGoal;

    public Integer participants;

    /**
     * The dates arrive as text and are parsed on demand.
     */
    @SerializedName("start_date")
    private String startDateStr;
    private transient Date startDate;

    @SerializedName("end_date")
    private String endDateStr;
    private transient Date endDate;

    private ImageContainer icon;

    @SerializedName("timeline_image")
    private ImageContainer timelineImage;

    @SerializedName("video_url")
    private String videoUrl;

    private List<RewardModel> rewards;
    private List<VenueModel> creators;
    private List<VenueModel> collaborators;

    /**
     * Null until the challenges have been loaded.
     */
    public List<CategoryModel> categories;



    public String getTimelineImageUrl() {
        return (timelineImage == null) ? null : timelineImage.getImageUrl();
    }

    public String getIconImageUrl() {
        return (icon == null) ? null : icon.getImageUrl();
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Parsed once and cached. A null parse result is retried on the next call.
     */
    public Date getStartDate() {
        if((startDate == null) && (startDateStr != null)) {
            startDate = TMUtils.parseDateString(startDateStr);
        }
        return startDate;
    }

    public Date getEndDate() {
        if((endDate == null) && (endDateStr != null)) {
            endDate = TMUtils.parseDateString(endDateStr);
        }
        return endDate;
    }

    /**
     * A campaign without a start date counts as started.
     */
    public boolean hasStarted() {
        Date start = getStartDate();
        return (start == null) || !new Date().before(start);
    }

    /**
     * A campaign without an end date never ends.
     */
    public boolean hasEnded() {
        Date end = getEndDate();
        return (end != null) && new Date().after(end);
    }

    /**
     * Date range such as "Aug 1 - Sep 30, 2015". The first year is written only when the years
     * differ. A missing date gives "Until ..." or "From ...", and no dates give "".
     */
    public String getTimeDuration() {
        Date start = getStartDate();
        Date end = getEndDate();
        SimpleDateFormat fullFormat = new SimpleDateFormat("MMM d, yyyy", Locale.US);
        if(start == null && end == null) return "";
        if(start == null) return "Until " + fullFormat.format(end);
        if(end == null) return "From " + fullFormat.format(start);

        Calendar startCal = Calendar.getInstance();
        startCal.setTime(start);
        Calendar endCal = Calendar.getInstance();
        endCal.setTime(end);
        boolean sameYear = startCal.get(Calendar.YEAR) == endCal.get(Calendar.YEAR);
        String startString = sameYear ? new SimpleDateFormat("MMM d", Locale.US).format(start) : fullFormat.format(start);
        return startString + " - " + fullFormat.format(end);
    }

    /**
     * Name of the first creator, or null when there is none.
     */
    public String getCreatorName() {
        List<VenueModel> creatorList = getCreators();
        return creatorList.isEmpty() ? null : creatorList.get(0).getName();
    }

    public List<RewardModel> getRewards() {
        return rewards;
    }

    /**
     * Never null.
     */
    public List<VenueModel> getCreators() {
        return (creators == null) ? new ArrayList<VenueModel>() : creators;
    }

    /**
     * Never null.
     */
    public List<VenueModel> getAllCollaborators() {
        return (collaborators == null) ? new ArrayList<VenueModel>() : collaborators;
    }



    /**
     * This user's minutes in this campaign: the minutes of every completed challenge. 0 until the
     * categories are loaded.
     */
    public int getMinutesGenerated() {
        int minutes = 0;
        for(ChallengeModel challenge : getAllChallenges()) {
            if(challenge.isCompleted() && challenge.minutes != null) {
                minutes += challenge.minutes;
            }
        }
        return minutes;
    }

    public int getActionsCompleted() {
        int completed = 0;
        for(ChallengeModel challenge : getAllChallenges()) {
            if(challenge.isCompleted()) completed++;
        }
        return completed;
    }

    public int getTotalActions() {
        return getAllChallenges().size();
    }

    private List<ChallengeModel> getAllChallenges() {
        List<ChallengeModel> challenges = new ArrayList<>();
        if(categories != null) {
            for(CategoryModel category : categories) {
                if(category.challenges != null) challenges.addAll(category.challenges);
            }
        }
        return challenges;
    }

    /**
     * Replaces the categories with new ones grouped by the challenges' category id, in the order
     * first seen, each holding its challenges in server order. The categories are copies rather
     * than the challenges' own category objects, which keeps the model free of cycles.
     */
    public void setCategoriesFromChallenges(List<ChallengeModel> challenges) {
        List<CategoryModel> newCategories = new ArrayList<>();
        for(ChallengeModel challenge : challenges) {
            Integer categoryId = challenge.categoryId;
            if(categoryId == null && challenge.category != null) {
                categoryId = challenge.category.id;
            }

            CategoryModel category = null;
            for(CategoryModel existing : newCategories) {
                if(categoryId == null ? existing.id == null : categoryId.equals(existing.id)) {
                    category = existing;
                    break;
                }
            }
            if(category == null) {
                category = new CategoryModel(categoryId, challenge.category);
                newCategories.add(category);
            }
            category.challenges.add(challenge);
        }
        categories = newCategories;
    }

    /**
     * Null when no loaded category has that id.
     */
    public CategoryModel getCategoryWithId(int id) {
        if(categories == null) return null;
        for(CategoryModel category : categories) {
            if(category.id != null && category.id.intValue() == id) {
                return category;
            }
        }
        return null;
    }

    /**
     * Adds the submission to the loaded challenge with that id, so the personal stats count it.
     */
    public void appendSubmissionToChallenge(SubmissionModel submission, Integer challengeId) {
        for(ChallengeModel challenge : getAllChallenges()) {
            if(challenge.id != null && challenge.id.equals(challengeId)) {
                challenge.appendSubmission(submission);
                return;
            }
        }
    }



    /**
     * position is the adapter's options id, which is the CampaignListItemDisplayMode id here.
     */
    @Override
    public View configureListViewItem(Context context, View convertView, Integer position) {
        CampaignListItemView itemView;

        if((convertView != null) && (convertView instanceof CampaignListItemView)) {
            itemView = (CampaignListItemView) convertView;
        } else {
            itemView = new CampaignListItemView(context);
        }

        itemView.setObject(this, position);
        return itemView;
    }
}
