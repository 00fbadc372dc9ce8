/*
 * Holds the signed-in user as parsed from JSON, including registrations to campaigns and reward
 * allocations. Most aggregate methods walk the registrations list, either summing actions or
 * minutes per registration or searching by campaign id, while reward lookups and updates walk
 * rewardAllocations by id. appendRegistration and updateRewardAllocation change these lists in
 * place, so the lists must already exist; when a list is null, those two methods log and change
 * nothing.
 */
package com.zenvovan.timemachineandroid.models;

import com.google.gson.annotations.SerializedName;
import com.zenvovan.timemachineandroid.models.helpers.AvatarImageContainer;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class UserModel {
    public Integer id;
    public String email;

    public String password;
    public String nickname;
    public String birthdate;

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("avatar_filename")
    public String avatarFilename;

    @SerializedName("encoded_avatar")
    public String encodedAvatar;

    @SerializedName("accepted_terms")
    public Boolean acceptedTerms;

    @SerializedName("avatar")
    public AvatarImageContainer avatarContainer;

    public List<RegistrationModel> registrations;

    @SerializedName("reward_allocations")
    public List<RewardAllocationModel> rewardAllocations;



    /**
     * Skips registrations whose campaign is null, and returns an empty list, never null, when
     * registrations itself is null.
     */
    public List<CampaignModel> getCampaigns() {
        List<CampaignModel> campaigns = new ArrayList<>();

        if(this.registrations == null) {
            Timber.e("Critical Error in UserModel.getCampaigns() - registrations null!");
            return campaigns;
        }

        for(RegistrationModel registration : this.registrations) {
            CampaignModel campaign = registration.getCampaign();
            if(campaign != null) {
                campaigns.add(campaign);
            }
        }

        return campaigns;
    }


    /**
     * With no campaigns this returns true, since the loop finds nothing missing.
     */
    public boolean hasCategoriesLoaded() {
        // It's only ok if all campaigns have had their categories loaded
        List<CampaignModel> campaigns = getCampaigns();
        for(CampaignModel campaign : campaigns) {
            if(campaign.categories == null) {
                return false;
            }
        }
        return true;
    }



    /**
     * Returns the avatar container's base field, or logs a warning and returns null when the user
     * has no avatar.
     */
    public String getAvatarUrl() {
        if(avatarContainer == null) {
            Timber.w("User doesn't have avatar image container!");
            return null;
        } else {
            return avatarContainer.base;
        }
    }


    public int getTotalActionsCompleted() {
        int totalActionsCompleted = 0;

        for(RegistrationModel registration : this.registrations) {
            totalActionsCompleted += registration.getActionsCompleted();
        }

        return totalActionsCompleted;
    }


    /**
     * Sums each registration's getMinutesGeneratedByUser; two registrations yielding 30 and 45
     * give 75.
     */
    public int getMinutesGeneratedByUser() {
        int minutesGenerated = 0;

        for(RegistrationModel registration : this.registrations) {
            minutesGenerated += registration.getMinutesGeneratedByUser();
        }

        return minutesGenerated;
    }

    /**
     * Sums each registration's getMinutesGenerated, which reads the campaign's totalMinutesEarned
     * field.
     */
    public int getTotalMinutesGenerated() {
        int totalMinutesGenerated = 0;

        for(RegistrationModel registration : this.registrations) {
            totalMinutesGenerated += registration.getMinutesGenerated();
        }

        return totalMinutesGenerated;
    }


    /**
     * A null registration is ignored, and nothing is added when the list was never created.
     */
    public void appendRegistration(RegistrationModel registrationModel) {
        if(this.registrations == null) {
            Timber.w("Critical Error - UserModel.appendRegistration called but user registrations null!");
        } else if(registrationModel != null) {
            this.registrations.add(registrationModel);
        }
    }

    /**
     * Replaces every entry whose id equals the given allocation's id with that object, logging at
     * error level on each match, and once more when nothing matched.
     */
    public void updateRewardAllocation(RewardAllocationModel rewardAllocation) {
        if(this.rewardAllocations == null) {
            Timber.w("Critical Error - UserModel.updateRewardAllocation called but rewardAllocations null!");
            return;
        }

        boolean didUpdate = false;
        for(int i = 0; i < this.rewardAllocations.size(); i++) {
            RewardAllocationModel existingAllocation = this.rewardAllocations.get(i);
            if(existingAllocation.id == rewardAllocation.id) {
                if(didUpdate) {
                    Timber.e("updateRewardAllocation() and more than 1 item was updated! It should only update one");
                } else {
                    Timber.e("updateRewardAllocation() working properly so far... did update");
                }
                this.rewardAllocations.set(i, rewardAllocation);
                didUpdate = true;
            }
        }

        if(!didUpdate) {
            Timber.e("updateRewardAllocation() and nothing was updated! It should update one");
        }
    }


    public boolean isRegisteredToCampaign(Integer campaignId) {

        for(RegistrationModel registrationModel : this.registrations) {
            // Comparing intValue() avoids == on Integer objects, which compares references and can
            // fail for equal ids outside the small cached range.
            if(registrationModel.campaignId.intValue() == campaignId.intValue()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the first registration whose campaignId matches, or null when none does.
     */
    public RegistrationModel getRegistrationForCampaign(Integer campaignId) {
        for(RegistrationModel registration : this.registrations) {
            if(registration.campaignId.intValue() == campaignId.intValue()) {
                return registration;
            }
        }

        return null;
    }

    public RewardAllocationModel getRewardAllocationForReward(Integer rewardId) {
        if(this.rewardAllocations == null) {
            Timber.e("User has null rewardAllocations!");
            return null;
        }

        for(RewardAllocationModel rewardAllocation : this.rewardAllocations) {
            // Matches on the nested reward's id and returns the first hit.
            if(rewardAllocation.reward.id == rewardId.intValue()) {
                return rewardAllocation;
            }
        }

        return null;
    }


    /**
     * Joins first and last name with a space and falls back to nickname when the result is blank.
     * For example, firstName set with lastName null gives firstName plus a trailing space, while
     * both null gives nickname, which may itself be null.
     */
    public String getDisplayName() {
        String name = "";

        if(this.firstName != null) {
            name = name + this.firstName + " ";
        }
        if(this.lastName != null) {
            name = name + this.lastName;
        }

        if(name.trim().length() == 0) {
            name = this.nickname;
        }

        return name;
    }
}
