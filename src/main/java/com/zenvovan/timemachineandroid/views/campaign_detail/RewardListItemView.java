/*
 * Displays one reward as a row with its image, name and milestone, and opens the reward's detail
 * screen when the row is tapped. The constructor inflates and binds the layout. setObject fills
 * the views, remembers the reward and registers the row itself as its click listener.
 */
package com.zenvovan.timemachineandroid.views.campaign_detail;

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
import com.zenvovan.timemachineandroid.models.RewardModel;
import com.zenvovan.timemachineandroid.utils.TMImageLoader;

import timber.log.Timber;

public class RewardListItemView extends LinearLayout implements View.OnClickListener {
    @InjectView(R.id.list_item_reward_milestone_tv) TextView _milestoneTv;
    @InjectView(R.id.list_item_reward_content_tv) TextView _contentTv;
    @InjectView(R.id.list_item_reward_image_iv) ImageView _imageIv;

    RewardModel _rewardModel;

    public RewardListItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.list_item_reward, this, true);
        ButterKnife.inject(this);
    }

    public void setObject(RewardModel rewardModel, Integer option) {
        _rewardModel = rewardModel;
        String assetId = rewardModel.getImageUrl();
        // With no image URL, only a warning is logged and the ImageView keeps whatever it showed
        // before.
        if ( assetId != null ) {
            TMImageLoader.displayRectangularImage( _imageIv, assetId );
        }
        else {
            Timber.w("RewardListItemView - Can't set rewards's image!");
        }

        _contentTv.setText(rewardModel.name);
        // The milestone is followed by a plus sign; for example, 100 shows as 100+.
        _milestoneTv.setText(rewardModel.milestone + "+");

        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Requires an Activity context. _rewardModel is set, because the listener is only
        // registered in setObject after the model is stored.
        RewardDetailActivity.show((Activity)getContext(), _rewardModel);
    }
}
