/*
 * Binds VenueListItemView's ImageView and TextView to the views with those ids in source, failing
 * on a missing id or a wrong view type. reset nulls both fields so the target no longer refers to
 * those views.
 */
package com.zenvovan.timemachineandroid.views.campaign_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvovan.timemachineandroid.R;

public class VenueListItemView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, VenueListItemView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_item_venue_image_iv, "field '_imageIv'");
    target._imageIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.list_item_venue_text_tv, "field '_textTv'");
    target._textTv = (TextView) view;
  }

  public static void reset(VenueListItemView target) {
    target._imageIv = null;
    target._textTv = null;
  }
}
