/*
 * Binds ThankYouActivity's views after its layout is set: inject finds the background image, the
 * campaign stats item and the description label in source and casts each into its field, then
 * sends clicks on the you're-welcome button to doneButtonClicked. reset nulls the three view
 * fields, and the click listener stays on the button view.
 */
package com.zenvovan.timemachineandroid.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.views.campaign.CampaignListItemView;

public class ThankYouActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ThankYouActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.background, "field '_background'");
    target._background = (ImageView) view;
    // The layout id challenge_stats is bound to _campaignItem, so that layout element has to be a
    // CampaignListItemView or this cast fails.
    view = finder.findRequiredView(source, R.id.challenge_stats, "field '_campaignItem'");
    target._campaignItem = (CampaignListItemView) view;
    view = finder.findRequiredView(source, R.id.description_label, "field '_descriptionLabel'");
    target._descriptionLabel = (TextView) view;
    view = finder.findRequiredView(source, R.id.youre_welcome_button, "method 'doneButtonClicked'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
          View p0
      ) {
        target.doneButtonClicked();
      }
    });
  }

  public static void reset(ThankYouActivity target) {
    target._background = null;
    target._campaignItem = null;
    target._descriptionLabel = null;
  }
}
