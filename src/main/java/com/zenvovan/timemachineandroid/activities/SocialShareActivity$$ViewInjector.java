/*
 * Connects the activity's layout views to its fields and wires two click handlers, and it must run
 * after the layout has been set. inject finds each view by id through the Finder, casts it to the
 * field's type and stores it. The submit and tags buttons also get listeners that forward clicks
 * to the activity. reset sets the same six fields back to null, dropping the view references.
 */
package com.zenvovan.timemachineandroid.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.views.tags.TagButton;

public class SocialShareActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SocialShareActivity target, Object source) {
    View view;
    // findRequiredView fails with the description text when no view with that id exists, so a
    // missing id stops injection at that view.
    view = finder.findRequiredView(source, R.id.background, "field '_background'");
    target._background = (ImageView) view;
    view = finder.findRequiredView(source, R.id.content_edit_text, "field '_contentEditText'");
    target._contentEditText = (EditText) view;
    view = finder.findRequiredView(source, R.id.submit_button, "field '_submitButton' and method 'submitButtonClicked'");
    target._submitButton = (ImageButton) view;
    // The listener captures the final target, so clicks reach the same activity that was injected,
    // and the click is forwarded with no arguments.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.submitButtonClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.social_network_button_linear_layout, "field '_socialNetworkButtonLayout'");
    target._socialNetworkButtonLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.media_image, "field '_mediaImage'");
    target._mediaImage = (RoundedImageView) view;
    // The description names both the field and the click method, since this one view supplies
    // both.
    view = finder.findRequiredView(source, R.id.tags_button, "field '_tagsButton' and method 'tagButtonClicked'");
    target._tagsButton = (TagButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.tagButtonClicked();
        }
      });
  }

  /**
   * Only fields are cleared; the listeners set in inject stay on the views.
   */
  public static void reset(SocialShareActivity target) {
    target._background = null;
    target._contentEditText = null;
    target._submitButton = null;
    target._socialNetworkButtonLayout = null;
    target._mediaImage = null;
    target._tagsButton = null;
  }
}
