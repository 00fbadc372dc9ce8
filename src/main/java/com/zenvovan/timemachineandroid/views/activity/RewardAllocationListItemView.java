/*
 * List row for one RewardAllocationModel: the constructor inflates the reward allocation layout
 * into this view, binds its children and listens for its own clicks. setObject fills the icon,
 * main image, description and relative redemption time, and keeps the model. A tap opens
 * RewardDetailActivity for that allocation's reward, using the view's context as the Activity.
 */
package com.zenvovan.timemachineandroid.views.activity;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.activities.RewardDetailActivity;
import com.zenvovan.timemachineandroid.models.RewardAllocationModel;
import com.zenvovan.timemachineandroid.utils.TMImageLoader;
import com.zenvovan.timemachineandroid.utils.TMUtils;

import timber.log.Timber;

public class RewardAllocationListItemView extends LinearLayout implements View.OnClickListener {
	@InjectView(R.id.reward_allocation_list_item_icon_iv)
	ImageView _iconIv;

	@InjectView(R.id.reward_allocation_list_item_content_tv) TextView _contentTv;
	@InjectView(R.id.reward_allocation_list_item_time_tv) TextView _timeTv;
	@InjectView(R.id.reward_allocation_list_item_image_iv) ImageView _imageIv;

	/**
	 * Null until setObject runs; onClick reads its reward, so a tap before the first setObject
	 * throws.
	 */
	RewardAllocationModel _rewardAllocation;

	public RewardAllocationListItemView(Context context) {
		super(context);
		// Inflating into this view with attachToRoot true must happen before ButterKnife.inject,
		// which looks the children up here.
		LayoutInflater.from(context).inflate(R.layout.list_item_reward_allocation, this, true);
		ButterKnife.inject(this);

		setOnClickListener(this);
	}

	/**
	 * A missing icon or image URL only logs a warning and leaves that image view unchanged.
	 */
	public void setObject(RewardAllocationModel obj, Integer position) {
		_rewardAllocation = obj;

		// Display icon image
		String imageUrl = obj.getRewardIconImageUrl();
		if(imageUrl != null) {
			TMImageLoader.displayCircularImage(_iconIv, imageUrl);
		} else {
			Timber.w("RewardAllocationListItemView - Can't set rewards's icon image!");
		}

		// Display main image, if exists
		if(obj.getRewardImageUrl() != null) {
			TMImageLoader.displayRectangularImage(_imageIv, obj.getRewardImageUrl());
		} else {
			Timber.w("RewardAllocationListItemView - Can't set reward's main image!");
		}

		// Set content
		String content = obj.getRewardDescription();
		_contentTv.setText(content);

		// Set time ago
		String timeAgo = TMUtils.getRelativeTimeSinceDate(obj.getRedeemedAtDate());
		_timeTv.setText(timeAgo);

	}
	@Override public void onClick(View v) {
		// Requires the view to have been created with an Activity as its context; any other
		// context fails the cast.
		RewardDetailActivity.show((Activity) getContext(), _rewardAllocation.reward);
	}
}
