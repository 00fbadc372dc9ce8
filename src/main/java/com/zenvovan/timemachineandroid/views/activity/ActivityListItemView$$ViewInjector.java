/*
 * ButterKnife view binder for ActivityListItemView: inject looks up each annotated child by id in
 * the inflated source and assigns it to the matching package-private field, and reset clears those
 * fields again. ActivityListItemView's constructor calls ButterKnife.inject after inflating its
 * layout, which leads here.
 */
package com.zenvovan.timemachineandroid.views.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvovan.timemachineandroid.R;

public class ActivityListItemView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvovan.timemachineandroid.views.activity.ActivityListItemView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_list_item_icon_iv, "field '_iconIv'");
    target._iconIv = (ImageView) view;
    // The image view is looked up as optional, so a layout without this id leaves _imageIv null
    // instead of failing the bind.
    view = finder.findOptionalView(source, R.id.activity_list_item_image_iv);
    target._imageIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.activity_list_item_content_tv, "field '_contentTv'");
    target._contentTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_list_item_time_tv, "field '_timeTv'");
    target._timeTv = (TextView) view;
  }

  /**
   * Nulling the fields releases the view references; any setObject call after this would
   * dereference null.
   */
  public static void reset(com.zenvovan.timemachineandroid.views.activity.ActivityListItemView target) {
    target._iconIv = null;
    target._imageIv = null;
    target._contentTv = null;
    target._timeTv = null;
  }
}
