/*
 * Describes a reward offered in a campaign: its milestone, its messages, whether it is physical,
 * an overview image and the venue presenting it. Image URLs are read through the venue and the
 * image container, and each getter logs a warning and returns null when its source is missing. In
 * a list, the model binds to a RewardListItemView.
 */
package com.zenvovan.timemachineandroid.models;

import android.content.Context;
import android.view.View;

import com.google.gson.annotations.SerializedName;
import com.zenvovan.timemachineandroid.models.helpers.ImageContainer;
import com.zenvovan.timemachineandroid.views.campaign_detail.RewardListItemView;

import timber.log.Timber;

public class RewardModel extends TMBaseModel {
    public int id;
    public String name;
    public String description;
    public int milestone;

    @SerializedName("redemption_info")
    public String redemptionInfo;

    @SerializedName("winner_message")
    public String winnerMessage;

    @SerializedName("is_physical")
    public boolean isPhysical;

    @SerializedName("thank_you_message")
    public String thankYouMessage;

    @SerializedName("overview_media")
    public ImageContainer imageContainer;


    /**
     * Filled from the presented_by key; getVenueIconImageUrl reads the icon URL through it.
     */
    @SerializedName("presented_by")
    public VenueModel venue;



    public String getVenueIconImageUrl() {
        if(venue == null) {
            Timber.w("RewardModel - getVenueIconImageUrl() called but venue null");
            return null;
        }

        return venue.getIconImageUrl();
    }

    public String getImageUrl() {
        if(imageContainer == null) {
            Timber.w("RewardModel - getImageUrl() called but imageContainer null");
            return null;
        }

        return imageContainer.getImageUrl();
    }


    @Override
    public View configureListViewItem(Context context, View convertView, Integer position) {
        RewardListItemView itemView;

        // Any non-null recycled view is treated as a RewardListItemView and rebound with this
        // reward and position.
        if(convertView != null) {
            itemView = (RewardListItemView)convertView;
        } else {
            itemView = new RewardListItemView(context);
        }

        itemView.setObject(this, position);
        return itemView;
    }
}
