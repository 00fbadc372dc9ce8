/*
 * Binds the LinearLayout with id image_row_layout into an ImageGridRow's _rowLayout field, and
 * reset clears it; the lookup fails, naming the field, when the id is missing.
 */
package com.zenvovan.timemachineandroid.views.profile;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zenvovan.timemachineandroid.R;

public class ImageGridRow$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvovan.timemachineandroid.views.profile.ImageGridRow target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_row_layout, "field '_rowLayout'");
    target._rowLayout = (LinearLayout) view;
  }

  public static void reset(com.zenvovan.timemachineandroid.views.profile.ImageGridRow target) {
    target._rowLayout = null;
  }
}
