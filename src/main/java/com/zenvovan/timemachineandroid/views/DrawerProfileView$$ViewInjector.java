/*
 * Binds the avatar, name and divider views of a DrawerProfileView to its fields by id, and reset
 * clears all three.
 */
package com.zenvovan.timemachineandroid.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvovan.timemachineandroid.R;

public class DrawerProfileView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvovan.timemachineandroid.views.DrawerProfileView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawer_profile_avatar_iv, "field '_userAvatarIv'");
    target._userAvatarIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.drawer_profile_name_tv, "field '_nameTv'");
    target._nameTv = (TextView) view;
    // The divider is kept as a plain View, so no cast is needed. A missing id still fails the
    // lookup, with the field named in the message.
    view = finder.findRequiredView(source, R.id.drawer_profile_divider_view, "field '_dividerView'");
    target._dividerView = view;
  }

  public static void reset(com.zenvovan.timemachineandroid.views.DrawerProfileView target) {
    target._userAvatarIv = null;
    target._nameTv = null;
    target._dividerView = null;
  }
}
