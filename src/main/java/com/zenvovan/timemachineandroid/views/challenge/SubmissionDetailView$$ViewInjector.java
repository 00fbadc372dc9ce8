/*
 * Binds the user image, user name, time-ago text, thumbnail and play button of a
 * SubmissionDetailView by resource id. It also wires a click on the play button to the view's
 * playClicked, and reset nulls the five fields again.
 */
package com.zenvovan.timemachineandroid.views.challenge;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvovan.timemachineandroid.R;

public class SubmissionDetailView$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.zenvovan.timemachineandroid.views.challenge.SubmissionDetailView target, Object source) {
    target._userImageIv = (android.widget.ImageView) finder.findRequiredView(source, R.id.submission_details_userimage_iv, "field '_userImageIv'");
    target._usernameTv = (android.widget.TextView) finder.findRequiredView(source, R.id.submission_details_username_tv, "field '_usernameTv'");
    target._timeAgoTv = (android.widget.TextView) finder.findRequiredView(source, R.id.submission_details_timeago_tv, "field '_timeAgoTv'");
    target._imageIv = (android.widget.ImageView) finder.findRequiredView(source, R.id.submission_details_image_iv, "field '_imageIv'");
    View view;
    // The play button is looked up once and used both for the field and for the listener, so the
    // error text names both uses.
    view = finder.findRequiredView(source, R.id.submission_details_play_ib, "field '_playIb' and method 'playClicked'");
    target._playIb = (android.widget.ImageButton) view;
    // The listener calls playClicked on the target captured here, not on the view that was
    // clicked.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.playClicked();
        }
      });
  }

  public static void reset(com.zenvovan.timemachineandroid.views.challenge.SubmissionDetailView target) {
    target._userImageIv = null;
    target._usernameTv = null;
    target._timeAgoTv = null;
    target._imageIv = null;
    target._playIb = null;
  }
}
