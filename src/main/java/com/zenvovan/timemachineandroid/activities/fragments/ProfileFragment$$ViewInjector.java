/*
 * Binds ProfileFragment's two view fields to the views with ids fragment_profile_detail_view and
 * image_grid inside the given source, and clears them again. Both lookups are required, so a
 * missing view fails inside the finder.
 */
package com.zenvovan.timemachineandroid.activities.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.views.profile.ImageGrid;
import com.zenvovan.timemachineandroid.views.profile.ProfileDetailView;

public class ProfileFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProfileFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_profile_detail_view, "field '_detailView'");
    target._detailView = (ProfileDetailView) view;
    view = finder.findRequiredView(source, R.id.image_grid, "field '_imageGrid'");
    target._imageGrid = (ImageGrid) view;
  }

  /**
   * Sets both fields back to null, which drops the fragment's references to the views that inject
   * found.
   */
  public static void reset(ProfileFragment target) {
    target._detailView = null;
    target._imageGrid = null;
  }
}
