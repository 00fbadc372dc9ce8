/*
 * Binds the rules-and-details activity's pager: inject finds the required view by its id in the
 * source, casts it to ViewPager and stores it in the activity field, and reset clears that field
 * again.
 */
package com.zenvovan.timemachineandroid.activities;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.zenvovan.timemachineandroid.R;

public class RulesAndDetailsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvovan.timemachineandroid.activities.RulesAndDetailsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_rules_and_details_viewpager, "field '_viewPager'");
    target._viewPager = (ViewPager) view;
  }

  public static void reset(com.zenvovan.timemachineandroid.activities.RulesAndDetailsActivity target) {
    target._viewPager = null;
  }
}
