/*
 * Binds WalkthroughActivity's views: inject finds the view pager and the circle page indicator in
 * source and stores them in their fields, then sends clicks on the skip text view to skipClicked.
 * reset nulls the two view fields and leaves the click listener in place.
 */
package com.zenvovan.timemachineandroid.activities;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.views.widgets.CirclePageIndicator;

public class WalkthroughActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WalkthroughActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_walkthrough_viewpager, "field '_viewPager'");
    target._viewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.activity_walkthrough_page_indicator, "field '_circlePageIndicator'");
    target._circlePageIndicator = (CirclePageIndicator) view;
    // Only setOnClickListener is called on this view, so no cast is needed.
    view = finder.findRequiredView(source, R.id.activity_walkthrough_skip_tv, "method 'skipClicked'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
          View p0
      ) {
        target.skipClicked();
      }
    });
  }

  public static void reset(WalkthroughActivity target) {
    target._viewPager = null;
    target._circlePageIndicator = null;
  }
}
