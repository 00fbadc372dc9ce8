/*
 * Binds the six child views of a ProfileDetailView by id and wires the karma button's clicks to
 * karmaClicked. Each lookup uses findRequiredView, which fails with a message naming the field
 * when the id is missing. reset nulls all six fields.
 */
package com.zenvovan.timemachineandroid.views.profile;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvovan.timemachineandroid.R;

public class ProfileDetailView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvovan.timemachineandroid.views.profile.ProfileDetailView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.profile_detail_user_avatar_iv, "field '_userAvatarIv'");
    target._userAvatarIv = (ImageView) view;

    view = finder.findRequiredView(source, R.id.profile_detail_name_tv, "field '_nameTv'");
    target._nameTv = (TextView) view;

    view = finder.findRequiredView(source, R.id.profile_detail_actions_tv, "field '_actionsTv'");
    target._actionsTv = (TextView) view;

    view = finder.findRequiredView(source, R.id.profile_detail_projects_tv, "field '_projectsTv'");
    target._projectsTv = (TextView) view;

    view = finder.findRequiredView(source, R.id.profile_detail_karma_ib, "field '_karmaIb' and method 'karmaClicked'");
    target._karmaIb = (ImageButton) view;
    // The listener keeps a reference to target, so a tap calls karmaClicked on that same view,
    // which posts a KarmaClickedEvent.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.karmaClicked();
        }
      });

    view = finder.findRequiredView(source, R.id.profile_detail_minutes_tv, "field '_minutesTv'");
    target._minutesTv = (TextView) view;
  }

  /**
   * Only the fields are cleared here. The listener set in inject stays on the button and still
   * calls karmaClicked on the target.
   */
  public static void reset(com.zenvovan.timemachineandroid.views.profile.ProfileDetailView target) {
    target._userAvatarIv = null;
    target._nameTv = null;
    target._actionsTv = null;
    target._projectsTv = null;
    target._karmaIb = null;
    target._minutesTv = null;
  }
}
