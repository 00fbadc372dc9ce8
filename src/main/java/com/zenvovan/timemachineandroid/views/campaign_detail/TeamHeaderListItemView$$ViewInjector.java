/*
 * Binds TeamHeaderListItemView's single label TextView to the view with that id in source, failing
 * if it is missing or not a TextView. reset clears the field to null.
 */
package com.zenvovan.timemachineandroid.views.campaign_detail;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvovan.timemachineandroid.R;

public class TeamHeaderListItemView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, TeamHeaderListItemView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_item_team_header_label_tv, "field '_label'");
    target._label = (TextView) view;
  }

  public static void reset(TeamHeaderListItemView target) {
    target._label = null;
  }
}
