/*
 * Finds the refresh layout, challenge list and stats view of a ChallengeListActivity by resource
 * id and assigns them, cast to their view types, to its fields, while reset nulls the same three
 * fields. Each lookup uses findRequiredView with a description of the field it fills.
 */
package com.zenvovan.timemachineandroid.activities;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.views.campaign.CampaignListItemView;

public class ChallengeListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChallengeListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_challenge_list_refreshview, "field '_refreshControl'");
    target._refreshControl = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.activity_challenge_list_listview, "field '_challengeList'");
    target._challengeList = (ListView) view;
    view = finder.findRequiredView(source, R.id.activity_challenge_list_stats, "field '_statsView'");
    target._statsView = (CampaignListItemView) view;
  }

  /**
   * Clears the three references that inject set.
   */
  public static void reset(ChallengeListActivity target) {
    target._refreshControl = null;
    target._challengeList = null;
    target._statsView = null;
  }
}
