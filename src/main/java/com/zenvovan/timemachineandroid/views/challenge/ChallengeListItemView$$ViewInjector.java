/*
 * Binds the minutes view and the content text of a ChallengeListItemView by resource id from the
 * inflated list_item_challenge layout. reset nulls both, so the row drops its child references.
 */
package com.zenvovan.timemachineandroid.views.challenge;

import butterknife.ButterKnife;

import com.zenvovan.timemachineandroid.R;

public class ChallengeListItemView$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.zenvovan.timemachineandroid.views.challenge.ChallengeListItemView target, Object source) {
    target._minutesView = (com.zenvovan.timemachineandroid.views.ChallengeMinutesView) finder.findRequiredView(source, R.id.challenge_list_item_minutes_view, "field '_minutesView'");
    target._contentTv = (android.widget.TextView) finder.findRequiredView(source, R.id.challenge_list_item_content_tv, "field '_contentTv'");
  }

  public static void reset(com.zenvovan.timemachineandroid.views.challenge.ChallengeListItemView target) {
    target._minutesView = null;
    target._contentTv = null;
  }
}
