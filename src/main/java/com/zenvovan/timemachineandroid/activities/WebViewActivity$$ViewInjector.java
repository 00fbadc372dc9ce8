/*
 * Binds WebViewActivity's web view and done button from the given source into the activity's
 * fields, and routes taps on the button to doneClicked. reset clears both references so the
 * activity no longer holds the views.
 */
package com.zenvovan.timemachineandroid.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.zenvovan.timemachineandroid.R;

public class WebViewActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final WebViewActivity target, Object source) {
    View view;
    // The description string names the field in the error the finder raises when this id is absent
    // from the layout.
    view = finder.findRequiredView(source, R.id.web_view, "field '_webView'");
    target._webView = (WebView) view;
    view = finder.findRequiredView(source, R.id.done_button, "field '_doneButton' and method 'doneClicked'");
    target._doneButton = (ImageButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View view) {
          target.doneClicked();
        }
      });
  }

  public static void reset(WebViewActivity target) {
    target._webView = null;
    target._doneButton = null;
  }
}
