/*
 * Represents one activity notification from the server, with a key, a message, a creation time and
 * an icon. The time arrives as a string and is parsed to a Date only on first request, then cached
 * in createdAt. In a list, the model fills a NotificationListItemView and reuses the recycled view
 * only when it is already of that type.
 */
package com.zenvovan.timemachineandroid.models;

import android.content.Context;
import android.view.View;

import com.google.gson.annotations.SerializedName;
import com.zenvovan.timemachineandroid.models.helpers.ImageContainer;
import com.zenvovan.timemachineandroid.utils.TMUtils;
import com.zenvovan.timemachineandroid.views.activity.NotificationListItemView;

import java.util.Date;

import timber.log.Timber;

public class NotificationModel extends TMBaseModel {
    private int id;
    private String key;
    private String message;

    @SerializedName("created_at")
    private String createdAtStr;
    private Date createdAt;

    private ImageContainer icon;

    public Date getCreatedAtDate() {
        // Parses once and caches the result; if parsing yields null, the cache stays empty and the
        // next call tries again.
        if((createdAt == null) && (createdAtStr != null)) {
            this.createdAt = TMUtils.parseDateString(this.createdAtStr);
        }
        return this.createdAt;
    }

    /**
     * Logs a warning and returns null when the notification arrived without an icon.
     */
    public String getIconImageUrl() {
        if(icon == null) {
            Timber.w("NotificationModel - getIconImageUrl() called but icon null");
            return null;
        }
        return this.icon.getImageUrl();
    }




    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ImageContainer getIcon() {
        return icon;
    }

    public void setIcon(ImageContainer icon) {
        this.icon = icon;
    }


    @Override
    public View configureListViewItem(Context context, View convertView, Integer position) {
        NotificationListItemView itemView;

        if((convertView != null) && (convertView instanceof NotificationListItemView)) {
            itemView = (NotificationListItemView) convertView;
        } else {
            itemView = new NotificationListItemView(context);
        }

        itemView.setObject(this, position);
        return itemView;
    }
}
