/*
 * Binds CampaignDetailActivity's view fields to views in its layout and wires its two button
 * clicks. inject looks up each id through the finder in the given source, casts the view to the
 * field's type and stores it. The two image buttons also get click listeners that call the
 * activity's handlers. reset nulls every field again so the activity stops holding the views.
 */
package com.zenvovan.timemachineandroid.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.views.campaign.CampaignListItemView;
import com.zenvovan.timemachineandroid.views.campaign_detail.CampaignDetailsView;
import com.zenvovan.timemachineandroid.views.campaign_detail.KarmaDetailsView;
import com.zenvovan.timemachineandroid.views.campaign_detail.TeamDetailsView;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class CampaignDetailActivity$$ViewInjector {
  /**
   * findRequiredView raises an error naming the description string when an id is not found. If a
   * layout lacks any of these eight views, injection stops there, and only the fields assigned
   * before it stay set.
   */
  public static void inject(ButterKnife.Finder finder, final com.zenvovan.timemachineandroid.activities.CampaignDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_campaign_detail_campaign_image_iv, "field '_campaignImageIv'");
    target._campaignImageIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.activity_campaign_detail_stats_view, "field '_statsView'");
    target._statsView = (CampaignListItemView) view;
    view = finder.findRequiredView(source, R.id.activity_campaign_detail_details_view, "field '_campaignDetailsView'");
    target._campaignDetailsView = (CampaignDetailsView) view;
    view = finder.findRequiredView(source, R.id.activity_campaign_detail_karma_view, "field '_karmaDetailsView'");
    target._karmaDetailsView = (KarmaDetailsView) view;
    view = finder.findRequiredView(source, R.id.activity_campaign_detail_team_view, "field '_teamDetailsView'");
    target._teamDetailsView = (TeamDetailsView) view;
    view = finder.findRequiredView(source, R.id.activity_campaign_detail_do_this_rl, "field '_doThisLayout'");
    target._doThisLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.activity_campaign_detail_video_play_ib, "field '_videoPlayIb' and method 'playVideoClicked'");
    target._videoPlayIb = (ImageButton) view;
    // The listener captures target, which is why it is final. Each click is forwarded without
    // using the clicked view.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View view) {
          target.playVideoClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.activity_campaign_detail_do_this_ib, "field '_doThisIb' and method 'doThisClicked'");
    target._doThisIb = (ImageButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View view) {
          target.doThisClicked();
        }
      });
  }

  /**
   * The click listeners set in inject stay attached to the views; only the activity's references
   * are cleared.
   */
  public static void reset(com.zenvovan.timemachineandroid.activities.CampaignDetailActivity target) {
    target._campaignImageIv = null;
    target._statsView = null;
    target._campaignDetailsView = null;
    target._karmaDetailsView = null;
    target._teamDetailsView = null;
    target._doThisLayout = null;
    target._videoPlayIb = null;
    target._doThisIb = null;
  }
}
