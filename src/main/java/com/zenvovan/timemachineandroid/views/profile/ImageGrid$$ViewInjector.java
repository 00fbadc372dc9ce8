/*
 * Binds the LinearLayout with id grid_linear_layout into an ImageGrid's _imageGrid field, and
 * reset clears that field again; the lookup fails, naming the field, when the id is missing.
 */
package com.zenvovan.timemachineandroid.views.profile;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zenvovan.timemachineandroid.R;

public class ImageGrid$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvovan.timemachineandroid.views.profile.ImageGrid target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grid_linear_layout, "field '_imageGrid'");
    target._imageGrid = (LinearLayout) view;
  }

  public static void reset(com.zenvovan.timemachineandroid.views.profile.ImageGrid target) {
    target._imageGrid = null;
  }
}
