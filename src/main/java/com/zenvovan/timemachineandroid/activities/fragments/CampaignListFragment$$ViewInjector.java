/*
 * Binds the campaign list screen's pull-to-refresh container and list view into
 * CampaignListFragment's fields, each lookup failing with the quoted field name if its id is
 * missing. reset nulls both references when the fragment is unbound.
 */
package com.zenvovan.timemachineandroid.activities.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zenvovan.timemachineandroid.R;

public class CampaignListFragment$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final CampaignListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_campaign_list_swipe_refresh, "field '_swipeRefresh'");
    target._swipeRefresh = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.fragment_campaign_list_lv, "field '_campaignList'");
    target._campaignList = (ListView) view;
  }

  public static void reset(CampaignListFragment target) {
    target._swipeRefresh = null;
    target._campaignList = null;
  }
}
