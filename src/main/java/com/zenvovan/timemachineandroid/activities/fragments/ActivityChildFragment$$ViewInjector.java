/*
 * Binds the activity tab fragment's pull-to-refresh container and list view into the fragment's
 * fields, and reset nulls both so the fragment drops the views when unbound. Each lookup fails
 * with the quoted field name if its id is missing.
 */
package com.zenvovan.timemachineandroid.activities.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zenvovan.timemachineandroid.R;

public class ActivityChildFragment$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final ActivityChildFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_activity_child_swiperefresh, "field '_swipeRefresh'");
    target._swipeRefresh = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.fragment_activity_child_listview, "field '_listView'");
    target._listView = (ListView) view;
  }

  public static void reset(ActivityChildFragment target) {
    target._swipeRefresh = null;
    target._listView = null;
  }
}
