/*
 * Binds the activity screen's view pager into ActivityFragment's _viewPager field, failing with
 * the quoted field name if the id is missing; reset nulls the field.
 */
package com.zenvovan.timemachineandroid.activities.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.zenvovan.timemachineandroid.R;

public class ActivityFragment$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final ActivityFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_activity_viewpager, "field '_viewPager'");
    target._viewPager = (ViewPager) view;
  }

  public static void reset(ActivityFragment target) {
    target._viewPager = null;
  }
}
