/*
 * Looks up the three views of a CategoryListActivity by resource id in the given source and stores
 * them, cast to their view types, in the activity's package-visible fields, while reset sets the
 * same fields back to null. Each lookup goes through findRequiredView with a description of the
 * field it fills.
 */
package com.zenvovan.timemachineandroid.activities;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.views.campaign.CampaignListItemView;

public class CategoryListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CategoryListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_category_list_refreshview, "field '_refreshControl'");
    target._refreshControl = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.activity_category_list_listview, "field '_categoryList'");
    target._categoryList = (ListView) view;
    view = finder.findRequiredView(source, R.id.activity_category_list_stats, "field '_statsView'");
    target._statsView = (CampaignListItemView) view;
  }

  /**
   * Nulls each field that inject assigned, so the activity stops holding references to those
   * views.
   */
  public static void reset(CategoryListActivity target) {
    target._refreshControl = null;
    target._categoryList = null;
    target._statsView = null;
  }
}
