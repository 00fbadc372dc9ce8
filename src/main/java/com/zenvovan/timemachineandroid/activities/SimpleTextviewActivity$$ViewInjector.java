/*
 * Binds the simple text screen's pager and title strip: inject finds each required view by id,
 * casts it and stores it in the activity, and reset clears both fields. The ids belong to the
 * rules-and-details layout, which this screen reuses.
 */
package com.zenvovan.timemachineandroid.activities;

import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.zenvovan.timemachineandroid.R;

public class SimpleTextviewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvovan.timemachineandroid.activities.SimpleTextviewActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_rules_and_details_viewpager, "field '_viewPager'");
    target._viewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.activity_rules_and_details_title_strip, "field '_titleStrip'");
    target._titleStrip = (PagerTitleStrip) view;
  }

  public static void reset(com.zenvovan.timemachineandroid.activities.SimpleTextviewActivity target) {
    target._viewPager = null;
    target._titleStrip = null;
  }
}
