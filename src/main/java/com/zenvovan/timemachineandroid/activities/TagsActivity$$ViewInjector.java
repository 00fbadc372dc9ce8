/*
 * Binds TagsActivity's views after its layout is set: inject finds the tag container and the done
 * button in source, stores the container in the activity's field and sends done-button clicks to
 * doneButtonPressed, while reset clears the stored field again.
 */
package com.zenvovan.timemachineandroid.activities;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zenvovan.timemachineandroid.R;

public class TagsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TagsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hashtag_linear_layout, "field '_hashTagLinearLayout'");
    target._hashTagLinearLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.done_button, "method 'doneButtonPressed'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
          View p0
      ) {
        target.doneButtonPressed();
      }
    });
  }

  public static void reset(TagsActivity target) {
    target._hashTagLinearLayout = null;
  }
}
