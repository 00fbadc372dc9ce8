/*
 * Binds LoginActivity's terms and privacy text views and its Twitter and Facebook image buttons
 * through ButterKnife's finder. Each button view is both stored in a field and given a click
 * listener that calls the matching login method. reset clears all four references.
 */
package com.zenvovan.timemachineandroid.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvovan.timemachineandroid.R;

public class LoginActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final LoginActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_login_terms_tv, "field '_termsTv'");
    target._termsTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_login_privacy_tv, "field '_privacyTv'");
    target._privacyTv = (TextView) view;
    // The description names both the field and the click method, so an error for a missing id
    // reports both.
    view = finder.findRequiredView(source, R.id.activity_login_login_with_twitter, "field '_twitterIv' and method 'loginWithTwitterClicked'");
    target._twitterIv = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.loginWithTwitterClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.activity_login_login_with_facebook, "field '_facebookIv' and method 'loginWithFacebookClicked'");
    target._facebookIv = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.loginWithFacebookClicked();
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners set in inject stay attached to the
   * views.
   */
  public static void reset(LoginActivity target) {
    target._termsTv = null;
    target._privacyTv = null;
    target._twitterIv = null;
    target._facebookIv = null;
  }
}
