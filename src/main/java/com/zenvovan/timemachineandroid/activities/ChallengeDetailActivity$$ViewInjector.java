/*
 * Binds the ten views of a ChallengeDetailActivity by resource id into its fields and routes
 * clicks on the action button to the activity's buttonClicked method, while reset clears those
 * fields. Every lookup uses findRequiredView, which is meant for views the layout must contain,
 * and each call passes a description of the field it fills.
 */
package com.zenvovan.timemachineandroid.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.views.ChallengeMinutesView;
import com.zenvovan.timemachineandroid.views.challenge.SubmissionDetailView;

public class ChallengeDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChallengeDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_challenge_detail_image_iv, "field '_imageIv'");
    target._imageIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.activity_challenge_detail_image_container, "field '_imageContainerIv'");
    target._imageContainerIv = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.activity_challenge_detail_title_tv, "field '_titleTv'");
    target._titleTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_challenge_detail_content_tv, "field '_contentTv'");
    target._contentTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_challenge_detail_tags_tv, "field '_tagsTv'");
    target._tagsTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_challenge_detail_minutes_view, "field '_minutesView'");
    target._minutesView = (ChallengeMinutesView) view;
    view = finder.findRequiredView(source, R.id.activity_challenge_detail_gradientIv, "field '_gradientIv'");
    target._gradientIv = (ImageView) view;
    // The action button is both stored in a field and given a click handler, so its description
    // names the field and the method.
    view = finder.findRequiredView(source, R.id.activity_challenge_detail_button_ib, "field '_button' and method 'buttonClicked'");
    target._button = (ImageButton) view;
    // The listener captures the final target and forwards the clicked view, so buttonClicked
    // receives the button itself, which the activity passes on to the media picker popups.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.buttonClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_challenge_detail_bottom_divider, "field '_bottomDivider'");
    // Stored without a cast because the field is declared as a plain View.
    target._bottomDivider = view;
    view = finder.findRequiredView(source, R.id.activity_challenge_detail_submission_view, "field '_submissionView'");
    target._submissionView = (SubmissionDetailView) view;
  }

  /**
   * Sets each of the ten fields that inject assigned back to null.
   */
  public static void reset(ChallengeDetailActivity target) {
    target._imageIv = null;
    target._imageContainerIv = null;
    target._titleTv = null;
    target._contentTv = null;
    target._tagsTv = null;
    target._minutesView = null;
    target._gradientIv = null;
    target._button = null;
    target._bottomDivider = null;
    target._submissionView = null;
  }
}
