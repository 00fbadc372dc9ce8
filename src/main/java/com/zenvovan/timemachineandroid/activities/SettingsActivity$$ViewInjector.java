/*
 * Binds the settings screen's views and click handlers. inject looks up each required view by id
 * in the source, casts it to its field's type and stores it in the activity. For the seven cells
 * it also attaches a listener that calls the matching activity method. The two headers get fields
 * only. reset clears all nine fields.
 */
package com.zenvovan.timemachineandroid.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.views.settings.SettingsCell;
import com.zenvovan.timemachineandroid.views.settings.SettingsHeaderView;

public class SettingsActivity$$ViewInjector {
  /**
   * target is final so the anonymous listeners can capture it. Each listener ignores the clicked
   * view p0 and calls its method with no arguments.
   */
  public static void inject(ButterKnife.Finder finder, final com.zenvovan.timemachineandroid.activities.SettingsActivity target, Object source) {
    // One local is reused for every lookup, and each lookup overwrites it before the cast and the
    // listener use.
    View view;
    // The last argument names the field and method bound here, for the message raised when the id
    // is not in the layout.
    view = finder.findRequiredView(source, R.id.edit_profile, "field '_editProfileView' and method 'editProfileClicked'");
    // The cast fails with a ClassCastException if the layout places a view of another class under
    // this id.
    target._editProfileView = (SettingsCell) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.editProfileClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.write_to_support, "field '_writeToSupportView' and method 'writeToSupportClicked'");
    target._writeToSupportView = (SettingsCell) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.writeToSupportClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.view_convo_with_support, "field '_viewSupportConvos' and method 'viewConversationsClicked'");
    target._viewSupportConvos = (SettingsCell) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.viewConversationsClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.terms_of_use, "field '_termsOfUseView' and method 'viewTermsOfUseClicked'");
    target._termsOfUseView = (SettingsCell) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.viewTermsOfUseClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.privacy_policy, "field '_privacyPolicyView' and method 'viewPrivacyPolicyClicked'");
    target._privacyPolicyView = (SettingsCell) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.viewPrivacyPolicyClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.about_time_machine, "field '_aboutTimeMachineView' and method 'aboutTimeMachineClicked'");
    target._aboutTimeMachineView = (SettingsCell) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.aboutTimeMachineClicked();
        }
      });
    // The sign-out cell's listener opens the confirmation dialog in signoutClicked rather than
    // signing out directly.
    view = finder.findRequiredView(source, R.id.sign_out, "field '_signOutView' and method 'signoutClicked'");
    target._signOutView = (SettingsCell) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.signoutClicked();
        }
      });
    // Headers are display only, so they are bound without click listeners.
    view = finder.findRequiredView(source, R.id.account_header, "field '_accountHeader'");
    target._accountHeader = (SettingsHeaderView) view;
    view = finder.findRequiredView(source, R.id.about_header, "field '_aboutHeader'");
    target._aboutHeader = (SettingsHeaderView) view;
  }

  /**
   * Only the fields are cleared; the listeners set in inject stay on the views and still hold the
   * activity.
   */
  public static void reset(com.zenvovan.timemachineandroid.activities.SettingsActivity target) {
    target._editProfileView = null;
    target._writeToSupportView = null;
    target._viewSupportConvos = null;
    target._termsOfUseView = null;
    target._privacyPolicyView = null;
    target._aboutTimeMachineView = null;
    target._signOutView = null;
    target._accountHeader = null;
    target._aboutHeader = null;
  }
}
