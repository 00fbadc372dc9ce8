/*
 * Fills the five view fields of a CategoryListItemView by looking up each child by resource id in
 * the given source, and nulls them again on reset. inject only works once the list_item_category
 * layout is in the source, because every lookup is a required one.
 */
package com.zenvovan.timemachineandroid.views.category;

import butterknife.ButterKnife;

import com.zenvovan.timemachineandroid.R;

public class CategoryListItemView$$ViewInjector {
  /**
   * Each findRequiredView call fails when its id is absent, and the quoted text names the field in
   * that error.
   */
  public static void inject(final ButterKnife.Finder finder, final com.zenvovan.timemachineandroid.views.category.CategoryListItemView target, Object source) {
    target._backgroundRiv = (com.makeramen.roundedimageview.RoundedImageView) finder.findRequiredView(source, R.id.category_list_item_background_riv, "field '_backgroundRiv'");
    target._titleTv = (android.widget.TextView) finder.findRequiredView(source, R.id.category_list_item_title_tv, "field '_titleTv'");
    target._totalActionsTv = (android.widget.TextView) finder.findRequiredView(source, R.id.category_list_item_total_actions_tv, "field '_totalActionsTv'");
    target._actionsCompletedTv = (android.widget.TextView) finder.findRequiredView(source, R.id.category_list_item_actions_completed_tv, "field '_actionsCompletedTv'");
    target._progressView = (com.github.rahatarmanahmed.cpv.CircularProgressView) finder.findRequiredView(source, R.id.category_list_item_progress, "field '_progressView'");
  }

  /**
   * After this runs, a setObject call on the target would reach null views.
   */
  public static void reset(com.zenvovan.timemachineandroid.views.category.CategoryListItemView target) {
    target._backgroundRiv = null;
    target._titleTv = null;
    target._totalActionsTv = null;
    target._actionsCompletedTv = null;
    target._progressView = null;
  }
}
