/*
 * Notification row that reuses ActivityListItemView's construction but inflates the notification
 * layout and fills the shared views from a NotificationModel.
 */
package com.zenvovan.timemachineandroid.views.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.models.NotificationModel;
import com.zenvovan.timemachineandroid.utils.TMImageLoader;
import com.zenvovan.timemachineandroid.utils.TMUtils;

import timber.log.Timber;

public class NotificationListItemView extends ActivityListItemView {

    public NotificationListItemView(Context context) {
        super(context);
    }
    /**
     * Called from the superclass constructor, so view binding runs against this layout.
     */
    @Override
    protected void inflate(Context context) {
        LayoutInflater.from(context).inflate(R.layout.list_item_notification, this, true);
    }

    /**
     * An overload, not an override: the ActivityModel version stays callable, and this one never
     * sets _activityModel.
     */
    public void setObject(NotificationModel activity, Integer position) {

        // Display icon image
        String imageUrl = activity.getIconImageUrl();
        if(imageUrl != null) {
            TMImageLoader.displayCircularImage(_iconIv, imageUrl);
        } else {
            Timber.w("Can't set activity's icon image!");
        }

        // Set content
        String content = activity.getMessage();
        _contentTv.setText(content);

        // Set time ago
        String timeAgo = TMUtils.getRelativeTimeSinceDate(activity.getCreatedAtDate());
        _timeTv.setText(timeAgo);

    }

    /**
     * Replaces the bus post with a log line, so tapping a notification posts no event.
     */
    @Override public void onClick(View v) {
        Timber.d("Notification tapped");
    }
}
