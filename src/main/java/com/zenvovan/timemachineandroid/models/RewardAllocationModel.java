/*
 * Records a reward granted under a registration, with its status and the time it was redeemed. The
 * redemption time comes as a string from redeemed_at and is parsed to a Date on first request,
 * then cached. The reward getters read through the nested RewardModel and return null when it is
 * absent. In a list, the model binds itself to a RewardAllocationListItemView.
 */
package com.zenvovan.timemachineandroid.models;

import android.content.Context;
import android.view.View;

import com.google.gson.annotations.SerializedName;
import com.zenvovan.timemachineandroid.utils.TMUtils;
import com.zenvovan.timemachineandroid.views.activity.RewardAllocationListItemView;

import java.util.Date;

public class RewardAllocationModel extends TMBaseModel {
    public int id;

    public RewardModel reward;

    @SerializedName("redeemed_at")
    private String redeemedAtStr;
    private Date redeemedAt;

    public String status;

    @SerializedName("registration_id")
    public int registrationId;





    public Date getRedeemedAtDate() {
        if((redeemedAt == null) && (redeemedAtStr != null)) {
            redeemedAt = TMUtils.parseDateString(this.redeemedAtStr);
        }
        return redeemedAt;
    }

    public String getRewardWinnerMessage() {
        return this.reward == null ? null : this.reward.winnerMessage;
    }
    public String getRewardDescription() {
        return this.reward == null ? null : this.reward.description;
    }
    public String getRewardIconImageUrl() {
        return this.reward == null ? null : this.reward.getVenueIconImageUrl();
    }
    public String getRewardImageUrl() {
        return this.reward == null ? null : this.reward.getImageUrl();
    }



    @Override
    public View configureListViewItem(Context context, View convertView, Integer position) {
        RewardAllocationListItemView itemView;

        // A recycled view of another type is not reused; a fresh row is built instead.
        if((convertView != null) && (convertView instanceof RewardAllocationListItemView)) {
            itemView = (RewardAllocationListItemView) convertView;
        } else {
            itemView = new RewardAllocationListItemView(context);
        }

        itemView.setObject(this, position);
        return itemView;
    }
}
