/*
 * Binds MainActivity's drawer layout and drawer list by id through ButterKnife's finder, which
 * fails if either view is missing.
 */
package com.zenvovan.timemachineandroid.activities;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zenvovan.timemachineandroid.R;

public class MainActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final MainActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawer_layout, "field '_drawer'");
    target._drawer = (DrawerLayout) view;
    view = finder.findRequiredView(source, R.id.navigation_drawer_list, "field '_drawerList'");
    target._drawerList = (ListView) view;
  }

  /**
   * Only the two field references are cleared; the views themselves are untouched.
   */
  public static void reset(MainActivity target) {
    target._drawer = null;
    target._drawerList = null;
  }
}
