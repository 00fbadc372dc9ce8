/*
 * ButterKnife view binder for RewardAllocationListItemView: inject assigns the icon, main image,
 * content and time views found by id in the inflated source, and reset nulls those fields. Each
 * lookup uses findRequiredView, so the layout must contain all four ids, including the main image,
 * or binding fails with the quoted field name.
 */
package com.zenvovan.timemachineandroid.views.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvovan.timemachineandroid.R;

public class RewardAllocationListItemView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvovan.timemachineandroid.views.activity.RewardAllocationListItemView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reward_allocation_list_item_icon_iv, "field '_iconIv'");
    target._iconIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.reward_allocation_list_item_image_iv, "field '_imageIv'");
    target._imageIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.reward_allocation_list_item_content_tv, "field '_contentTv'");
    target._contentTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.reward_allocation_list_item_time_tv, "field '_timeTv'");
    target._timeTv = (TextView) view;
  }

  /**
   * Clears the view references; setObject would then dereference null.
   */
  public static void reset(com.zenvovan.timemachineandroid.views.activity.RewardAllocationListItemView target) {
    target._iconIv = null;
    target._imageIv = null;
    target._contentTv = null;
    target._timeTv = null;
  }
}
