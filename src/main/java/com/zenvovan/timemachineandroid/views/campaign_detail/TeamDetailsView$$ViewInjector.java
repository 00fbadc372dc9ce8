/*
 * Binds TeamDetailsView's two TeamHeaderListItemView headers and their two LinearLayout containers
 * to the views with those ids, and reset nulls all four fields. inject runs the four lookups in
 * order, and the first missing id stops it with an error.
 */
package com.zenvovan.timemachineandroid.views.campaign_detail;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zenvovan.timemachineandroid.R;

public class TeamDetailsView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, TeamDetailsView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.team_details_created_by_header, "field '_createdByHeader'");
    // The headers are cast to the custom TeamHeaderListItemView class, so the layout must declare
    // them as that type.
    target._createdByHeader = (TeamHeaderListItemView) view;
    view = finder.findRequiredView(source, R.id.team_details_created_by_list_ll, "field '_createdByContainerLl'");
    target._createdByContainerLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.team_details_collaborators_header, "field '_collaboratorsHeader'");
    target._collaboratorsHeader = (TeamHeaderListItemView) view;
    view = finder.findRequiredView(source, R.id.team_details_collaborators_list_ll, "field '_collaboratorsContainerLl'");
    target._collaboratorsContainerLl = (LinearLayout) view;
  }

  public static void reset(TeamDetailsView target) {
    target._createdByHeader = null;
    target._createdByContainerLl = null;
    target._collaboratorsHeader = null;
    target._collaboratorsContainerLl = null;
  }
}
