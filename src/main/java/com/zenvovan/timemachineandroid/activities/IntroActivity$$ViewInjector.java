/*
 * Binds IntroActivity's three link text views and its continue button from a view or activity
 * source. inject looks each id up through ButterKnife's finder, casts the view and routes the
 * button's clicks to continueClicked. reset clears the stored text views.
 */
package com.zenvovan.timemachineandroid.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvovan.timemachineandroid.R;

public class IntroActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final IntroActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted description in its message when the id is absent, so
    // the layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.activity_intro_terms_tv, "field '_termsTv'");
    target._termsTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_intro_privacy_tv, "field '_privacyTv'");
    target._privacyTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_intro_login_link_tv, "field '_loginLinkTv'");
    target._loginLinkTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_intro_continue_btn, "method 'continueClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.continueClicked();
        }
      });
  }

  public static void reset(IntroActivity target) {
    target._termsTv = null;
    target._privacyTv = null;
    target._loginLinkTv = null;
  }
}
