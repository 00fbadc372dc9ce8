package com.zenvovan.timemachineandroid.models;

import android.content.Context;
import android.view.View;

import com.google.gson.annotations.SerializedName;
import com.zenvovan.timemachineandroid.models.helpers.ImageContainer;
import com.zenvovan.timemachineandroid.utils.TMUtils;
import com.zenvovan.timemachineandroid.views.activity.ActivityListItemView;

import java.util.Date;

/**
 * Entry of the user's activity feed: the challenge ("action") it is about and the media the user
 * made for it.
 */
public class ActivityModel extends TMBaseModel {
    public int id;

    @SerializedName("action")
    public ChallengeModel challenge;

    @SerializedName("image_url")
    public String imageUrl;

    private ImageContainer icon;

    @SerializedName("created_at")
    private String createdAtStr;
    private transient Date createdAt;

    /**
     * The activity's own video, not the challenge's content URL.
     */
    @SerializedName("content_url")
    private String contentUrl;


    /**
     * Parsed once and cached. A null parse result is retried on the next call.
     */
    public Date getCreatedAtDate() {
        if((createdAt == null) && (createdAtStr != null)) {
            createdAt = TMUtils.parseDateString(createdAtStr);
        }
        return createdAt;
    }

    public String getIconImageUrl() {
        return (icon == null) ? null : icon.getImageUrl();
    }

    public String getContentUrl() {
        return contentUrl;
    }


    @Override
    public View configureListViewItem(Context context, View convertView, Integer position) {
        ActivityListItemView itemView;

        // Only an exact ActivityListItemView is reused: NotificationListItemView extends it but
        // inflates a layout without the main image.
        if((convertView != null) && (convertView.getClass() == ActivityListItemView.class)) {
            itemView = (ActivityListItemView) convertView;
        } else {
            itemView = new ActivityListItemView(context);
        }

        itemView.setObject(this, position);
        return itemView;
    }
}
