/*
 * Connects CampaignListItemView's view fields to children of its inflated layout, and later clears
 * them. inject() finds each id in source through the ButterKnife finder, casts the result to the
 * field's type, stores it on target, and routes the karma button's clicks to
 * target.karmaClicked(). reset() sets every bound field back to null. The ids and types here must
 * match the @InjectView annotations on the view; a missing id makes findRequiredView fail, and the
 * quoted text names the field it was looking for.
 */
package com.zenvovan.timemachineandroid.views.campaign;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.zenvovan.timemachineandroid.R;

public class CampaignListItemView$$ViewInjector {
  /**
   * target is final so the anonymous click listener below can capture it; here source is the view
   * itself, since init calls ButterKnife.inject(this).
   */
  public static void inject(ButterKnife.Finder finder, final com.zenvovan.timemachineandroid.views.campaign.CampaignListItemView target, Object source) {
    // One local is reused for every lookup; each result is stored in its field before the next
    // lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.campaign_list_item_main_container_rl, "field '_mainContainerRl'");
    // This is a plain Java cast, so a layout that puts another widget type under this id throws
    // ClassCastException at inject time.
    target._mainContainerRl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.campaign_list_item_stats_container_ll, "field '_statsContainerLl'");
    target._statsContainerLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.campaign_list_item_personal_stats_container_ll, "field '_personalStatsContainerLl'");
    target._personalStatsContainerLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.campaign_list_item_bottom_spacer, "field '_bottomSpacer'");
    // No cast is needed because the spacer field is typed as View, so any widget type in the
    // layout is accepted here.
    target._bottomSpacer = view;
    view = finder.findRequiredView(source, R.id.campaign_list_item_campaign_image_iv, "field '_campaignImageIv'");
    target._campaignImageIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.campaign_list_item_campaign_name_tv, "field '_campaignNameTv'");
    target._campaignNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.campaign_list_item_owner_name_tv, "field '_ownerNameTv'");
    target._ownerNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.campaign_list_item_minutes_upper_label_tv, "field '_minutesUpperTv'");
    target._minutesUpperTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.campaign_list_item_minutes_lower_label_tv, "field '_minutesLowerTv'");
    target._minutesLowerTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.campaign_list_item_people_upper_label_tv, "field '_peopleUpperTv'");
    target._peopleUpperTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.campaign_list_item_people_lower_label_tv, "field '_peopleLowerTv'");
    target._peopleLowerTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.campaign_list_item_days_upper_label_tv, "field '_daysUpperTv'");
    target._daysUpperTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.campaign_list_item_days_lower_label_tv, "field '_daysLowerTv'");
    target._daysLowerTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.campaign_list_item_campaign_icon_iv, "field '_campaignIconIv'");
    target._campaignIconIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.campaign_list_item_campaign_progress, "field '_campaignProgressView'");
    // CircularProgressView comes from the cpv library, so the layout must use that custom view at
    // this id.
    target._campaignProgressView = (CircularProgressView) view;
    view = finder.findRequiredView(source, R.id.campaign_list_item_user_avatar_iv, "field '_userAvatarIv'");
    target._userAvatarIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.campaign_list_item_minutes_given_upper_label_tv, "field '_minutesGivenUpperTv'");
    target._minutesGivenUpperTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.campaign_list_item_minutes_given_lower_label_tv, "field '_minutesGivenLowerTv'");
    target._minutesGivenLowerTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.campaign_list_item_actions_taken_upper_label_tv, "field '_actionsTakenUpperTv'");
    target._actionsTakenUpperTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.campaign_list_item_actions_taken_lower_label_tv, "field '_actionsTakenLowerTv'");
    target._actionsTakenLowerTv = (TextView) view;
    // The description names both the field and the method because this one view backs the
    // _karmaUpperIb field and the karmaClicked click handler.
    view = finder.findRequiredView(source, R.id.campaign_list_item_karma_upper_label_ib, "field '_karmaUpperIb' and method 'karmaClicked'");
    target._karmaUpperIb = (ImageButton) view;
    // The listener ignores the clicked view p0 and always calls karmaClicked() on the target
    // captured at inject time.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.karmaClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.campaign_list_item_karma_lower_label_tv, "field '_karmaLowerTv'");
    target._karmaLowerTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.campaign_list_item_user_progress, "field '_userProgressView'");
    target._userProgressView = (CircularProgressView) view;
  }

  /**
   * Clears the same fields that inject() sets; only the field references are cleared, and the
   * karma button keeps the listener from inject(), which still refers to target.
   */
  public static void reset(com.zenvovan.timemachineandroid.views.campaign.CampaignListItemView target) {
    target._mainContainerRl = null;
    target._statsContainerLl = null;
    target._personalStatsContainerLl = null;
    target._bottomSpacer = null;
    target._campaignImageIv = null;
    target._campaignNameTv = null;
    target._ownerNameTv = null;
    target._minutesUpperTv = null;
    target._minutesLowerTv = null;
    target._peopleUpperTv = null;
    target._peopleLowerTv = null;
    target._daysUpperTv = null;
    target._daysLowerTv = null;
    target._campaignIconIv = null;
    target._campaignProgressView = null;
    target._userAvatarIv = null;
    target._minutesGivenUpperTv = null;
    target._minutesGivenLowerTv = null;
    target._actionsTakenUpperTv = null;
    target._actionsTakenLowerTv = null;
    target._karmaUpperIb = null;
    target._karmaLowerTv = null;
    target._userProgressView = null;
  }
}
