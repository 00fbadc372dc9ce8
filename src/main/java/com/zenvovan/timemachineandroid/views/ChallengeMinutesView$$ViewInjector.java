/*
 * Binds the four child views of a ChallengeMinutesView to its fields by resource id, and reset
 * clears them again. inject runs when the view calls ButterKnife.inject after inflating its
 * layout.
 */
package com.zenvovan.timemachineandroid.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvovan.timemachineandroid.R;

public class ChallengeMinutesView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvovan.timemachineandroid.views.ChallengeMinutesView target, Object source) {
    View view;
    // Each lookup is required. If the id is missing under source, findRequiredView fails with the
    // field named in its message. The cast that follows fails if the found view has another type.
    view = finder.findRequiredView(source, R.id.view_challenge_minutes_checkbox_iv, "field '_checkbox'");
    target._checkbox = (ImageView) view;
    view = finder.findRequiredView(source, R.id.view_challenge_minutes_root_ll, "field '_rootView'");
    target._rootView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.view_challenge_minutes_upper_tv, "field '_upperMinutesTv'");
    target._upperMinutesTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.view_challenge_minutes_lower_tv, "field '_lowerMinutesTv'");
    target._lowerMinutesTv = (TextView) view;
  }

  public static void reset(com.zenvovan.timemachineandroid.views.ChallengeMinutesView target) {
    target._checkbox = null;
    target._rootView = null;
    target._upperMinutesTv = null;
    target._lowerMinutesTv = null;
  }
}
