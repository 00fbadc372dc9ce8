/*
 * List row that shows one ActivityModel: the constructor inflates a layout into itself, binds its
 * child views, has the app graph inject the event Bus, and registers itself as its own click
 * listener. setObject fills the views from a model and keeps that model, so a later tap can post
 * it on the bus as an ActivityGridCellOnTapEvent. Subclasses can swap the layout by overriding
 * inflate.
 */
package com.zenvovan.timemachineandroid.views.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.squareup.otto.Bus;
import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.TMApp;
import com.zenvovan.timemachineandroid.events.ActivityGridCellOnTapEvent;
import com.zenvovan.timemachineandroid.models.ActivityModel;
import com.zenvovan.timemachineandroid.utils.TMImageLoader;
import com.zenvovan.timemachineandroid.utils.TMUtils;

import javax.inject.Inject;

import timber.log.Timber;

public class ActivityListItemView extends LinearLayout implements View.OnClickListener{
	@InjectView(R.id.activity_list_item_icon_iv)
	ImageView _iconIv;
	/**
	 * Bound with findOptionalView, so this stays null when the inflated layout has no such id.
	 */
	@InjectView(R.id.activity_list_item_image_iv) @Optional
	ImageView _imageIv;

	@InjectView(R.id.activity_list_item_content_tv)
	TextView _contentTv;
	@InjectView(R.id.activity_list_item_time_tv)
	TextView _timeTv;

	@Inject Bus _bus;

	/**
	 * Set by setObject; stays null until the first call, so a tap before then posts an event
	 * carrying null.
	 */
	ActivityModel _activityModel;

	/**
	 * Order matters: views must be inflated before ButterKnife.inject searches for them, and the
	 * Bus must be injected before any click can reach onClick.
	 */
	public ActivityListItemView(Context context) {
		super(context);
		inflate(context);
		ButterKnife.inject(this);
		TMApp.tmApp.inject(this);

		setOnClickListener(this);
    }
    /**
     * Overridable and called from the constructor, so an override runs before the subclass's own
     * constructor body and must not rely on subclass fields.
     */
    protected void inflate(Context context) {
        LayoutInflater.from(context).inflate(R.layout.list_item_activity, this, true);
    }

    /**
     * A missing icon or main image URL only logs a warning and leaves that view as it was.
     */
    public void setObject(ActivityModel activity, Integer position) {
		_activityModel = activity;

		// Display icon image
		String imageUrl = activity.getIconImageUrl();
		if(imageUrl != null) {
			TMImageLoader.displayCircularImage(_iconIv, imageUrl);
		} else {
			Timber.w("ActivityListItemView - Can't set activity's icon image!");
		}

		// Display main image, if exists
		if(activity.imageUrl != null) {
			TMImageLoader.displayRectangularImage(_imageIv, activity.imageUrl);
		} else {
			Timber.w("ActivityListItemView - Can't set activity's main image!");
		}

		// Set content
		String content = "Null Challenge";
		// Without a challenge the placeholder text "Null Challenge" is shown instead of a
		// thank-you message.
		if(activity.challenge != null) {
			content = activity.challenge.thankYouMessage;
		}
		_contentTv.setText(content);

		// Set time ago
		String timeAgo = TMUtils.getRelativeTimeSinceDate(activity.getCreatedAtDate());
		_timeTv.setText(timeAgo);

    }

	@Override public void onClick(View v) {
		// Posts the model given to the latest setObject call.
		_bus.post(new ActivityGridCellOnTapEvent(_activityModel));
	}
}
