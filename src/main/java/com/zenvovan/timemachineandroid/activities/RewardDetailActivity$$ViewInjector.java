/*
 * Binds the reward detail layout's eleven views to RewardDetailActivity's fields through the
 * finder. Every lookup uses findRequiredView, so a missing id fails inject instead of leaving a
 * field null. Only the bottom image button gets a click listener, which sends taps to
 * markRedeemedPressed. reset sets all eleven fields back to null.
 */
package com.zenvovan.timemachineandroid.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvovan.timemachineandroid.R;

public class RewardDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvovan.timemachineandroid.activities.RewardDetailActivity target, Object source) {
    View view;
    // Each description string names the field that needs the view, so a missing id points straight
    // to the field.
    view = finder.findRequiredView(source, R.id.activity_reward_detail_icon_iv, "field '_iconIv'");
    target._iconIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.activity_reward_detail_image_iv, "field '_imageIv'");
    target._imageIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.activity_reward_detail_milestone_tv, "field '_milestoneTv'");
    target._milestoneTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_reward_detail_name_tv, "field '_nameTv'");
    target._nameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_reward_detail_description_label_tv, "field '_descriptionLabel'");
    target._descriptionLabel = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_reward_detail_description_tv, "field '_descriptionTv'");
    target._descriptionTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_reward_detail_terms_tv, "field '_termsTv'");
    target._termsTv = (TextView) view;
    // Each cast must match both the widget in the layout and the activity's field type, or inject
    // throws a ClassCastException.
    view = finder.findRequiredView(source, R.id.activity_reward_detail_content_container_ll, "field '_contentContainerRl'");
    target._contentContainerRl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.activity_reward_detail_bottom_container_rl, "field '_bottomContainerRl'");
    target._bottomContainerRl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.activity_reward_detail_bottom_physical_tv, "field '_physicalRewardTv'");
    target._physicalRewardTv = (TextView) view;
    // This is the only view whose description also names a method, because it is the only one
    // given a click handler.
    view = finder.findRequiredView(source, R.id.activity_reward_detail_bottom_button_ib, "field '_bottomButton' and method 'markRedeemedPressed'");
    target._bottomButton = (ImageButton) view;
    // The listener captures the final target, so a tap calls markRedeemedPressed on the same
    // activity that was injected.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.markRedeemedPressed();
        }
      });
  }

  /**
   * After reset the activity holds no view references until inject runs again.
   */
  public static void reset(com.zenvovan.timemachineandroid.activities.RewardDetailActivity target) {
    target._iconIv = null;
    target._imageIv = null;
    target._milestoneTv = null;
    target._nameTv = null;
    target._descriptionLabel = null;
    target._descriptionTv = null;
    target._termsTv = null;
    target._contentContainerRl = null;
    target._bottomContainerRl = null;
    target._physicalRewardTv = null;
    target._bottomButton = null;
  }
}
