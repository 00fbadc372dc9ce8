/*
 * Binds KarmaDetailsView's content and rules-link TextViews and its rewards LinearLayout to the
 * views with those ids in source, and reset nulls all three fields. Each lookup fails when its id
 * is missing, and each cast fails when the view is of another type.
 */
package com.zenvovan.timemachineandroid.views.campaign_detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvovan.timemachineandroid.R;

public class KarmaDetailsView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, KarmaDetailsView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_karma_details_content_tv, "field '_contentTv'");
    target._contentTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.view_karma_details_rules_link_tv, "field '_rulesLinkTv'");
    target._rulesLinkTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.view_karma_details_rewards_list_ll, "field '_rewardsContainerLl'");
    target._rewardsContainerLl = (LinearLayout) view;
  }

  public static void reset(KarmaDetailsView target) {
    target._contentTv = null;
    target._rulesLinkTv = null;
    target._rewardsContainerLl = null;
  }
}
