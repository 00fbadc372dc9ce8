/*
 * Binds the five TextViews of CampaignDetailsView to the views with matching ids in the inflated
 * layout, and clears them again. inject looks up each id in source through the finder and casts
 * the result into the target's field. reset sets every field back to null, so the target no longer
 * holds those views.
 */
package com.zenvovan.timemachineandroid.views.campaign_detail;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvovan.timemachineandroid.R;

public class CampaignDetailsView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, CampaignDetailsView target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted field
    // description labels that failure.
    view = finder.findRequiredView(source, R.id.view_campaign_details_title_tv, "field '_titleTv'");
    target._titleTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.view_campaign_details_owner_tv, "field '_ownerTv'");
    target._ownerTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.view_campaign_details_content_tv, "field '_contentTv'");
    target._contentTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.view_campaign_details_details_link_tv, "field '_detailsLinkTv'");
    target._detailsLinkTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.view_campaign_details_date_tv, "field '_dateTv'");
    target._dateTv = (TextView) view;
  }

  public static void reset(CampaignDetailsView target) {
    target._titleTv = null;
    target._ownerTv = null;
    target._contentTv = null;
    target._detailsLinkTv = null;
    target._dateTv = null;
  }
}
