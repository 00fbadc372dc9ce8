/*
 * Binds the profile setup layout's views to the activity's fields. inject looks up each required
 * view from source through the finder and casts it to the field's widget type. It also wires the
 * next button and the photo view to the activity's click handlers. reset sets all five fields back
 * to null.
 */
package com.zenvovan.timemachineandroid.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvovan.timemachineandroid.R;

public class ProfileSetupActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvovan.timemachineandroid.activities.ProfileSetupActivity target, Object source) {
    View view;
    // The description string is what the finder reports if the id is missing, naming the field and
    // method that needed the view.
    view = finder.findRequiredView(source, R.id.next_button, "field '_nextButton' and method 'onNextButtonClicked'");
    target._nextButton = (Button) view;
    // The listener holds the final target, so a click calls the activity's handler directly.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onNextButtonClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.add_photo_roundedimageview, "field '_profileRoundedIv' and method 'onAddImageButtonClicked'");
    target._profileRoundedIv = (RoundedImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onAddImageButtonClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.email_edit_text, "field '_emailField'");
    target._emailField = (EditText) view;
    view = finder.findRequiredView(source, R.id.username_edit_text, "field '_usernameField'");
    target._usernameField = (EditText) view;
    view = finder.findRequiredView(source, R.id.age_edit_text, "field '_ageField'");
    target._ageField = (EditText) view;
  }

  /**
   * After reset the activity holds no view references until inject runs again.
   */
  public static void reset(com.zenvovan.timemachineandroid.activities.ProfileSetupActivity target) {
    target._nextButton = null;
    target._profileRoundedIv = null;
    target._emailField = null;
    target._usernameField = null;
    target._ageField = null;
  }
}
