/*
 * Butter Knife view binding for DrawerItemView: inject() finds the icon and title views in the
 * source and stores them in the target's fields, and reset() clears those fields again.
 */
package com.zenvovan.timemachineandroid.common.drawer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvovan.timemachineandroid.R;

public class DrawerItemView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvovan.timemachineandroid.common.drawer.DrawerItemView target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.drawer_item_icon, "field '_drawerIcon'");
    target._drawerIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.drawer_item_title, "field '_drawerTitle'");
    target._drawerTitle = (TextView) view;
  }

  public static void reset(com.zenvovan.timemachineandroid.common.drawer.DrawerItemView target) {
    target._drawerIcon = null;
    target._drawerTitle = null;
  }
}
