/*
 * Binds RewardListItemView's milestone and content TextViews and its ImageView to the views with
 * those ids in source. Binding fails on a missing id or a wrong view type. reset nulls the three
 * fields so the target drops its references.
 */
package com.zenvovan.timemachineandroid.views.campaign_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvovan.timemachineandroid.R;

public class RewardListItemView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, RewardListItemView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_item_reward_milestone_tv, "field '_milestoneTv'");
    target._milestoneTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.list_item_reward_content_tv, "field '_contentTv'");
    target._contentTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.list_item_reward_image_iv, "field '_imageIv'");
    target._imageIv = (ImageView) view;
  }

  public static void reset(RewardListItemView target) {
    target._milestoneTv = null;
    target._contentTv = null;
    target._imageIv = null;
  }
}
