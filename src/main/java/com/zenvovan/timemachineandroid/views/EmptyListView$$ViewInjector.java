/*
 * Binds an EmptyListView's message text and explore button by id and wires the button's clicks to
 * goToExploreClicked. reset clears both fields.
 */
package com.zenvovan.timemachineandroid.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvovan.timemachineandroid.R;

public class EmptyListView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvovan.timemachineandroid.views.EmptyListView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.empty_list_text_tv, "field '_textTv'");
    target._textTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.empty_list_go_to_explore_ib, "field '_goToExplore' and method 'goToExploreClicked'");
    target._goToExplore = (ImageButton) view;
    // The listener holds target and ignores the clicked view, so every click on the button calls
    // goToExploreClicked on that same EmptyListView.
    view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override
          public void onClick(
            android.view.View p0
          ) {
            target.goToExploreClicked();
          }
        });
  }

  public static void reset(com.zenvovan.timemachineandroid.views.EmptyListView target) {
    target._textTv = null;
    target._goToExplore = null;
  }
}
