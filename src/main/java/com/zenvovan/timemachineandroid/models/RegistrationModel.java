/*
 * Links a user to a campaign, which the JSON calls event, and reads minute and action totals from
 * that campaign.
 */
package com.zenvovan.timemachineandroid.models;

import com.google.gson.annotations.SerializedName;

import timber.log.Timber;

public class RegistrationModel {
    public Integer id;

    @SerializedName("event")
    private CampaignModel campaign;

    @SerializedName("event_id")
    public Integer campaignId;

    @SerializedName("user_id")
    public Integer userId;




    public CampaignModel getCampaign() {
        if(campaign == null) {
            Timber.w("RegistrationModel has null campaign - This is a bug");
        }

        return campaign;
    }

    /**
     * Returns the campaign's totalMinutesEarned field, while getMinutesGeneratedByUser returns the
     * campaign's getMinutesGenerated().
     */
    public int getMinutesGenerated() {
        return this.campaign.totalMinutesEarned;
    }

    public int getMinutesGeneratedByUser() {
        return this.campaign.getMinutesGenerated();
    }


    /**
     * A missing campaign counts as 0, so sums over several registrations keep going.
     */
    public int getActionsCompleted() {
        if(campaign == null) {
            Timber.e("RegistrationModel - getActionsCompleted() called, but campaign null!");
            return 0;
        } else {
            return campaign.getActionsCompleted();
        }
    }
}
